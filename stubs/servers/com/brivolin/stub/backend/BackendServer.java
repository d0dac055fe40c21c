// Stand-in for the app's backend (https://api.service.example/, OAuth and API), its Street View backend and its invoice host, on loopback.
package com.brivolin.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One loopback HTTP server that answers both of the app's backends from in-memory state.
 * Start: {@code java -cp <out>:gson-2.8.6.jar com.brivolin.stub.backend.BackendServer [port]}
 * (port 8765 unless given, or -Dbackend.port). Tests: {@code new BackendServer(0)}, start(), baseUrl(), stop().
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 8765;

    final BackendState state = new BackendState();
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final String clientId = System.getProperty("backend.clientId", "YOUR_CLIENT_ID");
    final String clientSecret = System.getProperty("backend.clientSecret", "YOUR_CLIENT_SECRET");
    private final int requestedPort;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        this(Integer.getInteger("backend.port", 0));
    }

    public BackendServer(int port) {
        this.requestedPort = port;
        new ApiRoutes(this).register();
        new StreetViewRoutes(this).register();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", DEFAULT_PORT);
        BackendServer backend = new BackendServer(port);
        backend.start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Stand-in backend listening on " + backend.baseUrl());
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public synchronized int port() {
        return server == null ? requestedPort : server.getAddress().getPort();
    }

    /** Base URL for both backends, e.g. http://127.0.0.1:8765/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- test hooks: plain Java calls, not reachable over HTTP ----

    /** Adds credits to an account (as if bought on the website); returns the new balance. */
    public int grantCredits(String email, int credits) {
        synchronized (state) {
            BackendState.Account a = account(email);
            a.credits += credits;
            return a.credits;
        }
    }

    public int credits(String email) {
        synchronized (state) {
            return account(email).credits;
        }
    }

    /** The account's right to publish on Street View (off by default). */
    public void setStreetViewAccess(String email, boolean allowed) {
        synchronized (state) {
            account(email).streetViewPublish = allowed;
        }
    }

    /** Free Street View publishing for the account, with the profile's permission tags. */
    public void setFreeStreetViewAccess(String email, boolean free, String... permissions) {
        synchronized (state) {
            BackendState.Account a = account(email);
            a.freeStreetViewAccess = free;
            a.freePermissions = new ArrayList<>(Arrays.asList(permissions));
        }
    }

    /** Limits free publishing to a period (epoch milliseconds). */
    public void setFreeStreetViewPeriod(String email, long startMillis, long endMillis) {
        synchronized (state) {
            BackendState.Account a = account(email);
            a.freePeriodStart = startMillis;
            a.freePeriodEnd = endMillis;
        }
    }

    /** Makes every access token of the account expire now, so the next call needs a refresh. */
    public void expireAccessTokens(String email) {
        synchronized (state) {
            long id = account(email).id;
            for (BackendState.Token t : state.accessTokens.values())
                if (t.accountId == id) t.expiresAt = 0;
        }
    }

    /** Lets a tour's licence run out now. */
    public void expireLicence(long tourId) {
        synchronized (state) {
            BackendState.Tour t = state.tours.get(tourId);
            if (t == null) throw new IllegalArgumentException("no tour " + tourId);
            t.licenseExpiry = System.currentTimeMillis() - 1;
        }
    }

    /** Ends a Street View publication the way Google's answer would: published or failed. */
    public void finishPublication(long projectId, boolean published) {
        synchronized (state) {
            BackendState.Project p = state.projects.get(projectId);
            if (p == null || p.status != 1) throw new IllegalStateException("project not in publication");
            p.status = published ? 3 : 5;
            p.publishedOnce |= published;
            p.toUpdate = false;
            for (long id : p.photos) state.svPhotos.get(id).uploadStatus = published ? 2 : 3;
        }
    }

    /** The confirmation link the registration e-mail would carry (null once confirmed). */
    public String registrationLink(String email) {
        synchronized (state) {
            BackendState.Account a = account(email);
            return a.confirmToken == null ? null : baseUrl() + "api/user:confirmRegistration?token=" + a.confirmToken;
        }
    }

    public boolean isConfirmed(String email) {
        synchronized (state) {
            return account(email).confirmed;
        }
    }

    /** The token the password-recovery e-mail would carry, or null if none was asked for. */
    public String recoveryToken(String email) {
        synchronized (state) {
            return account(email).recoveryToken;
        }
    }

    /** Firebase device tokens registered for the account. */
    public List<String> deviceTokens(String email) {
        synchronized (state) {
            long id = account(email).id;
            List<String> list = new ArrayList<>();
            for (Map.Entry<String, BackendState.DeviceToken> e : state.deviceTokens.entrySet())
                if (e.getValue().accountId != null && e.getValue().accountId == id) list.add(e.getKey());
            return list;
        }
    }

    private BackendState.Account account(String email) {
        BackendState.Account a = state.accountByEmail(email);
        if (a == null) throw new IllegalArgumentException("no account " + email);
        return a;
    }

    // ---- routing ----

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, Pattern pattern, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.auth = auth;
            this.handler = handler;
        }
    }

    enum Auth { NONE, OPTIONAL, REQUIRED }

    /** Path segments {id} match a number, {s} any text; everything else is literal. */
    void route(String method, String path, Auth auth, Handler handler) {
        StringBuilder regex = new StringBuilder();
        for (String piece : path.split("(?=\\{)|(?<=\\})")) {
            if (piece.equals("{id}")) regex.append("(\\d+)");
            else if (piece.equals("{s}")) regex.append("([^/]+)");
            else regex.append(Pattern.quote(piece));
        }
        routes.add(new Route(method, Pattern.compile(regex.toString()), auth, handler));
    }

    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        Fail(int status, String error, String description) {
            super(description);
            this.status = status;
            body.addProperty("error", error);
            body.addProperty("error_description", description);
        }
    }

    static Fail fail(int status, String error, String description) {
        return new Fail(status, error, description);
    }

    /** A reply that is not JSON. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    }

    /** One request as the handlers see it. */
    final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> query;
        final byte[] body;
        final long now = System.currentTimeMillis();
        BackendState.Account user;

        Call(HttpExchange exchange, Matcher path, byte[] body) {
            this.exchange = exchange;
            this.path = path;
            this.body = body;
            this.query = HttpParts.form(exchange.getRequestURI().getRawQuery());
        }

        long id(int group) {
            return Long.parseLong(path.group(group));
        }

        String text(int group) {
            return path.group(group);
        }

        JsonObject json() {
            JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e == null || !e.isJsonObject()) throw fail(400, "invalid_request", "a JSON object is expected");
            return e.getAsJsonObject();
        }

        Map<String, String> form() {
            return HttpParts.form(new String(body, StandardCharsets.UTF_8));
        }

        Map<String, HttpParts.Part> parts() {
            return HttpParts.multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        }

        int intQuery(String name, int def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        /** The address the client used to reach us, so the URLs we hand out work from its side. */
        String base() {
            String host = exchange.getRequestHeaders().getFirst("Host");
            return host == null ? baseUrl() : "http://" + host + "/";
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Object result;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            synchronized (state) {
                result = dispatch(ex, path, body);
            }
        } catch (Fail f) {
            result = new Raw(f.status, "application/json; charset=utf-8", gson.toJson(f.body).getBytes(StandardCharsets.UTF_8));
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException | ClassCastException | UnsupportedOperationException e) {
            Fail f = fail(400, "invalid_request", String.valueOf(e.getMessage()));
            result = new Raw(400, "application/json; charset=utf-8", gson.toJson(f.body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Fail f = fail(500, "server_error", String.valueOf(e));
            result = new Raw(500, "application/json; charset=utf-8", gson.toJson(f.body).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = result == null ? new Raw(204, null, new byte[0])
                : result instanceof Raw ? (Raw) result
                : new Raw(200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        if (raw.type != null) ex.getResponseHeaders().set("Content-Type", raw.type);
        boolean empty = raw.status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, empty ? -1 : raw.bytes.length);
        if (!empty) try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
        ex.close();
    }

    private Object dispatch(HttpExchange ex, String path, byte[] body) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(ex.getRequestMethod())) continue;
            Call c = new Call(ex, m, body);
            if (r.auth != Auth.NONE) c.user = authenticate(ex, c.now, r.auth == Auth.REQUIRED);
            return r.handler.handle(c);
        }
        throw pathKnown ? fail(405, "method_not_allowed", ex.getRequestMethod() + " " + path)
                : fail(404, "not_found", path);
    }

    /** A missing token asks for a full login ("errorCode"); an unknown or expired one asks for a refresh. */
    private BackendState.Account authenticate(HttpExchange ex, long now, boolean required) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : "";
        if (token.isEmpty()) {
            if (!required) return null;
            Fail f = fail(401, "access_denied", "OAuth2 authentication required");
            f.body.addProperty("errorCode", "authentication_required");
            throw f;
        }
        BackendState.Token t = state.accessTokens.get(token);
        if (t == null || t.expiresAt <= now) {
            if (t != null) state.accessTokens.remove(token);
            throw fail(401, "invalid_grant", "The access token provided is invalid or has expired.");
        }
        return state.accounts.get(t.accountId);
    }
}
