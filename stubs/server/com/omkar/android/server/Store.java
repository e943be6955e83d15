// Stand-in for the app's backend (test scope): the in-memory data, seeded from seed.json. Not part of the app.
package com.omkar.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Named collections of JSON objects (each with an int "id"), plus named single objects
 * ("settings"), uploaded files and a request log. Seeded from stubs/server/seed.json and
 * stubs/server/seed/*.json: a top-level array becomes a collection (arrays of the same name are
 * joined), an object a single object. "${base}" in the seed becomes http://127.0.0.1:port.
 */
public class Store {

    /** A stored upload, served at its url. */
    public static final class StoredFile {
        public final String name, contentType;
        public final byte[] data;

        StoredFile(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final Map<String, JsonArray> collections = new LinkedHashMap<>();
    private final Map<String, JsonObject> objects = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    private final File dir;
    final String base;

    Store(File dir, String base) throws IOException {
        this.dir = dir;
        this.base = base;
        List<File> seeds = new ArrayList<>();
        seeds.add(new File(dir, "seed.json"));
        File[] more = new File(dir, "seed").listFiles((d, n) -> n.endsWith(".json"));
        if (more != null) {
            Arrays.sort(more);
            seeds.addAll(Arrays.asList(more));
        }
        for (File f : seeds) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("${base}", base);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    all(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else if (e.getValue().isJsonObject()) {
                    object(e.getKey()); // merge members into the same object
                    e.getValue().getAsJsonObject().entrySet().forEach(m -> objects.get(e.getKey()).add(m.getKey(), m.getValue()));
                }
            }
        }
    }

    /** http://127.0.0.1:port, the server's own address (for URLs that OkHttp loaders fetch). */
    public String base() {
        return base;
    }

    /** The live array of a collection (created empty if new). */
    public synchronized JsonArray all(String name) {
        return collections.computeIfAbsent(name, n -> new JsonArray());
    }

    /** A named single object, e.g. object("settings") (created empty if new). */
    public synchronized JsonObject object(String name) {
        return objects.computeIfAbsent(name, n -> new JsonObject());
    }

    /** The objects of a collection that pass the test (a copy of the list, the same objects). */
    public synchronized List<JsonObject> list(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(name)) {
            if (test == null || test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The objects whose key equals value (compared as text, so 3 matches "3"). */
    public List<JsonObject> where(String name, String key, Object value) {
        return list(name, o -> same(o.get(key), value));
    }

    /** The first object whose key equals value, or null. */
    public JsonObject first(String name, String key, Object value) {
        List<JsonObject> found = where(name, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The object with this id, or null. */
    public JsonObject find(String name, Object id) {
        return first(name, "id", id);
    }

    /** Adds the object, giving it the next free id unless it has one; returns it. */
    public synchronized JsonObject insert(String name, JsonObject o) {
        if (!o.has("id")) {
            o.addProperty("id", nextId(name));
        }
        all(name).add(o);
        return o;
    }

    /** Removes the object with this id; false if there was none. */
    public synchronized boolean delete(String name, Object id) {
        JsonObject o = find(name, id);
        return o != null && all(name).remove(o);
    }

    public synchronized int nextId(String name) {
        int max = 0;
        for (JsonElement e : all(name)) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, id.getAsInt());
            }
        }
        return max + 1;
    }

    /** Text equality of a JSON value and a value (null matches JSON null or absent). */
    public static boolean same(JsonElement e, Object value) {
        if (e == null || e.isJsonNull()) {
            return value == null;
        }
        String text = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return value != null && text.equals(String.valueOf(value));
    }

    /** A string member, or null when absent or JSON null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** An int member, or def when absent, null or not a number. */
    public static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (Exception e) {
            return def;
        }
    }

    public static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return "true".equals(s) || "1".equals(s);
    }

    /** Stores an upload; returns its URL at this server (http://127.0.0.1:port/files/N/name). */
    public synchronized String saveFile(String filename, String contentType, byte[] data) {
        String name = filename == null || filename.isEmpty() ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = (files.size() + 1) + "/" + name;
        files.put(key, new StoredFile(name, contentType == null || contentType.isEmpty() ? guessType(name) : contentType, data));
        return base + "/files/" + key;
    }

    /** The file behind a /files/... path: an upload, or seed art from stubs/server/files/. */
    synchronized StoredFile file(String key) throws IOException {
        StoredFile f = files.get(key);
        if (f == null && key.startsWith("seed/") && !key.contains("..")) {
            File art = new File(new File(dir, "files"), key.substring(5));
            if (art.isFile()) {
                f = new StoredFile(art.getName(), guessType(art.getName()), Files.readAllBytes(art.toPath()));
            }
        }
        return f;
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    public static String urlPart(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Adds a line to what the server saw (the device's "server" command prints it). */
    public synchronized void log(String line) {
        log.add(line);
        if (log.size() > 1000) {
            log.remove(0);
        }
    }

    /** The log lines from index from on. */
    public synchronized List<String> logSince(int from) {
        return Collections.unmodifiableList(new ArrayList<>(log.subList(Math.min(from, log.size()), log.size())));
    }

    public synchronized int logSize() {
        return log.size();
    }
}
