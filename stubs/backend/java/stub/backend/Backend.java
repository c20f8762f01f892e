// Stand-in for the app's REST backend (not served): a small HTTP server on this machine that answers the
// endpoints of src/main/java/com/android/xinyitang/http/api/*.kt in the envelope their callers read, with
// in-memory state computed from the requests and a small catalogue from stubs/backend/seed.json.
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Server, routing, envelope, auth and files; the endpoints live in AccountApi, ShopApi and CareApi. */
public class Backend {
    static final String A = "/athena-app/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static volatile Backend current;

    interface H { Object handle(Req r) throws Exception; }

    /** A refused request: answered with success=false and the text in message. */
    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    static class NoAuth extends RuntimeException { }

    /** A non-JSON answer (file, page). */
    record Raw(byte[] bytes, String type) { }

    private record Route(String method, Pattern path, boolean auth, H h) { }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    final Random random = new Random();
    final JSONObject seed;
    final List<JSONObject> messages = new ArrayList<>();
    final AccountApi account;
    final ShopApi shop;
    final CareApi care;

    private Backend(int port) throws IOException {
        seed = loadSeed();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        account = new AccountApi(this);
        shop = new ShopApi(this);
        care = new CareApi(this);
        on("POST", "/file/upload", true, this::upload);
        on("GET", "/.*/GetFile/(.+)", false, r -> file(r.g(1)));
        for (Object o : seed.getJSONArray("accounts")) {
            JSONObject a = (JSONObject) o, u = account.seedUser(a);
            for (Object ad : list(a, "addresses")) shop.saveAddress(u, (JSONObject) ad, true);
            for (Object c : list(a, "consultations")) care.seedConsult(u, (JSONObject) c);
        }
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a backend on the port (0 = a free one); the latest started one serves the static accessors. */
    public static Backend start(int port) throws IOException {
        current = new Backend(port);
        return current;
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + b.url());
    }

    // ---- accessors for tests (the latest started backend) ----

    /** The last verification code sent to a phone number or e-mail address, or null. */
    public static String lastCode(String phoneOrEmail) {
        synchronized (current) { return current.account.lastCode(phoneOrEmail); }
    }

    /** Completes the payment of a pay order (what the payment provider's notice would do); false if nothing was due. */
    public static boolean completePayment(String financialOrderId) {
        synchronized (current) { return current.shop.completePayment(Integer.parseInt(financialOrderId)); }
    }

    /** The pay number (priceStatus) of the latest doctor-advice fee, as addSignDoctorAdviceInfo answered it, or null. */
    public static String lastAdvicePayNo() {
        synchronized (current) { return current.care.lastAdvicePayNo(); }
    }

    /** The store accepts and ships a paid order (status 1 -> 2). */
    public static boolean shipOrder(int orderId) {
        synchronized (current) { return current.shop.ship(orderId); }
    }

    /** The doctor writes a prescription line into a consultation (id as sent to chat); returns the prescription id. */
    public static int prescribe(int consultId, String disease, int drugId, int number, String usage) {
        synchronized (current) { return current.care.prescribe(consultId, disease, drugId, number, usage); }
    }

    // ---- routing and envelope ----

