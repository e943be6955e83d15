/*
 * Turns a failed Volley request into a toast. Connection problems and timeouts get fixed app
 * strings, and other failures show the server's own message when the error body is JSON, else a
 * generic string.
 */
package com.android.omkar.net;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.omkar.android.R;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Tells the user why a request failed: the server's own message where it sent one. */
public class NetworkErrorHandler {

    public static void showError(Context context, VolleyError error) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, getMessage(context, error), Toast.LENGTH_LONG).show();
    }

    static String getMessage(Context context, VolleyError error) {
        // NoConnectionError is a kind of NetworkError, so both go to the no-internet text before
        // any response body is looked at.
        if (error instanceof NoConnectionError || error instanceof NetworkError) {
            return context.getString(R.string.internet_connection_error);
        }
        if (error instanceof TimeoutError) {
            return context.getString(R.string.connection_error);
        }
        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            String body = new String(error.networkResponse.data, StandardCharsets.UTF_8);
            try {
                JSONObject json = new JSONObject(body);
                // Keys are tried in this order and the first one present wins: {"message":"Invalid
                // OTP"} shows Invalid OTP, while an object or array under "errors" shows as its
                // JSON text.
                for (String key : new String[]{"message", "error", "errors", "msg"}) {
                    if (json.has(key)) {
                        return json.get(key).toString();
                    }
                }
            } catch (Exception ignored) {
                // not JSON: fall through to the generic message
            }
        }
        return context.getString(R.string.connection_error);
    }
}
