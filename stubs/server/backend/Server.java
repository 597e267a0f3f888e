/*
 * Stand-in for the app's backend server (not available): a small HTTP server on localhost that
 * answers every request the app posts to Constant.BASEURL from its state in memory, seeded from
 * stubs/server/data.json. It also serves placeholder images and videos, help pages and the update file.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class Server {

    /** Answers one reqCode from the request's param. */
    public interface Handler {
        JsonObject handle(JsonObject param);
    }

    /** Answers with the logged-in user, or refuses. */
    abstract static class UserHandler implements Handler {
        final Server server;

        UserHandler(Server server) {
            this.server = server;
        }

        @Override
        public JsonObject handle(JsonObject param) {
            JsonObject user = server.user(param);
            return user == null ? fail("请先登录") : handle(param, user);
        }

        abstract JsonObject handle(JsonObject param, JsonObject user);
    }

    private static Server instance;

    /** The whole state: data.json as loaded, grown by what the app sends. */
    public final JsonObject data;
    /** Logged-in users by session id. */
    public final Map<String, JsonObject> sessions = new HashMap<String, JsonObject>();
    public final String baseUrl;
    /** Uploaded images by file name, served under /img/. */
    public final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    /** How many app requests have been answered. */
    public int requests;

    /** Starts the server once per JVM, on the port of the system property server.port. */
    public static synchronized Server start() {
        if (instance == null) {
            try {
                instance = new Server(Integer.parseInt(System.getProperty("server.port", "18765")));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private Server(int port) throws IOException {
        baseUrl = "http://localhost:" + port + "/app";
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        data = JsonParser.parseString(json.replace("{base}", baseUrl)).getAsJsonObject();
        MoreHandlers.register(this);
        AccountHandlers.register(this);
        ScoreHandlers.register(this);
        OrderHandlers.register(this);
        CartHandlers.register(this);
        MerchantHandlers.register(this);
        ProductHandlers.register(this);
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/app", this::serve);
        http.start();
    }

    /** Sets the handler of the reqCode and returns the one it replaces. */
    public Handler register(String reqCode, Handler handler) {
        return handlers.put(reqCode, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/app".length());
            if (path.startsWith("/img/")) {
                byte[] upload = uploads.get(path.substring("/img/".length()));
                reply(exchange, "image/png", upload != null ? upload : placeholder(path));
            } else if (path.startsWith("/video/")) {
                reply(exchange, "video/mp4", Files.readAllBytes(Paths.get("stubs/server/placeholder.mp4")));
            } else if (path.startsWith("/page/")) {
                JsonElement page = data.getAsJsonObject("pages").get(path.substring("/page/".length()));
                if (page == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    reply(exchange, "text/html; charset=utf-8", page.getAsString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/download/")) {
                reply(exchange, "application/vnd.android.package-archive",
                        ("update " + data.getAsJsonObject("version").get("latest").getAsString())
                                .getBytes(StandardCharsets.UTF_8));
            } else {
                String appData = form(read(exchange.getRequestBody())).get("APPDATA");
                JsonObject answer = appData == null ? new JsonObject() : answer(appData);
                reply(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject answer(String appData) {
        requests++;
        JsonObject request = JsonParser.parseString(appData).getAsJsonObject();
        Handler handler = handlers.get(request.get("reqCode").getAsString());
        if (handler == null) {
            return fail("未知的请求");
        }
        JsonObject param = request.has("param") ? request.getAsJsonObject("param") : new JsonObject();
        return handler.handle(param);
    }

    /** The user of the param's sessionID, or null. */
    public JsonObject user(JsonObject param) {
        return param.has("sessionID") ? sessions.get(param.get("sessionID").getAsString()) : null;
    }

    /** Starts a session for the user and returns its id. */
    public String login(JsonObject user) {
        String sessionID = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionID, user);
        return sessionID;
    }

    /** The page nowPage (from 1) of pagesize items. */
    public static JsonArray page(JsonArray list, JsonObject param) {
        int size = Integer.parseInt(string(param, "pagesize"));
        int from = (Integer.parseInt(string(param, "nowPage")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(list.size(), from + size); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    /**
     * An info object with the page of the list and nextPage (0 on the last page); an empty list
     * has no "list", which the app takes as "nothing yet".
     */
    public static JsonObject pageInfo(JsonArray list, JsonObject param) {
        JsonObject info = new JsonObject();
        if (list.size() > 0) {
            info.add("list", page(list, param));
        }
        int size = Integer.parseInt(string(param, "pagesize"));
        info.addProperty("nextPage", Integer.parseInt(string(param, "nowPage")) * size < list.size() ? 1 : 0);
        return info;
    }

    /** The first object of the array whose field has the value, or null. */
    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement each : array) {
            if (value.equals(string(each.getAsJsonObject(), field))) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    public static String string(JsonObject param, String name) {
        return param.has(name) && !param.get(name).isJsonNull() ? param.get(name).getAsString() : "";
    }

    public static JsonObject ok(String msg, JsonElement info) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", msg);
        if (info != null) {
            answer.add("info", info);
        }
        return answer;
    }

    public static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", msg);
        return answer;
    }

    public JsonArray array(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A solid image whose colour follows its name, so that images tell apart. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> form(String body) throws UnsupportedEncodingException {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
