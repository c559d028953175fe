// Stand-in for the poetry API server behind MyAppConstant.Service_DOMAIN: a loopback HTTP server over poetry.json.
package poetryserver;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoetryServer {
    public static final String OK = "1000";
    public static final String BAD_SIGN = "1001";
    public static final String NOT_FOUND = "1002";

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final HttpServer server;
    public final String appId = BFYConfig.getStaticticalAppid();
    public final String appSecret = BFYConfig.getStatisticalAppSecret();
    public final List<JsonObject> authors = new ArrayList<>();
    public final List<JsonObject> types = new ArrayList<>();
    public final List<JsonObject> poems = new ArrayList<>();
    public final Map<String, Integer> hotCounts = new LinkedHashMap<>();

    /** Reads poetry.json (system property poetry.data, else stubs/poetryserver/poetry.json) and listens on 127.0.0.1:port (0 = free port). */
    public static PoetryServer start(int port) throws IOException {
        PoetryServer s = new PoetryServer(port);
        s.server.start();
        return s;
    }

    public PoetryServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty("poetry.data", "stubs/poetryserver/poetry.json")), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("authors")) authors.add(e.getAsJsonObject());
            for (JsonElement e : data.getAsJsonArray("types")) types.add(e.getAsJsonObject());
            for (JsonElement e : data.getAsJsonArray("poems")) poems.add(e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String query = "POST".equals(exchange.getRequestMethod())
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery();
        Map<String, String> q = parse(query);
        JsonObject answer;
        switch (path) {
            case "poetry/info/random": answer = signed(q, "size") ? ok(random(q)) : fail(BAD_SIGN, "sign error"); break;
            case "poetry/info/detail": answer = signed(q, "id") ? detail(q.get("id")) : fail(BAD_SIGN, "sign error"); break;
            case "poetry/hot/list": answer = signed(q, "size") ? ok(hotList(q)) : fail(BAD_SIGN, "sign error"); break;
            case "poetry/hot/set": answer = signed(q, "content") ? hotSet(q.get("content")) : fail(BAD_SIGN, "sign error"); break;
            case "poetry/info/search": answer = signed(q, "keyword", "size") ? ok(search(q)) : fail(BAD_SIGN, "sign error"); break;
            case "poetry/cates/info": answer = signed(q, "type") ? authorDes(q.get("type")) : fail(BAD_SIGN, "sign error"); break;
            case "poetry/cates/type": answer = signed(q) ? ok(cates(q)) : fail(BAD_SIGN, "sign error"); break;
            default: answer = null;
        }
        byte[] body = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The app's sign: BFYRequest.getSign over appId, appSecret, timeStamp and the path's signed keys. */
    public boolean signed(Map<String, String> q, String... keys) {
        if (!appId.equals(q.get("appId")) || q.get("sign") == null) return false;
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appSecret", appSecret);
        map.put("timeStamp", q.get("timeStamp"));
        for (String key : keys) map.put(key, q.get(key));
        return q.get("sign").equals(BFYRequest.getSign(map));
    }

    public JsonArray random(Map<String, String> q) {
        List<JsonObject> list = new ArrayList<>(poems);
        Collections.shuffle(list);
        return brief(list, size(q.get("size")));
    }

    public JsonObject detail(String id) {
        for (JsonObject p : poems) {
            if (p.get("id").getAsString().equals(id)) {
                JsonObject d = p.deepCopy();
                String type = p.get("type").getAsString();
                for (int i = 0; i < types.size(); i++) {
                    if (types.get(i).get("name").getAsString().equals(type)) d.addProperty("catesId", i + 1);
                }
                d.addProperty("catesType", 0);
                d.addProperty("catesName", type);
                d.addProperty("authorDes", author(p.get("author").getAsString()).get("content").getAsString());
                return ok(d);
            }
        }
        return fail(NOT_FOUND, "no such poem");
    }

    public synchronized JsonArray hotList(Map<String, String> q) {
        List<Map.Entry<String, Integer>> list = new ArrayList<>(hotCounts.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray array = new JsonArray();
        for (int i = 0; i < list.size() && i < size(q.get("size")); i++) array.add(list.get(i).getKey());
        return array;
    }

    public synchronized JsonObject hotSet(String content) {
        if (content == null || content.isEmpty()) return fail(NOT_FOUND, "no content");
        hotCounts.merge(content, 1, Integer::sum);
        return ok(null);
    }

    public JsonArray search(Map<String, String> q) {
        String keyword = q.getOrDefault("keyword", "");
        String type = q.getOrDefault("type", "");
        int size = size(q.get("size"));
        if ("2".equals(q.get("searchModel")) && type.isEmpty()) {
            JsonArray array = new JsonArray();
            for (JsonObject a : authors) {
                if (array.size() < size && a.get("name").getAsString().contains(keyword)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", a.get("name").getAsString());
                    o.addProperty("dynasty", a.get("dynasty").getAsString());
                    array.add(o);
                }
            }
            return array;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : poems) {
            boolean match;
            if (type.equals("1")) match = p.get("author").getAsString().equals(keyword);
            else if (type.equals("0")) match = p.get("type").getAsString().equals(keyword);
            else match = p.get("title").getAsString().contains(keyword) || p.get("author").getAsString().contains(keyword)
                        || p.get("content").getAsString().contains(keyword);
            if (match) found.add(p);
        }
        return brief(found, size);
    }

    public JsonObject authorDes(String name) {
        JsonObject a = name == null ? null : author(name);
        if (a == null) return fail(NOT_FOUND, "no such author");
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("content", a.get("content").getAsString());
        return ok(o);
    }

    /** type "1": authors grouped by dynasty; "0": poem types grouped by theme. */
    public JsonArray cates(Map<String, String> q) {
        String type = "1".equals(q.get("type")) ? "1" : "0";
        String catesName = q.getOrDefault("catesName", "");
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (JsonObject o : type.equals("1") ? authors : types) {
            String group = o.get(type.equals("1") ? "dynasty" : "group").getAsString();
            groups.computeIfAbsent(group, k -> new ArrayList<>()).add(o.get("name").getAsString());
        }
        int size = size(q.get("size"));
        int limit = size(q.get("limit"));
        JsonArray array = new JsonArray();
        for (Map.Entry<String, List<String>> g : groups.entrySet()) {
            if (array.size() >= size || !catesName.isEmpty() && !catesName.equals(g.getKey())) continue;
            JsonArray child = new JsonArray();
            for (String name : g.getValue()) {
                if (child.size() >= limit) break;
                int count = 0;
                for (JsonObject p : poems) {
                    if (p.get(type.equals("1") ? "author" : "type").getAsString().equals(name)) count++;
                }
                JsonObject c = new JsonObject();
                c.addProperty("name", name);
                c.addProperty("count", count);
                c.addProperty("type", type);
                child.add(c);
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", g.getKey());
            o.addProperty("count", g.getValue().size());
            o.add("child", child);
            array.add(o);
        }
        return array;
    }

    public JsonObject author(String name) {
        for (JsonObject a : authors) {
            if (a.get("name").getAsString().equals(name)) return a;
        }
        return null;
    }

    public JsonArray brief(List<JsonObject> list, int size) {
        JsonArray array = new JsonArray();
        for (JsonObject p : list) {
            if (array.size() >= size) break;
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "title", "author", "dynasty", "content"}) o.add(key, p.get(key));
            array.add(o);
        }
        return array;
    }

    public static int size(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject o = fail(OK, "ok");
        o.add("data", data);
        return o;
    }

    public static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    public static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            map.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        PoetryServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("poetry server at " + s.baseUrl());
    }
}
