// Stand-in for the app's REST server (which can't be had): a replacement kept in stubs/,
// answering the app's endpoints from the JSON files in stubs/server/data.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaServer {
    private static MediaServer instance;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject tenants;   // tenant id -> tenant
    private final JsonObject users;     // token -> user (with points)
    private final JsonObject app;       // upgrade info
    private final Map<String, String> authCodes = new ConcurrentHashMap<>(); // phone -> code
    private final SecureRandom random = new SecureRandom();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "media-server");
        t.setDaemon(true);
        return t;
    });
    private HttpServer server;
    private int port = Integer.getInteger("media.server.port", 0);

    /** Thrown by handlers to answer with an error wrapper (HTTP 200 unless httpStatus says otherwise). */
    private static class Failure extends RuntimeException {
        final int code, httpStatus;
        Failure(int code, String msg) { this(code, msg, 200); }
        Failure(int code, String msg, int httpStatus) { super(msg); this.code = code; this.httpStatus = httpStatus; }
    }

    private MediaServer(Path dataDir) {
        tenants = load(dataDir.resolve("tenants.json"));
        users = load(dataDir.resolve("users.json"));
        app = load(dataDir.resolve("app.json"));
    }

    public static synchronized MediaServer get() {
        if (instance == null) {
            instance = new MediaServer(Paths.get(System.getProperty("media.server.data", "stubs/server/data")));
            instance.start();
        }
        return instance;
    }

    public String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    public synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        port = server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(get().baseUrl());
        Thread.currentThread().join();
    }

    private static JsonObject load(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + file.toAbsolutePath(), e);
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (method.equals("GET") && path.matches("/images/[^/]+\\.png")) {
                send(ex, 200, "image/png", png(path.substring(8, path.length() - 4)));
                return;
            }
            JsonElement data;
            try {
                data = route(method, path, ex);
            } catch (Failure f) {
                sendJson(ex, f.httpStatus, f.code, f.getMessage(), JsonNull.INSTANCE);
                return;
            }
            sendJson(ex, 200, 200, "success", data);
        } catch (RuntimeException e) {
            sendJson(ex, 500, 500, "server error: " + e, JsonNull.INSTANCE);
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String method, String path, HttpExchange ex) {
        Map<String, String> q = query(ex);
        switch (method + " " + path) {
            case "POST /api/column/bottomTab": body(ex); return bottomTabs(headerTenant(ex));
            case "GET /api/column/bottomTab/static": return bottomTabs(headerTenant(ex));
            case "GET /api/tenant/configs": return headerTenant(ex).get("configs");
            case "GET /api/tenant/skin": return paramTenant(ex, q).get("skin");
            case "GET /api/tenant/logo": return paramTenant(ex, q).get("logo");
            case "GET /api/app/upgrade": return app;
            case "GET /api/user/status": return userView(ex);
            case "POST /api/user/authCode": return authCode(body(ex));
            case "GET /api/integral/mine": return user(ex).get("points");
            case "GET /api/tenant/byAreaCode": return byAreaCode(q.get("areaCode"));
            default: throw new Failure(404, "no such endpoint: " + method + " " + path, 404);
        }
    }

    private void sendJson(HttpExchange ex, int status, int code, String msg, JsonElement data) throws IOException {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("code", code);
        wrapper.addProperty("msg", msg);
        wrapper.add("data", data == null ? JsonNull.INSTANCE : data);
        String base = baseUrl().substring(0, baseUrl().length() - 1);
        String json = GSON.toJson(wrapper).replace("{base}/", base + "/").replace("{base}", base);
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject body(HttpExchange ex) {
        JsonElement e;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        } catch (IOException | JsonParseException x) {
            throw new Failure(400, "bad request body: " + x.getMessage());
        }
        if (!e.isJsonObject()) throw new Failure(400, "request body must be a JSON object");
        return e.getAsJsonObject();
    }

    // ---- lookups ----

    private JsonObject tenant(String id) {
        JsonElement t = tenants.get(id);
        if (t == null) throw new Failure(404, "unknown tenant: " + id);
        return t.getAsJsonObject();
    }

    private JsonObject headerTenant(HttpExchange ex) {
        String code = ex.getRequestHeaders().getFirst("tenant");
        if (code == null || code.isBlank()) throw new Failure(400, "missing tenant header");
        String id;
        try {
            id = new String(Base64.getUrlDecoder().decode(code.trim().replace('+', '-').replace('/', '_')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Failure(404, "unknown tenant code: " + code.trim());
        }
        return tenant(id);
    }

    private JsonObject paramTenant(HttpExchange ex, Map<String, String> q) {
        String id = q.get("tenant");
        if (id == null || id.isBlank()) throw new Failure(400, "missing tenant parameter");
        return tenant(id.trim());
    }

    private static JsonElement bottomTabs(JsonObject tenant) {
        JsonObject tabs = new JsonObject();
        tabs.add("columns", tenant.get("columns"));
        JsonArray list = new JsonArray();
        list.add(tabs);
        return list;
    }

    private JsonObject user(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isBlank()) throw new Failure(401, "not signed in");
        JsonElement u;
        synchronized (users) { u = users.get(token.trim()); }
        if (u == null) throw new Failure(401, "unknown token");
        return u.getAsJsonObject();
    }

    private JsonObject userView(HttpExchange ex) {
        JsonObject view = user(ex).deepCopy();
        view.remove("points");
        view.addProperty("token", ex.getRequestHeaders().getFirst("token").trim());
        return view;
    }

    private JsonObject authCode(JsonObject req) {
        JsonElement phone = req.get("phone");
        if (phone == null || !phone.isJsonPrimitive() || phone.getAsString().isBlank()) throw new Failure(400, "missing phone");
        String code = String.format("%06d", random.nextInt(1_000_000));
        authCodes.put(phone.getAsString(), code);
        System.out.println("[media-server] auth code for " + phone.getAsString() + ": " + code);
        JsonObject res = new JsonObject();
        res.add("phone", phone);
        res.add("authCodeType", req.has("authCodeType") ? req.get("authCodeType") : JsonNull.INSTANCE);
        return res;
    }

    private JsonObject byAreaCode(String areaCode) {
        if (areaCode == null || areaCode.isBlank()) throw new Failure(400, "missing areaCode");
        for (Entry<String, JsonElement> e : tenants.entrySet()) {
            JsonObject t = e.getValue().getAsJsonObject();
            if (t.getAsJsonArray("areaCodes").contains(new JsonPrimitive(areaCode.trim()))) {
                JsonObject res = new JsonObject();
                res.addProperty("tenantCode", Base64.getUrlEncoder().encodeToString(e.getKey().getBytes(StandardCharsets.UTF_8)));
                res.addProperty("tenantId", e.getKey());
                res.addProperty("tenantName", t.get("name").getAsString());
                return res;
            }
        }
        throw new Failure(404, "no tenant for area code " + areaCode);
    }

    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
