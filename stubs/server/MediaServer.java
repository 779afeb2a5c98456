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
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
    private final JsonObject columns;   // tenant id -> column id -> column (its components name item ids)
    private final JsonObject items;     // tenant id -> item id -> item
    private final JsonObject news;      // tenant id -> hot words and newspapers
    private final JsonObject center;    // the personal centre's page by tenant id, unread messages by user id
    private final JsonObject topics;    // tenant id -> topics (their child topics and record item ids) and media accounts
    private final JsonObject platform;  // the platform lists' item ids, their authors and comment previews
    private final byte[] serifFont;
    private final Map<String, Map<String, Integer>> likes = new ConcurrentHashMap<>(); // token -> item id -> likes given
    private final Map<String, Set<String>> collects = new ConcurrentHashMap<>(); // token -> collected item ids
    private final Map<String, Set<String>> follows = new ConcurrentHashMap<>();  // token -> followed media group ids
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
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
        columns = load(dataDir.resolve("columns.json"));
        items = load(dataDir.resolve("items.json"));
        news = load(dataDir.resolve("news.json"));
        center = load(dataDir.resolve("center.json"));
        topics = load(dataDir.resolve("topics.json"));
        serifFont = bytes(dataDir.resolve("SourceHanSerifCN.otf"));
        loadCourses(dataDir.resolve("course.json"));
        loadFocus(dataDir.resolve("focus.json"));
        platform = load(dataDir.resolve("platform.json"));
        for (Entry<String, JsonElement> t : columns.entrySet())
            for (Entry<String, JsonElement> col : t.getValue().getAsJsonObject().entrySet())
                for (JsonElement c : col.getValue().getAsJsonObject().getAsJsonArray("components"))
                    for (JsonElement id : c.getAsJsonObject().getAsJsonArray("items")) checkItem(t.getKey(), id, "column " + col.getKey());
        for (Entry<String, JsonElement> t : topics.entrySet())
            for (Entry<String, JsonElement> s : t.getValue().getAsJsonObject().getAsJsonObject("subjects").entrySet())
                for (JsonElement id : s.getValue().getAsJsonObject().getAsJsonArray("records")) checkItem(t.getKey(), id, "topic " + s.getKey());
    }

    /** Fails when the tenant has no item with the id, or the item's newsList names an unknown one. */
    private void checkItem(String tenantId, JsonElement id, String where) {
        if (!items.has(tenantId) || !items.getAsJsonObject(tenantId).has(id.getAsString()))
            throw new IllegalStateException(where + " names unknown item " + id);
        JsonElement news = items.getAsJsonObject(tenantId).getAsJsonObject(id.getAsString()).get("newsList");
        if (news != null) for (JsonElement n : news.getAsJsonArray()) checkItem(tenantId, n, "item " + id);
    }

    public static synchronized MediaServer get() {
        if (instance == null) {
            instance = new MediaServer(Paths.get(System.getProperty("media.server.data", "stubs/server/data")));
            instance.start();
        }
        return instance;
    }

    /** How many requests the server has had for a method and path, e.g. "GET /api/column/layout". */
    public int hits(String route) { return hits.getOrDefault(route, 0); }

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
            if (method.equals("GET") && path.matches("/news/content/[^/]+\\.html")) {
                send(ex, 200, "text/html; charset=utf-8", articlePage(path.substring(14, path.length() - 5)));
                return;
            }
            if (method.equals("GET") && path.matches("/images/[^/]+\\.png")) {
                send(ex, 200, "image/png", png(path.substring(8, path.length() - 4)));
                return;
            }
            if (method.equals("GET") && path.equals("/resource/font-package/SourceHanSerifCN.otf")) {
                send(ex, 200, "font/otf", serifFont);
                return;
            }
            JsonElement data;
            hits.merge(method + " " + path, 1, Integer::sum);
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
            case "GET /api/center/minePage": return tenantData(center.getAsJsonObject("minePages"), headerTenantId(ex), "mine page");
            case "GET /api/message/unreadCount": return unreadCount(ex);
            case "GET /api/tenant/byAreaCode": return byAreaCode(q.get("areaCode"));
            case "POST /api/tenant/newToken": return newToken(body(ex));
            case "GET /api/column/layout": return layout(headerTenantId(ex), token(ex), q.get("jumpId"));
            case "GET /api/column/children": return children(headerTenantId(ex), q.get("jumpId"));
            case "GET /api/component/page":
            case "GET /api/component/dynamic":
                return page(headerTenantId(ex), token(ex), q.get("nodeComponentId"), number(q.get("page"), "page"));
            case "POST /api/component/paged": return paged(headerTenantId(ex), token(ex), body(ex));
            case "GET /api/social/page": return socialPage(headerTenantId(ex), token(ex), q.get("nodeComponentId"), number(q.get("page"), "page"));
            case "GET /api/platform/page": return platformPage(headerTenantId(ex), token(ex), q);
            case "GET /api/platform/detail": return platformDetail(headerTenantId(ex), token(ex), q.get("id"));
            case "GET /api/apply/page": {
                String tenantId = headerTenantId(ex);
                JsonObject c = findComponent(tenantId, "componentCode", "component_consult_governance");
                if (c == null) throw new Failure(404, "no appeals for tenant " + tenantId);
                return applyPage(tenantId, token(ex), c, number(q.get("handleStatus"), "handleStatus"), number(q.get("page"), "page"),
                        flag(q.get("showMarquee"), "showMarquee"), flag(q.get("showPieChart"), "showPieChart"));
            }
            case "POST /api/content/like": return like(ex, false);
            case "POST /api/content/like/repeat": return like(ex, true);
            case "POST /api/content/collect": return collect(ex);
            case "POST /api/user/relation/save": return relation(ex, true);
            case "POST /api/user/relation/remove": return relation(ex, false);
            case "POST /api/content/statistics": return statistics(headerTenantId(ex), ex);
            case "GET /api/search/hotWords": return tenantData(news, headerTenantId(ex), "news").get("hotWords");
            case "GET /api/newspaper": return newspaper(headerTenantId(ex));
            case "GET /api/news/detail": return newsDetail(headerTenantId(ex), ex, q.get("id"));
            case "GET /api/news/related": return related(headerTenantId(ex), q.get("id"));
            case "GET /api/content/interaction": return interaction(headerTenantId(ex), ex, q.get("id"));
            case "POST /api/comment/list": return commentList(headerTenantId(ex), ex, body(ex));
            case "GET /api/comment/detail": return commentThread(headerTenantId(ex), ex, q.get("commentId"), q.get("page"));
            case "POST /api/comment/add": return addComment(headerTenantId(ex), ex, body(ex));
            case "POST /api/comment/delete": return deleteComment(headerTenantId(ex), ex, body(ex));
            case "GET /api/subject/page": return subjectPage(headerTenantId(ex), q.get("subjectId"), number(q.get("page"), "page"), true);
            case "POST /api/subject/paged": return subjectPaged(headerTenantId(ex), body(ex));
            case "GET /api/media/detail": return mediaDetail(headerTenantId(ex), token(ex), q.get("id"));
            case "GET /api/media/records": return mediaRecords(headerTenantId(ex), token(ex), q.get("nodeId"), number(q.get("page"), "page"));
            case "POST /api/content/read": return read(headerTenantId(ex), token(ex), body(ex));
            case "GET /api/media/focus": return focusRecords(headerTenantId(ex), signedIn(ex), number(q.get("page"), "page"));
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

    private static JsonElement json(HttpExchange ex) {
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        } catch (IOException | JsonParseException x) {
            throw new Failure(400, "bad request body: " + x.getMessage());
        }
    }

    private static JsonObject body(HttpExchange ex) {
        JsonElement e = json(ex);
        if (!e.isJsonObject()) throw new Failure(400, "request body must be a JSON object");
        return e.getAsJsonObject();
    }

    private static int number(String value, String name) {
        if (value == null || value.isBlank()) throw new Failure(400, "missing " + name);
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, name + " is not a number: " + value);
        }
    }

    private static boolean flag(String value, String name) {
        if (!"true".equals(value) && !"false".equals(value)) throw new Failure(400, name + " must be true or false: " + value);
        return value.equals("true");
    }

    /** A 0/1 field of a request body, as true for 1. */
    private static boolean bit(JsonObject req, String name) {
        String s = text(req, name);
        if (!"1".equals(s) && !"0".equals(s)) throw new Failure(400, name + " must be 1 or 0");
        return s.equals("1");
    }

    // ---- lookups ----

    private JsonObject tenant(String id) {
        JsonElement t = tenants.get(id);
        if (t == null) throw new Failure(404, "unknown tenant: " + id);
        return t.getAsJsonObject();
    }

    private JsonObject headerTenant(HttpExchange ex) {
        return tenant(headerTenantId(ex));
    }

    /** The id of the known tenant that the request's tenant header (its id in Base64) names. */
    private String headerTenantId(HttpExchange ex) {
        String code = ex.getRequestHeaders().getFirst("tenant");
        if (code == null || code.isBlank()) throw new Failure(400, "missing tenant header");
        String id;
        try {
            id = new String(Base64.getUrlDecoder().decode(code.trim().replace('+', '-').replace('/', '_')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Failure(404, "unknown tenant code: " + code.trim());
        }
        tenant(id);
        return id;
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

    /** The request's token, "" when it has none: whose likes, collects and follows a read shows. */
    private static String token(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        return token == null ? "" : token.trim();
    }

    /** The token of a signed-in user; anything else answers 401. */
    private String signedIn(HttpExchange ex) {
        user(ex);
        return token(ex);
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

    // ---- columns, components, items ----

    private static JsonObject tenantData(JsonObject file, String tenantId, String what) {
        JsonElement e = file.get(tenantId);
        if (e == null) throw new Failure(404, "no " + what + " for tenant " + tenantId);
        return e.getAsJsonObject();
    }

    private JsonObject column(String tenantId, String jumpId) {
        if (jumpId == null || jumpId.isBlank()) throw new Failure(400, "missing jumpId");
        JsonElement col = tenantData(columns, tenantId, "columns").get(jumpId.trim());
        if (col == null) throw new Failure(404, "unknown column: " + jumpId);
        return col.getAsJsonObject();
    }

    private JsonArray layout(String tenantId, String token, String jumpId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : column(tenantId, jumpId).getAsJsonArray("components")) list.add(c.getAsJsonObject());
        list.sort(Comparator.comparingInt(c -> Integer.parseInt(c.get("sortNum").getAsString())));
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            // a finite list shows its first `limits` items, a paged one its first page, the rest all
            JsonElement limits = c.getAsJsonObject("propValue").get("limits");
            int shown = limits != null ? Integer.parseInt(limits.getAsString())
                    : c.has("pageSize") ? c.get("pageSize").getAsInt() : Integer.MAX_VALUE;
            JsonObject view = new JsonObject();
            for (String key : new String[] {"componentCode", "typeCode", "nodeId", "nodeComponentId", "sortNum"}) view.add(key, c.get(key));
            JsonObject prop = c.getAsJsonObject("propValue").deepCopy();
            prop.add("dataList", itemList(tenantId, token, c, 0, shown));
            prop.addProperty("total", String.valueOf(c.getAsJsonArray("items").size()));
            if (c.has("pageSize")) prop.addProperty("totalPage", String.valueOf(totalPages(c)));
            if (c.get("componentCode").getAsString().equals("component_consult_governance")) {
                // appeals open on the app's first tab, the handled ones, with their marquee and chart
                JsonObject a = applyPage(tenantId, token, c, 1, 1, isTrue(prop, "showMarquee"), isTrue(prop, "showPieChart"));
                for (String key : new String[] {"dataList", "totalPage"}) prop.add(key, a.getAsJsonObject("applyPage").get(key));
                for (String key : new String[] {"applyMarquees", "applyCharts"}) prop.add(key, a.get(key));
            }
            view.add("propValue", prop);
            out.add(view);
        }
        return out;
    }

    private JsonArray children(String tenantId, String jumpId) {
        JsonArray out = new JsonArray();
        for (JsonElement id : column(tenantId, jumpId).getAsJsonArray("children")) {
            JsonObject child = column(tenantId, id.getAsString()), view = new JsonObject();
            view.add("jumpId", id);
            view.add("title", child.get("title"));
            view.add("jumpContentType", child.get("jumpContentType"));
            out.add(view);
        }
        return out;
    }

    private JsonObject component(String tenantId, String nodeComponentId) {
        if (nodeComponentId == null || nodeComponentId.isBlank()) throw new Failure(400, "missing nodeComponentId");
        JsonObject c = findComponent(tenantId, "nodeComponentId", nodeComponentId.trim());
        if (c == null) throw new Failure(404, "unknown component: " + nodeComponentId);
        return c;
    }

    /** The tenant's first component whose field `key` is `value`, or null. */
    private JsonObject findComponent(String tenantId, String key, String value) {
        for (Entry<String, JsonElement> col : tenantData(columns, tenantId, "columns").entrySet())
            for (JsonElement c : col.getValue().getAsJsonObject().getAsJsonArray("components"))
                if (c.getAsJsonObject().get(key).getAsString().equals(value)) return c.getAsJsonObject();
        return null;
    }

    private static boolean isTrue(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static int totalPages(JsonObject component) {
        int size = component.get("pageSize").getAsInt();
        return (component.getAsJsonArray("items").size() + size - 1) / size;
    }

    /** Page `page` (from 1) of a paged component; past the last page the list is empty. */
    private JsonObject page(String tenantId, String token, String nodeComponentId, int page) {
        JsonObject c = component(tenantId, nodeComponentId);
        if (!c.has("pageSize")) throw new Failure(400, "component " + nodeComponentId + " has no pages");
        if (page < 1) throw new Failure(400, "page must be 1 or more: " + page);
        int size = c.get("pageSize").getAsInt();
        JsonObject res = new JsonObject();
        res.add("dataList", itemList(tenantId, token, c, (int) Math.min((page - 1L) * size, Integer.MAX_VALUE), size));
        res.addProperty("totalPage", String.valueOf(totalPages(c)));
        return res;
    }

    private JsonObject paged(String tenantId, String token, JsonObject req) {
        JsonElement model = req.get("model");
        if (model == null || !model.isJsonObject() || !model.getAsJsonObject().has("nodeComponentId"))
            throw new Failure(400, "missing model.nodeComponentId");
        JsonElement current = req.get("current");
        return page(tenantId, token, model.getAsJsonObject().get("nodeComponentId").getAsString(),
                number(current == null || current.isJsonNull() ? null : current.getAsString(), "current"));
    }

    /** Page `page` (from 1) of a social component's posts. */
    private JsonObject socialPage(String tenantId, String token, String nodeComponentId, int page) {
        if (!component(tenantId, nodeComponentId).get("componentCode").getAsString().equals("component_social_contact"))
            throw new Failure(400, "component " + nodeComponentId + " is not a social component");
        return page(tenantId, token, nodeComponentId, page);
    }

    /**
     * Page `page` (from 1) of the appeals with the handle status (1 handled, 0 not yet), and when
     * asked, the marquee of completed appeals and the chart of counts per status over all of them.
     */
    private JsonObject applyPage(String tenantId, String token, JsonObject c, int handleStatus, int page, boolean marquee, boolean chart) {
        if (handleStatus != 0 && handleStatus != 1) throw new Failure(400, "handleStatus must be 1 or 0: " + handleStatus);
        if (page < 1) throw new Failure(400, "page must be 1 or more: " + page);
        int[] byStatus = new int[4]; // showStatus: 0 checking, 1 waiting, 2 complete, 3 rejected
        JsonArray chosen = new JsonArray(), marquees = new JsonArray(), dataList = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("items")) {
            JsonObject a = item(tenantId, id.getAsString(), token);
            int status = a.get("showStatus").getAsInt();
            byStatus[status]++;
            a.addProperty("handleStatus", status >= 2 ? 1 : 0);
            if (a.get("handleStatus").getAsInt() == handleStatus) chosen.add(a);
            if (status != 2) continue;
            JsonObject m = new JsonObject();
            m.add("id", a.get("id"));
            m.add("title", a.get("title"));
            marquees.add(m);
        }
        int size = c.get("pageSize").getAsInt(), total = c.getAsJsonArray("items").size();
        for (long i = (page - 1L) * size; i < chosen.size() && i < (long) page * size; i++) dataList.add(chosen.get((int) i));
        JsonObject applyPage = new JsonObject(), charts = new JsonObject(), res = new JsonObject();
        applyPage.add("dataList", dataList);
        applyPage.addProperty("totalPage", String.valueOf((chosen.size() + size - 1) / size));
        charts.addProperty("totalCount", total);
        String[] names = {"Checking", "Waiting", "Complete", "Reject"};
        for (int s = 0; s < 4; s++) {
            charts.addProperty("handle" + names[s], byStatus[s]);
            charts.addProperty(names[s].toLowerCase() + "Percent", total == 0 ? 0f : Math.round(byStatus[s] * 1000f / total) / 10f);
        }
        res.add("applyPage", applyPage);
        res.add("applyMarquees", marquee ? marquees : JsonNull.INSTANCE);
        res.add("applyCharts", chart ? charts : JsonNull.INSTANCE);
        return res;
    }

    private JsonArray itemList(String tenantId, String token, JsonObject component, int from, int count) {
        JsonArray ids = component.getAsJsonArray("items"), out = new JsonArray();
        for (int i = from; i < ids.size() && i - from < count; i++) out.add(item(tenantId, ids.get(i).getAsString(), token));
        return out;
    }

    /**
     * The item with its id as the token's user sees it (counts with everyone's likes and collects,
     * its own like, collect and follow of the item's group, newsList ids as items), or null when
     * the tenant has no such item.
     */
    private JsonObject item(String tenantId, String id, String token) {
        JsonElement stored = tenantData(items, tenantId, "items").get(id);
        if (stored == null) return null;
        JsonObject view = new JsonObject();
        view.addProperty("id", id);
        for (Entry<String, JsonElement> e : stored.getAsJsonObject().entrySet()) view.add(e.getKey(), e.getValue().deepCopy());
        int likeCount = count(view, "likeCount") + likes.values().stream().mapToInt(m -> m.getOrDefault(id, 0)).sum();
        view.addProperty("likeCount", String.valueOf(likeCount));
        view.addProperty("collectCount", String.valueOf(count(view, "collectCount") + holders(collects, id)));
        view.addProperty("pageViewsCount", String.valueOf(count(view, "pageViewsCount") + reads.getOrDefault(id, 0)));
        view.addProperty("isLike", likes.getOrDefault(token, Map.of()).containsKey(id) ? 1 : 0);
        view.addProperty("isCollect", collects.getOrDefault(token, Set.of()).contains(id) ? 1 : 0);
        if (view.has("groupId"))
            view.addProperty("groupIsFans", follows.getOrDefault(token, Set.of()).contains(view.get("groupId").getAsString()));
        if (view.has("newsList")) {
            JsonArray news = new JsonArray();
            for (JsonElement n : view.getAsJsonArray("newsList")) news.add(item(tenantId, n.getAsString(), token));
            view.add("newsList", news);
        }
        return view;
    }

    /** A count field of an item, 0 when it has none. */
    private static int count(JsonObject item, String key) {
        JsonElement v = item.get(key);
        return v == null ? 0 : Integer.parseInt(v.getAsString());
    }

    private JsonArray statistics(String tenantId, HttpExchange ex) {
        JsonElement keys = json(ex);
        if (!keys.isJsonArray()) throw new Failure(400, "request body must be a JSON array of \"id_contentType\" keys");
        String token = token(ex);
        Set<String> seen = new HashSet<>();
        JsonArray out = new JsonArray();
        for (JsonElement key : keys.getAsJsonArray()) {
            if (!key.isJsonPrimitive()) throw new Failure(400, "statistics keys must be strings");
            String k = key.getAsString(), id = k.contains("_") ? k.substring(0, k.lastIndexOf('_')) : k;
            JsonObject item = item(tenantId, id, token);
            if (item == null || !seen.add(id)) continue;
            JsonObject vo = new JsonObject();
            vo.addProperty("viewCount", count(item, "pageViewsCount"));
            vo.addProperty("likeCount", count(item, "likeCount"));
            vo.addProperty("relayCount", count(item, "shareCount"));
            vo.addProperty("commentCount", count(item, "commentCount"));
            vo.addProperty("collectCount", count(item, "collectCount"));
            vo.addProperty("isCollect", item.get("isCollect").getAsInt() == 1);
            vo.addProperty("isLike", item.get("isLike").getAsInt() == 1);
            JsonObject stat = new JsonObject();
            stat.addProperty("id", id);
            stat.add("contentInteractVO", vo);
            out.add(stat);
        }
        return out;
    }

    /** How many tokens hold the item in the given state. */
    private static int holders(Map<String, Set<String>> state, String id) {
        return (int) state.values().stream().filter(ids -> ids.contains(id)).count();
    }

    // ---- interactions of a signed-in user ----

    /** The item that a request's contentId names. */
    private JsonObject content(String tenantId, String token, JsonObject req) {
        JsonElement id = req.get("contentId");
        if (id == null || !id.isJsonPrimitive() || id.getAsString().isBlank()) throw new Failure(400, "missing contentId");
        if (req.get("contentType") == null || req.get("contentType").isJsonNull()) throw new Failure(400, "missing contentType");
        JsonObject item = item(tenantId, id.getAsString().trim(), token);
        if (item == null) throw new Failure(404, "unknown content: " + id.getAsString());
        return item;
    }

    /** isLike 1 likes (a repeat like adds one more each time), 0 takes the user's likes back. */
    private JsonObject like(HttpExchange ex, boolean repeat) {
        String token = signedIn(ex), tenantId = headerTenantId(ex);
        JsonObject req = body(ex);
        if ("21".equals(text(req, "contentType"))) return likeComment(tenantId, token, req, repeat);
        String id = content(tenantId, token, req).get("id").getAsString();
        boolean on = bit(req, "isLike");
        Map<String, Integer> mine = likes.computeIfAbsent(token, t -> new ConcurrentHashMap<>());
        if (!on) mine.remove(id);
        else if (repeat) mine.merge(id, 1, Integer::sum);
        else mine.putIfAbsent(id, 1);
        JsonObject item = item(tenantId, id, token), res = new JsonObject();
        res.addProperty("likeCount", count(item, "likeCount"));
        res.add("isLike", item.get("isLike"));
        return res;
    }

    private JsonObject collect(HttpExchange ex) {
        String token = signedIn(ex), tenantId = headerTenantId(ex);
        JsonObject req = body(ex);
        String id = content(tenantId, token, req).get("id").getAsString();
        Set<String> mine = collects.computeIfAbsent(token, t -> ConcurrentHashMap.newKeySet());
        if (bit(req, "isCollect")) mine.add(id);
        else mine.remove(id);
        JsonObject item = item(tenantId, id, token), res = new JsonObject();
        res.addProperty("collectCount", count(item, "collectCount"));
        res.add("isCollect", item.get("isCollect"));
        return res;
    }

    /** Follows (or unfollows) media groups: relationType "3", targetType "2", targetIds the group ids
     *  (an unfollow names its one group as targetId). */
    private JsonObject relation(HttpExchange ex, boolean follow) {
        String token = signedIn(ex), tenantId = headerTenantId(ex);
        JsonObject req = body(ex);
        if ("1".equals(text(req, "relationType")) || "2".equals(text(req, "relationType"))) return userRelation(token, req, follow);
        if (!"3".equals(text(req, "relationType")) || !"2".equals(text(req, "targetType")))
            throw new Failure(400, "only relationType 3 with targetType 2 (follow a media group) is known");
        JsonElement targets = req.get("targetIds");
        if (targets == null && req.has("targetId")) {
            targets = new JsonArray();
            targets.getAsJsonArray().add(req.get("targetId"));
        }
        if (targets == null || !targets.isJsonArray() || targets.getAsJsonArray().isEmpty()) throw new Failure(400, "missing targetIds");
        Set<String> groups = new HashSet<>(), ids = new HashSet<>();
        for (Entry<String, JsonElement> e : tenantData(items, tenantId, "items").entrySet())
            if (e.getValue().getAsJsonObject().has("groupId")) groups.add(e.getValue().getAsJsonObject().get("groupId").getAsString());
        for (JsonElement t : targets.getAsJsonArray()) {
            if (!t.isJsonPrimitive() || !groups.contains(t.getAsString())) throw new Failure(404, "unknown media group: " + t);
            ids.add(t.getAsString());
        }
        Set<String> mine = follows.computeIfAbsent(token, t -> ConcurrentHashMap.newKeySet());
        if (follow) mine.addAll(ids);
        else mine.removeAll(ids);
        JsonObject res = new JsonObject();
        res.add("targetIds", targets);
        res.addProperty("isFollow", follow);
        return res;
    }

    private static String text(JsonObject req, String key) {
        JsonElement v = req.get(key);
        return v == null || !v.isJsonPrimitive() ? null : v.getAsString();
    }

    private JsonObject newspaper(String tenantId) {
        JsonObject latest = null;
        for (JsonElement p : tenantData(news, tenantId, "news").getAsJsonArray("newspapers"))
            if (latest == null || p.getAsJsonObject().get("date").getAsString().compareTo(latest.get("date").getAsString()) > 0)
                latest = p.getAsJsonObject();
        if (latest == null) throw new Failure(404, "no newspaper for tenant " + tenantId);
        return latest;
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

    // ---- personal centre ----

    private JsonElement unreadCount(HttpExchange ex) {
        JsonElement count = center.getAsJsonObject("unread").get(user(ex).get("userId").getAsString());
        return count == null ? new JsonPrimitive(0) : count;
    }

    private static byte[] bytes(Path file) {
        try {
            return Files.readAllBytes(file);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + file.toAbsolutePath(), e);
        }
    }

    // ---- article detail and comments (details.json, comments.json) ----

    private static final int COMMENT_PAGE_SIZE = 10;
    private JsonObject details;                                       // tenant id -> article id -> detail
    private final Map<String, List<JsonObject>> commentStore = new HashMap<>(); // tenant id -> comments and replies
    private final Map<String, Map<String, Set<String>>> relations = new ConcurrentHashMap<>(); // token -> "1" blocked / "2" shielded user ids
    private final Map<String, Map<String, Integer>> commentLikes = new ConcurrentHashMap<>(); // token -> comment id -> likes given
    private int commentSeq;

    private synchronized JsonObject details() {
        if (details == null) {
            Path dir = Paths.get(System.getProperty("media.server.data", "stubs/server/data"));
            details = load(dir.resolve("details.json"));
            for (Entry<String, JsonElement> t : load(dir.resolve("comments.json")).entrySet()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement c : t.getValue().getAsJsonArray()) list.add(c.getAsJsonObject());
                commentStore.put(t.getKey(), list);
            }
        }
        return details;
    }

    /** The article item with its detail; an item without a detail entry gets an empty one. */
    private JsonObject article(String tenantId, String id) {
        if (id == null || id.isBlank()) throw new Failure(400, "missing id");
        JsonObject item = item(tenantId, id.trim(), "");
        if (item == null) throw new Failure(404, "unknown article: " + id);
        JsonElement d = details().has(tenantId) ? details().getAsJsonObject(tenantId).get(item.get("id").getAsString()) : null;
        return d == null ? new JsonObject() : d.getAsJsonObject();
    }

    private JsonObject newsDetail(String tenantId, HttpExchange ex, String id) {
        JsonObject detail = article(tenantId, id), item = item(tenantId, id.trim(), token(ex));
        String groupId = item.has("groupId") ? item.get("groupId").getAsString() : null;
        JsonObject res = new JsonObject();
        for (String key : new String[] {"id", "title", "author", "publishTime", "groupId", "groupName", "groupImageUrl"}) res.add(key, item.get(key));
        res.addProperty("url", "{base}/news/content/" + item.get("id").getAsString() + ".html");
        res.addProperty("isMediaGroup", groupId != null);
        res.addProperty("groupIsFans", groupId != null && item.get("groupIsFans").getAsBoolean());
        for (String key : new String[] {"jobObject", "topVideoUrl", "topAudioUrl", "topCover"}) res.add(key, detail.get(key));
        res.addProperty("isComment", !detail.has("isComment") || detail.get("isComment").getAsBoolean());
        res.addProperty("isCanLike", !detail.has("isCanLike") || detail.get("isCanLike").getAsBoolean());
        res.addProperty("shareUrl", "{base}/news/content/" + item.get("id").getAsString() + ".html");
        res.add("shareTitle", item.get("title"));
        return res;
    }

    private JsonArray related(String tenantId, String id) {
        JsonArray out = new JsonArray();
        JsonArray ids = article(tenantId, id).getAsJsonArray("related");
        if (ids == null) return out;
        for (JsonElement r : ids) {
            JsonObject item = item(tenantId, r.getAsString(), "");
            if (item == null) continue;
            JsonObject view = new JsonObject();
            view.add("id", item.get("id"));
            view.add("title", item.get("title"));
            out.add(view);
        }
        return out;
    }

    /** The page of an article (the web view sends no tenant header, so the article is looked up in every tenant). */
    private byte[] articlePage(String id) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>");
        for (Entry<String, JsonElement> t : items.entrySet()) {
            if (!t.getValue().getAsJsonObject().has(id)) continue;
            JsonArray body = article(t.getKey(), id).getAsJsonArray("body");
            if (body == null) html.append("<p>").append(item(t.getKey(), id, "").get("title").getAsString()).append("</p>");
            else for (JsonElement p : body) html.append("<p>").append(p.getAsString()).append("</p>");
            return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        }
        return "<html><body>no such article</body></html>".getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject interaction(String tenantId, HttpExchange ex, String id) {
        String token = token(ex);
        JsonObject item = item(tenantId, id == null ? "" : id.trim(), token);
        if (item == null) throw new Failure(404, "unknown article: " + id);
        JsonObject stat = new JsonObject(), status = new JsonObject(), res = new JsonObject();
        stat.addProperty("likeCount", count(item, "likeCount"));
        stat.addProperty("commentCount", visibleComments(tenantId, token, item.get("id").getAsString(), null).size());
        stat.addProperty("viewCount", count(item, "pageViewsCount"));
        status.addProperty("isLike", item.get("isLike").getAsInt() == 1);
        status.addProperty("isCollect", item.get("isCollect").getAsInt() == 1);
        res.add("statistics", stat);
        res.add("status", status);
        return res;
    }

    /** A like on a comment (contentType 21): as on an item, a repeat like adds one more each time. */
    private JsonObject likeComment(String tenantId, String token, JsonObject req, boolean repeat) {
        JsonElement id = req.get("contentId");
        JsonObject c = id == null || !id.isJsonPrimitive() ? null : comment(tenantId, id.getAsString());
        if (c == null) throw new Failure(404, "unknown comment: " + id);
        Map<String, Integer> mine = commentLikes.computeIfAbsent(token, t -> new ConcurrentHashMap<>());
        String key = c.get("commentId").getAsString();
        if (!bit(req, "isLike")) mine.remove(key);
        else if (repeat) mine.merge(key, 1, Integer::sum);
        else mine.putIfAbsent(key, 1);
        JsonObject view = commentView(tenantId, token, c), res = new JsonObject();
        res.addProperty("likeCount", Integer.parseInt(view.get("totalLike").getAsString()));
        res.addProperty("isLike", view.get("isLiked").getAsBoolean() ? 1 : 0);
        return res;
    }

    /** Blocks ("1") or shields ("2") users, targetType "1": their comments leave this user's reads. */
    private JsonObject userRelation(String token, JsonObject req, boolean save) {
        List<String> ids = new ArrayList<>();
        if (req.get("targetIds") instanceof JsonArray) for (JsonElement id : req.getAsJsonArray("targetIds")) ids.add(id.getAsString());
        if (req.has("targetId")) ids.add(req.get("targetId").getAsString());
        if (ids.isEmpty()) throw new Failure(400, "missing targetIds");
        Set<String> held = relations.computeIfAbsent(token, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(text(req, "relationType"), k -> ConcurrentHashMap.newKeySet());
        if (save) held.addAll(ids); else held.removeAll(ids);
        JsonObject res = new JsonObject();
        res.add("targetIds", GSON.toJsonTree(ids));
        res.addProperty("relationType", text(req, "relationType"));
        return res;
    }

    private static String contentId(JsonObject req) {
        JsonElement id = req.get("contentId");
        if (id == null || id.isJsonNull() || id.getAsString().isBlank()) throw new Failure(400, "missing contentId");
        return id.getAsString().trim();
    }

    private Set<String> targets(String token, String relationType) {
        return relations.getOrDefault(token, Map.of()).getOrDefault(relationType, Set.of());
    }

    private JsonObject comment(String tenantId, String commentId) {
        details();
        synchronized (commentStore) {
            for (JsonObject c : commentStore.getOrDefault(tenantId, List.of()))
                if (c.get("commentId").getAsString().equals(commentId)) return c;
        }
        return null;
    }

    /** The top comments of an article (topId null), or the replies of a top comment, that the token may see: pinned first, then the newest. */
    private List<JsonObject> visibleComments(String tenantId, String token, String contentId, String topId) {
        details();
        Set<String> hidden = new HashSet<>(targets(token, "1"));
        hidden.addAll(targets(token, "2"));
        List<JsonObject> out = new ArrayList<>();
        synchronized (commentStore) {
            for (JsonObject c : commentStore.getOrDefault(tenantId, List.of())) {
                boolean inThread = topId == null ? c.get("contentId").getAsString().equals(contentId) && c.get("topId").getAsString().isEmpty()
                        : c.get("topId").getAsString().equals(topId);
                if (inThread && !hidden.contains(c.get("userId").getAsString())) out.add(c);
            }
        }
        Collections.reverse(out);
        out.sort(Comparator.comparing((JsonObject c) -> !c.get("isTop").getAsBoolean()));
        return out;
    }

    private JsonObject commentView(String tenantId, String token, JsonObject c) {
        JsonObject view = c.deepCopy();
        String id = c.get("commentId").getAsString();
        view.remove("likeCount");
        view.addProperty("totalLike", String.valueOf(c.get("likeCount").getAsInt()
                + commentLikes.values().stream().mapToInt(m -> m.getOrDefault(id, 0)).sum()));
        view.addProperty("isLiked", commentLikes.getOrDefault(token, Map.of()).containsKey(id));
        return view;
    }

    private JsonObject commentPage(String tenantId, String token, List<JsonObject> list, int page, int size) {
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) records.add(commentView(tenantId, token, list.get(i)));
        JsonObject res = new JsonObject();
        res.add("records", records);
        res.addProperty("total", list.size());
        res.addProperty("pages", (list.size() + size - 1) / size);
        res.addProperty("current", page);
        return res;
    }

    private JsonObject commentList(String tenantId, HttpExchange ex, JsonObject req) {
        JsonElement model = req.get("model");
        if (model == null || !model.isJsonObject() || !model.getAsJsonObject().has("contentId")) throw new Failure(400, "missing model.contentId");
        JsonElement current = req.get("current");
        int page = number(current == null || current.isJsonNull() ? null : current.getAsString(), "current");
        if (page < 1) throw new Failure(400, "current must be 1 or more: " + page);
        String token = token(ex);
        JsonObject res = commentPage(tenantId, token,
                visibleComments(tenantId, token, model.getAsJsonObject().get("contentId").getAsString(), null), page, COMMENT_PAGE_SIZE);
        for (JsonElement r : res.getAsJsonArray("records")) {
            JsonObject c = r.getAsJsonObject();
            List<JsonObject> replies = visibleComments(tenantId, token, null, c.get("commentId").getAsString());
            c.add("replyInfoCommentPage", commentPage(tenantId, token, replies, 1, 2));
        }
        return res;
    }

    private JsonObject commentThread(String tenantId, HttpExchange ex, String commentId, String page) {
        if (commentId == null || commentId.isBlank()) throw new Failure(400, "missing commentId");
        JsonObject c = comment(tenantId, commentId.trim());
        if (c == null) throw new Failure(404, "unknown comment: " + commentId);
        int p = number(page, "page");
        if (p < 1) throw new Failure(400, "page must be 1 or more: " + p);
        String token = token(ex);
        List<JsonObject> replies = visibleComments(tenantId, token, null, c.get("commentId").getAsString());
        JsonObject view = commentView(tenantId, token, c);
        view.add("replyInfoCommentPage", commentPage(tenantId, token, replies, p, COMMENT_PAGE_SIZE));
        return view;
    }

    private JsonObject addComment(String tenantId, HttpExchange ex, JsonObject req) {
        JsonObject user = user(ex);
        String contentId = contentId(req);
        if (item(tenantId, contentId, "") == null) throw new Failure(404, "unknown article: " + contentId);
        JsonObject detail = article(tenantId, contentId);
        if (detail.has("isComment") && !detail.get("isComment").getAsBoolean()) throw new Failure(403, "comments are closed");
        JsonElement text = req.get("content");
        if (text == null || text.isJsonNull() || text.getAsString().isBlank()) throw new Failure(400, "missing content");
        String topId = req.has("topId") && !req.get("topId").isJsonNull() ? req.get("topId").getAsString() : "";
        JsonObject c = new JsonObject();
        if (!topId.isEmpty()) {
            JsonObject top = comment(tenantId, topId);
            if (top == null || !top.get("topId").getAsString().isEmpty()) throw new Failure(404, "unknown top comment: " + topId);
            String repliedId = req.has("replyId") && !req.get("replyId").isJsonNull() ? req.get("replyId").getAsString() : topId;
            JsonObject replied = comment(tenantId, repliedId);
            if (replied == null) throw new Failure(404, "unknown comment: " + repliedId);
            if (!repliedId.equals(topId)) {
                c.addProperty("isReplySourceIsFeedbackFlag", true);
                c.addProperty("isFeedbackSourceIsExist", true);
                c.add("feedbackUserName", replied.get("userName"));
                c.add("feedbackSourceCommentInfo", replied.get("content"));
            }
        }
        synchronized (commentStore) {
            c.addProperty("commentId", "c9" + (++commentSeq));
        }
        c.addProperty("contentId", contentId);
        c.addProperty("topId", topId);
        c.add("userId", user.get("userId"));
        c.add("userName", user.get("nickName"));
        c.add("userHeaderImage", user.get("avatar"));
        c.addProperty("content", text.getAsString().trim());
        c.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        c.addProperty("attr", "四川");
        c.addProperty("isTop", false);
        c.addProperty("statusId", 2);
        c.addProperty("likeCount", 0);
        synchronized (commentStore) {
            commentStore.computeIfAbsent(tenantId, k -> new ArrayList<>()).add(c);
        }
        return commentView(tenantId, token(ex), c);
    }

    private JsonElement deleteComment(String tenantId, HttpExchange ex, JsonObject req) {
        JsonObject user = user(ex);
        JsonElement id = req.get("commentId");
        if (id == null || id.isJsonNull()) throw new Failure(400, "missing commentId");
        JsonObject c = comment(tenantId, id.getAsString());
        if (c == null) throw new Failure(404, "unknown comment: " + id.getAsString());
        if (!c.get("userId").getAsString().equals(user.get("userId").getAsString())) throw new Failure(403, "not your comment");
        synchronized (commentStore) {
            commentStore.get(tenantId).removeIf(o -> o == c || o.get("topId").getAsString().equals(c.get("commentId").getAsString()));
        }
        JsonObject res = new JsonObject();
        res.add("commentId", c.get("commentId"));
        return res;
    }

    /** The account in the target tenant of the user whose token is given: made on first asking, with its own token. */
    private JsonObject newToken(JsonObject req) {
        tenantIdOf(req.get("sourceTenant"));
        String target = tenantIdOf(req.get("targetTenant"));
        JsonElement source = req.get("sourceToken");
        if (source == null || !source.isJsonPrimitive() || source.getAsString().isBlank()) throw new Failure(401, "not signed in");
        JsonObject view;
        String token;
        synchronized (users) {
            JsonElement user = users.get(source.getAsString().trim());
            if (user == null) throw new Failure(401, "unknown token");
            token = "token-" + user.getAsJsonObject().get("userId").getAsString() + "-" + target;
            if (!users.has(token)) users.add(token, user.deepCopy());
            view = users.getAsJsonObject(token).deepCopy();
        }
        view.remove("points");
        view.addProperty("token", token);
        return view;
    }

    /** The id of the known tenant that a tenant code (its id in Base64) names. */
    private String tenantIdOf(JsonElement code) {
        if (code == null || !code.isJsonPrimitive() || code.getAsString().isBlank()) throw new Failure(400, "missing tenant");
        String id;
        try {
            id = new String(Base64.getUrlDecoder().decode(code.getAsString().trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Failure(404, "unknown tenant code: " + code.getAsString());
        }
        tenant(id);
        return id;
    }

    // ---- topics and media accounts ----

    private JsonObject subject(String tenantId, String subjectId) {
        if (subjectId == null || subjectId.isBlank()) throw new Failure(400, "missing subjectId");
        JsonElement s = tenantData(topics, tenantId, "topics").getAsJsonObject("subjects").get(subjectId.trim());
        if (s == null) throw new Failure(404, "unknown topic: " + subjectId);
        return s.getAsJsonObject();
    }

    /**
     * Page `page` (from 1) of a topic: its header and share data, its child topics and a page of
     * its records. The topic's page files (`fromFile`) hold pages 1 to 5 only.
     */
    private JsonObject subjectPage(String tenantId, String subjectId, int page, boolean fromFile) {
        if (page < 1) throw new Failure(400, "page must be 1 or more: " + page);
        if (fromFile && page > 5) throw new Failure(404, "no page file " + page + " for topic " + subjectId);
        JsonObject s = subject(tenantId, subjectId), res = new JsonObject(), list = new JsonObject();
        for (String key : new String[] {"title", "image", "shareUrl", "shareTitle", "shareImageUrl", "shareDescription"}) res.add(key, s.get(key));
        JsonArray children = new JsonArray(), records = new JsonArray(), ids = s.getAsJsonArray("records");
        for (JsonElement id : s.getAsJsonArray("children")) {
            JsonObject child = new JsonObject();
            child.add("subjectId", id);
            child.add("title", subject(tenantId, id.getAsString()).get("title"));
            child.addProperty("batchCode", "subject-" + id.getAsString());
            children.add(child);
        }
        int size = s.get("pageSize").getAsInt();
        for (long i = (page - 1L) * size; i < ids.size() && i < (long) page * size; i++) {
            JsonObject item = tenantData(items, tenantId, "items").getAsJsonObject(ids.get((int) i).getAsString()), r = new JsonObject();
            r.addProperty("type", 1);
            r.add("contentType", item.get("jumpContentType"));
            r.add("contentId", ids.get((int) i));
            r.add("contentTitle", item.get("title"));
            r.addProperty("subjectId", subjectId.trim());
            r.add("imageUrl", item.has("imgs") ? item.getAsJsonArray("imgs").get(0).getAsJsonObject().get("url") : JsonNull.INSTANCE);
            records.add(r);
        }
        list.addProperty("current", page);
        list.addProperty("pages", (ids.size() + size - 1) / size);
        list.add("records", records);
        res.add("contentPageList", list);
        res.add("childSubjectList", children);
        return res;
    }

    private JsonObject subjectPaged(String tenantId, JsonObject req) {
        JsonElement model = req.get("model"), current = req.get("current");
        if (model == null || !model.isJsonObject() || !model.getAsJsonObject().has("subjectId"))
            throw new Failure(400, "missing model.subjectId");
        return subjectPage(tenantId, model.getAsJsonObject().get("subjectId").getAsString(),
                number(current == null || current.isJsonNull() ? null : current.getAsString(), "current"), false);
    }

    /** A media account (media group) of the tenant, by its group id. */
    private JsonObject mediaAccount(String tenantId, String groupId) {
        if (groupId == null || groupId.isBlank()) throw new Failure(400, "missing id");
        JsonElement m = tenantData(topics, tenantId, "topics").getAsJsonObject("media").get(groupId.trim());
        if (m == null) throw new Failure(404, "unknown media account: " + groupId);
        return m.getAsJsonObject();
    }

    /**
     * A media account's home as the token's user sees it: its name and avatar (as its items name
     * them), background, counts (fans with everyone's follows), description, share data, whether
     * the user follows it, and its list nodes.
     */
    private JsonObject mediaDetail(String tenantId, String token, String groupId) {
        JsonObject m = mediaAccount(tenantId, groupId), res = new JsonObject();
        String id = groupId.trim();
        JsonObject named = null;
        for (Entry<String, JsonElement> e : tenantData(items, tenantId, "items").entrySet())
            if (e.getValue().getAsJsonObject().has("groupId") && e.getValue().getAsJsonObject().get("groupId").getAsString().equals(id)) named = e.getValue().getAsJsonObject();
        res.addProperty("id", id);
        res.add("institutionName", named == null ? JsonNull.INSTANCE : named.get("groupName"));
        res.add("imageUrl", named == null ? JsonNull.INSTANCE : named.get("groupImageUrl"));
        for (String key : new String[] {"bgImageUrl", "remark", "att", "exposureCount", "likeCount"}) res.add(key, m.get(key));
        res.addProperty("fansCount", count(m, "fansCount") + holders(follows, id));
        res.addProperty("isFans", follows.getOrDefault(token, Set.of()).contains(id));
        res.add("shareTitle", res.get("institutionName"));
        res.add("shareImageUrl", res.get("imageUrl"));
        res.add("shareDescription", m.get("remark"));
        res.addProperty("shareUrl", "{base}/media/" + id + ".html");
        JsonArray nodes = new JsonArray();
        for (JsonElement n : m.getAsJsonArray("nodes")) {
            JsonObject node = new JsonObject();
            node.add("id", n.getAsJsonObject().get("id"));
            node.add("name", n.getAsJsonObject().get("name"));
            nodes.add(node);
        }
        res.add("listGroupNode", nodes);
        return res;
    }

    /** Page `page` (from 1, 20 a page) of a media account's list node: its records. */
    private JsonObject mediaRecords(String tenantId, String token, String nodeId, int page) {
        if (nodeId == null || nodeId.isBlank()) throw new Failure(400, "missing nodeId");
        if (page < 1) throw new Failure(400, "page must be 1 or more: " + page);
        JsonArray ids = null;
        for (Entry<String, JsonElement> m : tenantData(topics, tenantId, "topics").getAsJsonObject("media").entrySet())
            for (JsonElement n : m.getValue().getAsJsonObject().getAsJsonArray("nodes"))
                if (n.getAsJsonObject().get("id").getAsString().equals(nodeId.trim())) ids = n.getAsJsonObject().getAsJsonArray("records");
        if (ids == null) throw new Failure(404, "unknown list node: " + nodeId);
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * 20; i < ids.size() && i < page * 20; i++) records.add(mediaRecord(tenantId, token, ids.get(i).getAsString()));
        JsonObject res = new JsonObject();
        res.addProperty("current", page);
        res.add("records", records);
        return res;
    }

    // ---- courses, reads ----

    private final Map<String, Integer> reads = new ConcurrentHashMap<>(); // item id -> reads added

    /** Adds each tenant's courses (columns of one list component) and their videos to the columns and items. */
    private void loadCourses(Path file) {
        for (Entry<String, JsonElement> t : load(file).entrySet()) {
            JsonObject from = t.getValue().getAsJsonObject();
            for (Entry<String, JsonElement> c : from.getAsJsonObject("columns").entrySet()) tenantData(columns, t.getKey(), "columns").add(c.getKey(), c.getValue());
            for (Entry<String, JsonElement> i : from.getAsJsonObject("items").entrySet()) tenantData(items, t.getKey(), "items").add(i.getKey(), i.getValue());
        }
    }

    /** One more read of a content; its page views then count it. */
    private JsonObject read(String tenantId, String token, JsonObject req) {
        String id = content(tenantId, token, req).get("id").getAsString();
        reads.merge(id, 1, Integer::sum);
        JsonObject res = new JsonObject();
        res.add("pageViewsCount", item(tenantId, id, token).get("pageViewsCount"));
        return res;
    }

    // ---- the followed media accounts' records ----

    private int focusPageSize;

    /** Adds the users whose follows the data presets, and their follows. */
    private void loadFocus(Path file) {
        JsonObject data = load(file);
        for (Entry<String, JsonElement> u : data.getAsJsonObject("users").entrySet()) users.add(u.getKey(), u.getValue());
        for (Entry<String, JsonElement> f : data.getAsJsonObject("follows").entrySet()) {
            Set<String> groups = follows.computeIfAbsent(f.getKey(), t -> ConcurrentHashMap.newKeySet());
            for (JsonElement g : f.getValue().getAsJsonArray()) groups.add(g.getAsString());
        }
        focusPageSize = data.get("pageSize").getAsInt();
    }

    /**
     * Page `page` (from 1) of the contents of the media accounts the token follows, newest first;
     * searchCount is whether it follows any.
     */
    private JsonObject focusRecords(String tenantId, String token, int page) {
        if (page < 1) throw new Failure(400, "page must be 1 or more: " + page);
        Set<String> groups = follows.getOrDefault(token, Set.of());
        JsonObject stored = tenantData(items, tenantId, "items");
        List<String> all = new ArrayList<>();
        for (Entry<String, JsonElement> e : stored.entrySet()) {
            JsonObject item = e.getValue().getAsJsonObject();
            if (item.has("groupId") && groups.contains(item.get("groupId").getAsString()) && !"24".equals(text(item, "jumpContentType")))
                all.add(e.getKey());
        }
        all.sort(Comparator.comparing((String id) -> text(stored.getAsJsonObject(id), "publishTime"), Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed()
                .thenComparing(id -> id));
        JsonArray records = new JsonArray();
        for (long i = (page - 1L) * focusPageSize; i < all.size() && i < (long) page * focusPageSize; i++) records.add(mediaRecord(tenantId, token, all.get((int) i)));
        JsonObject res = new JsonObject();
        res.addProperty("searchCount", !groups.isEmpty());
        res.addProperty("current", page);
        res.addProperty("pages", (all.size() + focusPageSize - 1) / focusPageSize);
        res.add("records", records);
        return res;
    }

    /** An item as a media account's record (MediaInfoPageModel.Record), as the token's user sees it. */
    private JsonObject mediaRecord(String tenantId, String token, String id) {
        JsonObject item = item(tenantId, id, token), r = new JsonObject(), share = new JsonObject();
        if (item == null) throw new Failure(404, "unknown content: " + id);
        r.addProperty("id", id);
        r.add("type", item.get("jumpContentType"));
        for (String key : new String[] {"title", "groupId", "groupName", "groupImageUrl", "publishTime", "likeCount", "collectCount", "commentCount"}) r.add(key, item.get(key));
        r.addProperty("viewCount", String.valueOf(count(item, "pageViewsCount")));
        r.addProperty("relayCount", String.valueOf(count(item, "shareCount")));
        r.addProperty("isLike", item.get("isLike").getAsInt() == 1);
        r.addProperty("isCollect", item.get("isCollect").getAsInt() == 1);
        r.addProperty("isCanLike", true);
        r.add("labelName", item.get("labelTitle"));
        r.add("displayMode", item.get("displayMode"));
        r.add("videoLength", item.get("videoDuration"));
        JsonArray images = new JsonArray();
        if (item.has("imgs")) for (JsonElement img : item.getAsJsonArray("imgs")) images.add(img.getAsJsonObject().get("url"));
        r.add("imageUrlList", images);
        share.add("shareTitle", item.get("title"));
        share.addProperty("shareUrl", "{base}/news/content/" + id + ".html");
        r.add("shareInfo", share);
        return r;
    }

    // ---- appeals, tip-offs and social posts (platform.json; their comments are in comments.json) ----

    private JsonObject platformItem(String tenantId, String token, String id) {
        JsonObject item = item(tenantId, id, token);
        if (item == null) return null;
        item.addProperty("attr", item.has("attribution") ? item.get("attribution").getAsString() : "未知");
        item.addProperty("isCanComment", true);
        item.addProperty("isCanLike", true);
        item.addProperty("isLike", item.get("isLike").getAsInt() == 1);
        JsonElement author = platform.getAsJsonObject("authors").get(id);
        if (author != null) item.add("userId", author);
        JsonArray comments = new JsonArray();
        for (JsonObject c : visibleComments(tenantId, token, id, null)) comments.add(commentView(tenantId, token, c));
        item.add("commentList", comments);
        return item;
    }

    private JsonObject platformPage(String tenantId, String token, Map<String, String> q) {
        String type = q.getOrDefault("type", "");
        JsonArray ids = platform.getAsJsonObject("lists").getAsJsonArray(type);
        if (ids == null) throw new Failure(400, "unknown platform type: " + type);
        String labelId = q.get("labelId"), keyword = q.get("searchContent");
        int status = q.get("handleStatus") == null ? 0 : number(q.get("handleStatus"), "handleStatus");
        Set<String> hidden = new HashSet<>(targets(token, "1"));
        hidden.addAll(targets(token, "2"));
        String mine = null;
        if (Boolean.parseBoolean(q.get("isMine"))) {
            JsonElement user;
            synchronized (users) { user = users.get(token); }
            if (user == null) throw new Failure(401, "not signed in");
            mine = user.getAsJsonObject().get("userId").getAsString();
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject item = platformItem(tenantId, token, id.getAsString());
            if (item == null || hidden.contains(text(item, "userId"))) continue;
            if (mine != null && !mine.equals(text(item, "userId"))) continue;
            if (labelId != null && !labelId.isEmpty() && !labelId.equals(text(item, "labelId"))) continue;
            if (keyword != null && !keyword.isEmpty() && !(text(item, "title") + text(item, "content")).contains(keyword)) continue;
            // the app's states 1 processed, 2 processing, 3 in review are the items' showStatus 2, 1, 0
            if (status != 0 && !String.valueOf(3 - status).equals(text(item, "showStatus"))) continue;
            all.add(item);
        }
        int size = platform.get("pageSize").getAsInt(), page = Math.max(1, number(q.getOrDefault("page", "1"), "page"));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) records.add(all.get(i));
        JsonObject res = new JsonObject();
        res.addProperty("current", page);
        res.addProperty("pages", (all.size() + size - 1) / size);
        res.addProperty("total", all.size());
        res.add("records", records);
        return res;
    }

    private JsonObject platformDetail(String tenantId, String token, String id) {
        JsonObject item = id == null ? null : platformItem(tenantId, token, id.trim());
        if (item == null) throw new Failure(404, "unknown post: " + id);
        return item;
    }

}
