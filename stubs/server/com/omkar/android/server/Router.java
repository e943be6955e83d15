// Stand-in for the app's backend (test scope): maps method + path to a handler. Not part of the app.
package com.omkar.android.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paths are matched after "//" is collapsed to "/", without the query. A pattern may hold
 * {name} parts, e.g. "/noticeboards/{id}.json"; req.path("id") reads them.
 */
public class Router {

    /** Returns the answer: a Reply, or any object that Gson writes as the JSON body (status 200). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method, path;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, String path, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.path = path;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Handler h) { add("GET", path, h); }

    public void post(String path, Handler h) { add("POST", path, h); }

    public void put(String path, Handler h) { add("PUT", path, h); }

    public void patch(String path, Handler h) { add("PATCH", path, h); }

    public void delete(String path, Handler h) { add("DELETE", path, h); }

    /** method is GET, POST, PUT, PATCH, DELETE or "*" for any. */
    public synchronized void add(String method, String path, Handler h) {
        for (Route r : routes) {
            if (r.method.equals(method) && r.path.equals(normalize(path))) {
                System.err.println("stand-in server: " + method + " " + path + " is registered twice; the second is never used");
            }
        }
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(normalize(path));
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(normalize(path).substring(last, m.start()))).append("([^/]+?)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(normalize(path).substring(last)));
        routes.add(new Route(method, normalize(path), Pattern.compile(regex.toString()), names, h));
    }

    static String normalize(String path) {
        return path.replaceAll("/{2,}", "/");
    }

    /** The handler for the request, with the path's {name} parts put into req; null if none. */
    synchronized Handler find(Req req) {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (r.method.equals("*") || r.method.equals(req.method)) {
                Map<String, String> params = new LinkedHashMap<>();
                for (int i = 0; i < r.names.size(); i++) {
                    params.put(r.names.get(i), m.group(i + 1));
                }
                req.pathParams = params;
                return r.handler;
            }
        }
        if (pathKnown) {
            throw Reply.error(405, req.method + " not allowed on " + req.path);
        }
        return null;
    }
}
