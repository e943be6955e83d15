// Stand-in for the app's backend (test scope): profile, flats, member directory, chat, referrals, notification settings, documents. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.omkar.android.server.Store.str;

/**
 * A changed mobile number is kept by the profile update, not verified: a code goes to the new
 * number, and the next start asks for it until /verify_code confirms it. A new flat makes a pending
 * membership that the society's admin approves. Documents are folders and files of the society
 * (user_flat_id absent) or of one flat.
 */
public class AccountRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        r.put("/api/users", req -> updateUser(s, req));
        r.get("/api/societies/search", req -> societies(s));
        r.get("/get_society_blocks.json", req -> list(s, "society_blocks", "society_blocks", "society_id", req.param("society_id")));
        r.get("/get_society_flats.json", req -> list(s, "society_flats", "society_flats", "society_block_id", req.param("society_block_id")));
        r.post("/user_flats.json", req -> addFlat(s, req));
        r.get("/approved_societies.json", req -> directory(s, req, null));
        r.get("/search_approved_societies.json", req -> directory(s, req, req.param("data")));
        r.post("/api/conversations", req -> conversation(s, req));
        r.post("/api/conversations/{id}/messages", req -> sendMessage(s, req));
        r.get("/referrals.json", req -> list(s, "referrals", "referrals", "user_id", str(req.requireUser(), "id")));
        r.get("/notification_choices.json", req -> choices(s, req.requireUser()));
        r.post("/notification_choices.json", req -> addChoices(s, req));
        r.patch("/notification_choices/{id}.json", req -> updateChoice(s, req));
        r.put("/update_ivr_enabled.json", req -> updateIvr(s, req));
        r.get("/common_attachments.json", req -> documents(s, req, false));
        r.get("/flat_attachments.json", req -> documents(s, req, true));
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private Object list(Store s, String collection, String key, String field, String value) {
        JsonArray out = new JsonArray();
        s.where(collection, field, value).forEach(o -> out.add(o.deepCopy()));
        return wrap(key, out);
    }

    /** (a) name, e-mail, mobile; (b) {"avatar": base64 JPEG}, "" removes the photo. */
    private Object updateUser(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject body = req.json("user");
        if (body.has("avatar")) {
            String data = str(body, "avatar");
            user.addProperty("avatar_url", data == null || data.isEmpty() ? ""
                    : s.saveFile("avatar-" + str(user, "id") + ".jpg", "image/jpeg", Base64.getMimeDecoder().decode(data)));
        } else {
            String email = str(body, "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw Reply.error(422, "Email is invalid");
            }
            JsonObject other = Accounts.byLogin(s, email);
            if (other != null && other != user) {
                throw Reply.error(422, "Email has already been taken");
            }
            String mobile = str(body, "mobile");
            JsonObject owner = Accounts.byLogin(s, mobile);
            if (owner != null && owner != user) {
                throw Reply.error(422, "Mobile number has already been taken");
            }
            user.addProperty("email", email);
            user.addProperty("firstname", str(body, "firstname"));
            user.addProperty("lastname", str(body, "lastname"));
            if (mobile != null && !mobile.equals(str(user, "mobile"))) {
                user.addProperty("mobile", mobile);
                Accounts.newOtp(s, user, mobile, "verify");
                JsonObject otp = Accounts.pendingOtp(s, user, "verify");
                otp.addProperty("country_code", str(body, "country_code"));
                otp.addProperty("country_code_name", str(body, "country_code_name"));
                user.addProperty("number_verified", 0);
            }
        }
        JsonObject o = Accounts.pick(user, "id", "firstname", "lastname", "email", "mobile");
        o.addProperty("url", str(user, "avatar_url"));
        return o;
    }

    private Object societies(Store s) {
        JsonArray out = new JsonArray();
        s.list("societies", null).forEach(o -> out.add(Accounts.societyJson(s, str(o, "id"))));
        return wrap("societies", out);
    }

    /** A residence for the user; in a society it needs a free flat and waits for approval. */
    private Object addFlat(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject b = req.json();
        JsonObject flat = Accounts.pick(b, "society_id", "society_flat_id", "residence_type", "flat", "block", "ownership",
                "lives_here", "intercom", "landline", "address1", "address2", "city", "zipcode", "state_id");
        flat.add("user_id", user.get("id"));
        if ("society".equals(str(b, "residence_type"))) {
            JsonObject societyFlat = s.find("society_flats", str(b, "society_flat_id"));
            if (societyFlat == null || !Store.same(societyFlat.get("society_id"), str(b, "society_id"))) {
                throw Reply.error(422, "Choose a flat of this society");
            }
            if (s.where("user_flats", "society_flat_id", str(societyFlat, "id")).stream()
                    .anyMatch(f -> Store.same(f.get("user_id"), str(user, "id")))) {
                throw Reply.error(422, "This flat is already linked to your account");
            }
            s.insert("user_flats", flat);
            JsonObject m = new JsonObject();
            m.add("user_id", user.get("id"));
            m.add("society_id", societyFlat.get("society_id"));
            m.add("user_flat_id", flat.get("id"));
            m.addProperty("role", "resident");
            m.addProperty("approve", false);
            m.addProperty("status", "pending");
            m.addProperty("is_primary", Store.num(b, "is_primary", 0));
            m.addProperty("display_view", "Post Sales");
            m.addProperty("created_at", Instant.now().toString());
            s.insert("user_societies", m);
            if (str(user, "selected_user_society") == null || Store.num(b, "is_primary", 0) == 1) {
                user.add("selected_user_society", m.get("id"));
            }
        } else {
            s.insert("user_flats", flat);
        }
        JsonObject out = Accounts.pick(flat, "id", "society_id", "residence_type", "flat", "block", "ownership", "lives_here",
                "intercom", "landline");
        out.add("id_user", user.get("id"));
        out.add("society", Accounts.pick(s.find("societies", str(flat, "society_id")), "id", "building_name"));
        return out;
    }

    /** Approved members of the society, name or flat containing the search text, by page. */
    private Object directory(Store s, Req req, String search) {
        req.requireUser();
        int page = Math.max(1, Integer.parseInt(req.param("page") == null ? "1" : req.param("page")));
        int perPage = Math.max(1, Integer.parseInt(req.param("per_page") == null ? "15" : req.param("per_page")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : s.where("user_societies", "society_id", req.param("society_id"))) {
            JsonObject u = s.find("users", str(m, "user_id"));
            JsonObject flat = s.find("user_flats", str(m, "user_flat_id"));
            if (!Store.bool(m, "approve") || u == null) {
                continue;
            }
            JsonObject row = Accounts.pick(flat, "ownership", "flat", "block", "lives_here");
            row.add("id", m.get("id"));
            row.addProperty("id_society", str(m, "society_id"));
            row.add("user_id", u.get("id"));
            row.addProperty("user_full_name", str(u, "firstname") + " " + str(u, "lastname"));
            row.addProperty("flat_str", flat == null ? "" : str(flat, "block") + "-" + str(flat, "flat"));
            row.add("designation", m.get("designation"));
            String text = (str(row, "user_full_name") + " " + str(row, "flat_str")).toLowerCase();
            if (search == null || text.contains(search.toLowerCase())) {
                rows.add(row);
            }
        }
        JsonArray out = new JsonArray();
        rows.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(out::add);
        JsonObject o = wrap("user_societies", out);
        o.addProperty("pages", (rows.size() + perPage - 1) / perPage);
        return o;
    }

    private static boolean between(JsonObject c, String a, String b) {
        return Store.same(c.get("user_a"), a) && Store.same(c.get("user_b"), b)
                || Store.same(c.get("user_a"), b) && Store.same(c.get("user_b"), a);
    }

    /** The conversation of the two users (made on first use) with its messages, oldest first. */
    private Object conversation(Store s, Req req) {
        JsonObject user = req.requireUser();
        String me = str(user, "id"), other = req.param("recipient_id");
        if (s.find("users", other) == null) {
            throw Reply.error(404, "No such member");
        }
        List<JsonObject> found = s.list("conversations", c -> between(c, me, other));
        JsonObject c = found.isEmpty() ? null : found.get(0);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("user_a", me);
            c.addProperty("user_b", other);
            s.insert("conversations", c);
        }
        JsonArray messages = new JsonArray();
        s.where("messages", "conversation_id", str(c, "id")).forEach(m -> messages.add(m.deepCopy()));
        JsonObject o = new JsonObject();
        o.add("conversation_id", c.get("id"));
        o.add("messages", messages);
        return o;
    }

    /** A message in a conversation the token's user belongs to. */
    private Object sendMessage(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject c = s.find("conversations", req.path("id"));
        if (c == null || !Store.same(c.get("user_a"), str(user, "id")) && !Store.same(c.get("user_b"), str(user, "id"))) {
            throw Reply.error(404, "No such conversation");
        }
        String body = str(req.json("message"), "body");
        if (body == null || body.isEmpty()) {
            throw Reply.error(422, "Body can't be blank");
        }
        JsonObject m = new JsonObject();
        m.add("conversation_id", c.get("id"));
        m.add("user_id", user.get("id"));
        m.addProperty("body", body);
        m.addProperty("updated_at", Instant.now().toString());
        return wrap("message", s.insert("messages", m).deepCopy());
    }

    private Object choices(Store s, JsonObject user) {
        String society = Accounts.societyId(s, user);
        JsonArray out = new JsonArray();
        s.where("notification_choices", "user_id", str(user, "id")).stream()
                .filter(c -> Store.same(c.get("society_id"), society)).forEach(c -> out.add(c.deepCopy()));
        return wrap("notification_choices", out);
    }

    /** A choice for each listed type the user has none for yet; existing ones keep their setting. */
    private Object addChoices(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject sent = req.json("notification_choice");
        String society = Accounts.societyId(s, user);
        JsonArray types = sent.has("notif_type") && sent.get("notif_type").isJsonArray() ? sent.getAsJsonArray("notif_type") : new JsonArray();
        for (JsonElement t : types) {
            boolean known = s.where("notification_choices", "user_id", str(user, "id")).stream()
                    .anyMatch(c -> Store.same(c.get("society_id"), society) && Store.same(c.get("notif_type"), t.getAsString()));
            if (!known) {
                JsonObject c = new JsonObject();
                c.add("user_id", user.get("id"));
                c.addProperty("society_id", society);
                c.addProperty("notif_type", t.getAsString());
                c.addProperty("allowed", !sent.has("allowed") || Store.bool(sent, "allowed"));
                s.insert("notification_choices", c);
            }
        }
        return choices(s, user);
    }

    private Object updateChoice(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject c = s.find("notification_choices", req.path("id"));
        if (c == null || !Store.same(c.get("user_id"), str(user, "id"))) {
            throw Reply.error(404, "No such notification choice");
        }
        c.addProperty("allowed", Store.bool(req.json(), "allowed"));
        return c.deepCopy();
    }

    /** Whether visitors at the gate may call the user's selected flat. */
    private Object updateIvr(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject m = Accounts.membership(s, user);
        JsonObject flat = m == null ? null : s.find("user_flats", str(m, "user_flat_id"));
        if (flat == null) {
            throw Reply.error(422, "No flat is selected");
        }
        flat.addProperty("ivr_enabled", Store.bool(req.json(), "ivr_enabled"));
        JsonObject o = new JsonObject();
        o.addProperty("ivr_enabled", Store.bool(flat, "ivr_enabled"));
        return o;
    }

    /** The top folders and loose files of the society, or of the user's selected flat. */
    private Object documents(Store s, Req req, boolean ofFlat) {
        JsonObject user = req.requireUser();
        JsonObject m = Accounts.membership(s, user);
        if (m == null) {
            return folder(s, null, null, null);
        }
        return folder(s, str(m, "society_id"), ofFlat ? str(m, "user_flat_id") : null, null);
    }

    private JsonObject folder(Store s, String society, String userFlat, String parent) {
        JsonArray folders = new JsonArray();
        JsonArray files = new JsonArray();
        if (society != null) {
            for (JsonObject f : s.where("document_folders", "society_id", society)) {
                if (Store.same(f.get("user_flat_id"), userFlat) && Store.same(f.get("parent_id"), parent)) {
                    JsonObject sub = folder(s, society, userFlat, str(f, "id"));
                    sub.addProperty("name", str(f, "name"));
                    folders.add(sub);
                }
            }
            for (JsonObject d : s.where("society_documents", "society_id", society)) {
                if (Store.same(d.get("user_flat_id"), userFlat) && Store.same(d.get("folder_id"), parent)) {
                    files.add(Accounts.pick(d, "id", "name", "url", "content_type", "updated_at"));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("folders", folders);
        o.add("flat_documents", files);
        return o;
    }
}