    void on(String method, String path, boolean auth, H h) {
        routes.add(new Route(method, Pattern.compile(path.startsWith("/") ? path : A + path), auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object res;
        String path = ex.getRequestURI().getPath().replaceAll("(.)/+$", "$1");
        try {
            Req r = new Req(this, ex, ex.getRequestBody().readAllBytes());
            synchronized (this) { res = dispatch(r, ex.getRequestMethod(), path); }
        } catch (NoAuth e) {
            code = 401;
            res = fail("请先登录");
        } catch (Fail e) {
            res = fail(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            res = fail(String.valueOf(e));
        }
        if (res == null) {
            code = 404;
            res = fail("服务不存在");
        }
        byte[] out = res instanceof Raw raw ? raw.bytes : JSON.toJSONString(res, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", res instanceof Raw raw ? raw.type : "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object dispatch(Req r, String method, String path) throws Exception {
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches() || !route.method.equals(method)) continue;
            r.m = m;
            if (route.auth) r.user();
            return route.h.handle(r);
        }
        return null;
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject ok() { return o("success", true); }

    /** Payload in message (single objects, strings and the lists that callers read there). */
    static JSONObject msg(Object message) { return o("success", true, "message", message); }

    /** Payload in data (paged lists; also the ResponseListData shape). */
    static JSONObject data(Object data) { return o("success", true, "data", data); }

    static JSONObject fail(String text) { return o("success", false, "message", text); }

    static JSONArray list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    /** pageNo from 1; a page size of 0 or less gives everything. */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        return pageSize <= 0 ? all : rows(all, (Math.max(pageNo, 1) - 1) * pageSize, pageSize);
    }

    static <T> List<T> rows(List<T> all, int start, int size) {
        int from = Math.min(Math.max(start, 0), all.size());
        return new ArrayList<>(all.subList(from, size <= 0 ? all.size() : Math.min(all.size(), from + size)));
    }

    int next(String kind) { return ids.merge(kind, 1, Integer::sum); }

    static String now() { return LocalDateTime.now().format(TIME); }

    static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 16; i++) b.append(String.format("%02x", d[i]));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String randomHex() { return hex(random.nextLong() + ":" + System.nanoTime()); }

    /** Picture names become URLs on this server; URLs stay as they are. */
    String img(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : url() + "file/GetFile/" + name;
    }

    void notify(int userId, String title, String content, String type, String visitUrl) {
        messages.add(0, o("id", next("message"), "userId", userId, "title", title, "content", content,
                "time", now(), "msgType", type, "visitUrl", visitUrl, "read", false));
    }

    static void log(String s) { System.out.println("[backend] " + s); }

    // ---- files ----

    /** Multipart part "file": kept in memory, answered with its URL in message. */
    private Object upload(Req r) {
        String type = r.header("Content-Type"), all = new String(r.raw, StandardCharsets.ISO_8859_1);
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!b.find()) throw new Fail("请选择文件");
        String sep = "--" + b.group(1);
        for (int at = all.indexOf(sep); at >= 0; ) {
            int head = at + sep.length(), body = all.indexOf("\r\n\r\n", head), end = all.indexOf("\r\n" + sep, head);
            if (body < 0 || end < 0) break;
            String headers = new String(all.substring(head, body).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (headers.contains("name=\"file\"")) {
                String name = next("file") + "_" + (fn.find() ? fn.group(1) : "file").replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(name, Arrays.copyOfRange(r.raw, body + 4, end));
                return msg(url() + "file/GetFile/" + name);
            }
            at = end + 2;
        }
        throw new Fail("请选择文件");
    }

    /** An uploaded file, or a small generated picture for any other name. */
    private Object file(String name) throws IOException {
        byte[] b = files.get(name);
        if (b != null) {
            boolean png = b.length > 3 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
            return new Raw(b, png ? "image/png" : "image/jpeg");
        }
        if (!pictures.containsKey(name)) {
            System.setProperty("java.awt.headless", "true");
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f));
            g.fillRect(0, 0, 96, 96);
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.7f));
            g.fillOval(24, 24, 48, 48);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            pictures.put(name, out.toByteArray());
        }
        return new Raw(pictures.get(name), "image/png");
    }

    private static JSONObject loadSeed() throws IOException {
        String p = System.getProperty("backend.seed");
        Path path = p == null ? null : Path.of(p);
        for (Path d = Path.of("").toAbsolutePath(); path == null && d != null; d = d.getParent()) {
            if (Files.exists(d.resolve("stubs/backend/seed.json"))) path = d.resolve("stubs/backend/seed.json");
        }
        if (path != null) return JSON.parseObject(Files.readString(path), Feature.OrderedField);
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("stubs/backend/seed.json not found");
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        }
    }

    /** One request: query, form and multipart-free parameters (keys trimmed), body, token and path groups. */
    static final class Req {
        final Backend b;
        final byte[] raw;
        final String body;
        private final HttpExchange ex;
        private final Map<String, String> p = new HashMap<>();
        Matcher m;

        Req(Backend b, HttpExchange ex, byte[] raw) {
            this.b = b;
            this.ex = ex;
            this.raw = raw;
            body = new String(raw, StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8).trim();
                p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String g(int i) { return m.group(i); }

        String opt(String k) {
            String v = p.get(k);
            return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
        }

        String s(String k) {
            String v = opt(k);
            if (v == null) throw new Fail("缺少参数" + k);
            return v;
        }

        int i(String k, int def) {
            try {
                return opt(k) == null ? def : Integer.parseInt(opt(k));
            } catch (NumberFormatException e) {
                throw new Fail("参数错误" + k);
            }
        }

        int i(String k) {
            s(k);
            return i(k, 0);
        }

        double d(String k, double def) {
            try {
                return opt(k) == null ? def : Double.parseDouble(opt(k));
            } catch (NumberFormatException e) {
                throw new Fail("参数错误" + k);
            }
        }

        JSONObject obj() {
            Object o = JSON.parse(body.isEmpty() ? "{}" : body);
            if (!(o instanceof JSONObject j)) throw new Fail("参数错误");
            return j;
        }

        JSONArray arr() {
            Object o = JSON.parse(body.isEmpty() ? "[]" : body);
            if (!(o instanceof JSONArray a)) throw new Fail("参数错误");
            return a;
        }

        String token() { return header("LoginToken"); }

        JSONObject userOrNull() { return b.account.byToken(token()); }

        JSONObject user() {
            JSONObject u = userOrNull();
            if (u == null) throw new NoAuth();
            return u;
        }

        int uid() { return user().getIntValue("id"); }
    }
}
