// Stand-in for the app's backend (not part of the app): a small local HTTP server on 127.0.0.1 that
// answers the app's API paths from the catalogue data file and keeps users and their state in memory;
// the live chat's WebSocket listens on a second loopback port (Chat).
// Run on its own: mvn -B -o compile exec:java -Dexec.mainClass=backend.BackendServer -Dbackend.port=8080
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** One incoming request with what the handlers need of it. */
    static final class Req {
        String method;
        String path;
        String[] params;
        final Map<String, String> query = new LinkedHashMap<>();
        List<String> authorization;
        Map<String, List<String>> headers;
        String body;
        /** The body's bytes (for multipart uploads). */
        byte[] raw;
        String remoteIp;
        Store.User user;
        boolean badToken;

        /** The root URL the caller reached this server by (its Host header), with a trailing slash. */
        String base() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1") + "/";
        }

        String q(String name) {
            return query.get(name);
        }

        int qInt(String name, int fallback) {
            try {
                return query.containsKey(name) ? Integer.parseInt(query.get(name)) : fallback;
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        JsonObject json() {
            if (body == null || body.isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** A reply: HTTP status and body (JSON unless another content type is given). */
    static final class Rsp {
        final int status;
        final String body;
        String contentType = "application/json; charset=utf-8";
        /** A binary body (an image) sent instead of the text body. */
        byte[] raw;
        /** What this reply waits for (a title's bongo id, or SOURCE_LISTS): it is sent once that is let go (see held). */
        String heldFor;

        Rsp(int status, String body) {
            this.status = status;
            this.body = body;
        }

        static Rsp html(String html) {
            Rsp rsp = new Rsp(200, html);
            rsp.contentType = "text/html; charset=utf-8";
            return rsp;
        }

        static Rsp bytes(String contentType, byte[] bytes) {
            Rsp rsp = new Rsp(200, "");
            rsp.contentType = contentType;
            rsp.raw = bytes;
            return rsp;
        }

        static Rsp ok(JsonElement json) {
            return new Rsp(200, json.toString());
        }

        /** The error shape the app parses (BaseErrorRes, ApiError): code, message and status. */
        static Rsp error(int status, String code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "error");
            o.addProperty("code", code);
            o.addProperty("message", message);
            return new Rsp(status, o.toString());
        }
    }

    interface Handler {
        Rsp handle(Req req);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{[^/]+}", "([^/]+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final Catalogue catalogue;
    final Store store = new Store();
    final Jwt jwt = new Jwt(7 * 24 * 3600);
    final Api api;
    final Payments payments;
    final Chat chat;
    final Accounts accounts;
    final Discover discover;
    final Push push;
    /** The length of the login codes it sends, as the backend of the build it stands in for (backend.flavor): six for
     *  mireVioSaas, four for bioscopeSaas (the default). */
    final int otpDigits = "mireVioSaas".equals(System.getProperty("backend.flavor")) ? 6 : 4;
    /** The country the msisdn detection reports for every caller; a refused one gets the 403 answer. */
    volatile String clientCountry;
    /** The number the operator's network would reveal (header enrichment); null when none. */
    volatile String clientMsisdn;
    /** How many of the next client detection requests fail (the service is down); guarded by store. */
    int clientDetectionFailures;
    /** Widgets (by slug) whose next load fails; guarded by store. */
    final Set<String> failingWidgets = new HashSet<>();
    /** The lowest app version still allowed (older ones must update); null for the catalogue's. */
    volatile String minimumAppVersion;
    /** Titles (by bongo id) whose media files the media host has lost: it answers 404 for them. */
    final Set<String> missingMedia = ConcurrentHashMap.newKeySet();
    /** What is held back: titles (by bongo id) whose media segments the media host holds (holdMedia), and
     *  SOURCE_LISTS, discover's source lists (holdSourceLists); guarded by itself. */
    final Set<String> held = new HashSet<>();
    static final String SOURCE_LISTS = "discover source lists";

    private BackendServer(int port) throws IOException {
        catalogue = Catalogue.load();
        JsonObject region = catalogue.root.getAsJsonObject("region");
        clientCountry = System.getProperty("backend.clientCountry", Catalogue.str(region, "clientCountry"));
        clientMsisdn = Catalogue.str(region, "clientMsisdn");
        api = new Api(this);
        api.register();
        payments = new Payments(this);
        payments.register();
        chat = new Chat(this, Integer.getInteger("backend.chatPort", 0));
        chat.register();
        accounts = new Accounts(this);
        accounts.register();
        discover = new Discover(this);
        discover.register();
        push = new Push(this);
        push.register();
        new Media(this).register();
        new Vod(this).register();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not listen on port " + port, e);
        }
    }

    public void stop() {
        holdMedia();
        http.stop(0);
        chat.stop();
    }

    /** The chat WebSocket's URL (the app's wss://chat.service.example/websocket), e.g. ws://127.0.0.1:8081/websocket */
    public String chatUrl() {
        return "ws://127.0.0.1:" + chat.port() + "/websocket";
    }

    /** The texts of the chat messages kept in the room of a live channel (by slug), oldest first. */
    public List<String> chatMessages(String roomName) {
        return chat.messages(roomName);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Root URL with a trailing slash, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The one-time password last sent to this number (what the user would read from the SMS); null if none. */
    public String lastOtp(String msisdn) {
        synchronized (store) {
            return store.lastOtp(api.msisdn(msisdn, null));
        }
    }

    /** Sets the country the client detection reports (e.g. a refused one to see the region answer). */
    public void setClientCountry(String countryCode) {
        clientCountry = countryCode;
    }

    /** Sets the number the operator network reveals to the client detection and to phone login. */
    public void setClientMsisdn(String msisdn) {
        clientMsisdn = msisdn;
    }

    /** Makes the next {@code times} client detection requests fail, as when that service is down. */
    public void failClientDetection(int times) {
        synchronized (store) {
            clientDetectionFailures = times;
        }
    }

    /** Makes the media host lose a title's media files (by bongo id; it answers 404 for them), or find them again. */
    public void setMediaMissing(String bongoId, boolean missing) {
        if (missing) missingMedia.add(bongoId); else missingMedia.remove(bongoId);
    }

    /** Holds back the media host's segments of these titles (by bongo id), as a stalled link would, so that a download of
     *  one stays in progress; lets go of any other (none given: of every title held). */
    public void holdMedia(String... bongoIds) {
        synchronized (held) {
            held.retainAll(Set.of(SOURCE_LISTS));
            held.addAll(List.of(bongoIds));
            held.notifyAll();
        }
    }

    /** Makes the next load of a widget's items (a page's rail) fail with 500, as when that service is down. */
    public void failWidget(String slug) {
        synchronized (store) {
            failingWidgets.add(slug);
        }
    }

    /** Holds back the answers to discover's source lists (every artist and label) asked for from now on, as a slow
     *  network would, until releaseSourceLists. */
    public void holdSourceLists() {
        synchronized (held) {
            held.add(SOURCE_LISTS);
        }
    }

    /** Answers the source lists held back and holds no more. */
    public void releaseSourceLists() {
        synchronized (held) {
            held.remove(SOURCE_LISTS);
            held.notifyAll();
        }
    }

    /** Sets the lowest app version the version check still allows (older installs must update); null for the catalogue's. */
    public void setMinimumAppVersion(String version) {
        minimumAppVersion = version;
    }

    /** Records a paid subscription to a catalogue package for a registered number, as a completed purchase would. */
    public void grantSubscription(String msisdn, String packageId) {
        synchronized (store) {
            Store.User user = store.registered(api.msisdn(msisdn, null), null);
            Api.addSubscription(this, user, packageId);
        }
    }

    /** The content ids a registered number saved as its preferences (the onboarding picks), oldest first. */
    public List<String> savedPreferences(String msisdn) {
        synchronized (store) {
            Store.User user = store.byMsisdn(api.msisdn(msisdn, null));
            return user == null ? List.of() : new ArrayList<>(user.preferences.keySet());
        }
    }

    /** Offers (ACTIVE) or withdraws (INACTIVE) a catalogue package, as the operator's console does: lists show ACTIVE ones. */
    public void setPackageStatus(String packageId, String status) {
        synchronized (store) {
            Payments.pack(catalogue, packageId).addProperty("status", status);
        }
    }

    /** The payment code the operator sent for a pending telco charge (by subscription id); null if none. */
    public String lastPaymentOtp(String subscriptionId) {
        synchronized (store) {
            return store.paymentOtps.get(subscriptionId);
        }
    }

    /**
     * Records a purchase as Google Play would report it to the backend (the app is unpaid here, so no
     * real purchase exists): its token, product id and obfuscated profile id (the app's transaction id).
     */
    public void recordPlayPurchase(String purchaseToken, String productId, String obfuscatedProfileId) {
        synchronized (store) {
            store.playPurchases.put(purchaseToken, new String[]{productId, obfuscatedProfileId});
        }
    }

    /** The content ids this number has asked to be reminded of (remind-me), in the order asked; empty if none. */
    public List<String> remindMe(String msisdn) {
        synchronized (store) {
            Store.User user = store.byMsisdn(api.msisdn(msisdn, null));
            return user == null ? new ArrayList<>() : new ArrayList<>(user.remindMe.keySet());
        }
    }

    /** Makes Facebook sign-in with this access token succeed as the given Facebook user (Facebook cannot be reached here). */
    public void addFacebookToken(String accessToken, String facebookId, String name) {
        synchronized (store) {
            accounts.addFacebookToken(accessToken, facebookId, name);
        }
    }

    /** As addFacebookToken, for a Facebook user who already has an account here (signed in with Facebook before). */
    public void addFacebookAccount(String accessToken, String facebookId, String name) {
        synchronized (store) {
            accounts.addFacebookToken(accessToken, facebookId, name);
            store.facebookUser(facebookId);
        }
    }

    /** Whether this device push token was registered (the app reports each new Firebase Messaging token). */
    public boolean hasPushDevice(String token) {
        synchronized (store) {
            return push.devices.containsKey(token);
        }
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route that ignores the Authorization header (startup calls made before any token exists). */
    void openRoute(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Rsp rsp;
        try {
            Req req = read(ex);
            rsp = dispatch(req);
            synchronized (held) {
                if (held.contains(SOURCE_LISTS) && discover.isSourceList(req)) rsp.heldFor = SOURCE_LISTS;
            }
        } catch (RuntimeException e) {
            rsp = Rsp.error(400, "BAD_REQUEST", String.valueOf(e.getMessage()));
        }
        if (rsp.heldFor != null) {
            // Sent from a thread of its own once it is let go, while this server goes on answering others.
            Rsp waiting = rsp;
            Thread sender = new Thread(() -> {
                try {
                    synchronized (held) {
                        while (held.contains(waiting.heldFor)) held.wait();
                    }
                    send(ex, waiting);
                } catch (IOException | InterruptedException e) {
                    ex.close();
                }
            });
            sender.setDaemon(true);
            sender.start();
            return;
        }
        send(ex, rsp);
    }

    private static void send(HttpExchange ex, Rsp rsp) throws IOException {
        byte[] bytes = rsp.raw != null ? rsp.raw : rsp.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", rsp.contentType);
        ex.sendResponseHeaders(rsp.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Rsp dispatch(Req req) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            req.params = new String[m.groupCount()];
            for (int i = 0; i < m.groupCount(); i++) {
                req.params[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            }
            synchronized (store) {
                if (!route.open) {
                    authenticate(req);
                    if (req.badToken) return Rsp.error(401, "INVALID_TOKEN", "The access token is invalid or expired");
                }
                return route.handler.handle(req);
            }
        }
        return pathKnown ? Rsp.error(405, "METHOD_NOT_ALLOWED", req.method + " is not allowed here")
                : Rsp.error(404, "NOT_FOUND", "No such path: " + req.path);
    }

    /** Takes the user from the first Authorization value this server signed ("Bearer x" or the bare token). */
    private void authenticate(Req req) {
        if (req.authorization == null || req.authorization.isEmpty()) return;
        for (String value : req.authorization) {
            String token = value.startsWith("Bearer ") ? value.substring(7).trim() : value.trim();
            JsonObject claims = jwt.verify(token);
            Store.User user = claims == null ? null : store.byUuid(Catalogue.str(claims, "sub"));
            if (user != null) {
                req.user = user;
                return;
            }
        }
        req.badToken = true;
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        while (path.startsWith("/")) path = path.substring(1);
        req.path = path;
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                req.query.putIfAbsent(key, value);
            }
        }
        req.headers = ex.getRequestHeaders();
        req.authorization = ex.getRequestHeaders().get("Authorization");
        req.remoteIp = ex.getRemoteAddress().getAddress().getHostAddress();
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            req.raw = buf.toByteArray();
            req.body = buf.toString(StandardCharsets.UTF_8);
        }
        return req;
    }

    /**
     * Runs the stand-in on its own. The port is the first argument, else the system property
     * backend.port (exec.args would also reach the build's own exec step), else 8080.
     */
    public static void main(String[] args) throws InterruptedException {
        String port = args.length > 0 ? args[0] : System.getProperty("backend.port", "8080");
        BackendServer server = start(Integer.parseInt(port));
        System.out.println("Backend stand-in listening on " + server.baseUrl() + ", chat on " + server.chatUrl());
        Thread.currentThread().join();
    }
}
