// Part of the stand-in for the app's HTTP API server (not rebuilt): a small working
// replacement that the tests and the start command run on 127.0.0.1.
package stubserver;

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
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    public static final class Reply {
        public final int code;
        public final String msg;
        public final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** Thrown by a handler (or requireUser) to answer with the reply it carries. */
    public static final class Abort extends RuntimeException {
        public final Reply reply;

        public Abort(int code, String msg) {
            super(msg);
            this.reply = reply(code, msg, null);
        }
    }

    public final class Req {
        public final String path;
        public final Map<String, String> form;

        Req(String path, Map<String, String> form) {
            this.path = path;
            this.form = form;
        }

        public String get(String name) {
            return form.get(name);
        }

        public String get(String name, String def) {
            String v = form.get(name);
            return v == null ? def : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(form.get(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        public String token() {
            return form.get("token");
        }

        public JsonObject user() {
            String token = token();
            if (token == null || token.isEmpty()) return null;
            for (JsonElement u : db.getAsJsonArray("users")) {
                JsonElement t = u.getAsJsonObject().get("token");
                if (t != null && token.equals(t.getAsString())) return u.getAsJsonObject();
            }
            return null;
        }

        public JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) throw new Abort(401, "请先登录");
            return u;
        }
    }

    private static StubServer instance;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public JsonObject db;
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;

    private StubServer() {
        reset();
    }

    public static synchronized StubServer start() {
        if (instance != null) return instance;
        StubServer s = new StubServer();
        s.registerAll();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        s.http.createContext("/", s::serve);
        // the dispatcher thread takes its daemon flag from the thread that starts it
        Thread starter = new Thread(s.http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        instance = s;
        return s;
    }

    public static synchronized StubServer get() {
        return instance;
    }

    private void registerAll() {
        ConfigApi.register(this);
        UserApi.register(this);
        SearchApi.register(this);
        MineApi.register(this);
        GoodsApi.register(this);
        MoneyApi.register(this);
        LoginApi.register(this);
        FansApi.register(this);
        LiveApi.register(this);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void reset() {
        Path file = Path.of(System.getProperty("stubserver.data", "stubs/server/data.json"));
        try {
            db = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        smsCodes.clear();
    }

    public synchronized void route(String path, Handler h) {
        routes.put(path, h);
    }

    public static Reply reply(int code, String msg, Object data) {
        return new Reply(code, msg, data);
    }

    public static Reply ok(Object data) {
        return reply(0, "ok", data);
    }

    public static Reply fail(String msg) {
        return reply(1, msg, null);
    }

    public String issueSms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile + ":" + (type == null ? "" : type), code);
        System.out.println("SMS to " + mobile + ": " + code);
        return code;
    }

    public boolean checkSms(String mobile, String type, String code) {
        return code != null && code.equals(smsCodes.get(mobile + ":" + (type == null ? "" : type)));
    }

    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < all.size() && i < from + size; i++) out.add(all.get(i));
        return out;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            synchronized (this) {
                Handler h = routes.get(path);
                if (h == null) {
                    status = 404;
                    reply = reply(404, "no such path: " + path, null);
                } else {
                    Object result = h.handle(new Req(path, form));
                    reply = result instanceof Reply ? (Reply) result : ok(result);
                }
            }
        } catch (Abort a) {
            reply = a.reply;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = reply(500, String.valueOf(e), null);
        }
        JsonObject json = new JsonObject();
        json.addProperty("code", reply.code);
        json.addProperty("msg", reply.msg);
        json.add("data", reply.data instanceof JsonElement ? (JsonElement) reply.data : GSON.toJsonTree(reply.data));
        byte[] body = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().baseUrl());
        Thread.currentThread().join();
    }
}
