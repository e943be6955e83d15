// Stand-in for the app's backend (test scope): the video-call request a push message names. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonObject;

public class PushRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        r.get("/videocalls/{id}.json", req -> {
            req.requireUser();
            JsonObject call = s.find("videocalls", req.path("id"));
            if (call == null) {
                throw Reply.error(404, "not found");
            }
            JsonObject o = new JsonObject();
            o.add("status", call.get("status"));
            return o;
        });
    }
}
