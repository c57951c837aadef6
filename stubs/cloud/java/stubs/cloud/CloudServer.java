/*
 * Stand-in for the vendor cloud, written for local runs and tests: a loopback HTTP server for the
 * app's CCAPI, REST, menu and portal endpoints and the nimbus client's, with state kept in memory and,
 * through load/save, in a JSON file between runs.
 */
package stubs.cloud;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CloudServer {
    static final SecureRandom RND = new SecureRandom();
    static final String SR = "/servicerest/";
    private static final Map<String, String> FIRMWARE = Map.of("UT9270", "1.4.0", "UT9260M", "2.1.0", "UT9279M", "2.1.0");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int requestedPort;
    private HttpServer server;
    private final List<Object[]> routes = new ArrayList<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> principals = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    final Map<String, JsonObject> sites = new LinkedHashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, String> unlinkTokens = new HashMap<>();
    private final Map<String, JsonObject> channels = new LinkedHashMap<>();
    private final Map<String, byte[]> blobs = new LinkedHashMap<>();
    private final Map<String, JsonObject> appLinks = new HashMap<>();
    final List<String[]> associations = new ArrayList<>();
    private final CloudPki pki = new CloudPki();
    private final AlarmPanels alarms = new AlarmPanels(this);
    private long tokenTtlSeconds = 3600;

    public CloudServer(int port) {
        requestedPort = port;
        routes();
        alarms.routes();
        new Portal(this).routes();
    }

    public static void main(String[] args) {
        CloudServer s = new CloudServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        s.start();
        System.out.println("Cloud stand-in on " + s.getBaseUrl());
    }

    public synchronized void start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void setTokenTtlSeconds(long seconds) {
        tokenTtlSeconds = seconds;
    }

    public String getRootCaCertificatePem() {
        return pki.caPem();
    }

    public synchronized byte[] getBlob(String id) {
        return blobs.get(id);
    }

    public synchronized void save(Path file) {
        JsonObject acc = new JsonObject(), pr = new JsonObject(), ss = new JsonObject(), bl = new JsonObject();
        accounts.forEach((k, a) -> acc.add(k, state(a)));
        principals.forEach((k, a) -> pr.add(k, state(a)));
        sessions.forEach((t, s) -> ss.add(t, jo("account", s.account.authId, "expiresAt", s.expiresAt, "revoked", s.revoked[0])));
        blobs.forEach((k, b) -> bl.addProperty(k, Base64.getEncoder().encodeToString(b)));
        JsonObject o = jo("accounts", acc, "principals", pr, "sessions", ss, "sites", GSON.toJsonTree(sites), "devices", GSON.toJsonTree(devices),
                "unlinkTokens", GSON.toJsonTree(unlinkTokens), "channels", GSON.toJsonTree(channels), "blobs", bl,
                "appLinks", GSON.toJsonTree(appLinks), "associations", GSON.toJsonTree(associations), "alarmPanels", alarms.save(), "pki", pki.save());
        try {
            Path abs = file.toAbsolutePath(), tmp = abs.resolveSibling(abs.getFileName() + ".tmp");
            Files.createDirectories(abs.getParent());
            Files.writeString(tmp, GSON.toJson(o));
            Files.move(tmp, abs, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized void load(Path file) {
        if (!Files.exists(file)) return;
        JsonObject o;
        try {
            o = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, Account> byId = new HashMap<>();
        restore(accounts, o.get("accounts"), e -> account(e.getAsJsonObject(), byId));
        restore(principals, o.get("principals"), e -> account(e.getAsJsonObject(), byId));
        restore(sessions, o.get("sessions"), e -> {
            JsonObject s = e.getAsJsonObject();
            return new Session(byId.get(str(s, "account")), s.get("expiresAt").getAsLong(), new boolean[]{bool(str(s, "revoked"))});
        });
        restore(sites, o.get("sites"), JsonElement::getAsJsonObject);
        restore(devices, o.get("devices"), JsonElement::getAsJsonObject);
        restore(unlinkTokens, o.get("unlinkTokens"), JsonElement::getAsString);
        restore(channels, o.get("channels"), JsonElement::getAsJsonObject);
        restore(blobs, o.get("blobs"), e -> Base64.getDecoder().decode(e.getAsString()));
        restore(appLinks, o.get("appLinks"), JsonElement::getAsJsonObject);
        associations.clear();
        associations.addAll(Arrays.asList(GSON.fromJson(o.get("associations"), String[][].class)));
        alarms.load(obj(o, "alarmPanels"), byId);
        pki.load(obj(o, "pki"));
    }

    private static JsonObject state(Account a) {
        return jo("authId", a.authId, "uuid", a.uuid, "email", a.email, "password", a.password, "profile", a.profile,
                "files", GSON.toJsonTree(a.files), "cfgs", GSON.toJsonTree(a.cfgs), "grants", GSON.toJsonTree(a.grants),
                "links", GSON.toJsonTree(a.links), "logs", el(a.logs), "messages", el(a.messages));
    }

    private static Account account(JsonObject o, Map<String, Account> byId) {
        Account a = new Account(str(o, "authId"), str(o, "uuid"), str(o, "email"), str(o, "password"));
        obj(o, "profile").entrySet().forEach(e -> a.profile.add(e.getKey(), e.getValue()));
        restore(a.files, o.get("files"), JsonElement::getAsJsonObject);
        restore(a.cfgs, o.get("cfgs"), JsonElement::getAsJsonObject);
        restore(a.grants, o.get("grants"), JsonElement::getAsJsonObject);
        restore(a.links, o.get("links"), JsonElement::getAsJsonObject);
        o.getAsJsonArray("logs").forEach(e -> a.logs.add(e.getAsJsonObject()));
        o.getAsJsonArray("messages").forEach(e -> a.messages.add(e.getAsJsonObject()));
        byId.put(a.authId, a);
        return a;
    }

    static <T> void restore(Map<String, T> into, JsonElement from, Function<JsonElement, T> f) {
        into.clear();
        from.getAsJsonObject().entrySet().forEach(e -> into.put(e.getKey(), f.apply(e.getValue())));
    }

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    interface Ccapi {
        JsonElement run(JsonObject req, JsonObject body) throws Exception;
    }

    record Reply(int status, String type, byte[] body) {
    }

    static final class Fail extends RuntimeException {
        final int status, code;
        final JsonObject body;

        Fail(int code, String message) {
            this(0, code, message);
        }

        Fail(int status, int code, String message) {
            this(status, code, jo("error", true, "message", message, "error_code", code));
        }

        Fail(int status, JsonObject body) {
            this(status, 0, body);
        }

        private Fail(int status, int code, JsonObject body) {
            super(str(body, "message") != null ? str(body, "message") : str(body, "error_message"));
            this.status = status;
            this.code = code;
            this.body = body;
        }
    }

    static final class Account {
        final String authId, uuid, email;
        String password;
        final JsonObject profile = new JsonObject();
        final Map<String, JsonObject> files = new LinkedHashMap<>(), cfgs = new HashMap<>(), grants = new LinkedHashMap<>(), links = new HashMap<>();
        final List<JsonObject> logs = new ArrayList<>(), messages = new ArrayList<>();

        Account(String email, String password) {
            this(uuid(), uuid(), email, password);
        }

        Account(String authId, String uuid, String email, String password) {
            this.authId = authId;
            this.uuid = uuid;
            this.email = email;
            this.password = password;
            profile.addProperty("loginEmail", email);
        }
    }

    private record Session(Account account, long expiresAt, boolean[] revoked) {
    }

    static final class Call {
        final HttpExchange ex;
        final String method, path;
        final Map<String, List<String>> query = new HashMap<>();
        final byte[] body;
        String[] g;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            body = ex.getRequestBody().readAllBytes();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String p : q.split("&")) {
                String[] kv = p.split("=", 2);
                query.computeIfAbsent(dec(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? dec(kv[1]) : "");
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String q(String name) {
            return qs(name).isEmpty() ? null : qs(name).get(0);
        }

        int qi(String name, int fallback) {
            return q(name) == null ? fallback : Integer.parseInt(q(name));
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, List.of());
        }

        JsonElement json() {
            try {
                return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new Fail(400, 400, "malformed JSON body");
            }
        }

        JsonObject obj() {
            if (!json().isJsonObject()) throw new Fail(400, 400, "JSON object expected");
            return json().getAsJsonObject();
        }
    }

    void on(String method, String regex, Handler h) {
        routes.add(new Object[]{method, Pattern.compile(regex), h});
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Object o = dispatch(new Call(ex));
            r = o instanceof Reply reply ? reply : json(200, (JsonElement) o);
        } catch (Fail e) {
            r = json(e.status, e.body);
        } catch (Exception e) {
            r = json(500, jo("error", true, "message", String.valueOf(e), "error_code", -1));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body);
        }
    }

    private static Reply json(int status, JsonElement e) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private synchronized Object dispatch(Call c) throws Exception {
        boolean known = false;
        for (Object[] r : routes) {
            Matcher m = ((Pattern) r[1]).matcher(c.path);
            if (!m.matches()) continue;
            known = true;
            if (!r[0].equals(c.method)) continue;
            c.g = new String[m.groupCount()];
            for (int i = 0; i < c.g.length; i++) c.g[i] = m.group(i + 1) == null ? null : dec(m.group(i + 1).replace("+", "%2B"));
            return ((Handler) r[2]).handle(c);
        }
        throw known ? new Fail(405, 405, c.method + " not allowed") : new Fail(404, 404, "no endpoint " + c.path);
    }

    void ccapi(String service, String errorBody, Ccapi h) {
        on("POST", SR + service, c -> envelope(c.obj(), service, errorBody, h));
    }

    private JsonObject envelope(JsonObject root, String service, String errorBody, Ccapi h) throws Exception {
        JsonObject req = obj(root, "ccapi");
        if (req == null) throw new Fail(400, 400, "ccapi envelope missing");
        JsonObject ep = obj(req, "endpoint") == null ? new JsonObject() : obj(req, "endpoint").deepCopy();
        if (str(ep, "requuid") == null) ep.addProperty("requuid", uuid());
        if (str(ep, "service") == null) ep.addProperty("service", service);
        JsonElement body;
        JsonObject error = jo("code", 0, "message", "");
        try {
            body = h.run(req, obj(req, "body") == null ? new JsonObject() : obj(req, "body"));
        } catch (Fail f) {
            if (f.status != 0) throw f;
            error = jo("code", f.code, "message", f.getMessage());
            body = JsonParser.parseString(errorBody);
        }
        return jo("ccapi", jo("version", "1.1.0", "login", new JsonObject(), "endpoint", ep, "error", error, "body", body));
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String digits(int n) {
        return String.valueOf((long) Math.pow(10, n - 1) + (long) (RND.nextDouble() * 9 * Math.pow(10, n - 1)));
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static JsonObject jo(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> l) {
            JsonArray a = new JsonArray();
            for (Object x : l) a.add(el(x));
            return a;
        }
        return v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString());
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String need(JsonObject o, String k) {
        String v = str(o, k);
        if (v == null || v.isBlank()) throw new Fail(400, 400, k + " is required");
        return v;
    }

    static int num(JsonObject o, String k, int fallback) {
        return str(o, k) == null ? fallback : o.get(k).getAsInt();
    }

    static boolean bool(String s) {
        return "true".equalsIgnoreCase(s);
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private Account session(String token, boolean rest) {
        Session s = token == null ? null : sessions.get(token);
        int code = s == null ? 30 : s.revoked[0] ? 32 : System.currentTimeMillis() >= s.expiresAt ? 31 : 0;
        if (code == 0) return s.account;
        String m = code == 30 ? "token not valid" : code == 31 ? "token expired" : "token revoked";
        throw new Fail(rest ? 401 : 0, code, m);
    }

    Account rest(Call c) {
        String h = c.header("Authorization") != null ? c.header("Authorization") : c.header("ccstoken-authorization");
        if (h == null && c.q("token") != null) h = "ccstoken " + c.q("token");
        return session(h != null && h.regionMatches(true, 0, "ccstoken ", 0, 9) ? h.substring(9).trim() : null, true);
    }

    Account restOrNull(Call c) {
        try {
            return rest(c);
        } catch (Fail e) {
            return null;
        }
    }

    Account login(JsonObject req) {
        return session(str(obj(req, "login"), "token"), false);
    }

    private String newToken(Account a) {
        String t = hex(24);
        sessions.put(t, new Session(a, System.currentTimeMillis() + tokenTtlSeconds * 1000, new boolean[1]));
        return t;
    }

    boolean mine(Account a, JsonObject o) {
        return a.authId.equals(str(o, "ownerAuthenticationId"));
    }

    JsonObject device(Account a, String key) {
        for (JsonObject d : devices.values())
            if ((key.equals(str(d, "uuid")) || key.equals(str(d, "authenticationId"))) && (mine(a, d) || role(a, str(d, "uuid")) != null)) return d;
        throw new Fail(404, 404, "device " + key + " not found");
    }

    String role(Account a, String deviceUuid) {
        for (String[] s : associations) if (s[0].equals(deviceUuid) && s[1].equals(a.authId)) return s[2];
        return null;
    }

    Account owner(JsonObject d) {
        return accounts.values().stream().filter(a -> mine(a, d)).findFirst().orElse(null);
    }

    void message(Account to, String deviceUuid, String type, String title, JsonObject params) {
        to.messages.add(jo("id", uuid(), "date", java.time.Instant.now().toString(), "title", title, "description", title, "ack", false,
                "expireDate", null, "destAuthId", to.authId, "deviceUuid", deviceUuid, "category", "SAFE_EVENT", "eventType", type,
                "eventTypeDescr", type, "priority", 1, "parameters", params));
    }

    private JsonObject deviceOut(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.addProperty("siteName", str(sites.get(str(d, "siteAuthenticationId")), "name"));
        return o;
    }

    private JsonObject siteOut(JsonObject s) {
        JsonObject o = s.deepCopy();
        String id = str(s, "authenticationId");
        o.addProperty("deviceNumber", devices.values().stream().filter(d -> id.equals(str(d, "siteAuthenticationId"))).count());
        return o;
    }

    private JsonObject site(Account a, String id) {
        for (JsonObject s : sites.values())
            if (mine(a, s) && (id == null ? "default".equals(str(s, "siteContext")) : List.of(str(s, "authenticationId"), str(s, "rootNode")).contains(id)))
                return s;
        if (id != null) throw new Fail(404, 404, "site " + id + " not found");
        return newSite(a, jo("type", "RESIDENTIAL", "name", "Default", "siteContext", "default", "address",
                jo("addressLine1", "-", "addressLine2", null, "city", "-", "country", "-", "zipCode", "-", "latitude", 0, "longitude", 0)));
    }

    private JsonObject newSite(Account a, JsonObject b) {
        JsonObject addr = obj(b, "address");
        for (String k : List.of("addressLine1", "city", "country", "zipCode", "latitude", "longitude")) need(addr, k);
        JsonElement meta = b.get("userMetadata");
        if (meta != null && meta.isJsonPrimitive()) meta = JsonParser.parseString(meta.getAsString());
        String img = str(b, "imageBase64");
        JsonObject s = jo("authenticationId", uuid(), "type", need(b, "type"), "name", need(b, "name"), "address", addr,
                "imageUrl", img == null || img.isEmpty() ? "" : "data:image/jpeg;base64," + img, "rootNode", uuid(), "deviceNumber", 0,
                "deviceWithAnomalies", 0, "offlineDevices", 0, "notes", Objects.toString(str(b, "notes"), ""), "userMetadata", meta,
                "ownerAuthenticationId", a.authId, "ownerUserIdentifier", a.email, "containsVip", false, "containsSafe", false,
                "containsDomo", false, "siteContext", str(b, "siteContext"));
        sites.put(str(s, "authenticationId"), s);
        return s;
    }

    private JsonObject addDevice(Account a, String id32, String name, String context, JsonObject site) {
        JsonObject d = devices.values().stream().filter(x -> id32.equalsIgnoreCase(str(x, "deviceId32"))).findFirst().orElse(null);
        if (d != null && !mine(a, d)) throw new Fail(409, 10, "device " + id32 + " is linked to another account");
        if (d == null) {
            d = jo("authenticationId", uuid(), "uuid", uuid(), "deviceId32", id32, "name", name, "resourceContext", context, "anomalies", 0,
                    "siteAuthenticationId", null, "siteName", null, "ownerAuthenticationId", a.authId, "ownerUserIdentifier", a.email,
                    "newFlag", true, "deviceModelId", null, "deviceModelDescription", null, "deviceModelGroup", null,
                    "optionalIds", new JsonArray(), "privacySafeModeEnabled", false, "privacySafeModeActive", false);
            devices.put(str(d, "authenticationId"), d);
        }
        d.addProperty("name", name);
        d.addProperty("resourceContext", context);
        d.addProperty("siteAuthenticationId", str(site, "authenticationId"));
        return d;
    }

    private JsonObject forget(JsonObject d, boolean remove) {
        pki.forget(str(d, "deviceId32"));
        unlinkTokens.values().remove(str(d, "authenticationId"));
        if (remove) devices.remove(str(d, "authenticationId"));
        if (remove) associations.removeIf(s -> s[0].equals(str(d, "uuid")));
        return new JsonObject();
    }

    private JsonObject profile(Account a, boolean nimbus) {
        JsonObject p = a.profile.deepCopy();
        String n = str(p, "receiveNewsletter");
        if (n != null) p.add("receiveNewsletter", nimbus ? new JsonPrimitive(n) : new JsonPrimitive(bool(n)));
        return p;
    }

    private void setProfile(Account a, String k, JsonElement v) {
        if (k.startsWith("login")) return;
        if (v == null || v.isJsonNull()) a.profile.remove(k);
        else if (k.equals("profilePictureBase64")) a.profile.addProperty("profilePictureUrl", "data:image/jpeg;base64," + v.getAsString());
        else a.profile.add(k, v);
    }

    private static boolean matches(JsonObject f, String value) {
        String v = str(f, "value");
        if (v == null) return true;
        boolean ci = bool(str(f, "caseInsensitive"));
        if (bool(str(f, "regex"))) return Pattern.compile(v, ci ? Pattern.CASE_INSENSITIVE : 0).matcher(value).find();
        return ci ? v.equalsIgnoreCase(value) : v.equals(value);
    }

    private static Account jfsOwner(Account a, JsonObject b) {
        String o = str(b, "ownerAuthId") != null ? str(b, "ownerAuthId") : str(b, "ownerUuid");
        if (o != null && !o.equals(a.authId) && !o.equals(a.uuid)) throw new Fail(10, "permission denied");
        return a;
    }

    private static String upload(Call c) {
        String ct = Objects.toString(c.header("Content-Type"), "");
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(c.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (ct.contains("boundary=") && h > 0 && part.substring(0, h).contains("filename="))
                return part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
        }
        throw new Fail(400, 400, "multipart file part missing");
    }

    private void routes() {
        ccapi("eps/rtk", "{}", (req, b) -> {
            JsonObject login = obj(req, "login"), pd = obj(login, "providerData");
            String uuid = str(login, "uuid"), email = str(pd, "email") != null ? str(pd, "email") : str(pd, "id");
            Account a = uuid == null ? accounts.get(lower(email)) : principals.values().stream().filter(x -> x.uuid.equals(uuid)).findFirst().orElse(null);
            if (a == null || !a.password.equals(uuid == null ? str(pd, "password") : str(login, "secret")))
                throw new Fail(uuid == null ? 50 : 1011, "authentication failed");
            JsonObject out = jo("token", newToken(a), "ttltoken", tokenTtlSeconds, "expirySeconds", String.valueOf(tokenTtlSeconds));
            if (bool(str(req, "getPendingDocStatus"))) out.addProperty("isPendingDoc", false);
            return out;
        });
        ccapi("eps/red", "{}", (req, b) -> {
            Account p = principals.computeIfAbsent(need(b, "id") + need(b, "pid"), k -> new Account("device:" + k, null));
            p.password = hex(16);
            b.entrySet().forEach(e -> p.profile.add(e.getKey(), e.getValue()));
            return jo("uuid", p.uuid, "secret", p.password);
        });
        ccapi("eps/slk", "{}", (req, b) -> {
            login(req);
            return jo("eps", getBaseUrl() + "servicerest/" + need(b, "service") + "/", "ttleps", tokenTtlSeconds);
        });
        ccapi("user/register", "{}", (req, b) -> {
            JsonObject pd = obj(b, "providerData");
            String email = str(pd, "email") != null ? str(pd, "email") : str(pd, "id"), pwd = str(pd, "password");
            if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(9007, "malformed email");
            if (accounts.containsKey(lower(email))) throw new Fail(9001, "user already registered");
            if (pwd == null || !pwd.matches("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,32}")) throw new Fail(9011, "password not compliant");
            Account a = new Account(email.trim(), pwd);
            JsonObject p = obj(req, "userProfile") != null ? obj(req, "userProfile") : obj(b, "userProfile");
            if (p != null) p.entrySet().forEach(e -> setProfile(a, e.getKey(), e.getValue()));
            accounts.put(lower(email), a);
            return new JsonObject();
        });
        ccapi("user/resetPassword", "{}", (req, b) -> {
            if (!accounts.containsKey(lower(str(b, "email")))) throw new Fail(9005, "no account for " + str(b, "email"));
            return new JsonObject();
        });
        ccapi("user/logout", "{}", (req, b) -> {
            login(req);
            sessions.get(str(obj(req, "login"), "token")).revoked[0] = true;
            return new JsonObject();
        });
        ccapi("user/getmyprofile", "{}", (req, b) -> profile(login(req), true));
        ccapi("user/setmyprofile", "{}", (req, b) -> {
            Account a = login(req);
            b.entrySet().forEach(e -> setProfile(a, e.getKey(), e.getValue()));
            return profile(a, true);
        });
        ccapi("jfs/lst", "{\"totalWithoutFilters\":0,\"entries\":[]}", (req, b) -> {
            Account a = login(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : a.files.values())
                if (matches(obj(b, "name"), str(f, "name")) && matches(obj(b, "tag"), str(f, "tag")))
                    out.add(jo("ownerAuthId", a.authId, "ownerUuid", a.uuid, "isOwner", true, "name", str(f, "name"), "tag", str(f, "tag"),
                            "metadata", f.get("metadata"), "permissions", List.of("READ", "WRITE", "DELETE")));
            return jo("totalWithoutFilters", a.files.size(), "entries", out);
        });
        ccapi("jfs/get", "{}", (req, b) -> {
            Account a = jfsOwner(login(req), b);
            JsonObject f = a.files.get(lower(str(b, "name")));
            if (f == null) throw new Fail(14000, "missing file " + str(b, "name"));
            return jo("ownerAuthId", a.authId, "ownerUuid", a.uuid, "ownerLoginEmail", a.email, "name", str(f, "name"), "tag", str(f, "tag"),
                    "metadata", f.get("metadata"), "content", f.get("content"));
        });
        ccapi("jfs/put", "{}", (req, b) -> {
            Account a = login(req);
            if (str(b, "name") == null || str(b, "tag") == null || obj(b, "content") == null)
                throw new Fail(14001, "name, tag and content are required");
            a.files.put(lower(str(b, "name")), jo("name", str(b, "name"), "tag", str(b, "tag"),
                    "metadata", obj(b, "metadata") == null ? new JsonObject() : obj(b, "metadata"), "content", obj(b, "content")));
            return new JsonObject();
        });
        ccapi("jfs/del", "{}", (req, b) -> {
            if (jfsOwner(login(req), b).files.remove(lower(str(b, "name"))) == null) throw new Fail(14000, "missing file " + str(b, "name"));
            return new JsonObject();
        });
        for (String log : List.of("log/put", "log/inject"))
            ccapi(log, "{}", (req, b) -> {
                login(req).logs.add(b);
                return new JsonObject();
            });
        on("POST", SR + "log/storeBlob", c -> envelope(JsonParser.parseString(Objects.toString(c.q("jsonpayload"), "{}")).getAsJsonObject(),
                "log/storeBlob", "{}", (req, b) -> {
                    login(req);
                    String id = "LOG-" + (blobs.size() + 1) + "-" + hex(4);
                    blobs.put(id, upload(c).getBytes(StandardCharsets.ISO_8859_1));
                    return jo("unavailable", false, "id", id);
                }));
        ccapi("cfg/put", "{}", (req, b) -> {
            Account a = login(req);
            a.cfgs.put(need(b, "name"), b);
            return jo("name", str(b, "name"), "ownerid", a.authId);
        });
        ccapi("gcs/fdroid", "{}", (req, b) -> {
            JsonObject cfg = login(req).cfgs.get(Objects.toString(str(b, "code"), ""));
            if (cfg == null) throw new Fail(6002, "no configuration " + str(b, "code"));
            return jo("jsonpayload", str(cfg, "cfg"));
        });
        ccapi("fir/pol", "{}", (req, b) -> {
            login(req);
            String version = FIRMWARE.get(Objects.toString(str(b, "model_id"), "")), id = str(b, "model_id") + "-" + version;
            JsonObject cur = obj(b, "current_versions") == null ? new JsonObject() : obj(b, "current_versions");
            if (version == null) throw new Fail(4015, "unknown model " + str(b, "model_id"));
            boolean newer = cur.keySet().isEmpty() || cur.keySet().stream().anyMatch(k -> Arrays.compare(version(str(cur, k)), version(version)) < 0);
            JsonObject fw = jo("item_id", id, "image_url", getBaseUrl() + "servicerest/fir/image/" + id, "ver_string", version,
                    "ver_code", version.replace(".", "0"), "size", firmware(id).length, "sha1", sha1(firmware(id)), "update_mode", "MANUAL");
            return jo("isAvailable", newer, "check_period", 86400, "fw", newer ? fw : new JsonObject());
        });
        on("GET", SR + "fir/image/([^/]+)", c -> new Reply(200, "application/octet-stream", firmware(c.g[0])));
        ccapi("pln/lst", "{\"total\":0,\"list\":[]}", (req, b) -> {
            Account a = login(req);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject d : devices.values()) {
                String role = mine(a, d) ? "OWNER" : role(a, str(d, "uuid"));
                if (role != null && (str(b, "roleFilter") == null || role.equals(str(b, "roleFilter"))))
                    all.add(jo("role", role, "loginEmail", owner(d).email, "uuid", str(d, "uuid"), "authId", str(d, "authenticationId")));
            }
            int skip = Math.min(num(b, "skip", 0), all.size());
            return jo("total", all.size(), "list", all.subList(skip, Math.min(all.size(), skip + num(b, "limit", all.size()))));
        });

        on("GET", SR + "user/portal/getmyprofile", c -> jo("code", 0, "label", "OK", "data", profile(rest(c), false)));
        on("PUT", SR + "user/portal/setmyprofile", c -> {
            Account a = rest(c);
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonElement> e : c.obj().entrySet()) {
                boolean ok = e.getValue().isJsonObject();
                JsonObject v = ok ? e.getValue().getAsJsonObject() : null;
                if (ok) setProfile(a, e.getKey(), bool(str(v, "unset")) ? null : v.get("value"));
                data.add(e.getKey(), jo("success", ok));
            }
            return jo("code", 0, "label", "OK", "data", data);
        });

        on("GET", SR + "auth/sites", c -> {
            Account a = rest(c);
            return el(sites.values().stream().filter(s -> mine(a, s)).map(this::siteOut).toList());
        });
        on("POST", SR + "auth/site", c -> siteOut(newSite(rest(c), c.obj())));
        Handler deleteSite = c -> {
            JsonObject s = site(rest(c), c.g[0]);
            if (devices.values().stream().anyMatch(d -> c.g[0].equals(str(d, "siteAuthenticationId")))) throw new Fail(409, 409, "site has devices");
            sites.remove(str(s, "authenticationId"));
            return new JsonObject();
        };
        on("POST", SR + "auth/site/([^/]+)", deleteSite);
        on("DELETE", SR + "auth/site/([^/]+)", deleteSite);

        on("GET", SR + "eps/tree/resourcelist", c -> {
            Account a = rest(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : devices.values()) if (mine(a, d) || role(a, str(d, "uuid")) != null) {
                out.add(deviceOut(d));
                d.addProperty("newFlag", false);
            }
            return el(out);
        });
        on("POST", SR + "eps/tree/resourcelist/adddevice", c -> {
            Account a = rest(c);
            JsonObject b = c.obj();
            JsonObject d = addDevice(a, need(b, "deviceId32"), need(b, "name"), Objects.toString(str(b, "resourceContext"), "pro_installer"),
                    site(a, str(b, "siteAuthenticationId"))), out = deviceOut(d);
            if (bool(c.q("generateUnlinkToken"))) {
                unlinkTokens.values().remove(str(d, "authenticationId"));
                out.addProperty("unlinkToken", hex(20));
                unlinkTokens.put(str(out, "unlinkToken"), str(d, "authenticationId"));
            }
            return out;
        });
        on("DELETE", SR + "eps/tree/resourcelist/([^/]+)", c -> {
            Account a = rest(c);
            JsonObject d = device(a, c.g[0]);
            if (!mine(a, d)) throw new Fail(403, 10, "not the owner");
            return forget(d, true);
        });
        on("DELETE", SR + "eps/tree/devices/unlink", c -> {
            rest(c);
            String id = unlinkTokens.get(Objects.toString(c.header("UnlinkToken"), ""));
            if (id == null) throw new Fail(404, 404, "unknown unlink token");
            return forget(devices.get(id), true);
        });
        on("DELETE", SR + "eps/tree/devices/([^/]+)/unlink", c -> forget(device(rest(c), c.g[0]), false));
        Handler optionalId = c -> {
            JsonObject d = device(rest(c), c.g[0]), b = c.obj();
            JsonObject id = jo("type", need(b, "type"), "id", need(b, "id"));
            JsonArray ids = d.getAsJsonArray("optionalIds");
            JsonElement old = null;
            for (JsonElement e : ids) if (str(id, "type").equals(str(e.getAsJsonObject(), "type"))) old = e;
            if (c.method.equals("POST") && old != null && !old.equals(id)) throw new Fail(409, 409, str(id, "type") + " already set");
            if (c.method.equals("PUT") && old == null) throw new Fail(404, 404, "no optional id " + str(id, "type"));
            ids.remove(old);
            ids.add(id);
            return id;
        };
        on("POST", SR + "auth/device/([^/]+)/optionalId", optionalId);
        on("PUT", SR + "auth/device/([^/]+)/optionalId", optionalId);
        on("DELETE", SR + "auth/device/([^/]+)/optionalId/type/([^/]+)", c -> {
            JsonArray ids = device(rest(c), c.g[0]).getAsJsonArray("optionalIds");
            for (JsonElement e : ids) if (c.g[1].equals(str(e.getAsJsonObject(), "type")) && ids.remove(e)) return e;
            return new JsonObject();
        });
        on("POST", SR + "eps/tree/containers/([^/]+)/addelement", c -> {
            Account a = rest(c);
            JsonObject b = c.obj(), s = site(a, c.g[0].equals("default") ? null : c.g[0]);
            JsonObject e = str(b, "elementUuid") != null ? device(a, str(b, "elementUuid")) : null;
            JsonObject d = addDevice(a, e != null ? str(e, "deviceId32") : need(b, "id32"), need(b, "label"), "pro_installer", s);
            return jo("parentContainerUuid", str(s, "rootNode"), "label", str(d, "name"), "uuid", str(d, "uuid"));
        });

        String ch = SR + "channelservice/channels/";
        on("GET", ch + "bulk", c -> el(channels.keySet().stream().filter(k -> k.startsWith(rest(c).authId + "|")).map(channels::get).toList()));
        Handler putChannel = c -> {
            JsonObject b = c.obj();
            String id = c.g.length > 1 ? c.g[1] : str(b, "channelId") == null || str(b, "channelId").isEmpty() ? uuid() : str(b, "channelId");
            b.addProperty("channelId", id);
            channels.put(rest(c).authId + "|" + c.g[0].toUpperCase(Locale.ROOT) + "|" + id, b);
            return b;
        };
        on("POST", ch + "(?!bulk/)([^/]+)", putChannel);
        on("PUT", ch + "([^/]+)/([^/]+)", putChannel);
        on("DELETE", ch + "([^/]+)/([^/]+)", c -> {
            if (channels.remove(rest(c).authId + "|" + c.g[0].toUpperCase(Locale.ROOT) + "|" + c.g[1]) == null)
                throw new Fail(404, 404, "no channel " + c.g[1]);
            return new JsonObject();
        });
        on("POST", ch + "bulk/([^/]+)/(refresh|uninstall)", c -> {
            String prefix = rest(c).authId + "|" + c.g[0].toUpperCase(Locale.ROOT) + "|", client = c.q("clientId");
            if (c.g[1].equals("uninstall")) {
                channels.entrySet().removeIf(e -> e.getKey().startsWith(prefix) && need(e.getValue(), "clientId").equals(client));
                return new JsonObject();
            }
            channels.keySet().removeIf(k -> k.startsWith(prefix));
            for (JsonElement e : c.json().getAsJsonArray()) channels.put(prefix + need(e.getAsJsonObject(), "channelId"), e.getAsJsonObject());
            return c.json();
        });

        String cert = SR + "certificates/";
        on("POST", cert + "new-csr/([^/]+)/([^/]+)", c -> {
            rest(c);
            return pki.newCsr(c.g[0]);
        });
        on("POST", cert + "store-signed-intermediate-cert/([^/]+)", c -> {
            rest(c);
            return jo("match", pki.storeIntermediate(c.g[0], need(c.obj(), "certPem")));
        });
        on("POST", cert + "sign-end-user-csr/([^/]+)", c -> {
            rest(c);
            return jo("certPem", pki.signEndUser(c.g[0], need(c.obj(), "csrPem")), "intermediateCertFound", true, "validSignature", true);
        });

        on("GET", SR + "messagecenter/v2/message/read", c -> {
            List<JsonObject> out = new ArrayList<>(rest(c).messages);
            for (String k : List.of("id", "deviceUuid")) out.removeIf(m -> !c.qs(k).isEmpty() && !c.qs(k).contains(str(m, k)));
            if (c.qs("sort").contains("DATE_DESC")) Collections.reverse(out);
            out = out.subList(Math.min(out.size(), c.qi("skip", 0)), Math.min(out.size(), c.qi("skip", 0) + c.qi("limit", out.size())));
            JsonElement page = el(out).deepCopy();
            if ("TRUE".equals(c.q("ack"))) out.forEach(m -> m.addProperty("ack", true));
            return page;
        });
        on("GET", SR + "mugapi/applink/([^/]+)", c -> {
            JsonObject d = device(rest(c), c.g[0]);
            JsonObject link = appLinks.computeIfAbsent(str(d, "uuid"), k -> jo("deviceUuid", k, "slave", 0, "aptId", appLinks.size() + 1));
            link.addProperty("slave", bool(c.q("clear_users")) ? 1 : link.get("slave").getAsInt() + 1);
            link.addProperty("actcode", digits(8));
            return link;
        });

        String tp = SR + "auth/third-party-";
        on("GET", tp + "auth-urls", c -> jo("urls", List.of(jo("type", "OAUTH2", "urlTemplate", getBaseUrl() + "external/"
                + thirdParty(c, c.q("thirdParty")) + "?state={state}&redirect_uri={redirectUri}", "urlTemplateParams", List.of("state", "redirectUri")))));
        on("POST", tp + "auth-code", c -> {
            rest(c).links.put(thirdParty(c, c.q("thirdParty")), jo("authCode", need(c.obj(), "authCode")));
            return jo("result", "LINKED");
        });
        on("GET", tp + "link-status", c -> jo("result", rest(c).links.containsKey(thirdParty(c, c.q("thirdParty"))) ? "LINKED" : "NOT_LINKED"));
        on("DELETE", tp + "link", c -> jo("result", rest(c).links.remove(thirdParty(c, c.q("thirdParty"))) == null ? "NOT_LINKED" : "UNLINKED"));
        on("GET", tp + "grants/get-grants", c -> jo("items", new ArrayList<>(rest(c).grants.values())));
        on("POST", tp + "grants/set-grant", c -> {
            JsonObject b = c.obj(), o = obj(b, "oAuth2");
            need(o, "authorizationCode");
            long now = System.currentTimeMillis();
            JsonObject g = jo("thirdPartyRegistrationId", thirdParty(c, str(b, "thirdPartyRegistrationId")),
                    "secretGrantId", Objects.toString(str(b, "secretGrantId"), uuid()), "enabledDevices", b.get("enabledDevices"),
                    "thirdPartyGrantType", "OAUTH2", "oAuth2", jo("accessToken", hex(20), "accessTokenExpiryMillis", now + 3600000,
                            "accessTokenTtlSec", 3600, "scope", str(o, "scope"), "error", false, "invalid", false, "invalidCount", 0,
                            "lastRefreshAttemptMillis", now, "lastRefreshAttemptSecAgo", 0, "exceptionInRefresh", false, "exceptionMsg", null));
            rest(c).grants.put(str(g, "secretGrantId"), g);
            JsonObject out = g.deepCopy();
            obj(out, "oAuth2").keySet().retainAll(List.of("accessToken", "accessTokenExpiryMillis", "accessTokenTtlSec", "scope"));
            return out;
        });
        on("POST", tp + "grants/update-grant-enabled-devices", c -> {
            JsonObject b = c.obj(), g = rest(c).grants.get(need(b, "secretGrantId"));
            if (g == null) throw new Fail(404, 404, "no grant");
            g.add("enabledDevices", b.get("enabledDevices"));
            return jo("enabledDevices", b.get("enabledDevices"));
        });
        on("DELETE", tp + "grants/remove-grant", c -> {
            if (rest(c).grants.remove(need(c.obj(), "secretGrantId")) == null) throw new Fail(404, 404, "no grant");
            return jo("result", "REMOVED");
        });
    }

    private static int[] version(String v) {
        return Arrays.stream(String.valueOf(v).split("\\D+")).filter(x -> !x.isEmpty()).mapToInt(Integer::parseInt).toArray();
    }

    private static byte[] firmware(String id) {
        String[] mv = id.split("-", 2);
        if (mv.length < 2 || !mv[1].equals(FIRMWARE.get(mv[0]))) throw new Fail(404, 404, "no firmware " + id);
        return ("firmware " + id + "\n").repeat(256).getBytes(StandardCharsets.US_ASCII);
    }

    private static String sha1(byte[] b) throws Exception {
        return HexFormat.of().formatHex(java.security.MessageDigest.getInstance("SHA-1").digest(b));
    }

    private String thirdParty(Call c, String t) {
        rest(c);
        if (!List.of("ALEXA", "SONOS").contains(String.valueOf(t))) throw new Fail(400, 400, "unknown third party " + t);
        return t;
    }
}
