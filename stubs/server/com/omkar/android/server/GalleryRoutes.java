// Stand-in for the app's backend (test scope): society gallery, albums and photo uploads. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.omkar.android.server.Store.str;

public class GalleryRoutes implements Routes {
    @Override public void register(Router r, Store s) {
        r.get("/albums.json", req -> {
            JsonArray list = new JsonArray();
            s.where("albums", "society_id", Accounts.societyId(s, req.requireUser())).forEach(a -> list.add(album(s, a)));
            JsonObject o = new JsonObject(); o.add("albums", list); return o;
        });
        r.post("/albums.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject a = req.json("album").deepCopy();
            if (str(a, "name") == null || str(a, "name").trim().isEmpty()) throw Reply.error(422, "Name can't be blank");
            a.addProperty("society_id", Accounts.societyId(s, me));
            a.addProperty("created_at", Instant.now().toString());
            return album(s, s.insert("albums", a));
        });
        r.get("/albums/{id}.json", req -> {
            req.requireUser();
            JsonObject a = s.find("albums", req.path("id"));
            return a == null ? Reply.error(404, "not found") : album(s, a);
        });
        r.get("/galleries/datewise.json", req -> {
            String society = Accounts.societyId(s, req.requireUser());
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject g : s.list("galleries", g -> true)) {
                JsonObject a = s.find("albums", str(g, "album_id"));
                if (a != null && Store.same(a.get("society_id"), society)) {
                    days.computeIfAbsent(str(g, "created_at").substring(0, 10), d -> new JsonArray()).add(g);
                }
            }
            JsonArray list = new JsonArray();
            days.forEach((day, galleries) -> { JsonObject d = new JsonObject(); d.addProperty("day", day); d.add("galleries", galleries); list.add(d); });
            JsonObject o = new JsonObject(); o.addProperty("code", 200); o.add("galleries", list); return o;
        });
        r.post("/galleries.json", req -> {
            req.requireUser();
            Req.Part image = req.part("image");
            JsonObject a = s.find("albums", req.param("album_id"));
            if (image == null || image.filename == null) throw Reply.error(422, "Image can't be blank");
            if (a == null) throw Reply.error(404, "Album not found");
            String url = s.saveFile(image.filename, image.contentType, image.data);
            JsonObject g = new JsonObject();
            g.add("album_id", a.get("id"));
            g.addProperty("caption", req.param("item_name"));
            g.addProperty("image_file_name", image.filename);
            g.addProperty("image_content_type", image.contentType);
            g.addProperty("image_file_size", image.data.length);
            g.addProperty("album_name", str(a, "name"));
            g.addProperty("event_date", str(a, "event_date"));
            g.addProperty("created_at", Instant.now().toString());
            g.addProperty("url", url);
            g.addProperty("medium", url);
            g.addProperty("thumb", url);
            return s.insert("galleries", g);
        });
        r.delete("/galleries/delete_multiple.json", req -> {
            req.requireUser();
            for (String id : String.valueOf(req.query("gallery_ids")).split(",")) {
                s.delete("galleries", id.trim());
            }
            JsonObject o = new JsonObject(); o.addProperty("code", 200); return o;
        });
    }

    /** The album with its photos under "galleries". */
    private static JsonObject album(Store s, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonArray galleries = new JsonArray();
        s.where("galleries", "album_id", str(a, "id")).forEach(galleries::add);
        o.add("galleries", galleries);
        return o;
    }
}
