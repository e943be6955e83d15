// Stand-in for the app's backend (test scope): one request, with parsers for its parts. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request. The app sends its token as the query parameter "token" (sometimes twice, the first
 * empty), JSON bodies, and a few multipart uploads.
 */
public class Req {

    /** One multipart part: a field (text) or a file (filename, type, data). */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public final String method, path, rawQuery, contentType;
    public final byte[] body;
    public final Store store;
    Map<String, String> pathParams = new LinkedHashMap<>();
    private final Map<String, List<String>> query = new LinkedHashMap<>();
    private JsonObject json;
    private Map<String, String> form;
    private List<Part> parts;

    Req(String method, String path, String rawQuery, String contentType, byte[] body, Store store) {
        this.method = method;
        this.path = Router.normalize(path);
        this.rawQuery = rawQuery == null ? "" : rawQuery;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
        this.store = store;
        parsePairs(this.rawQuery, query);
    }

    private static void parsePairs(String text, Map<String, List<String>> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** The app appends values unencoded: decode where it can, else keep the text as sent. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** A {name} part of the route's path. */
    public String path(String name) {
        return pathParams.get(name);
    }

    /** The last non-empty value of a query parameter, else "" if present, else null. */
    public String query(String name) {
        List<String> values = query.get(name);
        if (values == null) {
            return null;
        }
        for (int i = values.size() - 1; i >= 0; i--) {
            if (!values.get(i).isEmpty()) {
                return values.get(i);
            }
        }
        return "";
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object ({} when empty or not an object). */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            String text = bodyText().trim();
            if (text.startsWith("{")) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    json = e.getAsJsonObject();
                } catch (Exception ignored) {
                    // not JSON: stays {}
                }
            }
        }
        return json;
    }

    /** The object member "wrapper" of the JSON body (e.g. json("user")), or {}. */
    public JsonObject json(String wrapper) {
        JsonElement e = json().get(wrapper);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A url-encoded form body. */
    public Map<String, String> form() {
        if (form == null) {
            form = new LinkedHashMap<>();
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                Map<String, List<String>> pairs = new LinkedHashMap<>();
                parsePairs(bodyText(), pairs);
                pairs.forEach((k, v) -> form.put(k, v.get(v.size() - 1)));
            }
        }
        return form;
    }

    /** The parts of a multipart/form-data body (empty if it is not one). */
    public List<Part> parts() {
        if (parts == null) {
            parts = new ArrayList<>();
            int b = contentType.indexOf("boundary=");
            if (contentType.startsWith("multipart/") && b >= 0) {
                String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
                parseMultipart(("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    private void parseMultipart(byte[] delimiter) {
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the delimiter
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            String name = headerParam(headers, "name"), filename = headerParam(headers, "filename"), type = "";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            parts.add(new Part(name, filename, type, data));
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String piece : headers.split(";|\r\n")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The multipart part with this field name, or null. */
    public Part part(String name) {
        for (Part p : parts()) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return null;
    }

    /**
     * A parameter wherever the app put it: the path, the query, the JSON body (top level), a
     * form field or a multipart text field. Null if absent.
     */
    public String param(String name) {
        if (pathParams.containsKey(name)) {
            return pathParams.get(name);
        }
        String q = query(name);
        if (q != null && !q.isEmpty()) {
            return q;
        }
        JsonElement e = json().get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        if (form().containsKey(name)) {
            return form().get(name);
        }
        Part p = part(name);
        if (p != null && p.filename == null) {
            return p.text();
        }
        return q;
    }

    /** The token: query "token", else a "token" field of the body. */
    public String token() {
        String t = query("token");
        return t != null && !t.isEmpty() ? t : param("token");
    }

    /** The user whose spree_api_key is the token, or null. */
    public JsonObject user() {
        String t = token();
        return t == null || t.isEmpty() ? null : store.first("users", "spree_api_key", t);
    }

    /** The token's user; answers 401 {"error": ...} when there is none. */
    public JsonObject requireUser() {
        JsonObject u = user();
        if (u == null) {
            throw Reply.error(401, "You need to sign in or sign up before continuing.");
        }
        return u;
    }
}
