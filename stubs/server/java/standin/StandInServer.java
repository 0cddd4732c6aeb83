package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own server (the api, chat, pay, h5, fun, game and shop bases of
 * UrlConstant), which can't be had here. One JDK HttpServer on a loopback port; each base is a
 * path prefix (/api, /chat, ...). State lives in memory, seeded from standin/seed.json, and each
 * answer is computed from it and the request, in the envelope ResultModel reads:
 * {"code": "0", "message": ..., "data": ...}. Any signature is accepted.
 */
public class StandInServer {

    public static final String CODE_OK = "0";
    public static final String[] BASES = {"api", "chat", "pay", "h5", "fun", "game", "shop"};

    /** One request: its base, path, query and body parameters. */
    public static class Request {
        public final String base;
        public final String path;
        public final String method;
        public final Map<String, String> params = new HashMap<>();
        public JSONObject body;

        Request(String base, String path, String method) {
            this.base = base;
            this.path = path;
            this.method = method;
        }

        public String param(String name) {
            if (body != null && body.containsKey(name)) {
                return body.getString(name);
            }
            return params.get(name);
        }
    }

    /** An answer with an error code instead of data. */
    public static class Failure extends RuntimeException {
        final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Route {
        Object answer(Request request);
    }

    /** The IM cloud's chat rooms, where the server posts its notices (a remote extension each). */
    public interface ChatRooms {
        void post(String roomId, Map<String, Object> extension);
    }

    /** A raw answer (a page, a package) for a full path; null when there is none. */
    public interface FileRoute {
        byte[] answer(String path) throws IOException;
    }

    private final HttpServer server;
    private ChatRooms chatRooms = (roomId, extension) -> { };
    private final JSONObject state;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, FileRoute> files = new LinkedHashMap<>();
    private final ObjectStore objects = new ObjectStore();
    private final GameServer gameServer;
    private final GameRoomRoutes gameRooms;
    final TimelineRoutes timeline;

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            state = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        addRoutes();
        // One class per area beside this one, each adding its routes through route(...).
        new UserRoutes(this);
        new AuthRoutes(this);
        new LinkRoutes(this);
        new AccountRoutes(this);
        new ArtistRoutes(this);
        timeline = new TimelineRoutes(this);
        new GoLiveRoutes(this);
        gameRooms = new GameRoomRoutes(this);
        gameServer = new GameServer(this);
        new ImRoutes(this);
        new HomeRoutes(this);
        new GameRoutes(this);
        new RoomUserRoutes(this);
        new WalletRoutes(this);
        new StealthRoutes(this);
        ObjectStore.routeHostHere(this);
        new WatchRoutes(this);
        new ShareRoutes(this);
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        gameServer.shutDown();
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address of one base, e.g. baseUrl("api"). */
    public String baseUrl(String base) {
        return "http://127.0.0.1:" + getPort() + "/" + base;
    }

    /** The games' server (a WebSocket server), started by the first game-token check. */
    public GameServer gameServer() {
        return gameServer;
    }

    /** The server's state, as seeded from seed.json and changed by requests. */
    public JSONObject state() {
        return state;
    }

    /** Serves a path (on any base) with a route; an area class calls this for each of its paths. Returns the route it replaces, if any. */
    public Route route(String path, Route route) {
        return routes.put(path, route);
    }

    /** Joins the server to the IM cloud that the app's chat rooms run on (AppHost does in-process). */
    public void setChatRooms(ChatRooms chatRooms) {
        this.chatRooms = chatRooms;
    }

    /** Posts a notice of the server into a chat room, as the IM cloud's server side would. */
    public void postToRoom(String roomId, Map<String, Object> extension) {
        chatRooms.post(roomId, extension);
    }

    /** A member's entering a chat room, as the IM cloud copies it to the server (AppHost joins them): a game room's owner waits for it. */
    public void roomEntered(String chatRoomId, String account) {
        gameRooms.entered(chatRoomId, account);
    }

    /** A chat room's message as the IM cloud copies it to the server (AppHost joins them): a live room's chat line goes into its replay. */
    public void copyOfRoomMessage(String chatRoomId, String text, Map<String, Object> extension) {
        JSONObject fields = (JSONObject) JSON.toJSON(extension);
        if (fields == null || !Integer.valueOf(0).equals(fields.getInteger("messageType"))) {
            return;
        }
        synchronized (state) {
            for (Map.Entry<String, Object> room : state.getJSONObject("liveRooms").entrySet()) {
                if (chatRoomId.equals(((JSONObject) room.getValue()).getString("chatRoomId"))) {
                    JSONObject msg = new JSONObject();
                    msg.put("type", 0);
                    msg.put("msg", text);
                    msg.put("sUid", fields.getJSONObject("senderInfo").getString("id"));
                    recordInRoom(room.getKey(), msg);
                }
            }
        }
    }

    /**
     * A message of a room that is live goes into what the room records for its replay (state
     * "roomRecords", time in seconds from the first record of this run).
     */
    void recordInRoom(String liveRoomId, JSONObject msg) {
        JSONObject room = state.getJSONObject("liveRooms").getJSONObject(liveRoomId);
        if (room == null || !room.getBooleanValue("live")) {
            return;
        }
        JSONObject records = state.getJSONObject("roomRecords");
        if (records == null) {
            state.put("roomRecords", records = new JSONObject());
        }
        if (!records.containsKey(liveRoomId)) {
            records.put(liveRoomId, new JSONArray());
        }
        long now = System.currentTimeMillis();
        if (!room.containsKey("recordStart")) {
            room.put("recordStart", room.containsKey("startTime") ? room.getLongValue("startTime") : now);
        }
        msg.put("time", (now - room.getLongValue("recordStart")) / 1000);
        records.getJSONArray(liveRoomId).add(msg);
    }

