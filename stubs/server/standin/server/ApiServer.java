// Stand-in for the app's API server (the real one is not reachable from a JVM run). JDK HttpServer on
// loopback and a free port; answers as the client's ApiService expects: HttpResult JSON
// {"code":200,"msg":...,"data":...,"page":...}, form, query and multipart parameters, the common
// parameters and signature that BasicParamsInject adds, and 410 for a token without a live session.
// Routes live in a table: each job's routes class registers its handlers (see StartRoutes).
// Pictures are served from this server too: the data names them by path ("img/logo.png", files of
// stubs/server/img, or uploaded ones), and answers name them by the server's own address.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** What a route does: returns the "data" of the answer (or a {@link Page}), or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** A failed call: answered as HttpResult with this code and msg and no data. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A list answer with its paging info (HttpResult.page = {current, pages}). */
    public static class Page {
        final Object data;
        final int current;
        final int pages;

        public Page(Object data, int current, int pages) {
            this.data = data;
            this.current = current;
            this.pages = pages;
        }
    }

    private static class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    // the app key and sign secret the client is built with (BasicParamsInject)
    static final String APP_KEY = "YOUR_APP_KEY";
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    public final Store store;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;

    private static ApiServer shared;

    /**
     * One started server per test sandbox: HttpClient keeps the first base URL it is built with, so
     * every test of a run talks to this one.
     */
    public static synchronized ApiServer shared() throws IOException {
        if (shared == null)
            shared = new ApiServer().start();
        return shared;
    }

    public ApiServer() {
        this(Store.fromSeed());
    }

    public ApiServer(Store store) {
        this.store = store;
        try (DirectoryStream<Path> pictures = Files.newDirectoryStream(Paths.get("stubs", "server", "img"))) {
            for (Path picture : pictures)
                file("img/" + picture.getFileName(), Files.readAllBytes(picture));
        } catch (IOException e) {
            throw new IllegalStateException("pictures missing: stubs/server/img", e);
        }
        StartRoutes.register(this);
        MineRoutes.of(this);
        LoanRoutes.of(this);
        LoginRoutes.of(this);
        OrderBillRoutes.of(this);
        SignMsgRoutes.of(this);
    }

    /** Registers a handler for a path such as "mobile/indexCard/indexList.htm"; login=true answers 410 without a session. */
    public void route(String path, boolean login, Handler handler) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, new Route(login, handler));
    }

    /** Serves bytes at a path as a plain download (no sign, no HttpResult), e.g. the update APK or a picture. */
    public void file(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public ApiServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-api");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    /** The base URL to put into the app's "input_url" preference. */
    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] file = files.get(path);
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        try {
            Route route = routes.get(ex.getRequestURI().getPath().substring(1));
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            Req req = parse(ex);
            checkSign(req);
            String token = req.str("token");
            if (token != null && !token.isEmpty()) {
                req.user = store.userOfToken(token);
                if (req.user == null)
                    throw new ApiError(410, "登录已失效，请重新登录");
            }
            if (route.login && req.user == null)
                throw new ApiError(410, "请先登录");
            Object data = route.handler.handle(req);
            result.put("code", 200);
            result.put("msg", "成功");
            if (data instanceof Page) {
                Page page = (Page) data;
                Map<String, String> pageMo = new LinkedHashMap<>();
                pageMo.put("current", String.valueOf(page.current));
                pageMo.put("pages", String.valueOf(page.pages));
                result.put("data", page.data);
                result.put("page", pageMo);
            } else {
                result.put("data", data);
            }
        } catch (ApiError e) {
            result.put("code", e.code);
            result.put("msg", e.getMessage());
            result.put("data", null);
        }
        byte[] body = gson.toJson(ownAddresses(gson.toJsonTree(result))).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer with each picture path of this server ("img/...") named by the server's address. */
    private JsonElement ownAddresses(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/"))
            return new JsonPrimitive(baseUrl() + e.getAsString());
        if (e.isJsonArray())
            for (int i = 0; i < e.getAsJsonArray().size(); i++)
                e.getAsJsonArray().set(i, ownAddresses(e.getAsJsonArray().get(i)));
        if (e.isJsonObject())
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet())
                field.setValue(ownAddresses(field.getValue()));
        return e;
    }

    /** subtime + signMsg = md5(md5(secret + subtime) + appkey), as the client signs every call. */
    private static void checkSign(Req req) throws ApiError {
        String time = req.str("subtime");
        if (!APP_KEY.equals(req.str("appkey")) || time == null
                || !md5(md5(SIGN_SECRET + time) + APP_KEY).equals(req.str("signMsg")))
            throw new ApiError(400, "签名错误");
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req(ex.getRequestMethod());
        addForm(req, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find())
                addMultipart(req, body, m.group(1));
        } else if (body.length > 0) {
            addForm(req, new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private static void addForm(Req req, String raw) {
        if (raw == null || raw.isEmpty())
            return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            req.params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void addMultipart(Req req, byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1); // byte-preserving
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start))
                break;
            int headEnd = s.indexOf("\r\n\r\n", start);
            int next = s.indexOf("\r\n" + delim, headEnd);
            if (headEnd < 0 || next < 0)
                break;
            String head = s.substring(start, headEnd);
            byte[] content = s.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                Matcher file = FILENAME.matcher(head);
                if (file.find())
                    req.files.put(name.group(1), new Req.Upload(file.group(1), content));
                else
                    req.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }
}
