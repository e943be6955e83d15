// Stand-in for the app's backend (test scope): the builder's other projects, referrals and construction updates. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Base64;

import static com.omkar.android.server.Store.str;

public class ProjectRoutes implements Routes {
    @Override public void register(Router r, Store s) {
        r.get("/estate_builders/{id}.json", req -> {
            JsonObject me = req.requireUser();
            JsonArray list = new JsonArray();
            for (JsonObject p : s.where("builder_projects", "builder_id", req.path("id"))) {
                JsonObject o = liked(s, me, p.deepCopy(), "BuilderProject");
                JsonArray documents = new JsonArray();
                for (JsonElement d : p.getAsJsonArray("documents")) {
                    documents.add(liked(s, me, d.getAsJsonObject().deepCopy(), "Attachfile"));
                }
                o.add("documents", documents);
                list.add(o);
            }
            JsonObject o = new JsonObject(); o.add("builder_projects", list); return o;
        });
        r.post("/referrals.json", req -> {
            JsonObject me = req.requireUser();
            JsonArray saved = new JsonArray();
            for (JsonElement e : req.json().getAsJsonArray("referrals")) {
                JsonObject ref = e.getAsJsonObject().deepCopy();
                ref.add("user_id", me.get("id"));
                saved.add(s.insert("referrals", ref));
            }
            JsonObject o = new JsonObject(); o.add("referrals", saved); return o;
        });
        r.get("/api/construction_updates.json", req -> updates(s, req, true));
        r.get("/api/admin_construction_updates.json", req -> updates(s, req, false));
        r.get("/api/construction_updates/{id}.json", req -> {
            req.requireUser();
            JsonObject u = s.find("construction_updates", req.path("id"));
            return u == null ? Reply.error(404, "not found") : u;
        });
        r.put("/api/construction_updates/{id}/{status}", req -> {
            req.requireUser();
            JsonObject u = s.find("construction_updates", req.path("id"));
            if (u == null) throw Reply.error(404, "not found");
            u.addProperty("status", req.path("status"));
            return u;
        });
        r.post("/api/construction_updates.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject sent = req.json("construction_update");
            if (str(sent, "title") == null || str(sent, "description") == null) throw Reply.error(422, "Title and description can't be blank");
            JsonObject u = new JsonObject();
            for (String key : new String[]{"title", "description", "shared"}) u.add(key, sent.get(key));
            u.addProperty("status", Store.bool(req.json(), "save_as_draft") ? "draft" : "publish");
            u.addProperty("society_id", Accounts.societyId(s, me));
            u.add("user_id", me.get("id"));
            u.addProperty("created_at", Instant.now().toString());
            JsonArray groups = new JsonArray();
            if (sent.has("group_id")) sent.getAsJsonArray("group_id").forEach(g -> groups.add(g.getAsString()));
            u.add("group_id", groups);
            JsonArray members = new JsonArray();
            if (sent.has("swusersoc")) sent.getAsJsonArray("swusersoc").forEach(id -> { JsonObject m = new JsonObject(); m.add("id", id); members.add(m); });
            u.add("group_members", members);
            JsonArray photos = new JsonArray();
            if (sent.has("files")) for (JsonElement f : sent.getAsJsonArray("files")) {
                String url = s.saveFile("update.jpg", "image/jpeg", Base64.getMimeDecoder().decode(f.getAsString()));
                JsonObject d = new JsonObject(); d.addProperty("document", url.substring(url.indexOf("/files/"))); d.addProperty("doctype", "image/jpeg"); photos.add(d);
            }
            u.add("construction_attachments", photos);
            return s.insert("construction_updates", u);
        });
    }

    /** Adds is_liked (by this user) and total_likes from the like_things rows. */
    private static JsonObject liked(Store s, JsonObject me, JsonObject o, String thing) {
        int total = 0, mine = 0;
        for (JsonObject l : s.list("like_things", l -> Store.same(l.get("thing"), thing) && Store.same(l.get("thing_id"), str(o, "id")))) {
            if (Store.num(l, "is_liked", 1) == 1) { total++; if (Store.same(l.get("user_id"), str(me, "id"))) mine = 1; }
        }
        o.addProperty("is_liked", mine);
        o.addProperty("total_likes", total);
        return o;
    }

    /** The society's updates: residents see the published ones only, the admin list shows all. */
    private static JsonObject updates(Store s, Req req, boolean publishedOnly) {
        String society = Accounts.societyId(s, req.requireUser());
        JsonArray list = new JsonArray();
        s.list("construction_updates", u -> Store.same(u.get("society_id"), society)
                && (!publishedOnly || "publish".equals(str(u, "status")))).forEach(list::add);
        JsonObject o = new JsonObject(); o.addProperty("code", 200); o.add("construction_updates", list); return o;
    }
}