    /** Serves the full paths under a prefix (such as /h5/) raw, with a route that reads the state. */
    public void file(String prefix, FileRoute route) {
        files.put(prefix, route);
    }

    /** A seeded or registered user's record, by id. */
    public JSONObject user(String id) {
        JSONObject user = state.getJSONObject("users").getJSONObject(id);
        if (user == null) {
            throw new Failure("US0404", "no user " + id);
        }
        return user;
    }

    /** A user as answers carry it: a copy of the record with its picture paths as full addresses. */
    public JSONObject userView(String id) {
        JSONObject view = (JSONObject) user(id).clone();
        view.put("avatarUrl", absolute(view.getString("avatarUrl")));
        if (view.containsKey("photoList")) {
            JSONArray photos = new JSONArray();
            for (Object o : view.getJSONArray("photoList")) {
                JSONObject photo = (JSONObject) ((JSONObject) o).clone();
                photo.put("imageUrl", absolute(photo.getString("imageUrl")));
                photos.add(photo);
            }
            view.put("photoList", photos);
        }
        return view;
    }

    /** A path kept on this server (such as /h5/img/a.png) as a full address; other values as they are. */
    public String absolute(String path) {
        return path != null && path.startsWith("/") ? "http://127.0.0.1:" + getPort() + path : path;
    }

    /** Hands out a login token for a user; the token names the user on later requests. */
    public String issueToken(String userId) {
        String token = "tk" + userId + "-" + Long.toHexString(System.nanoTime());
        state.getJSONObject("tokens").put(token, userId);
        return token;
    }

    /** The logged-in user who makes a request, by its token; AU0401 when the server doesn't know the token. */
    public JSONObject caller(Request request) {
        String id = state.getJSONObject("tokens").getString(request.param("token"));
        if (id == null) {
            throw new Failure("AU0401", "login expired");
        }
        return user(id);
    }

    private void addRoutes() {
        routes.put("/config/client-global-config", r -> require("globalConfig"));
        routes.put("/config/globle-popup-switch", r -> require("popupSwitches"));
        routes.put("/vip/nobility-config-info", r -> require("nobilityConfig"));
        routes.put("/sensitive-word/get-pkg", r -> {
            JSONObject words = (JSONObject) require("sensitiveWords");
            JSONObject pkg = new JSONObject();
            pkg.put("id", words.getIntValue("version"));
            pkg.put("url", baseUrl("api") + "/files/sensitive-words.zip");
            return pkg;
        });
        routes.put("/resource/startUpAds", r -> {
            // Ad pictures are kept as paths on this server; answers carry them as full addresses.
            JSONArray ads = new JSONArray();
            for (Object o : (JSONArray) require("startUpAds")) {
                JSONObject ad = (JSONObject) ((JSONObject) o).clone();
                ad.put("picUrl", absolute(ad.getString("picUrl")));
                ads.add(ad);
            }
            return ads;
        });
    }

    private Object require(String key) {
        synchronized (state) {
            Object value = state.get(key);
            if (value == null) {
                throw new Failure("SV0404", "no " + key + " on this server");
            }
            return value;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String full = exchange.getRequestURI().getPath();
            String[] parts = full.split("/", 3);
            String base = parts.length > 1 ? parts[1] : "";
            String path = parts.length > 2 ? "/" + parts[2] : "/";
            for (Map.Entry<String, FileRoute> e : files.entrySet()) {
                if (full.startsWith(e.getKey())) {
                    byte[] bytes;
                    synchronized (state) {
                        bytes = e.getValue().answer(full);
                    }
                    String type = full.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
                    send(exchange, bytes == null ? 404 : 200, type, bytes == null ? new byte[0] : bytes);
                    return;
                }
            }
            if (!java.util.Arrays.asList(BASES).contains(base)) {
                // Any other path is an object of the OSS stand-in (uploads and their addresses).
                objects.handle(exchange);
                return;
            }
            if ("/files/sensitive-words.zip".equals(path)) {
                send(exchange, 200, "application/zip", sensitiveWordsZip());
                return;
            }
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", placeholderPng(path));
                return;
            }
            Request request = new Request(base, path, exchange.getRequestMethod());
            parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    request.body = JSON.parseObject(text);
                } else {
                    parseQuery(text, request.params);
                }
            }
            JSONObject envelope = new JSONObject(true);
            Route route = routes.get(path);
            if (route == null) {
                envelope.put("code", "SV0404");
                envelope.put("message", "unknown path " + path);
            } else {
                try {
                    Object data;
                    synchronized (state) {
                        data = route.answer(request);
                    }
                    envelope.put("code", CODE_OK);
                    envelope.put("message", "ok");
                    envelope.put("data", data);
                } catch (Failure f) {
                    envelope.put("code", f.code);
                    envelope.put("message", f.getMessage());
                }
            }
            send(exchange, 200, "application/json; charset=utf-8",
                    JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private byte[] sensitiveWordsZip() throws IOException {
        JSONObject words = (JSONObject) require("sensitiveWords");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("SensitiveWords.txt"));
            zip.write(String.join("\n", words.getJSONArray("words").toJavaList(String.class)).getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("Stopwd.txt"));
            zip.write(String.join("\n", words.getJSONArray("stopWords").toJavaList(String.class)).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** The pictures this server serves (/h5/img/...): a plain placeholder, one solid colour from the name. */
    private static byte[] placeholderPng(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server: java standin.StandInServer [port]; prints the api base and runs until stopped. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("stand-in server on " + server.baseUrl("api"));
    }
}
