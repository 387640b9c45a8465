// Test-time replacement of the app's backend: an in-process HTTP server (JDK HttpServer + Gson) that
// answers every /api/<Controller>/<action> path the app calls, on state it keeps in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers are always HTTP 200 with {"code":200,"msg":"...","data":...} on success and
 * {"code":<other>,"msg":"<中文>","data":null} otherwise. A call that needs a signed-in user and
 * gets no token answers code 401 "请先登录"; an expired or unknown token answers code 401
 * "登录已过期，请重新登录". Task/syncSteps answers the business codes 40840 (submitted too
 * often) and 40841 (over today's maximum). Every other refusal is code 400.
 */
public final class Backend {

    interface Handler {
        Object handle(Req r);
    }

    /** One call: its parameters (query, form or multipart text parts), token and uploaded files. */
    static final class Req {
        final State s;
        final Map<String, String> p;
        final String token;
        final Map<String, byte[]> files;
        final String fileName;
        String msg = "操作成功";

        Req(State s, Map<String, String> p, String token, Map<String, byte[]> files, String fileName) {
            this.s = s;
            this.p = p;
            this.token = token;
            this.files = files;
            this.fileName = fileName;
        }

        String str(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            String v = str(k);
            if (v.isEmpty()) throw Json.fail(msg);
            return v;
        }

        int i(String k, int def) {
            String v = str(k);
            return v.isEmpty() ? def : Json.toInt(v);
        }

        java.math.BigDecimal dec(String k, String msg) {
            try {
                java.math.BigDecimal v = new java.math.BigDecimal(need(k, msg));
                if (v.signum() <= 0) throw Json.fail(msg);
                return v;
            } catch (NumberFormatException e) {
                throw Json.fail(msg);
            }
        }

        <T> List<T> page(List<T> all) {
            return Json.page(all, i("page", 1), i("num", i("limit", 10)));
        }

        State.User user() {
            if (token == null || token.isEmpty()) throw new Json.Fail(401, "请先登录");
            Integer id = s.tokens.get(token);
            State.User u = id == null ? null : s.users.get(id);
            if (u == null || u.removed) throw new Json.Fail(401, "登录已过期，请重新登录");
            u.lastTime = State.now();
            return u;
        }

        State.User userOrNull() {
            Integer id = token == null ? null : s.tokens.get(token);
            State.User u = id == null ? null : s.users.get(id);
            return u == null || u.removed ? null : u;
        }
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    final State state;
    final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> lowerCase = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        state = new State(baseUrl);
        AccountRoutes.add(routes);
        MallRoutes.add(routes);
        PlayRoutes.add(routes);
        TaskRoutes.add(routes);
        MoneyRoutes.add(routes);
        ContentRoutes.add(routes);
        ServiceRoutes.add(routes);
        for (String k : routes.keySet()) lowerCase.put(k.toLowerCase(), k);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on 127.0.0.1 and a free port, loaded with the seed data. */
    public static Backend start() {
        try {
            return new Backend();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** e.g. "http://127.0.0.1:40123"; the app keeps path and query and sends them here. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code Sms/send issued for this mobile (any scene), or null. */
    public String smsCode(String mobile) {
        synchronized (state) {
            return state.lastSmsCode.get(mobile);
        }
    }

    /** Creates a user as Account/register does (without the SMS step) and returns its access token. */
    public String register(String mobile, String password) {
        synchronized (state) {
            if (state.byMobile(mobile) != null) throw new IllegalStateException("mobile taken: " + mobile);
            return state.issueToken(state.newUser(mobile, password, ""));
        }
    }

    /** Whether Device/remove has unbound this device id. */
    public boolean deviceRemoved(String uuid) {
        synchronized (state) {
            return state.removedDevices.contains(uuid);
        }
    }

    /** Makes this access token unknown, so the next call needing a user answers code 401. */
    public void expireToken(String token) {
        synchronized (state) {
            state.tokens.remove(token);
        }
    }

    /** Marks an unpaid order paid (status 1 → 2), as the Alipay/WeChat notification would. */
    public void markPaid(int orderId) {
        synchronized (state) {
            for (State.Order o : state.orders) if (o.id == orderId && o.status == 1) MallRoutes.paid(state, o, "alipay");
        }
    }

    /** Ships a paid order (status 2 → 3) with a logistics number, as the shop would. */
    public void ship(int orderId) {
        synchronized (state) {
            for (State.Order o : state.orders) if (o.id == orderId && o.status == 2) MallRoutes.ship(state, o);
        }
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            int api = path.indexOf("/api/");
            if (api < 0 && !path.startsWith("/uploads/") && !path.startsWith("/img/")) {
                String html;
                synchronized (state) {
                    html = ContentRoutes.page(state, path);
                }
                send(ex, 200, html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
                return;
            }
            if (api < 0) {
                boolean img = path.startsWith("/img/");
                byte[] body;
                synchronized (state) {
                    body = img ? PNG : state.uploads.get(path.substring("/uploads/".length()));
                }
                send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body,
                        img ? "image/png" : "application/octet-stream");
                return;
            }
            String key = path.substring(api + 5);
            Handler h = routes.get(key);
            if (h == null && lowerCase.containsKey(key.toLowerCase())) h = routes.get(lowerCase.get(key.toLowerCase()));
            if (h == null) {
                send(ex, 404, ("{\"code\":404,\"msg\":\"接口不存在\",\"data\":null}").getBytes(StandardCharsets.UTF_8),
                        "application/json;charset=utf-8");
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            Map<String, byte[]> files = new HashMap<>();
            String[] fileName = {""};
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params, files, fileName);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Map<String, Object> answer;
            synchronized (state) {
                Req r = new Req(state, params, ex.getRequestHeaders().getFirst("token"), files, fileName[0]);
                try {
                    Object data = h.handle(r);
                    answer = Json.o("code", 200, "msg", r.msg, "data", data);
                } catch (Json.Fail f) {
                    answer = Json.o("code", f.code, "msg", f.getMessage(), "data", null);
                }
            }
            send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, gson.toJson(Json.o("code", 500, "msg", "服务器错误", "data", null))
                    .getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Minimal multipart/form-data: text parts become parameters, file parts are kept by part name. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params,
                                       Map<String, byte[]> files, String[] fileName) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            if (text.startsWith("--", start)) break;
            int headEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + boundary, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = text.substring(start, headEnd);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            byte[] part = new byte[next - headEnd - 4];
            System.arraycopy(body, headEnd + 4, part, 0, part.length);
            if (file != null) {
                files.put(name, part);
                fileName[0] = file;
            } else if (name != null) {
                params.put(name, new String(part, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int from = i + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }
}
