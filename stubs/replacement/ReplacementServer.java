/*
 * Stand-in for the operator's servers, which can't be had: one small HTTP server on 127.0.0.1 that
 * does the work of the config and update files, the about/FAQ/feedback/licence pages, the
 * thePlatform-style feeds and SMIL selector, the concurrency locks, the trusted-app account service
 * (sign-in, authorization, tokens, PIN and ratings), the image service and the geocoder, in the
 * formats the app's parsers read. It works from two data files beside it: catalogue.json (config,
 * update file, series, episodes, featured lineups, country boxes) and accounts.json. "{base}" in the
 * data becomes http://127.0.0.1:<port> at request time. Plain Java 17, no dependencies.
 *
 * Run from the project root:  javac -d /tmp/srv stubs/replacement/ReplacementServer.java
 *                             java -cp /tmp/srv replacement.ReplacementServer [port]
 * Data files are looked up in -Dreplacement.dir, then stubs/replacement/, then ./, then the class path
 * (/replacement/<name>). Port: the argument, else -Dreplacement.port, else 8765 (0 = any free port).
 */
package replacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ReplacementServer {
    public static final int DEFAULT_PORT = 8765;
    /** A lock with no heartbeat for this long no longer counts against the account's streams. */
    static final long LOCK_TTL_MS = 60_000L;

    private final int requestedPort;
    private final Map<String, Object> catalogue;
    private final List<Map<String, Object>> accounts = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private volatile String forceVersions = "[]";
    private volatile String suggestVersions = "[]";
    private volatile boolean configBroken;
    private volatile String configBody;
    private final Map<String, String> configOverrides = new ConcurrentHashMap<>();
    private final Set<String> revokedTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> withdrawnGuids = ConcurrentHashMap.newKeySet();
    private final Map<String, Lock> locks = new LinkedHashMap<>();
    private final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> errorReports = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong lockCounter = new AtomicLong();
    private final AtomicLong heartbeats = new AtomicLong();

    /** One playback lock (thePlatform-style concurrency): who holds it and its current tokens. */
    private static final class Lock {
        final String id, alternateId, clientId, guid;
        String sequenceToken, encryptedLock;
        long lastSeen;

        Lock(String id, String alternateId, String clientId, String guid) {
            this.id = id; this.alternateId = alternateId; this.clientId = clientId; this.guid = guid;
        }
    }

    private static final class Reply {
        final int status; final String type; final byte[] body;

        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        Reply(int status, String type, String text) {
            this(status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public ReplacementServer() {
        this(Integer.getInteger("replacement.port", DEFAULT_PORT));
    }

    @SuppressWarnings("unchecked")
    public ReplacementServer(int port) {
        requestedPort = port;
        catalogue = (Map<String, Object>) Json.parse(readData("catalogue.json"));
        Map<String, Object> acc = (Map<String, Object>) Json.parse(readData("accounts.json"));
        for (Object o : (List<Object>) acc.get("accounts")) {
            accounts.add(new LinkedHashMap<>((Map<String, Object>) o));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("replacement.port", DEFAULT_PORT);
        ReplacementServer s = new ReplacementServer(port);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Replacement server on " + s.getBaseUrl() + "/");
        System.out.println("  CONFIG_JSON_URL = " + s.getConfigUrl());
        System.out.println("  UPDATE_JSON_URL = " + s.getUpdateUrl());
        new CountDownLatch(1).await();
    }

    // ---- life cycle and the small API for tests ----

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true); // never keeps a test's JVM alive
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        // The dispatcher thread takes its daemon flag from the thread that starts the server.
        Thread starter = new Thread(server::start, "replacement-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public synchronized int getPort() {
        return server != null ? server.getAddress().getPort() : requestedPort;
    }

    public String getBaseUrl() { return "http://127.0.0.1:" + getPort(); }

    public String getConfigUrl() { return getBaseUrl() + "/config.json"; }

    public String getUpdateUrl() { return getBaseUrl() + "/update.json"; }

    /** Versions (or "min-max" ranges) the update file lists as forced; none by default. */
    public void setForceVersions(String... versions) { forceVersions = Json.write(List.of(versions)); }

    /** Versions (or "min-max" ranges) the update file lists as suggested; none by default. */
    public void setSuggestVersions(String... versions) { suggestVersions = Json.write(List.of(versions)); }

    /** true: the config file answers 503 with no config in it. */
    public void setConfigBroken(boolean broken) { configBroken = broken; }

    /** Serves this raw text as the config file instead of the built one (null: back to normal). */
    public void setConfigBody(String body) { configBody = body; }

    /** Overrides (or with null, restores) one config key, e.g. setConfigValue("LocationServices", "true"). */
    public void setConfigValue(String key, String value) {
        if (value == null) configOverrides.remove(key); else configOverrides.put(key, value);
    }

    /** Grants or withdraws an account's channel access (login, authorization check, token refresh, SMIL). */
    public void setAccountAuthorized(String username, boolean authorized) {
        Map<String, Object> a = findAccount(username, null);
        if (a == null) throw new IllegalArgumentException("no account " + username);
        synchronized (a) { a.put("authorized", authorized); }
    }

    /** true: the SMIL selector answers this episode with the "Content Not Found" error (the feeds still list it). */
    public void setContentWithdrawn(String guid, boolean withdrawn) {
        if (withdrawn) withdrawnGuids.add(guid.toLowerCase(Locale.ROOT)); else withdrawnGuids.remove(guid.toLowerCase(Locale.ROOT));
    }

    /** PIN and ratings the server holds for an account: pin, tvrating, movierating. */
    public Map<String, String> getProfile(String alternateId) {
        Map<String, Object> a = accountByAltId(alternateId);
        Map<String, String> m = new LinkedHashMap<>();
        if (a != null) synchronized (a) {
            for (String k : new String[] {"pin", "tvrating", "movierating"}) m.put(k, str(a, k));
        }
        return m;
    }

    public List<Map<String, String>> getFeedback() { return Collections.unmodifiableList(feedback); }

    public List<Map<String, String>> getErrorReports() { return Collections.unmodifiableList(errorReports); }

    /** Heartbeats that renewed a lock. */
    public long getHeartbeatCount() { return heartbeats.get(); }

    public int getActiveLockCount() {
        synchronized (locks) {
            expireLocks(System.currentTimeMillis());
            return locks.size();
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath().replaceAll("/{2,}", "/").toLowerCase(Locale.ROOT);
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> p = parseForm(uri.getRawQuery());
            boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
            if (post) {
                try (InputStream in = ex.getRequestBody()) {
                    p.putAll(parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
            }
            r = route(path, post, p);
        } catch (Exception e) {
            r = new Reply(500, "text/plain", "server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        if (r.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) { out.write(r.body); }
        }
        ex.close();
    }

    private Reply route(String path, boolean post, Map<String, String> p) throws IOException {
        if (path.startsWith("/trustedapp/")) path = path.substring("/trustedapp".length());
        switch (path) {
            case "/": case "/index.html": return new Reply(200, "text/plain", index());
            case "/config.json": case "/config": return config();
            case "/update.json": case "/update": return update();
            case "/featured.json": case "/featured": return json(catalogue.get("featured"));
            case "/feeds/releases": return feed(p, true);
            case "/feeds/series": return feed(p, false);
            case "/imageresizer": return image(p.getOrDefault("src", ""), p.get("width"), p.get("height"));
            case "/auth/login": return login(p);
            case "/auth/logout": return logout(p);
            case "/auth/checkauthorization": return checkAuthorization(p);
            case "/userprofile/refreshplaybacktoken": return refreshToken(p);
            case "/userprofile/search": case "/userprofile/create": case "/userprofile/update":
                return profile(path.substring("/userprofile/".length()), p);
            case "/concurrency/update": return lockCall(p, false);
            case "/concurrency/unlock": return lockCall(p, true);
            case "/maps/api/geocode/json": case "/geocode/json": case "/geocode": return geocode(p);
            case "/errorreport":
                errorReports.add(p);
                return new Reply(200, "text/plain", "OK");
            default: break;
        }
        if (path.startsWith("/pages/")) return page(path.substring(7).replace(".html", ""), post, p);
        if (path.startsWith("/images/")) return image(path, p.get("width"), p.get("height"));
        if (path.startsWith("/s/")) return smil(path.substring(3), p);
        if (path.startsWith("/media/") && path.endsWith(".m3u8")) {
            return playlist(path.substring(7, path.length() - 5));
        }
        if (path.startsWith("/media/") && path.endsWith(".ts")) return segment(path.substring(7));
        if (path.equals("/ads/plan")) return adPlan(p);
        if (path.equals("/ads/landing")) return new Reply(200, "text/html", "<html><body>Ad " + esc(p.getOrDefault("ad", "")) + "</body></html>");
        return new Reply(404, "text/plain", "not found: " + path);
    }

    private String index() {
        return "Replacement server (stand-in for the operator's servers)\n"
                + "GET  /config.json  /update.json  /featured.json\n"
                + "GET  /feeds/releases?form=json&byCategories=Series|SeriesMetadata&range=0-*   /feeds/series\n"
                + "GET  /pages/{about,faq,feedback,license}   POST /pages/feedback\n"
                + "GET  /images/<name>.png[?width=&height=]   /imageresizer?src=&width=&height=\n"
                + "POST /trustedapp/auth/{login,logout,checkauthorization}  /trustedapp/userprofile/refreshplaybacktoken\n"
                + "POST /trustedapp/UserProfile/{Search,Create,Update}\n"
                + "GET  /s/<guid>?format=smil&clientid=&auth=   /media/<guid>.m3u8\n"
                + "GET  /media/<guid>/seg<n>.ts   /ads/plan?zoneId=&mediaId=   /ads/landing?ad=\n"
                + "GET  /concurrency/{update,unlock}?_clientId=&_id=&_sequenceToken=&_encryptedLock=\n"
                + "GET  /maps/api/geocode/json?latlng=<lat>,<lng>   /errorreport?...\n";
    }

    private String base() { return getBaseUrl(); }

    private Reply json(Object o) {
        return new Reply(200, "application/json", Json.write(o).replace("{base}", base()));
    }

    // ---- config, update, feeds ----

    @SuppressWarnings("unchecked")
    private Reply config() {
        if (configBroken) return new Reply(503, "text/plain", "config unavailable");
        if (configBody != null) return new Reply(200, "application/json", configBody);
        Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) catalogue.get("config"));
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("replacement.config.")) {
                c.put(name.substring("replacement.config.".length()), System.getProperty(name));
            }
        }
        c.putAll(configOverrides);
        return json(c);
    }

    @SuppressWarnings("unchecked")
    private Reply update() {
        Map<String, Object> u = new LinkedHashMap<>((Map<String, Object>) catalogue.get("update"));
        u.put("ForceUpdateForVersions", forceVersions);
        u.put("SuggestUpdateForVersions", suggestVersions);
        return json(u);
    }

    /**
     * thePlatform-style feed. byCategories keeps entries having a category equal to one of the
     * names given (separated by | or ,) or below it ("Series" matches "Series/Maple Kitchen").
     * range is "first-last", 1-based, "*" for the end; 0 counts as 1.
     */
    @SuppressWarnings("unchecked")
    private Reply feed(Map<String, String> p, boolean withEpisodes) {
        List<Object> all = new ArrayList<>((List<Object>) catalogue.get("series"));
        if (withEpisodes) all.addAll((List<Object>) catalogue.get("episodes"));
        String by = p.get("bycategories");
        List<Object> hits = new ArrayList<>();
        for (Object e : all) {
            if (by == null || by.isEmpty() || inCategories((Map<String, Object>) e, by)) hits.add(e);
        }
        int first = 1, last = hits.size();
        String range = p.get("range");
        if (range != null && range.contains("-")) {
            try {
                String[] r = range.split("-", 2);
                if (!r[0].isEmpty()) first = Math.max(1, Integer.parseInt(r[0].trim()));
                if (!r[1].isEmpty() && !r[1].equals("*")) last = Math.min(last, Integer.parseInt(r[1].trim()));
            } catch (NumberFormatException ignored) {
                // a range we can't read gives everything
            }
        }
        List<Object> page = first <= last ? hits.subList(first - 1, last) : List.of();
        return json(map("startIndex", first, "itemsPerPage", page.size(), "entryCount", page.size(),
                "totalResults", hits.size(), "title", "ytvlocal", "entries", page));
    }

    @SuppressWarnings("unchecked")
    private static boolean inCategories(Map<String, Object> entry, String wanted) {
        Object cats = entry.containsKey("media$categories") ? entry.get("media$categories") : entry.get("categories");
        if (!(cats instanceof List)) return false;
        for (Object c : (List<Object>) cats) {
            Map<String, Object> m = (Map<String, Object>) c;
            String name = String.valueOf(m.containsKey("media$name") ? m.get("media$name") : m.get("name"));
            for (String w : wanted.split("[|,]")) {
                w = w.trim();
                if (!w.isEmpty() && (name.equalsIgnoreCase(w) || name.toLowerCase(Locale.ROOT).startsWith(w.toLowerCase(Locale.ROOT) + "/"))) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> episode(String guid) {
        for (Object o : (List<Object>) catalogue.get("episodes")) {
            Map<String, Object> e = (Map<String, Object>) o;
            if (guid.equalsIgnoreCase(str(e, "guid"))) return e;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static double duration(Map<String, Object> episode) {
        Object content = episode.get("media$content");
        if (content instanceof List && !((List<Object>) content).isEmpty()) {
            Object d = ((Map<String, Object>) ((List<Object>) content).get(0)).get("plfile$duration");
            if (d != null) return Double.parseDouble(String.valueOf(d));
        }
        return 0;
    }

    // ---- pages ----

    private Reply page(String name, boolean post, Map<String, String> p) {
        switch (name) {
            case "about":
                return html("About YTV", "<p>YTV: watch full episodes of your favourite shows.</p>"
                        + "<p>Version " + esc(p.getOrDefault("applicationversion", "")) + "</p>"
                        + "<p>Sign in with your TV provider account to watch every episode.</p>");
            case "faq":
                return html("Frequently asked questions",
                        "<h3>Who can watch?</h3><p>Customers whose TV package includes YTV, signed in with their provider account.</p>"
                        + "<h3>Why does it ask for my location?</h3><p>Videos can only be played in Canada.</p>"
                        + "<h3>How many devices can play at once?</h3><p>Up to two at the same time.</p>"
                        + "<h3>What is the parental PIN?</h3><p>A 4-digit code that guards shows above the rating you choose.</p>");
            case "license":
                return html("Licence agreement", "<p>This application is licensed, not sold, for personal and "
                        + "non-commercial use. Videos may be watched in Canada only and may not be copied or "
                        + "redistributed.</p><p>The service is provided as is, without warranty of any kind.</p>");
            case "feedback":
                if (post) {
                    feedback.add(p);
                    return html("Thank you", "<p>Thanks, your feedback was sent.</p><script>console.log('formSubmit');</script>");
                }
                return html("Feedback", feedbackForm(p));
            case "forgot-password":
                return html("Forgot password", "<p>Enter the e-mail address or user name of your "
                        + esc(p.getOrDefault("realm", "")) + " account and we will send you a link to reset your password.</p>");
            case "register":
                return html("Register", "<p>Create your " + esc(p.getOrDefault("realm", ""))
                        + " account with your TV provider account number, then sign in here.</p>");
            case "find-account":
                return html("Find your account number", "<p>Your 10-digit direct account number is printed at the top of your bill.</p>");
            default:
                String title = name.isEmpty() ? "Page" : Character.toUpperCase(name.charAt(0)) + name.substring(1).replace('-', ' ');
                return html(title, "<p>" + esc(title) + "</p>");
        }
    }

    private static String feedbackForm(Map<String, String> p) {
        StringBuilder b = new StringBuilder("<form id=\"FeedbackForm\" method=\"post\" action=\"/pages/feedback\">\n");
        for (String k : new String[] {"hardware", "OSVersion", "applicationVersion", "accNum", "brand"}) {
            b.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"")
                    .append(esc(p.getOrDefault(k.toLowerCase(Locale.ROOT), ""))).append("\">\n");
        }
        b.append("<p><label>E-mail<br><input type=\"email\" name=\"email\"></label></p>\n")
                .append("<p><label>Topic<br><select name=\"topic\"><option>Playback</option><option>Sign-in</option>")
                .append("<option>Content</option><option>Other</option></select></label></p>\n")
                .append("<p><label>Comments<br><textarea name=\"comments\" rows=\"5\"></textarea></label></p>\n</form>\n")
                // The app submits with $('#FeedbackForm').submit() and waits for "formSubmit" on the console.
                .append("<script>\nif (!window.$) window.$ = function (sel) { var f = document.querySelector(sel); return { submit: function () {\n")
                .append(" var parts = []; for (var i = 0; i < f.elements.length; i++) { var e = f.elements[i];\n")
                .append("  if (e.name) parts.push(encodeURIComponent(e.name) + '=' + encodeURIComponent(e.value)); }\n")
                .append(" var x = new XMLHttpRequest(); x.open('POST', f.action);\n")
                .append(" x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n")
                .append(" x.onload = function () { f.innerHTML = '<p>Thanks, your feedback was sent.</p>'; console.log('formSubmit'); };\n")
                .append(" x.send(parts.join('&')); } }; };\n</script>\n");
        return b.toString();
    }

    private static Reply html(String title, String body) {
        return new Reply(200, "text/html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head>\n"
                + "<body style=\"font-family:sans-serif\">\n<h2>" + esc(title) + "</h2>\n" + body + "\n</body></html>\n");
    }

    // ---- images: a solid PNG whose colour comes from the image's name ----

    private Reply image(String src, String width, String height) throws IOException {
        String name = src.substring(src.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        int h = name.hashCode();
        int rgb = ((0x40 + ((h >> 16) & 0x7f)) << 16) | ((0x40 + ((h >> 8) & 0x7f)) << 8) | (0x40 + (h & 0x7f));
        return new Reply(200, "image/png", png(size(width, 320), size(height, 180), rgb));
    }

    private static int size(String s, int dflt) {
        try {
            return Math.max(1, Math.min(2048, Integer.parseInt(s.trim())));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static byte[] png(int w, int h, int rgb) throws IOException {
        byte[] row = new byte[1 + 3 * w]; // filter byte 0, then RGB
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB, deflate, no filter method, no interlace
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    // ---- accounts (trusted-app service) ----

    private Map<String, Object> findAccount(String username, String realm) {
        if (username == null) return null;
        for (Map<String, Object> a : accounts) {
            if (username.trim().equalsIgnoreCase(str(a, "username"))
                    && (realm == null || realm.isEmpty() || realm.equalsIgnoreCase(str(a, "realm")))) {
                return a;
            }
        }
        return null;
    }

    private Map<String, Object> accountByAltId(String alternateId) {
        for (Map<String, Object> a : accounts) {
            if (str(a, "alternateId").equals(alternateId)) return a;
        }
        return null;
    }

    private static boolean authorized(Map<String, Object> a) {
        synchronized (a) { return Boolean.TRUE.equals(a.get("authorized")); }
    }

    /** Tokens are "PT<alternateId>.<random>", so they stay good across a restart of the server. */
    private String newToken(String alternateId) {
        return "PT" + alternateId + "." + hex(12);
    }

    /** The account a platform token was issued to, if the token is not revoked and the account is authorized. */
    private Map<String, Object> accountForToken(String token) {
        if (token == null || !token.startsWith("PT") || token.indexOf('.') < 0 || revokedTokens.contains(token)) return null;
        Map<String, Object> a = accountByAltId(token.substring(2, token.indexOf('.')));
        return a != null && authorized(a) ? a : null;
    }

    private static Map<String, Object> status(Map<String, Object> r, String message, String code, String exception) {
        r.put("Status", map("Message", message, "Code", code, "Exception", exception));
        return r;
    }

    private Reply login(Map<String, String> p) {
        Map<String, Object> a = findAccount(p.get("username"), p.get("realm"));
        if (a == null || !str(a, "password").equals(p.get("password"))) {
            return json(status(map("IsAuthorized", false, "IsAuthenticated", false),
                    "The username or password you entered is incorrect. Please try again.", "401", "InvalidCredentials"));
        }
        boolean ok = authorized(a);
        String alt = str(a, "alternateId");
        // The key names UserInfo.fromJson reads.
        Map<String, Object> r = map("IsAuthorized", ok, "IsAuthenticated", true, "AlternateId", alt);
        if (ok) {
            r.put("PlatformToken", newToken(alt));
            return json(status(r, "Success", "0", ""));
        }
        return json(status(r, "Your TV package does not include this channel.", "403", "NotAuthorized"));
    }

    private Reply logout(Map<String, String> p) {
        String token = p.get("token");
        if (token != null && !token.isEmpty()) revokedTokens.add(token);
        return json(status(map(), "You have been signed out.", "0", ""));
    }

    private Reply checkAuthorization(Map<String, String> p) {
        Map<String, Object> a = accountByAltId(p.get("alternateid"));
        boolean ok = a != null && authorized(a);
        Map<String, Object> r = map("IsAuthorized", ok);
        return json(ok ? status(r, "Authorized", "0", "")
                : status(r, "Your account is no longer authorized to watch this channel.", "403", "NotAuthorized"));
    }

    private Reply refreshToken(Map<String, String> p) {
        Map<String, Object> a = accountByAltId(p.get("alternateid"));
        if (a != null && a == accountForToken(p.get("token"))) {
            return json(status(map("PlatformToken", newToken(str(a, "alternateId"))), "Success", "0", ""));
        }
        return json(status(map("PlatformToken", ""), "Your session has expired. Please sign in again.", "401", "InvalidToken"));
    }

    /** UserProfile/Search answers the PIN and ratings; Create and Update store the ones sent. */
    private Reply profile(String op, Map<String, String> p) {
        Map<String, Object> a = accountByAltId(p.get("altid"));
        if (a == null) return json(map("_response", "Failure", "Message", "Profile not found"));
        synchronized (a) {
            if (op.equals("search")) {
                return json(map("_response", "Success", "pin", str(a, "pin"), "_tvrating", str(a, "tvrating"),
                        "_movierating", str(a, "movierating")));
            }
            for (String k : new String[] {"pin", "tvrating", "movierating"}) {
                if (p.containsKey(k)) a.put(k, p.get(k));
            }
        }
        return json(map("_response", "Success"));
    }

    // ---- playback: SMIL selector, HLS playlist, concurrency locks ----

    private Reply smil(String guid, Map<String, String> p) {
        Map<String, Object> ep = episode(guid);
        if (ep == null || withdrawnGuids.contains(guid)) return smilError("Content Not Found", "This video is not available.", "InvalidContent");
        Map<String, Object> a = accountForToken(p.get("auth"));
        if (a == null) return smilError("Invalid Token", "Your session has expired. Please sign in again.", "InvalidAuthToken");
        long now = System.currentTimeMillis();
        long from = num(ep.get("media$availableDate")), to = num(ep.get("media$expirationDate"));
        if ((from > 0 && now < from) || (to > 0 && now > to)) {
            return smilError("Expired", "This video is not available at this time.", "Expired");
        }
        String alt = str(a, "alternateId");
        String client = p.getOrDefault("clientid", "");
        Lock lock;
        synchronized (locks) {
            expireLocks(now);
            // The same device asking again (e.g. on resume) gives up its earlier lock.
            locks.values().removeIf(l -> l.alternateId.equals(alt) && l.clientId.equals(client));
            long inUse = locks.values().stream().filter(l -> l.alternateId.equals(alt)).count();
            if (inUse >= num(a.getOrDefault("streams", 2L))) {
                return smilError("Concurrency Restriction", "You are already watching on the maximum number of devices.",
                        "ConcurrencyLimitViolation");
            }
            lock = new Lock("L" + lockCounter.incrementAndGet(), alt, client, str(ep, "guid"));
            lock.sequenceToken = hex(8);
            lock.encryptedLock = hex(16);
            lock.lastSeen = now;
            locks.put(lock.id, lock);
        }
        String src = base() + "/media/" + str(ep, "guid") + ".m3u8";
        String xml = "<smil xmlns=\"http://www.w3.org/2005/SMIL21/Language\">\n<head>\n"
                + meta("lockId", lock.id) + meta("lockSequenceToken", lock.sequenceToken)
                + meta("lock", lock.encryptedLock) + meta("updateLockInterval", "15000")
                + "</head>\n<body>\n<seq>\n<video src=\"" + esc(src) + "\" title=\"" + esc(str(ep, "title"))
                + "\" abstract=\"" + esc(str(ep, "description")) + "\" dur=\"" + (long) duration(ep) + "s\" guid=\""
                + esc(str(ep, "guid")) + "\" type=\"application/x-mpegURL\"/>\n</seq>\n</body>\n</smil>\n";
        return new Reply(200, "application/smil+xml", xml);
    }

    private static String meta(String name, String value) {
        return "<meta name=\"" + name + "\" content=\"" + esc(value) + "\"/>\n";
    }

    private Reply smilError(String title, String message, String exception) {
        return new Reply(200, "application/smil+xml", "<smil xmlns=\"http://www.w3.org/2005/SMIL21/Language\">\n<head/>\n"
                + "<body>\n<seq>\n<ref src=\"" + base() + "/media/unavailable.m3u8\" title=\"" + esc(title) + "\" abstract=\""
                + esc(message) + "\" exception=\"" + exception + "\" responseCode=\"403\"/>\n</seq>\n</body>\n</smil>\n");
    }

    /** A VOD playlist of 10-second segments adding up to the episode's duration (segments are not served). */
    private Reply playlist(String guid) {
        Map<String, Object> ep = episode(guid);
        if (ep == null) return new Reply(404, "text/plain", "no such video: " + guid);
        double dur = duration(ep);
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        int i = 0;
        for (double t = 0; t < dur; t += 10, i++) {
            b.append(String.format(Locale.ROOT, "#EXTINF:%.3f,\n%s/seg%d.ts\n", Math.min(10, dur - t), guid, i));
        }
        return new Reply(200, "application/vnd.apple.mpegurl", b.append("#EXT-X-ENDLIST\n").toString());
    }

    /** A segment of an episode's playlist: MPEG-TS null packets (the stand-in player only downloads them). */
    private Reply segment(String name) {
        int slash = name.indexOf('/');
        if (slash < 0 || episode(name.substring(0, slash)) == null || !name.matches("[^/]+/seg\\d+\\.ts")) {
            return new Reply(404, "text/plain", "no such segment: " + name);
        }
        byte[] ts = new byte[188 * 16];
        for (int i = 0; i < ts.length; i += 188) {
            ts[i] = 0x47; ts[i + 1] = 0x1f; ts[i + 2] = (byte) 0xff; ts[i + 3] = 0x10;
        }
        return new Reply(200, "video/mp2t", ts);
    }

    /**
     * Ad server (the config's AuditudeDomain is {base}/ads): the ad plan for mediaId = the config's
     * AuditudeMediaIDPrefix + guid, in the form the player's MetadataResolver reads. Each episode gets a
     * pre-roll of one clickable ad and, when it is long enough, a mid-roll of two ads at 10 minutes.
     */
    @SuppressWarnings("unchecked")
    private Reply adPlan(Map<String, String> p) {
        String prefix = str((Map<String, Object>) catalogue.get("config"), "AuditudeMediaIDPrefix").toLowerCase(Locale.ROOT);
        String mediaId = p.getOrDefault("mediaid", "");
        Map<String, Object> ep = mediaId.startsWith(prefix) ? episode(mediaId.substring(prefix.length())) : null;
        if (ep == null || p.getOrDefault("zoneid", "").isEmpty()) return json(map("breaks", List.of()));
        String guid = str(ep, "guid");
        List<Object> breaks = new ArrayList<>();
        breaks.add(map("time", 0, "ads", List.of(ad(guid + "-pre", true))));
        if (duration(ep) * 1000 > AD_MID_ROLL_MS) {
            breaks.add(map("time", AD_MID_ROLL_MS, "ads", List.of(ad(guid + "-mid1", false), ad(guid + "-mid2", true))));
        }
        return json(map("breaks", breaks));
    }

    static final long AD_DURATION_MS = 3000, AD_MID_ROLL_MS = 600_000;

    private Map<String, Object> ad(String id, boolean clickable) {
        return clickable ? map("id", id, "duration", AD_DURATION_MS, "url", base() + "/media/ad.m3u8", "click", base() + "/ads/landing?ad=" + id)
                : map("id", id, "duration", AD_DURATION_MS, "url", base() + "/media/ad.m3u8");
    }

    private void expireLocks(long now) {
        locks.values().removeIf(l -> now - l.lastSeen > LOCK_TTL_MS);
    }

    /** Heartbeat: checks the lock's current tokens and hands out new ones. Unlock: releases the lock. */
    private Reply lockCall(Map<String, String> p, boolean unlock) {
        String id = p.getOrDefault("_id", "");
        synchronized (locks) {
            expireLocks(System.currentTimeMillis());
            Lock l = locks.get(id);
            if (unlock) {
                boolean released = l != null && l.clientId.equals(p.getOrDefault("_clientid", ""));
                if (released) locks.remove(id);
                return json(map("unlockResponse", map("success", released)));
            }
            if (l == null || !l.sequenceToken.equals(p.get("_sequencetoken")) || !l.encryptedLock.equals(p.get("_encryptedlock"))) {
                return json(map("isException", true, "title", l == null ? "LockNotFound" : "InvalidSequenceToken",
                        "description", l == null ? "The lock has expired or was released." : "The lock tokens are out of date.",
                        "responseCode", 409));
            }
            l.sequenceToken = hex(8);
            l.encryptedLock = hex(16);
            l.lastSeen = System.currentTimeMillis();
            heartbeats.incrementAndGet();
            return json(map("updateResponse", map("id", l.id, "sequenceToken", l.sequenceToken, "encryptedLock", l.encryptedLock)));
        }
    }

    // ---- geocoder: the country whose box holds the point (first match) ----

    @SuppressWarnings("unchecked")
    private Reply geocode(Map<String, String> p) {
        double lat, lng;
        try {
            String[] ll = p.getOrDefault("latlng", "").split(",");
            lat = Double.parseDouble(ll[0].trim());
            lng = Double.parseDouble(ll[1].trim());
        } catch (RuntimeException e) {
            return json(map("status", "INVALID_REQUEST", "results", List.of()));
        }
        // Only one country-level result comes back, taken from the first box in the catalogue that
        // holds the point. Google's reverse geocoder, whose reply shape this follows, lists
        // results from street address up to country. Any key or other parameter besides latlng is
        // ignored here.
        for (Object o : (List<Object>) catalogue.get("geo")) {
            Map<String, Object> g = (Map<String, Object>) o;
            List<Object> box = (List<Object>) g.get("box");
            if (lat >= dbl(box.get(0)) && lat <= dbl(box.get(1)) && lng >= dbl(box.get(2)) && lng <= dbl(box.get(3))) {
                List<String> types = List.of("country", "political");
                Map<String, Object> country = map("long_name", g.get("name"), "short_name", g.get("country"), "types", types);
                return json(map("status", "OK", "results",
                        List.of(map("address_components", List.of(country), "formatted_address", g.get("name"), "types", types))));
            }
        }
        return json(map("status", "ZERO_RESULTS", "results", List.of()));
    }

    // ---- helpers ----

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            m.put(decode(k).toLowerCase(Locale.ROOT), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // the app sends its form bodies unencoded; a stray % stays as it is
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) m.put((String) keysAndValues[k], keysAndValues[k + 1]);
        return m;
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static long num(Object v) {
        return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : Long.parseLong(String.valueOf(v).trim());
    }

    private static double dbl(Object v) {
        return ((Number) v).doubleValue();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String readData(String name) {
        List<Path> tried = new ArrayList<>();
        String dir = System.getProperty("replacement.dir");
        if (dir != null) tried.add(Paths.get(dir, name));
        tried.add(Paths.get("stubs", "replacement", name));
        tried.add(Paths.get(name));
        try {
            for (Path p : tried) {
                if (Files.isRegularFile(p)) return Files.readString(p, StandardCharsets.UTF_8);
            }
            try (InputStream in = ReplacementServer.class.getResourceAsStream("/replacement/" + name)) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name + ": " + e, e);
        }
        throw new IllegalStateException("data file " + name + " not found in " + tried + " or on the class path");
    }

    /** A minimal JSON reader (objects keep their key order) and writer, enough for the data files and replies. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != j.s.length()) throw j.error("trailing text");
            return v;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw error("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                if (ws() && eat('}')) return m;
                do { ws(); String k = string(); ws(); expect(':'); m.put(k, value()); ws(); } while (eat(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (ws() && eat(']')) return l;
                do { l.add(value()); ws(); } while (eat(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String w : new String[] {"true", "false", "null"}) {
                if (s.startsWith(w, i)) {
                    i += w.length();
                    return w.equals("null") ? null : Boolean.valueOf(w);
                }
            }
            // Any run of sign, digit, dot and exponent characters is read as a number, so forms
            // the JSON standard forbids also parse. For example, +1 becomes the double 1.0 and 01
            // becomes the long 1. A run that is no number, such as 1-2, throws
            // NumberFormatException rather than this reader's own error.
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw error("unexpected '" + c + "'");
            String n = s.substring(start, i);
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw error("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                // An escape letter outside n, t, r, b, f and u is kept as it stands. This makes
                // the escaped quote, backslash and slash decode as JSON defines. An escape the
                // JSON standard rejects, such as \q, also passes here as the plain letter.
                int at = "ntrbf".indexOf(e);
                if (at >= 0) b.append("\n\t\r\b\f".charAt(at));
                else if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else b.append(e);
            }
        }

        private boolean ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
            return true;
        }

        private boolean eat(char c) {
            if (i >= s.length() || s.charAt(i) != c) return false;
            i++;
            return true;
        }

        private void expect(char c) {
            if (!eat(c)) throw error("expected '" + c + "'");
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException("JSON: " + what + " at offset " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v instanceof Map || v instanceof List) {
                boolean map = v instanceof Map, first = true;
                b.append(map ? '{' : '[');
                for (Object o : map ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                    if (!first) b.append(',');
                    first = false;
                    if (map) { quote(b, String.valueOf(((Map.Entry<?, ?>) o).getKey())); b.append(':'); o = ((Map.Entry<?, ?>) o).getValue(); }
                    write(b, o);
                }
                b.append(map ? '}' : ']');
            } else if (v instanceof String) {
                quote(b, (String) v);
            } else {
                b.append(v); // Number, Boolean or null
            }
        }

        private static void quote(StringBuilder b, String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
