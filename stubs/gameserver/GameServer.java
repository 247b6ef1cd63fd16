// Stand-in for the game's server (not available here): answers ApiService's 13 POST endpoints under /apps/gonyang/ on 127.0.0.1, keeping players in memory.
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

/**
 * Every request is a JSON object that must carry a non-empty "secret" (else the reply is
 * {"success":"e_secret"}); every reply is a JSON object whose "success" code is what the app's
 * callbacks switch on. A wrong path or method gets 404, a body that is not a JSON object 400.
 */
public class GameServer {
    public static final String PREFIX = "/apps/gonyang/";
    /** Names that cannot be registered ("b"), and words a talk line may not contain ("m"). */
    public static final Set<String> RESERVED = Set.of("admin", "operator", "gonyang");
    public static final Map<String, Integer> DEFAULT_COUPONS = Map.of("WELCOME100", 100);
    public static final Set<String> DEFAULT_PRODUCTS = Set.of("gonyang_sku_10001", "gonyang_sku_10002",
            "gonyang_sku_10003", "gonyang_sku_10004", "gonyang_sku_10005", "gonyang_sku_10006", "gonyang_sku_10007");

    final Map<String, Integer> coupons;
    final Set<String> products;
    final Map<String, JsonObject> players = new HashMap<>();    // name -> whole record
    final Map<String, JsonObject> backups = new HashMap<>();    // backup code -> snapshot
    final Set<String> banned = new HashSet<>();                 // names
    final Set<String> couponUses = new HashSet<>();             // name + "\n" + coupon code
    final Map<String, LocalDate> rewardDays = new HashMap<>();  // name -> day of the last reward
    final Set<String> usedTokens = new HashSet<>();             // purchase tokens
    final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    HttpServer http;

    public GameServer(Map<String, Integer> coupons, Set<String> products) {
        this.coupons = coupons;
        this.products = products;
        routes.put("check/health", req -> reply("y"));
        routes.put("check/today-reward", this::checkTodayReward);
        routes.put("get/purchase", this::getPurchase);
        routes.put("get/rank", this::getRank);
        routes.put("get/user", this::getUser);
        routes.put("get/user/public", this::getPublicUser);
        routes.put("update/ban", this::updateBan);
        routes.put("update/backup-code", this::updateBackupCode);
        routes.put("update/coupon", this::updateCoupon);
        routes.put("update/talk", this::updateTalk);
        routes.put("update/user", this::updateUser);
        routes.put("set/user", this::setUser);
        routes.put("update/disable", this::updateDisable);
    }

    public static GameServer start(int port) throws IOException {
        return start(port, DEFAULT_COUPONS, DEFAULT_PRODUCTS);
    }

