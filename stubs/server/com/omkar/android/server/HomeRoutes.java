// Stand-in for the app's backend (test scope): roles, modules, device, payment gateway, banners, society switch. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.omkar.android.server.Store.str;

/**
 * The home screen routes each answer by its top-level key (pg, lock_fees, name+permissions,
 * user_societies, number_verified), so each answer here holds only its own keys.
 */
public class HomeRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        r.get("/admin/get_role.json", req -> Accounts.role(s, req.requireUser()));
        r.get("/active_society_modules.json", req -> modules(s, req));
        r.post("/user_devices.json", req -> device(s, req));
        r.get("/active_pg.json", req -> paymentGateway(s, req));
        r.get("/society_banners.json", req -> banners(s, req));
        r.get("/user_approved_societies.json", req -> userSocieties(s, req));
        r.get("/change_user_society.json", req -> changeSociety(s, req));
    }

    private Object modules(Store s, Req req) {
        req.requireUser();
        JsonArray fees = new JsonArray();
        s.where("lock_fees", "society_id", req.param("society_id")).forEach(fees::add);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("lock_fees", fees);
        return o;
    }

    /** Stores the device (one row per user and push key) so that pushes could reach it. */
    private Object device(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject sent = req.json("user_device");
        JsonObject row = null;
        for (JsonObject d : s.where("user_devices", "user_id", str(user, "id"))) {
            if (Store.same(d.get("gcm_key"), str(sent, "gcm_key"))) {
                row = d;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.add("user_id", user.get("id"));
            s.insert("user_devices", row);
        }
        for (String k : sent.keySet()) {
            row.add(k, sent.get(k));
        }
        JsonObject o = new JsonObject();
        o.add("user_device", row.deepCopy());
        return o;
    }

    private Object paymentGateway(Store s, Req req) {
        JsonObject society = s.find("societies", Accounts.societyId(s, req.requireUser()));
        String pg = str(society, "pg") != null ? str(society, "pg") : str(s.object("settings"), "pg");
        JsonObject o = new JsonObject();
        o.addProperty("pg", pg);
        return o;
    }

    /** society_banners for the home pager, banners for the Convenience tab; active ones of the user's society. */
    private Object banners(Store s, Req req) {
        String society = Accounts.societyId(s, req.requireUser());
        JsonObject o = new JsonObject();
        for (String name : new String[]{"society_banners", "banners"}) {
            JsonArray list = new JsonArray();
            s.list(name, b -> Store.same(b.get("society_id"), society) && Store.bool(b, "active")).forEach(b -> list.add(b.deepCopy()));
            o.add(name, list);
        }
        return o;
    }

    private Object userSocieties(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject m : s.where("user_societies", "user_id", str(user, "id"))) {
            if (Store.bool(m, "approve")) {
                list.add(Accounts.userSocietyJson(s, m));
            }
        }
        JsonObject o = new JsonObject();
        o.add("user_societies", list);
        return o;
    }

    private Object changeSociety(Store s, Req req) {
        JsonObject user = req.requireUser();
        JsonObject m = s.find("user_societies", req.param("user_society_id"));
        if (m == null || !Store.same(m.get("user_id"), str(user, "id")) || !Store.bool(m, "approve")) {
            throw Reply.error(404, "This society is not one of yours");
        }
        user.add("selected_user_society", m.get("id"));
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.add("user_flat", Accounts.pick(s.find("user_flats", str(m, "user_flat_id")), "id", "society_flat_id", "block", "flat"));
        return o;
    }
}
