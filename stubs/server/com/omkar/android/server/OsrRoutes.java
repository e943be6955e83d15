// Stand-in for the app's backend (test scope): the lists of services (OSR) appointments (OS1, OS3). Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.omkar.android.server.Store.str;

/**
 * A resident's own appointments, or all of the society's for the admin. The app asks for them
 * before it checks the society's OSR subscription date, and shows them only behind that check.
 */
public class OsrRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        r.get("/crm/osr_bookings.json", req -> appointments(s, req, true));
        r.get("/crm/admin/osr_appointments.json", req -> appointments(s, req, false));
    }

    private static Object appointments(Store s, Req req, boolean own) {
        JsonObject user = req.requireUser();
        JsonArray out = new JsonArray();
        for (JsonObject a : s.where("osr_appointments", "society_id", Accounts.societyId(s, user))) {
            if (!own || Store.same(a.get("user_id"), str(user, "id"))) {
                out.add(a.deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("osr_appointments", out);
        return o;
    }
}
