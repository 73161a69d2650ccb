/*
 * Backend stand-in: a small in-memory stand-in of the app's backend (the .../api/ endpoints of
 * ApiInterface) for local runs and tests. It is NOT the real server: state lives in memory, is
 * loaded from backend/seed.json at start, and is gone when the instance stops.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.backend.Http.ApiException;
import stubs.backend.Http.Req;
import stubs.backend.Http.Upload;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** HTTP server, router and entry point of the backend stand-in. */
public final class BackendServer {
    private static final String API = "/api/";

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();

    private record Route(String method, String template, Pattern pattern, List<String> names, boolean auth,
                         Function<Req, JsonElement> handler) {}

    private BackendServer(int port) throws IOException {
        Accounts accounts = new Accounts(store);
        Commerce commerce = new Commerce(store);
        accounts.register(this);
        commerce.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a fresh instance on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL the app's Retrofit client uses, ending in "/api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port);
        System.out.println(s.baseUrl());
    }

    // ---- routing -----------------------------------------------------------------------------

    /** Registers a handler for METHOD path; path segments like {id} become path parameters. */
    void route(String method, String path, boolean auth, Function<Req, JsonElement> handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([^}]+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, path, Pattern.compile(regex.toString()), names, auth, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            if (!raw.startsWith(API)) {
                serveUpload(ex, Http.decode(raw));
                return;
            }
            String path = raw.substring(API.length());
            if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Route found = null;
            Matcher match = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (r.method.equalsIgnoreCase(ex.getRequestMethod())) {
                    found = r;
                    match = m;
                    break;
                }
            }
            if (found == null) throw Http.fail(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found.");
            Req req = new Req(ex.getRequestMethod(), path);
            for (int i = 0; i < found.names.size(); i++) req.params.put(found.names.get(i), Http.decode(match.group(i + 1)));
            Http.readBody(ex, req);
            JsonElement result;
            synchronized (store) {
                authenticate(ex, req, found.auth);
                result = found.handler.apply(req);
            }
            Http.sendJson(ex, 200, result);
        } catch (ApiException e) {
            Http.sendJson(ex, e.code, Http.error(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            Http.sendJson(ex, 500, Http.error("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    /** Reads "Authorization: Bearer <token>"; a required but missing or unknown token answers 401. */
    private void authenticate(HttpExchange ex, Req req, boolean required) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : "";
        Integer userId = token.isEmpty() ? null : store.tokens.get(token);
        JsonObject user = userId == null ? null : store.user(userId);
        if (user == null && required) throw Http.fail(401, "Unauthenticated.");
        req.token = user == null ? "" : token;
        req.user = user;
    }

    /**
     * Any path outside the API names a stored file by its ending: the app's media hosts put their
     * own folders in front of the stored path ("/uploads/stores/3_a.png", "/public/products/stores/3_a.png").
     */
    private void serveUpload(HttpExchange ex, String path) throws IOException {
        Upload u = null;
        for (int i = path.indexOf('/'); u == null && i >= 0; i = path.indexOf('/', i + 1)) u = store.uploads.get(path.substring(i + 1));
        if (u == null) throw Http.fail(404, "File not found.");
        Http.send(ex, 200, u.contentType.isEmpty() ? "application/octet-stream" : u.contentType, u.data);
    }
}
