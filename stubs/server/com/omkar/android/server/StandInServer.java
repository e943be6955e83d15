// Stand-in for the app's backend (test scope): a small HTTP server on 127.0.0.1. Not part of the app.
package com.omkar.android.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The backend stand-in: JDK HttpServer on 127.0.0.1 and a free port, answering the app's
 * endpoints from an in-memory Store. Requests are handled one at a time. Every class named
 * *Routes in this package that implements Routes registers its endpoints at start.
 * GET /files/... serves stored uploads and the seed art in stubs/server/files/.
 */
public class StandInServer implements AutoCloseable {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Router router = new Router();
    private final Store store;
    /** Requests received and not yet answered. */
    public final AtomicInteger inFlight = new AtomicInteger();
    /** Answered requests that came through the device's host redirect (header X-Stand-In-Redirect). */
    public final AtomicInteger redirectedAnswered = new AtomicInteger();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        store = new Store(folder(), "http://127.0.0.1:" + http.getAddress().getPort());
        for (Routes r : discover()) {
            r.register(router, store);
        }
        executor = Executors.newSingleThreadExecutor(run -> {
            Thread t = new Thread(run, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server with a fresh store loaded from the seed. */
    public static StandInServer start() {
        try {
            return new StandInServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** stubs/server: the property server.dir, else found from the working folder up. */
    private static File folder() {
        String set = System.getProperty("server.dir");
        if (set != null) {
            return new File(set);
        }
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server");
            if (new File(f, "seed.json").isFile()) {
                return f;
            }
        }
        throw new IllegalStateException("stubs/server/seed.json not found above " + System.getProperty("user.dir"));
    }

    /** The *Routes classes next to this class on the class path, in name order. */
    private static List<Routes> discover() {
        List<Routes> found = new ArrayList<>();
        URL here = StandInServer.class.getResource("StandInServer.class");
        String[] names = null;
        try {
            if (here != null && "file".equals(here.getProtocol())) {
                names = new File(here.toURI()).getParentFile().list((d, n) -> n.endsWith("Routes.class"));
            }
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        if (names == null) {
            throw new IllegalStateException("route classes must be in a class folder, not " + here);
        }
        java.util.Arrays.sort(names);
        for (String n : names) {
            try {
                Class<?> c = Class.forName(StandInServer.class.getPackage().getName() + "." + n.replace(".class", ""),
                        true, StandInServer.class.getClassLoader());
                if (Routes.class.isAssignableFrom(c) && !c.isInterface()) {
                    found.add((Routes) c.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(n, e);
            }
        }
        return found;
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        String method = ex.getRequestHeaders().containsKey("X-HTTP-Method-Override") ? ex.getRequestHeaders().getFirst("X-HTTP-Method-Override") : ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        Reply reply;
        Req req = null;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            req = new Req(method, path, query, ex.getRequestHeaders().getFirst("Content-Type"), body, store);
            reply = answer(req);
        } catch (Reply r) {
            reply = r;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "stand-in server: " + e);
        }
        String sent = req == null ? "" : req.contentType.startsWith("multipart/") ? " [multipart " + req.parts().size() + " parts]"
                : req.body.length == 0 ? "" : " " + shorten(req.bodyText());
        store.log(method + " " + path + (query == null ? "" : "?" + query) + sent + " -> " + reply.status
                + (reply.type.startsWith("application/json") ? " " + shorten(new String(reply.body, StandardCharsets.UTF_8)) : ""));
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            if (ex.getRequestHeaders().containsKey("X-Stand-In-Redirect")) {
                redirectedAnswered.incrementAndGet();
            }
            inFlight.decrementAndGet();
        }
    }

    private Reply answer(Req req) throws Exception {
        if (req.path.startsWith("/files/") && req.method.equals("GET")) {
            Store.StoredFile f = store.file(req.path.substring(7));
            if (f == null) {
                return Reply.error(404, "no file " + req.path);
            }
            return new Reply(200, f.contentType, f.data);
        }
        Router.Handler h = router.find(req);
        if (h == null) {
            return Reply.error(404, "The stand-in server has no route for " + req.method + " " + req.path);
        }
        Object result = h.handle(req);
        return result instanceof Reply ? (Reply) result : Reply.json(200, result == null ? new com.google.gson.JsonObject() : result);
    }

    private static String shorten(String s) {
        s = s.replace('\n', ' ');
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }
}
