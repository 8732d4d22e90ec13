// Stand-in backend for the app (not the real server): a small HTTP server on 127.0.0.1 that answers the app's
// PHP-style API (`<module>.php?action=<name>`) with the envelope {success, message, data}. State lives in memory
// (State); fixed configuration (markets, rates, notices...) comes from data.json. Business errors are HTTP 200 with
// success=false; a call that needs a session and has no valid token gets HTTP 401.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubBackend {

    /** One API call: the parameters of its query, form or JSON body, and the user its token names. */
    public static final class Call {
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonObject json = new JsonObject();
        public State.User user;
        /** The app's version code, from its X-App-Version-Code header. */
        public int appVersionCode;

        public String get(String name) {
            String v = params.get(name);
            if (v == null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v == null ? "" : v.trim();
        }
    }

    /** The answer of one route: an HTTP status and the envelope's fields. */
    public static final class Reply {
        final int status;
        final boolean success;
        final String message;
        final Object data;
        /** A page (not the JSON envelope), for routes the app opens in a WebView. */
        String html;

        Reply(int status, boolean success, String message, Object data) {
            this.status = status;
            this.success = success;
            this.message = message;
            this.data = data;
        }
    }

    public interface Route {
        Reply handle(Call call);
    }

    public static Reply ok(String message, Object data) {
        return new Reply(200, true, message, data);
    }

    public static Reply fail(String message) {
        return new Reply(200, false, message, null);
    }

    public static Reply html(String page) {
        Reply r = new Reply(200, true, null, null);
        r.html = page;
        return r;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final State state;
    /** auth: sign-in OTPs (lastOtp) and the support chat's agent side (agentReply). */
    public final AuthRoutes auth;
    public final SupportRoutes support;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> needsSession = new LinkedHashMap<>();
    private HttpServer server;

    public StubBackend() {
        this.state = new State(loadData());
        ConfigRoutes.register(this);
        HomeRoutes.register(this);
        this.auth = AuthRoutes.register(this);
        this.support = SupportRoutes.register(this);
        WalletRoutes.register(this);
        ContentRoutes.register(this);
        BetRoutes.register(this);
        SpecialRoutes.register(this);
    }

    /** A route that any caller may use, keyed "module.php" or "module.php?action=name". */
    public void publicRoute(String key, Route route) {
        routes.put(key, route);
        needsSession.put(key, false);
    }

    /** A route for a logged-in user: without a valid token the answer is HTTP 401. */
    public void userRoute(String key, Route route) {
        routes.put(key, route);
        needsSession.put(key, true);
    }

    public StubBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    /** The base URL that the app stores in prefs.baseUrl (with its trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** What the last request carried (path and query, headers), as a server log would show it. */
    public volatile String lastRequest;
    public volatile Map<String, java.util.List<String>> lastHeaders;
    public final java.util.concurrent.atomic.AtomicInteger requestCount = new java.util.concurrent.atomic.AtomicInteger();

    private void serve(HttpExchange ex) throws IOException {
        requestCount.incrementAndGet();
        lastRequest = ex.getRequestURI().toString();
        lastHeaders = new LinkedHashMap<>(ex.getRequestHeaders());
        try {
            Call call = new Call();
            String query = ex.getRequestURI().getRawQuery();
            parseForm(query, call.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && !text.isBlank()) {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) call.json = parsed.getAsJsonObject();
            } else {
                parseForm(text, call.params);
            }
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String action = call.params.get("action");
            String key = action != null && routes.containsKey(path + "?action=" + action) ? path + "?action=" + action : path;
            Route route = routes.get(key);
            if (route == null) {
                send(ex, 404, fail("Unknown API: " + key));
                return;
            }
            call.user = state.userForToken(bearer(ex));
            call.appVersionCode = ConfigRoutes.parseInt(String.valueOf(ex.getRequestHeaders().getFirst("X-App-Version-Code")));
            if (needsSession.get(key) && call.user == null) {
                send(ex, 401, fail("Session expired, please login again"));
                return;
            }
            Reply reply;
            synchronized (state) {
                reply = route.handle(call);
            }
            send(ex, reply.status, reply);
        } catch (RuntimeException e) {
            send(ex, 500, fail("Server error: " + e));
        }
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) return auth.substring(7).trim();
        return ex.getRequestHeaders().getFirst("X-Auth-Token");
    }

    private static void parseForm(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, Reply reply) throws IOException {
        if (reply.html != null) {
            byte[] page = reply.html.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(status, page.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(page);
            }
            return;
        }
        JsonObject env = new JsonObject();
        env.addProperty("success", reply.success);
        env.addProperty("message", reply.message);
        env.add("data", GSON.toJsonTree(reply.data));
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject loadData() {
        try (InputStream in = StubBackend.class.getResourceAsStream("/data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("stubs/data.json is missing", e);
        }
    }

    /** Starts the stand-in on 127.0.0.1 (port from the first argument, default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubBackend backend = new StubBackend().start(port);
        System.out.println("Stand-in backend on " + backend.baseUrl() + " (set it as the app's server URL)");
    }
}
