// Stand-in for the app's backend (test scope): member approval and user groups. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

import static com.omkar.android.server.Store.str;

/**
 * A society's memberships by state (pending: not approved and not rejected; approved; rejected),
 * the admin's approve / reject / revoke of one, and the user groups made from approved members.
 */
public class MemberRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        r.get("/user_societies.json", req -> members(s, req, m -> !Store.bool(m, "approve") && !"rejected".equals(str(m, "status"))));
        r.get("/approved_user_societies.json", req -> members(s, req, m -> Store.bool(m, "approve")));
        r.get("/rejected_user_societies.json", req -> members(s, req, m -> "rejected".equals(str(m, "status"))));
        r.put("/user_societies/{id}.json", req -> approve(s, req));
        r.post("/usergroups.json", req -> saveGroup(s, req, null));
        r.put("/usergroups/{id}.json", req -> saveGroup(s, req, req.path("id")));
        r.delete("/usergroup_members/{id}.json", req -> removeMember(s, req));
    }

    /** The token's user when that user is an admin of the society; 403 otherwise. */
    static JsonObject requireAdmin(Store s, Req req, String societyId) {
        JsonObject user = req.requireUser();
        for (JsonObject m : s.where("user_societies", "user_id", str(user, "id"))) {
            if (Store.same(m.get("society_id"), societyId) && "society_admin".equals(str(m, "role")) && Store.bool(m, "approve")) {
                return user;
            }
        }
        throw Reply.error(403, "Only the society's admin may do this");
    }

    private Object members(Store s, Req req, Predicate<JsonObject> state) {
        String society = req.param("society_id");
        requireAdmin(s, req, society);
        JsonArray list = new JsonArray();
        for (JsonObject m : s.where("user_societies", "society_id", society)) {
            if (state.test(m)) {
                JsonObject row = Accounts.userSocietyJson(s, m);
                row.add("approver_name", m.get("approver_name"));
                list.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.add("user_societies", list);
        return o;
    }

    /** approve "1" approves; "0" or 0 rejects a pending request and revokes an approved member. */
    private Object approve(Store s, Req req) {
        JsonObject m = s.find("user_societies", req.path("id"));
        if (m == null) {
            throw Reply.error(404, "No such membership");
        }
        JsonObject admin = requireAdmin(s, req, str(m, "society_id"));
        boolean yes = "1".equals(str(req.json("user_society"), "approve"));
        m.addProperty("approve", yes);
        m.addProperty("status", yes ? "approved" : "rejected");
        m.addProperty("approver_name", str(admin, "firstname") + " " + str(admin, "lastname"));
        s.log("membership " + str(m, "id") + " " + str(m, "status"));
        JsonObject row = Accounts.userSocietyJson(s, m);
        row.add("approver_name", m.get("approver_name"));
        return row;
    }

    /** Creates (id null) or renames a group; swusersoc adds approved memberships of the society. */
    private Object saveGroup(Store s, Req req, String id) {
        JsonObject user = req.requireUser();
        JsonObject sent = req.json("usergroup");
        JsonObject group = id == null ? null : s.find("usergroups", id);
        if (id != null && (group == null || !Store.same(group.get("user_id"), str(user, "id")))) {
            throw Reply.error(404, "No such group of yours");
        }
        String name = str(sent, "name");
        if (name == null || name.trim().isEmpty()) {
            throw Reply.error(422, "A group needs a name");
        }
        if (group == null) {
            JsonObject mine = Accounts.membership(s, user);
            group = new JsonObject();
            group.add("user_id", user.get("id"));
            group.addProperty("user_society_id", sent.has("user_society_id") ? str(sent, "user_society_id") : str(mine, "id"));
            group.add("society_id", mine == null ? null : mine.get("society_id"));
            group.addProperty("is_owner", 1);
            group.addProperty("is_shared", 0);
            group.addProperty("is_admin", 0);
            s.insert("usergroups", group);
        }
        group.addProperty("name", name);
        final JsonObject saved = group;
        JsonArray ids = sent.has("swusersoc") && sent.get("swusersoc").isJsonArray() ? sent.getAsJsonArray("swusersoc") : new JsonArray();
        for (JsonElement e : ids) {
            JsonObject m = s.find("user_societies", e.getAsString());
            boolean already = s.list("usergroup_members", x -> Store.same(x.get("usergroup_id"), str(saved, "id"))
                    && Store.same(x.get("user_society_id"), e.getAsString())).size() > 0;
            if (m != null && Store.bool(m, "approve") && !already) {
                JsonObject row = new JsonObject();
                row.add("usergroup_id", group.get("id"));
                row.add("user_society_id", m.get("id"));
                row.add("user_id", m.get("user_id"));
                row.addProperty("active", 1);
                s.insert("usergroup_members", row);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("id", group.get("id"));
        o.add("name", group.get("name"));
        return o;
    }

    private Object removeMember(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject row = s.find("usergroup_members", req.path("id"));
        JsonObject group = row == null ? null : s.find("usergroups", str(row, "usergroup_id"));
        if (group == null || !Store.same(group.get("user_id"), str(user, "id"))) {
            throw Reply.error(404, "No such member of your groups");
        }
        s.delete("usergroup_members", str(row, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        return o;
    }
}
