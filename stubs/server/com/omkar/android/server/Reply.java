// Stand-in for the app's backend (test scope): an HTTP answer. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** An answer with a status; thrown (error) or returned by a handler. */
public class Reply extends RuntimeException {
    public final int status;
    public final String type;
    public final byte[] body;

    public Reply(int status, String type, byte[] body) {
        super(null, null, false, false);
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /** JSON with any status; body is a JsonElement, Map, List or bean (Gson). */
    public static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8",
                StandInServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** {"error": message} with the given status. */
    public static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return json(status, o);
    }
}
