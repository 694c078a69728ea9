package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server, which can't be had: a small HTTP server on the loopback port of
 * the "app.server" setting (default http://localhost:18089). Routes and seed data come from
 * routes/*.json and seed/*.json under the "stub.server.dir" setting (default stubs/server);
 * what the app sends is kept in memory. See the README beside them.
 */
public final class StubServer {
    private static StubServer running;

    private final HttpServer http;
    private final Engine engine;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    /** One request as received: method, path (no leading slash) and every query/form/text-part param. */
    public record Request(String method, String path, Map<String, String> params) {
    }

    /** An uploaded file part. */
    record Upload(String field, String filename, byte[] bytes) {
    }

    record Reply(int status, String type, byte[] body) {
        Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private StubServer(int port) throws IOException {
        String dir = System.getProperty("stub.server.dir", "stubs/server");
        engine = new Engine(Paths.get(dir).toAbsolutePath(), "http://localhost:" + port);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread th = new Thread(r, "stub-server");
            th.setDaemon(true);
            return th;
        }));
        http.createContext("/", this::serve);
        http.start();
        System.out.println("[stub-server] listening on http://localhost:" + port + " (" + engine.routes.size()
                + " routes from " + engine.dir + ")");
    }

    /** Starts the server on the "app.server" port; a second call returns the running one. */
    public static synchronized StubServer start() {
        if (running == null) {
            URI uri = URI.create(System.getProperty("app.server", "http://localhost:18089"));
            try {
                running = new StubServer(uri.getPort() > 0 ? uri.getPort() : 80);
            } catch (IOException e) {
                throw new IllegalStateException("stub server: cannot listen on " + uri, e);
            }
        }
        return running;
    }

    /** The running server, started if needed. */
    public static StubServer get() {
        return start();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** Reloads routes and seed; forgets tokens, codes, paid marks, uploads and the request log. */
    public synchronized void reset() {
        engine.load();
        requests.clear();
    }

    /** The last SMS code issued for the mobile (any type), or null. */
    public synchronized String lastCode(String mobile) {
        return engine.accounts.lastCode(mobile);
    }

    /** Marks an account paid or unpaid; only tests call this. */
    public synchronized void setPaid(String mobile, boolean paid) {
        engine.accounts.setPaid(mobile, paid);
    }

    /** The account's current token, or null when it is not signed in. */
    public synchronized String tokenOf(String mobile) {
        return engine.accounts.tokenOf(mobile);
    }

    /** Signs the account in as the app would and gives its token; null for an unknown mobile. */
    public synchronized String login(String mobile) {
        return engine.accounts.login(mobile);
    }

    /** The live list of a collection (created empty when unknown). */
    public synchronized List<JsonObject> collection(String name) {
        return engine.items(name);
    }

    /** A copy of the log of received requests, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to the path (leading slash optional), or null. */
    public Request lastRequest(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path().equals(Engine.norm(path))) {
                return all.get(i);
            }
        }
        return null;
    }

    public String baseUrl() {
        return engine.base;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = Engine.norm(ex.getRequestURI().getPath());
            Map<String, String> params = new LinkedHashMap<>();
            List<Upload> uploads = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
            if (type != null && type.startsWith("multipart/") && b.find()) {
                parseMultipart(body, b.group(1), params, uploads);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            synchronized (this) {
                if (method.equals("GET") && path.startsWith("uploads/")) {
                    Upload u = engine.files.get(path.substring(8));
                    java.nio.file.Path file = engine.dir.resolve("files").resolve(path.substring(8)).normalize();
                    if (u == null && file.startsWith(engine.dir.resolve("files")) && java.nio.file.Files.isRegularFile(file)) {
                        u = new Upload("file", file.getFileName().toString(), java.nio.file.Files.readAllBytes(file));
                    }
                    String ct = u == null ? null : URLConnection.guessContentTypeFromName(u.filename());
                    reply = u == null ? new Reply(404, "text/plain", "not found")
                            : new Reply(200, ct == null ? "application/octet-stream" : ct, u.bytes());
                } else {
                    requests.add(new Request(method, path, Collections.unmodifiableMap(params)));
                    reply = engine.handle(method, path, params, uploads);
                    if (reply == null) {
                        System.out.println("[stub-server] no route for " + method + " /" + path);
                        reply = Engine.reply(404, Engine.envelope(-1, "接口不存在: /" + path));
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Engine.reply(500, Engine.envelope(-1, "服务器错误: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    /** a=1&b=x%20y into the map; a later value of the same name wins. */
    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<Upload> uploads) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                uploads.add(new Upload(name, filename, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        Matcher m = Pattern.compile(";\\s*" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
