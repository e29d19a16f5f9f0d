package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for the back-end servers that the apps call, which can't be had: one JDK HTTP
 * server on loopback. The apps reach it through com.teltario.ServerSetting, which turns
 * "scheme://host[:port]/path" into "http://127.0.0.1:PORT/host[:port]/path"; handlers are found
 * by that first segment (the original host) and the rest of the path. Each area registers its
 * paths in an {@link Api}; the data they answer from is stored under stubs/data.
 */
public final class ReplacementServer {

    public static final int DEFAULT_PORT = 18080;

    /** What a handler sees of a call. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;
        public final Map<String, String> headers;

        Request(String method, String host, String path, Map<String, String> params, byte[] body,
                Map<String, String> headers) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
            this.body = body;
            this.headers = headers;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            String v = params.get(name);
            try {
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** A reply: status, content type and bytes. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(Object jsonText) {
            return new Response(200, "application/json; charset=utf-8",
                    String.valueOf(jsonText).getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(int status, String text) {
            return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Response bytes(String contentType, byte[] body) {
            return new Response(200, contentType, body);
        }

        /** An HLS playlist of "segments" one-second segments name-0.mp3, name-1.mp3 ... beside it. */
        public static Response hls(String name, int segments) {
            StringBuilder list = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < segments; i++) {
                list.append("#EXTINF:1.0,\n").append(name).append('-').append(i).append(".mp3\n");
            }
            return new Response(200, "application/vnd.apple.mpegurl",
                    list.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers one path. */
    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    private static ReplacementServer running;

    private final HttpServer http;
    private final Map<String, Handler> exact = new ConcurrentHashMap<String, Handler>();
    private final Map<String, Handler> prefixes = new ConcurrentHashMap<String, Handler>();
    private final Map<String, Class<?>> owners = new ConcurrentHashMap<String, Class<?>>();
    private Class<?> registering;

    private ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        for (Api api : ServiceLoader.load(Api.class, ReplacementServer.class.getClassLoader())) {
            registering = api.getClass();
            api.register(this);
        }
        http.start();
    }

    /** Starts the server on the default port (or the port of -Dteltario.server.port), once. */
    public static synchronized ReplacementServer start() throws IOException {
        if (running == null) {
            running = new ReplacementServer(Integer.getInteger("teltario.server.port", DEFAULT_PORT));
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The address the apps' settings point at. */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** An original "scheme://host/path" address pointed at this server, as the apps' settings point the hosts they name. */
    public String here(String address) {
        return base() + "/" + address.replaceFirst("^https?://", "");
    }

    /** Registers a handler for one original host and path ("/list"); "*" after a path takes every path below it. */
    public void on(String host, String path, Handler handler) {
        String key = host + path;
        Class<?> owner = owners.put(key, registering);
        if (owner != null && owner != registering) {
            throw new IllegalStateException(owner.getSimpleName() + " and " + registering.getSimpleName() + " both answer " + key);
        }
        if (path.endsWith("*")) {
            prefixes.put(host + path.substring(0, path.length() - 1), handler);
        } else {
            exact.put(key, handler);
        }
    }

    /** Reads a stored data file (stubs/data/...) as JSON. */
    public static JsonElement data(String name) {
        InputStream in = ReplacementServer.class.getClassLoader().getResourceAsStream("server-data/" + name);
        if (in == null) throw new IllegalArgumentException("no stored data " + name);
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a stored data file (stubs/data/...) as bytes. */
    public static byte[] bytes(String name) {
        InputStream in = ReplacementServer.class.getClassLoader().getResourceAsStream("server-data/" + name);
        if (in == null) throw new IllegalArgumentException("no stored data " + name);
        try (InputStream stream = in) {
            return readAll(stream);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first object of array whose field is value, or null. */
    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Page "page" (counted from 1) of "size" items of all; none for a page or size below 1. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        if (page < 1 || size < 1) return out;
        long from = (long) (page - 1) * size;
        for (long i = from; i < all.size() && i < from + size; i++) out.add(all.get((int) i));
        return out;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            int slash = raw.indexOf('/', 1);
            String host = slash < 0 ? raw.substring(1) : raw.substring(1, slash);
            String path = slash < 0 ? "/" : raw.substring(slash);
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = new LinkedHashMap<String, String>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            Map<String, String> headers = new LinkedHashMap<String, String>();
            for (String k : ex.getRequestHeaders().keySet()) headers.put(k.toLowerCase(), ex.getRequestHeaders().getFirst(k));
            Handler h = find(host + decode(path));
            Response r = h == null ? Response.text(404, "no such path " + host + path)
                    : h.handle(new Request(ex.getRequestMethod(), host, decode(path), params, body, headers));
            ex.getResponseHeaders().set("Content-Type", r.contentType);
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            if (r.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(r.body);
                }
            }
        } catch (RuntimeException e) {
            byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, msg.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(msg);
            }
        } finally {
            ex.close();
        }
    }

    private Handler find(String key) {
        Handler h = exact.get(key);
        if (h != null) return h;
        String best = null;
        for (String p : prefixes.keySet()) {
            if (key.startsWith(p) && (best == null || p.length() > best.length())) best = p;
        }
        return best == null ? null : prefixes.get(best);
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
