// Device stand-in (test scope): points the app's backend hosts at the stand-in server. Not part of the app.
package com.omkar.android.device;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A setting of the JVM, not of the app: every http(s) URL whose host ends in ".example" (the
 * hosts the app's code names for its backend: www.community-portal.example, society-portal,
 * builder-portal, backend.example, ...) is opened at http://127.0.0.1:port instead, with the
 * same path and query ("//" at the start of the path becomes "/"). Other hosts go to the JDK's
 * own handlers. Installed once per JVM (each Robolectric sandbox reloads this class, so the
 * guard is a System property); the port may change per test. OkHttp does not use URL handlers:
 * that is why the server gives the files it serves URLs at its own address.
 */
public final class HostRedirect {

    private static final String INSTALLED = "hostredirect.installed";
    private static final String PORT = "hostredirect.port";
    /** Request header of redirected requests (the server counts their answers). */
    public static final String HEADER = "X-Stand-In-Redirect";

    private HostRedirect() {
    }

    /** From now on the backend hosts lead to 127.0.0.1:port. Call before the first activity is set up. */
    public static void to(int port) {
        install();
        System.setProperty(PORT, Integer.toString(port));
    }

    /**
     * Requests sent to the server on this port through the redirect so far. JVM-wide (kept in the System
     * properties as a JDK object), since the factory belongs to the first sandbox.
     */
    public static AtomicInteger opened(int port) {
        synchronized (System.getProperties()) {
            return (AtomicInteger) System.getProperties().computeIfAbsent("hostredirect.opened." + port, k -> new AtomicInteger());
        }
    }

    static boolean isBackend(String host) {
        String h = host == null ? "" : host.toLowerCase();
        return h.equals("example") || h.endsWith(".example");
    }

    private static void install() {
        synchronized (URL.class) {
            if (System.getProperty(INSTALLED) != null) {
                return;
            }
            final URL jdkHttps, jdkHttp; // made before the factory exists, so they hold the JDK's handlers
            try {
                jdkHttps = new URL("https://jdk-default-handler.invalid/");
                jdkHttp = new URL("http://jdk-default-handler.invalid/");
            } catch (MalformedURLException e) {
                throw new AssertionError(e);
            }
            URL.setURLStreamHandlerFactory(protocol -> {
                if (!"https".equals(protocol) && !"http".equals(protocol)) {
                    return null;
                }
                final URL jdk = "https".equals(protocol) ? jdkHttps : jdkHttp;
                return new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL u) throws IOException {
                        return mark(u, target(u).openConnection());
                    }

                    @Override
                    protected URLConnection openConnection(URL u, Proxy p) throws IOException {
                        return mark(u, target(u).openConnection(p));
                    }

                    /** Redirected requests say so, and are counted, so that a wait can tell when all are answered. */
                    private URLConnection mark(URL u, URLConnection c) {
                        if (isBackend(u.getHost())) {
                            c.setRequestProperty(HEADER, "1");
                            opened(Integer.getInteger(PORT)).incrementAndGet();
                            return new PatchSending((HttpURLConnection) c);
                        }
                        return c;
                    }

                    @Override
                    protected int getDefaultPort() {
                        return jdk.getDefaultPort();
                    }

                    private URL target(URL u) throws MalformedURLException {
                        if (isBackend(u.getHost())) {
                            return new URL(jdkHttp, "http://127.0.0.1:" + Integer.getInteger(PORT)
                                    + u.getFile().replaceFirst("^/{2,}", "/"));
                        }
                        // same protocol as the context URL, so the context's (JDK) handler is used
                        return new URL(jdk, u.toExternalForm());
                    }
                };
            });
            System.setProperty(INSTALLED, "true");
        }
    }

    /**
     * A phone's HttpURLConnection sends PATCH, the JDK's refuses it: this one hands all to the JDK's connection and
     * sends PATCH as POST with the header X-HTTP-Method-Override: PATCH, which the stand-in server takes as PATCH.
     */
    private static final class PatchSending extends HttpURLConnection {
        private final HttpURLConnection c;

        PatchSending(HttpURLConnection c) {
            super(c.getURL());
            this.c = c;
        }

        @Override
        public void setRequestMethod(String m) throws ProtocolException {
            c.setRequestMethod("PATCH".equals(m) ? "POST" : m);
            if ("PATCH".equals(m)) {
                c.setRequestProperty("X-HTTP-Method-Override", m);
            }
            method = m;
        }

        @Override public void setConnectTimeout(int ms) { c.setConnectTimeout(ms); }
        @Override public void setReadTimeout(int ms) { c.setReadTimeout(ms); }
        @Override public void setUseCaches(boolean b) { c.setUseCaches(b); }
        @Override public void setDoInput(boolean b) { c.setDoInput(b); }
        @Override public void setDoOutput(boolean b) { c.setDoOutput(b); }
        @Override public void setInstanceFollowRedirects(boolean b) { c.setInstanceFollowRedirects(b); }
        @Override public void setRequestProperty(String k, String v) { c.setRequestProperty(k, v); }
        @Override public void addRequestProperty(String k, String v) { c.addRequestProperty(k, v); }
        @Override public void connect() throws IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
        @Override public String getHeaderField(String k) { return c.getHeaderField(k); }
        @Override public Map<String, List<String>> getHeaderFields() { return c.getHeaderFields(); }
    }
}
