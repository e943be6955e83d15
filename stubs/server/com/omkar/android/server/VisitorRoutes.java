// Stand-in for the app's backend (test scope): visitors and the gate. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static com.omkar.android.server.Store.num;
import static com.omkar.android.server.Store.str;

/**
 * Expected visitors ("gatekeepers") of a membership with their hosts' approvals, purposes, cab and
 * delivery providers, support staff categories, expected cabs and favourite visitors.
 */
public class VisitorRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        r.get("/gatekeepers.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject m = Accounts.membership(s, me);
            List<JsonObject> mine = s.list("gatekeepers", g -> m != null && Store.same(g.get("user_society_id"), str(m, "id"))
                    && !"Cancelled".equals(str(g, "status")));
            int per = Math.max(1, parse(req.query("per_page"), 15));
            int page = Math.max(1, parse(req.query("page"), 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * per; i < Math.min(mine.size(), page * per); i++) {
                list.add(complete(mine.get(mine.size() - 1 - i)));   // newest first
            }
            JsonObject o = new JsonObject();
            o.add("gatekeepers", list);
            o.addProperty("pages", (mine.size() + per - 1) / per);
            return o;
        });
        r.post("/gatekeepers.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject g = req.json("gatekeeper").deepCopy();
            if (str(g, "guest_name") == null && str(g, "support_staff_id") == null && str(g, "delivery_service_provider_id") == null) {
                throw Reply.error(422, "Guest name can't be blank");
            }
            JsonObject m = Accounts.membership(s, me);
            g.addProperty("user_society_id", str(m, "id"));
            time(g, "expected_at");
            numbers(g);
            JsonObject flat = s.find("user_flats", str(m, "user_flat_id"));
            g.addProperty("flat", flat == null ? "" : str(flat, "block") + "-" + str(flat, "flat"));
            g.addProperty("otp_string", String.valueOf(100000 + s.all("gatekeepers").size() * 7919 % 900000));
            if (str(g, "image") != null && !str(g, "image").isEmpty()) {
                byte[] data = java.util.Base64.getMimeDecoder().decode(str(g, "image"));
                g.addProperty("image", s.saveFile("visitor.jpg", "image/jpeg", data));
            }
            if (g.has("support_staff_id")) {
                JsonObject c = s.find("support_staff_categories", str(g, "support_staff_id"));
                if (c != null) {
                    g.addProperty("support_staff_category", str(c, "name"));
                    g.addProperty("support_staff_category_icon", str(c, "icon_url"));
                }
            }
            if (g.has("delivery_service_provider_id")) {
                JsonObject p = s.find("delivery_service_providers", str(g, "delivery_service_provider_id"));
                if (p != null) {
                    g.addProperty("delivery_service_provider", str(p, "name"));
                    g.addProperty("delivery_service_provider_icon", str(p, "icon_url"));
                }
            }
            if (g.has("mimo")) {
                JsonArray mimos = new JsonArray();
                JsonObject mimo = g.remove("mimo").getAsJsonObject();
                if (!mimo.has("documents") || !mimo.get("documents").isJsonArray()) mimo.add("documents", new JsonArray());
                mimos.add(mimo);
                g.add("gatekeeper_mimos", mimos);
            }
            JsonObject host = new JsonObject();
            host.addProperty("id", s.all("gatekeepers").size() + 1);
            host.addProperty("user_society_id", str(m, "id"));
            host.addProperty("approve", str(g, "approve") == null ? "0" : str(g, "approve"));
            host.addProperty("user_id", str(me, "id"));
            JsonArray hosts = new JsonArray();
            hosts.add(host);
            g.add("visitor_hosts", hosts);
            return complete(s.insert("gatekeepers", g));
        });
        r.get("/gatekeepers/{id}.json", req -> {
            req.requireUser();
            return complete(found(s, req.path("id")));
        });
        r.put("/gatekeepers/{id}.json", req -> {
            req.requireUser();
            JsonObject g = found(s, req.path("id"));
            for (Map.Entry<String, JsonElement> e : req.json("gatekeeper").entrySet()) {
                g.add(e.getKey(), e.getValue());
            }
            time(g, "expected_at");
            time(g, "guest_entry_time");
            numbers(g);
            if (g.has("approve")) {
                for (JsonElement h : g.getAsJsonArray("visitor_hosts")) {
                    h.getAsJsonObject().addProperty("approve", str(g, "approve"));
                }
            }
            return complete(g);
        });
        r.delete("/gatekeepers/{id}.json", req -> {
            req.requireUser();
            found(s, req.path("id"));
            s.delete("gatekeepers", req.path("id"));
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("message", "Deleted Successfully");
            return o;
        });
        // The host's answer to a visitor waiting at the gate: approve "1" lets in, "2" rejects.
        r.put("/update_visitor_host/{id}.json", req -> {
            req.requireUser();
            JsonObject g = found(s, req.path("id"));
            String approve = str(req.json("gatekeeper"), "approve");
            if (!"1".equals(approve) && !"2".equals(approve)) throw Reply.error(422, "approve must be 1 or 2");
            boolean hostFound = false;
            for (JsonElement h : g.getAsJsonArray("visitor_hosts")) {
                JsonObject host = h.getAsJsonObject();
                if (Store.same(host.get("id"), req.query("host_id"))) {
                    host.addProperty("approve", approve);
                    host.addProperty("status", "1".equals(approve) ? "approved" : "rejected");
                    hostFound = true;
                }
            }
            if (!hostFound) throw Reply.error(404, "host not found");
            g.addProperty("approve", approve);
            return complete(g);
        });
        r.get("/purposes.json", req -> {
            JsonObject me = req.requireUser();
            JsonArray list = new JsonArray();
            for (JsonObject p : s.where("visit_purposes", "society_id", Accounts.societyId(s, me))) list.add(str(p, "name"));
            JsonObject o = new JsonObject();
            o.add("soc_visit_purposes", list);
            return o;
        });
        r.get("/delivery_service_providers.json", req -> {
            req.requireUser();
            String type = req.query("type") == null ? "delivery" : req.query("type");
            JsonObject o = new JsonObject();
            o.add("delivery_service_providers", array(s.where("delivery_service_providers", "type", type)));
            return o;
        });
        r.get("/support_staff_category_listing.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject o = new JsonObject();
            o.add("support_staff_category", array(s.where("support_staff_categories", "society_id", Accounts.societyId(s, me))));
            return o;
        });
        r.post("/vehicle_inouts/create_expected_vehicle.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject v = req.json("visitor_vehicle_in_out").deepCopy();
            if (s.find("delivery_service_providers", str(v, "delivery_service_provider_id")) == null) {
                throw Reply.error(422, "Cab company must exist");
            }
            v.addProperty("user_society_id", str(Accounts.membership(s, me), "id"));
            time(v, "expected_at");
            return s.insert("visitor_vehicle_in_outs", v);
        });
        r.get("/favourite_visitors.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject o = new JsonObject();
            o.add("favourite_visitors", array(s.where("favourite_visitors", "user_id", str(me, "id")).stream()
                    .map(VisitorRoutes::favourite).collect(java.util.stream.Collectors.toList())));
            return o;
        });
        r.post("/favourite_visitors.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject f = req.json("favourite_visitor").deepCopy();
            f.addProperty("user_id", str(me, "id"));
            if (str(f, "image") != null && str(f, "image").trim().isEmpty()) f.remove("image");
            if (str(f, "image") != null && !str(f, "image").startsWith("http")) {
                f.addProperty("image", s.saveFile("favourite.jpg", "image/jpeg", java.util.Base64.getMimeDecoder().decode(str(f, "image"))));
            }
            JsonObject o = new JsonObject();
            o.addProperty("message", "Added to favourites");
            o.add("favourite_visitor", favourite(s.insert("favourite_visitors", f)));
            return o;
        });
        r.delete("/favourite_visitors/{id}.json", req -> {
            JsonObject me = req.requireUser();
            JsonObject f = s.find("favourite_visitors", req.path("id"));
            if (f == null || !Store.same(f.get("user_id"), str(me, "id"))) throw Reply.error(404, "not found");
            s.delete("favourite_visitors", req.path("id"));
            JsonObject o = new JsonObject();
            o.addProperty("message", "Deleted Successfully");
            return o;
        });
    }

    /** A date and time the app sends as shown ("18/12/2026T06:30 PM") is kept as the app reads it, with this machine's offset: 2026-12-18T18:30:00.000+0530. */
    private static void time(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null) return;
        for (String f : new String[]{"dd/MM/yyyy'T'hh:mm a", "dd/MM/yyyy'T'HH:mm", "yyyy-MM-dd'T'hh:mm a", "yyyy-MM-dd'T'HH:mm"}) {
            try {
                java.text.SimpleDateFormat in = new java.text.SimpleDateFormat(f, java.util.Locale.ENGLISH);
                in.setLenient(false);
                o.addProperty(key, new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", java.util.Locale.ENGLISH).format(in.parse(v)));
                return;
            } catch (java.text.ParseException ignored) {
            }
        }
    }

    /** Number columns hold numbers; the app sends some as text, an empty one as "". */
    private static void numbers(JsonObject g) {
        for (String k : new String[]{"plus_person", "approve", "accompany", "support_staff_id", "delivery_service_provider_id", "id_society", "user_society_id"}) {
            if (g.has(k) && !g.get(k).isJsonNull()) g.addProperty(k, num(g, k, 0));
        }
    }

    /** A favourite as the app reads it: its photo as visitor_image_url, "" when it has none. */
    private static JsonObject favourite(JsonObject f) {
        JsonObject o = f.deepCopy();
        o.addProperty("visitor_image_url", str(f, "image") == null ? "" : str(f, "image"));
        return o;
    }

    private static JsonObject found(Store s, String id) {
        JsonObject g = s.find("gatekeepers", id);
        if (g == null) throw Reply.error(404, "not found");
        return g;
    }

    /** The lists the screens walk without a null check are always present. */
    private static JsonObject complete(JsonObject g) {
        for (String k : new String[]{"visitor_hosts", "visitor_in_outs", "gatekeeper_mimos"}) {
            if (!g.has(k) || !g.get(k).isJsonArray()) g.add(k, new JsonArray());
        }
        if (!g.has("guest_entry_time")) g.add("guest_entry_time", com.google.gson.JsonNull.INSTANCE);
        if (!g.has("customer_visit")) {   // each expected visit is its own customer visit, so it can be edited and cancelled
            JsonObject visit = new JsonObject();
            visit.addProperty("id", num(g, "id", 0));
            g.add("customer_visit", visit);
        }
        return g;
    }

    private static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static int parse(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            return def;
        }
    }
}
