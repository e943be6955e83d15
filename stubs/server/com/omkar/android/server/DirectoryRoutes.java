// Stand-in for the app's backend (test scope): quick calls, committee, business directory, society info. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import static com.omkar.android.server.Store.str;

/**
 * Quick-call numbers (public_directories, with icons from quick_call_icons) that the society's admin
 * keeps; the committee (committee_members); the business directory with its categories; the society's
 * info and amenities, which the admin edits.
 */
public class DirectoryRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        r.get("/public_directories.json", req -> quickCalls(s, req));
        r.post("/public_directories.json", req -> saveQuickCall(s, req, null));
        r.put("/public_directories/{id}.json", req -> saveQuickCall(s, req, req.path("id")));
        r.delete("/public_directories/{id}.json", req -> deleteQuickCall(s, req));
        r.get("/quick_call_icon_listing.json", req -> icons(s, req));
        r.get("/manage/members.json", req -> committee(s, req));
        r.get("/crm/admin/bd_categories.json", req -> named(s, req, "bd_categories", null));
        r.get("/crm/admin/bd_sub_categories.json", req -> named(s, req, "bd_sub_categories", req.query("q[bd_category_id_eq]")));
        r.get("/crm/admin/business_directories.json", req -> businesses(s, req));
        r.get("/societies/{id}.json", req -> society(s, req));
        r.put("/societies/{id}.json", req -> editSociety(s, req));
    }

    private static JsonObject code200(String key, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add(key, list);
        return o;
    }

    private Object quickCalls(Store s, Req req) {
        req.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject d : s.where("public_directories", "society_id", req.param("society_id"))) {
            JsonObject row = d.deepCopy();
            JsonObject icon = s.find("quick_call_icons", str(d, "quick_call_icon_id"));
            row.addProperty("icon_url", icon == null ? null : str(icon, "icon_url"));
            list.add(row);
        }
        return code200("public_directories", list);
    }

    /** Name (nature) and number are required, as the app's form asks. */
    private Object saveQuickCall(Store s, Req req, String id) {
        JsonObject sent = req.json();
        JsonObject row = id == null ? new JsonObject() : s.find("public_directories", id);
        if (row == null) {
            throw Reply.error(404, "No such quick-call entry");
        }
        String society = id == null ? str(sent, "society_id") : str(row, "society_id");
        MemberRoutes.requireAdmin(s, req, society);
        if (str(sent, "nature") == null || str(sent, "nature").trim().isEmpty() || str(sent, "mobile") == null || str(sent, "mobile").trim().isEmpty()) {
            throw Reply.error(422, "A quick-call entry needs a name and a number");
        }
        for (String k : new String[]{"firstname", "lastname", "nature", "mobile", "email", "quick_call_icon_id"}) {
            if (sent.has(k)) {
                row.add(k, sent.get(k));
            }
        }
        if (id == null) {
            row.addProperty("society_id", Integer.parseInt(society));
            row.addProperty("active", 1);
            s.insert("public_directories", row);
        }
        return row.deepCopy();
    }

    private Object deleteQuickCall(Store s, Req req) {
        JsonObject row = s.find("public_directories", req.path("id"));
        if (row == null) {
            throw Reply.error(404, "No such quick-call entry");
        }
        MemberRoutes.requireAdmin(s, req, str(row, "society_id"));
        s.delete("public_directories", str(row, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("id", row.get("id"));
        return o;
    }

    private Object icons(Store s, Req req) {
        req.requireUser();
        JsonArray list = new JsonArray();
        s.all("quick_call_icons").forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("quick_call_icon", list);
        return o;
    }

    private Object committee(Store s, Req req) {
        req.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject c : s.where("committee_members", "society_id", req.param("society_id"))) {
            JsonObject row = new JsonObject();
            row.add("user", Accounts.pick(s.find("users", str(c, "user_id")), "firstname", "lastname", "email", "mobile"));
            JsonObject m = s.list("user_societies", x -> Store.same(x.get("user_id"), str(c, "user_id"))
                    && Store.same(x.get("society_id"), str(c, "society_id"))).stream().findFirst().orElse(null);
            row.add("user_flat", Accounts.pick(m == null ? null : s.find("user_flats", str(m, "user_flat_id")), "flat"));
            row.add("status", c.get("designation"));
            list.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("committee", list);
        return o;
    }

    private Object named(Store s, Req req, String name, String categoryId) {
        req.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject c : s.list(name, x -> true)) {
            if (categoryId == null || Store.same(c.get("bd_category_id"), categoryId)) {
                list.add(Accounts.pick(c, "id", "name"));
            }
        }
        return code200(name, list);
    }

    /** Filters by category, sub-category, or a text found in the company, category or sub-category name. */
    private Object businesses(Store s, Req req) {
        req.requireUser();
        String category = req.query("q[category_id_eq]");
        String sub = req.query("q[sub_category_id_eq]");
        String text = req.query("q[company_name_or_category_name_or_sub_category_name_cont]");
        JsonArray list = new JsonArray();
        for (JsonObject b : s.list("business_directories", b -> true)) {
            JsonObject row = b.deepCopy();
            row.addProperty("category", str(s.find("bd_categories", str(b, "category_id")), "name"));
            row.addProperty("sub_category", str(s.find("bd_sub_categories", str(b, "sub_category_id")), "name"));
            String names = (str(row, "company_name") + " " + str(row, "category") + " " + str(row, "sub_category")).toLowerCase(Locale.ROOT);
            if ((category == null || category.isEmpty() || Store.same(b.get("category_id"), category))
                    && (sub == null || sub.isEmpty() || Store.same(b.get("sub_category_id"), sub))
                    && (text == null || names.contains(text.trim().toLowerCase(Locale.ROOT)))) {
                list.add(row);
            }
        }
        return code200("business_directories", list);
    }

    private Object society(Store s, Req req) {
        req.requireUser();
        JsonObject society = s.find("societies", req.path("id"));
        if (society == null) {
            throw Reply.error(404, "No such society");
        }
        JsonObject out = Accounts.societyJson(s, req.path("id"));
        for (String k : new String[]{"address1", "address2", "area", "city", "postcode", "state", "country", "registration", "residents", "description", "established"}) {
            out.addProperty(k, society.has(k) && !society.get(k).isJsonNull() ? society.get(k).getAsString() : "");
        }
        JsonArray amenities = new JsonArray();
        s.where("society_amenities", "society_id", req.path("id")).forEach(a -> amenities.add(Accounts.pick(a, "name")));
        out.add("amenities", amenities);
        JsonObject o = new JsonObject();
        o.add("society", out);
        return o;
    }

    private Object editSociety(Store s, Req req) {
        MemberRoutes.requireAdmin(s, req, req.path("id"));
        JsonObject society = s.find("societies", req.path("id"));
        JsonObject sent = req.json("society");
        for (String k : new String[]{"description", "registration", "residents", "established"}) {
            if (sent.has(k)) {
                society.add(k, sent.get(k));
            }
        }
        return society(s, req);
    }
}
