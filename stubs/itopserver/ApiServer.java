// Stand-in for the app's server: HTTP on 127.0.0.1 answering /api/<module>/<action> from in-memory data.
package itopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class ApiServer implements HttpHandler {
    private static final Logger LOG = Logger.getLogger("itopserver");
    static final String COOKIE = "ITOPSESSION";

    private final HttpServer http;
    final Store db;
    private final Api api;
    /** SMS codes sent, by phone number; the server tells them only in its log and here. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Session token to user id. */
    final Map<String, Long> sessions = new ConcurrentHashMap<>();
    /** Uploaded files by the name in their URL. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();

    public ApiServer(int port, String seedJsonPath) throws IOException {
        db = new Store(seedJsonPath);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        api = new Api(this);
    }

    public ApiServer start() {
        http.start();
        LOG.info("itopserver listening on " + baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The last SMS code sent to a number, or null. */
    public String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A table's stored rows, for a run or a test to seed or read what the server keeps. */
    public List<JsonObject> rows(String table) {
        return db.table(table);
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        LOG.info("SMS code for " + phone + ": " + code);
        return code;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8028;
        new ApiServer(port, args.length > 1 ? args[1] : null).start();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                byte[] b = files.get(path.substring(9));
                send(ex, b == null ? 404 : 200, "application/octet-stream", b == null ? new byte[0] : b, null);
            } else if (path.startsWith("/pages/") || path.startsWith("/page/")) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>iTOP</title></head><body><p>"
                        + path.replaceAll("[<>&\"]", "") + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
            } else if (path.equals("/appsettings.json")) {
                JsonObject s = new JsonObject(), a = new JsonObject();
                a.addProperty("Domain", baseUrl());
                s.add("AppSetting", a);
                send(ex, 200, "application/json; charset=utf-8", s.toString().getBytes(StandardCharsets.UTF_8), null);
            } else if (path.matches("/api/[^/]+/[^/]+/?")) {
                String[] p = path.split("/");
                Api.Req q = read(ex, p[2].toLowerCase(), p[3].toLowerCase());
                JsonObject out = api.call(q);
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8),
                        q.newToken == null ? null : COOKIE + "=" + q.newToken + "; Path=/");
            } else {
                send(ex, 404, "application/json; charset=utf-8",
                        Api.envelope(500, "unknown api", null).toString().getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (RuntimeException e) {
            LOG.warning("itopserver: " + e);
            send(ex, 200, "application/json; charset=utf-8",
                    Api.envelope(500, "server error: " + e.getMessage(), null).toString().getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private Api.Req read(HttpExchange ex, String module, String action) throws IOException {
        Api.Req q = new Api.Req(module, action);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        byte[] body = buf.toByteArray();
        parseForm(ex.getRequestURI().getRawQuery(), q.form);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), q);
        } else if (type.contains("json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                q.form.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else if (body.length > 0 && (type.isEmpty() || type.contains("urlencoded") || type.startsWith("text/plain"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), q.form);
        } else if (body.length > 0) {
            q.file = body;
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) for (String c : cookie.split(";\\s*"))
            if (c.startsWith(COOKIE + "=")) q.token = c.substring(COOKIE.length() + 1);
        if (q.token == null || !sessions.containsKey(q.token)) q.token = q.form.get("token");
        Long uid = q.token == null ? null : sessions.get(q.token);
        q.user = uid == null ? null : db.byId("user", uid);
        if (q.user == null) q.token = null;
        return q;
    }

    private static void parseForm(String s, Map<String, String> form) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** Form fields and the one file part of a multipart body. */
    private static void parseMultipart(byte[] body, String boundary, Api.Req q) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep), value = part.substring(sep + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                q.file = value.getBytes(StandardCharsets.ISO_8859_1);
                q.fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            } else {
                q.form.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String cookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (cookie != null) ex.getResponseHeaders().add("Set-Cookie", cookie);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Keeps an uploaded file and answers its URL, served back under /uploads/. */
    String keep(String fileName, byte[] bytes) {
        String name = UUID.randomUUID().toString().substring(0, 8) + "_"
                + (fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, bytes);
        return baseUrl() + "/uploads/" + name;
    }

    static byte[] base64(String s) {
        String b = s.replace(' ', '+').replaceAll("^data:[^,]*,", "").replaceAll("\\s", "");
        return Base64.getDecoder().decode(b);
    }
}