    public static GameServer start(int port, Map<String, Integer> coupons, Set<String> products) throws IOException {
        GameServer server = new GameServer(coupons, products);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    /** Arguments: [port (8080)] [coupons "CODE=gems,..."] [product ids "id,..."]. */
    public static void main(String[] args) throws IOException {
        Map<String, Integer> coupons = DEFAULT_COUPONS;
        if (args.length > 1) {
            coupons = new LinkedHashMap<>();
            for (String pair : args[1].split(","))
                coupons.put(pair.split("=")[0], Integer.parseInt(pair.split("=")[1]));
        }
        Set<String> products = args.length > 2 ? Set.of(args[2].split(",")) : DEFAULT_PRODUCTS;
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, coupons, products);
        System.out.println("Game server stand-in on " + server.url());
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Function<JsonObject, JsonObject> route = path.startsWith(PREFIX) ? routes.get(path.substring(PREFIX.length())) : null;
        if (route == null || !ex.getRequestMethod().equals("POST")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(400, -1);
            ex.close();
            return;
        }
        String body;
        synchronized (this) {
            body = (str(req, "secret") == null ? reply("e_secret") : route.apply(req)).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** set/user {name, lang, uuid, version}: "y" new, "e" taken, "b" reserved or banned, "n" no name. */
    JsonObject setUser(JsonObject req) {
        String name = str(req, "name");
        if (name == null) return reply("n");
        if (banned.contains(name) || RESERVED.contains(name.toLowerCase())) return reply("b");
        if (players.containsKey(name)) return reply("e");
        JsonObject player = new JsonObject();
        player.addProperty("talk", "");
        player.addProperty("scale", 0);
        player.addProperty("current_cat", 0);
        player.addProperty("current_pet", 0);
        player.addProperty("purchase", 0);
        putAll(player, req);
        players.put(name, player);
        return reply("y");
    }

    /** update/user {name, ...record}: stores it; "y" + data {status 1, rank}, "b" banned, "n" unknown. */
    JsonObject updateUser(JsonObject req) {
        String name = str(req, "name");
        if (banned.contains(name)) return reply("b");
        JsonObject player = players.get(name);
        if (player == null) return reply("n");
        putAll(player, req);
        JsonObject data = new JsonObject();
        data.addProperty("status", 1);
        data.addProperty("rank", rank(player));
        return reply("y", data);
    }

    /** get/rank: "y" + data [rows], largest scale first, at most 100, banned players left out. */
    JsonObject getRank(JsonObject req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject player : players.values())
            if (!banned.contains(str(player, "name"))) list.add(player);
        list.sort(Comparator.comparingLong(GameServer::scale).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject player : list.subList(0, Math.min(100, list.size())))
            rows.add(row(player));
        return reply("y", rows);
    }

    /** get/user/public {name}: "y" + data row, "n" unknown or banned. */
    JsonObject getPublicUser(JsonObject req) {
        String name = str(req, "name");
        JsonObject player = players.get(name);
        if (player == null || banned.contains(name)) return reply("n");
        return reply("y", row(player));
    }

    /** update/talk {name, lang, content}: "y" stored, "m" a reserved word (not stored), "n" unknown player or empty. */
    JsonObject updateTalk(JsonObject req) {
        JsonObject player = players.get(str(req, "name"));
        String content = str(req, "content");
        if (player == null || content == null) return reply("n");
        for (String word : RESERVED)
            if (content.toLowerCase().contains(word)) return reply("m");
        player.addProperty("talk", content);
        return reply("y");
    }

    /** update/backup-code {name, uuid, code, ...record}: keeps the stored record plus the sent fields under code; "y", "n" no name or code. */
    JsonObject updateBackupCode(JsonObject req) {
        String name = str(req, "name"), code = str(req, "code");
        if (name == null || code == null) return reply("n");
        JsonObject snapshot = new JsonObject();
        if (players.containsKey(name)) putAll(snapshot, players.get(name));
        putAll(snapshot, req);
        backups.put(code, snapshot);
        return reply("y");
    }

    /** get/user {code}: "y" + data snapshot, "n" + data null for an unknown code. */
    JsonObject getUser(JsonObject req) {
        JsonObject snapshot = backups.get(str(req, "code"));
        return reply(snapshot == null ? "n" : "y", snapshot == null ? null : snapshot.deepCopy());
    }

    /** update/coupon {name, code}: "y" + data {gem}, "n" unknown code or no name, "e" already used by this player. */
    JsonObject updateCoupon(JsonObject req) {
        String name = str(req, "name"), code = str(req, "code");
        Integer gem = coupons.get(code);
        if (name == null || gem == null) return reply("n");
        if (!couponUses.add(name + "\n" + code)) return reply("e");
        JsonObject data = new JsonObject();
        data.addProperty("gem", gem);
        return reply("y", data);
    }

    /** check/today-reward {name}: "y" on the player's first call of the day, "n" after (or no name). */
    JsonObject checkTodayReward(JsonObject req) {
        String name = str(req, "name");
        LocalDate today = LocalDate.now();
        if (name == null || today.equals(rewardDays.put(name, today))) return reply("n");
        return reply("y");
    }

    /** update/ban {name}: bans the player; "y", "n" unknown player. */
    JsonObject updateBan(JsonObject req) {
        String name = str(req, "name");
        if (!players.containsKey(name)) return reply("n");
        banned.add(name);
        return reply("y");
    }

    /** update/disable {name, uuid}: removes the player's record (nothing to remove is fine); "y", "n" uuid not the player's. */
    JsonObject updateDisable(JsonObject req) {
        String name = str(req, "name");
        JsonObject player = players.get(name);
        if (player != null && !Objects.equals(str(req, "uuid"), str(player, "uuid"))) return reply("n");
        players.remove(name);
        return reply("y");
    }

    /** get/purchase {name, product_id, token, time, order_id}: "y" a shop product with a new token, "n" otherwise, "e_null" no token. */
    JsonObject getPurchase(JsonObject req) {
        String token = str(req, "token");
        if (token == null) return reply("e_null");
        if (!products.contains(str(req, "product_id")) || !usedTokens.add(token)) return reply("n");
        return reply("y");
    }

    /** Rank = 1 + the number of shown players with a larger scale. */
    int rank(JsonObject player) {
        int rank = 1;
        for (JsonObject other : players.values())
            if (!banned.contains(str(other, "name")) && scale(other) > scale(player)) rank++;
        return rank;
    }

    /** The fields a ranking row (MenuRankingActivity) and a public profile show. */
    JsonObject row(JsonObject player) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"name", "talk", "current_cat", "current_pet", "lang", "scale", "purchase"})
            row.add(key, player.get(key));
        row.addProperty("rank", rank(player));
        return row;
    }

    static long scale(JsonObject player) { return player.get("scale").getAsLong(); }

    /** Copies every field but "secret" and "code" into the record. */
    static void putAll(JsonObject record, JsonObject fields) {
        for (Map.Entry<String, JsonElement> entry : fields.entrySet())
            if (!entry.getKey().equals("secret") && !entry.getKey().equals("code"))
                record.add(entry.getKey(), entry.getValue().deepCopy());
    }

    /** The field as a non-empty string, or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    static JsonObject reply(String success) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        return reply;
    }

    static JsonObject reply(String success, JsonElement data) {
        JsonObject reply = reply(success);
        reply.add("data", data);
        return reply;
    }
}
