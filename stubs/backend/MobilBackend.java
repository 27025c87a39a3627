// Stand-in for the app's server: the web API behind the URL entered in ConfigurationAssist, which
// unnamed.SyncApi calls under <base>/api/mobil/ (no registry serves it). It answers from the seed
// file <data>/seed.json laid over <data>/shapes.json (each answer's DTO with its lists empty), and
// speaks the envelope of the app's interceptors: GET logindevice with the X-Authentication header
// (AES of the DeviceAuth JSON) hands out the token the app then sends as Auth-Token; POST bodies
// arrive base64(AES(gzip(json))); answers go back as text/json, base64(AES(gzip(json))) with
// X-Content-Encryption and Content-Encoding: gzip. POST {controller} answers a PostResult and keeps
// what was sent (in <data>/posted/<controller>.json, and in the GET answer the seed's "posts"
// names; a record posted inside a wrapper, as MobilInkontinenz, MobilHygiene or a pain protocol (or
// its rating), as its row, with the parts the seed names in their lists, confirmed under its own
// ids; a new care report also as its appointment, TerminPdId, which the device files loaded reports
// by; a BenutzerChange sets the user's
// PIN/password hash the way AppUtils checks it, and its status, with a changed PIN/password). A
// posted BerichtAktion / VitalwertAktion sets the Kennz of the care report / vital value it names
// (2: struck out), an EinsatzAktion the status of the visit it names. The keys are the app's
// placeholders (see the constants below).
// The seed is written for SEED_DAY (2026-12-15): that day's dates and those of the days before and after
// it are served moved to the day the server runs, as a server serves the current day.
// GET klientbilder answers the photo of the client asked for (the seed's and the posted ones).
// POST Report answers the report asked for as a document (the seed's "berichte", filled for the client
// and the day asked for). POST AngebotReport answers an offer's calculation as a report document: its
// services counted over the period asked for by their rhythm, each at the catalogue's price, their sum,
// the care grade's share (stammdaten's Pflegepauschalen) and a PDF of those lines (the seed's "berichte").
// GET dateiablage answers the stored document asked for (id) with its content (the seed's "dokumente").
// GET einsatz, sitzung, dienstplan, dienstplanpep, fahrtenbuch and sign answer the period asked for (zeitraumvon,
// zeitraumbis; dienstplanpep its duties that start in it), GET einsatz the tours asked for (touren), else names its
// visits' tours with the seed's, GET nachricht the messages of the period asked for (ZeitraumVon, ZeitraumBis where
// given). A posted ChatMessage becomes its chat's last message.
// GET deviceconfig answers the seed's options with those of the device the token was handed to (its
// "Configs" in the seed's "devices") in the place of the seed's of the same OptionType, and names the server's own address as VXProxyUrl1 (option 166) unless the seed does.
// GET voizedevice answers a seed device that holds its speech assistant's activation ("voizedevice") with it.
// GET device gives a DownloadUrl that the seed names as a path under the server's own address; the
// server offers the files of <data>/download/ there (<base>/download/<name>, plain, no token). GET stammdaten
// names an external system's Url that the seed gives as a path under the server's own address too, GET
// signotecaccess/create the seed's signing access for the document asked for (documentId), its AccessUrl so too.
// Start: java -cp target/classes:<gson.jar> backend.MobilBackend <port> <data folder>
// (port 0 picks a free one; the app's server URL is then http://127.0.0.1:<port>/vxproxy/).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class MobilBackend {
    /** The content key of unnamed.EncryptionInterceptor.resolveKey (placeholder in the tree). */
    static final byte[] CONTENT_KEY = "REPLACE_WITH_32_BYTE_CONTENT_KEY".getBytes(StandardCharsets.UTF_8);
    /** The key of de.peltevia.vivendimobil.sync.classes.DeviceAuth.hashStatic (placeholder in the tree). */
    static final byte[] DEVICE_AUTH_KEY = "PLACEHOLDER_STATIC_KEY_32_BYTES!".getBytes(StandardCharsets.UTF_8);
    /** The key unnamed.AppUtils.deriveKey passes the PBKDF2 result through (placeholder in the tree). */
    static final byte[] PBKDF2_PEPPER = "REPLACE_WITH_PBKDF2_PEPPER_KEY".getBytes(StandardCharsets.UTF_8);
    /** unnamed.AesCrypto.IV */
    static final byte[] IV = {-7, -90, 114, -85, 7, -111, -38, 53, 98, 55, 62, 64, 18, -110, -60, -93};

    /** POSTs that ask for data rather than send changes: they are answered like a GET of the same path. */
    static final Set<String> QUERY_POSTS = new HashSet<>(Arrays.asList("assessment/getbyids", "assistservices/translate",
            "assistservices/speechtotextresult", "assistservices/speechtotextresulttranslation",
            "assistservices/sissummaryassistent", "assistservices/woundanalysis"));
    /** Query parameters that name clients; their answers keep only rows of those clients. */
    static final Set<String> CLIENT_PARAMS = new HashSet<>(Arrays.asList("klientenids", "residentids", "klientid"));
    /** Query parameters that name the record whose rows are asked for, by the rows' field of that name (a chat's messages). */
    static final Set<String> ROW_PARAMS = new HashSet<>(Arrays.asList("ChatId"));
    /** The day the seed is written for (its visits, duties, ...); it is served moved to the day the server runs. */
    public static final String SEED_DAY = "2026-12-15";

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Gson prettyGson = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();
    final File dataDir;
    final JsonObject seed;
    final JsonObject answers;
    final Map<String, byte[]> tokens = new HashMap<>();
    /** The seed's device each token was handed to (its login). */
    final Map<String, JsonObject> tokenDevices = new HashMap<>();
    final Map<String, JsonArray> posted = new LinkedHashMap<>();
    final Map<String, Integer> requests = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    long nextId = 900000;
    final HttpServer server;

    public MobilBackend(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.seed = JsonParser.parseString(moveDays(new String(Files.readAllBytes(new File(dataDir, "seed.json").toPath()),
                StandardCharsets.UTF_8))).getAsJsonObject();
        // shapes.json: the answer of each path with its lists empty, as the DTOs that SyncApi declares lay them out
        File shapes = new File(dataDir, "shapes.json");
        this.answers = shapes.exists() ? JsonParser.parseString(new String(Files.readAllBytes(shapes.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        if (seed.has("get")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("get").entrySet()) {
                JsonElement shape = answers.get(e.getKey());
                if (shape != null && shape.isJsonObject() && e.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                        shape.getAsJsonObject().add(f.getKey(), f.getValue());
                    }
                } else {
                    answers.add(e.getKey(), e.getValue());
                }
            }
        }
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    /**
     * The seed's text with its day (SEED_DAY) moved to the day the server runs, as a server serves the
     * current day; the days before and after it move with it (else on the seed's next day its visits
     * would be today's), other days stay.
     */
    static String moveDays(String seed) {
        Matcher days = Pattern.compile("\\d{4}-\\d{2}-\\d{2}(?=T)").matcher(seed);
        StringBuffer moved = new StringBuffer();
        while (days.find()) {
            long offset = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(SEED_DAY), java.time.LocalDate.parse(days.group()));
            days.appendReplacement(moved, Math.abs(offset) > 1 ? days.group() : java.time.LocalDate.now().plusDays(offset).toString());
        }
        days.appendTail(moved);
        return moved.toString();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** What POST {controller} received so far, one entry per request body, oldest first. */
    public synchronized JsonArray getPosted(String controller) {
        return posted.containsKey(controller) ? posted.get(controller).deepCopy() : new JsonArray();
    }

    /** How often a request came in so far: its method and its path after the variant, lower case ("GET barcode"). */
    public synchronized int requests(String request) {
        return requests.getOrDefault(request, 0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: backend.MobilBackend <port> <data folder with seed.json>");
            System.exit(2);
        }
        MobilBackend backend = new MobilBackend(Integer.parseInt(args[0]), new File(args[1]));
        backend.start();
        System.out.println("stand-in backend on http://127.0.0.1:" + backend.getPort() + "/vxproxy/ (data " + args[1] + ")");
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            int api = path.indexOf("/api/");
            if (api < 0) {
                download(exchange, path);
                return;
            }
            String rest = path.substring(api + 5);
            int slash = rest.indexOf('/');
            String variant = slash < 0 ? rest : rest.substring(0, slash);
            String name = slash < 0 ? "" : URLDecoder.decode(rest.substring(slash + 1), "UTF-8");
            String key = name.toLowerCase();
            boolean mobil = "mobil".equalsIgnoreCase(variant);
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            System.out.println(method + " " + variant + "/" + name + (query.isEmpty() ? "" : " " + query));
            requests.merge(method + " " + key, 1, Integer::sum);

            if (key.equals("logindevice") || key.equals("logindevicetemppwd")) {
                login(exchange, key, mobil);
                return;
            }
            String token = exchange.getRequestHeaders().getFirst("Auth-Token");
            if (token == null || !tokens.containsKey(token)) {
                reply(exchange, 401, new JsonPrimitive("Auth-Token unbekannt"), false, null, null);
                return;
            }
            String mode = exchange.getRequestHeaders().getFirst("X-Content-Encryption");
            if ("POST".equalsIgnoreCase(method)) {
                JsonElement body = readBody(exchange, mode, token);
                if (key.equals("assistservices/translate")) {
                    reply(exchange, 200, translate(body), mobil, mode == null ? "dynamic" : mode, token);
                } else if (key.equals("report")) {
                    reply(exchange, 200, report(body.getAsJsonObject()), mobil, mode == null ? "dynamic" : mode, token);
                } else if (key.equals("angebotreport")) {
                    reply(exchange, 200, offerReport(body.getAsJsonObject()), mobil, mode == null ? "dynamic" : mode, token);
                } else if (QUERY_POSTS.contains(key)) {
                    reply(exchange, 200, answer(key, query), mobil, mode == null ? "dynamic" : mode, token);
                } else {
                    reply(exchange, 200, store(name, body), mobil, mode == null ? "dynamic" : mode, token);
                }
            } else {
                JsonElement result = key.equals("vorlagefuellen") ? fillTemplate(query)
                        : key.equals("dateiablage") ? document(query.get("id")) : answer(key, query);
                if (key.equals("voizedevice") && tokenDevices.containsKey(token) && tokenDevices.get(token).has("voizedevice")) {
                    // the speech assistant's activation the server holds for a seed device (its id and code)
                    result = tokenDevices.get(token).get("voizedevice").deepCopy();
                }
                if (result == null) {
                    // a service that has nothing for what was asked (assist())
                    reply(exchange, 404, new JsonPrimitive("Keine Daten für " + name), false, null, null);
                    return;
                }
                if (key.equals("deviceconfig")) {
                    addDeviceOptions(result, tokenDevices.get(token));
                    addOwnAddress(result, "http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, api + 1));
                }
                if (key.equals("device")) {
                    addOwnDownloadAddress(result, "DownloadUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, api + 1));
                }
                if (key.equals("stammdaten") && result.isJsonObject() && result.getAsJsonObject().get("Fremdsysteme") instanceof JsonArray) {
                    for (JsonElement system : result.getAsJsonObject().getAsJsonArray("Fremdsysteme")) {
                        addOwnDownloadAddress(system, "Url", "http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, api + 1));
                    }
                }
                if (key.equals("signotecaccess/create") && result.isJsonObject() && query.get("documentId") != null) {
                    // the signing access of the document asked for, its page under the server's own address
                    result.getAsJsonObject().addProperty("DocId", Integer.parseInt(query.get("documentId")));
                    addOwnDownloadAddress(result, "AccessUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, api + 1));
                }
                reply(exchange, 200, result, mobil, "dynamic", token);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, new JsonPrimitive(String.valueOf(e)), false, null, null);
        }
    }

    /** logindevice: a token for a known device; logindevicetemppwd: the sync password for the one-time password. */
    void login(HttpExchange exchange, String key, boolean mobil) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("X-Authentication");
        JsonObject auth = null;
        if (header != null) {
            byte[] plain = crypt(Cipher.DECRYPT_MODE, DEVICE_AUTH_KEY, Base64.getDecoder().decode(header.trim()));
            if (plain != null) {
                auth = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        if (auth == null) {
            reply(exchange, 400, new JsonPrimitive("X-Authentication fehlt oder ist nicht lesbar"), false, null, null);
            return;
        }
        String deviceId = text(auth, "DeviceId");
        String password = text(auth, "Password");
        JsonArray devices = seed.has("devices") ? seed.getAsJsonArray("devices") : new JsonArray();
        JsonObject device = null;
        for (JsonElement d : devices) {
            JsonObject o = d.getAsJsonObject();
            String expected = key.equals("logindevice") ? text(o, "Password") : text(o, "TempPassword");
            if (deviceId.equals(text(o, "DeviceId")) && password.equals(expected)) {
                device = o;
            }
        }
        // Rejected logins answer 403: the app's AuthTokenInterceptor would retry a 401 with a new token forever.
        if (device == null && devices.size() > 0) {
            reply(exchange, 403, new JsonPrimitive("Gerät oder Passwort unbekannt"), false, null, null);
            return;
        }
        if (key.equals("logindevicetemppwd")) {
            reply(exchange, 200, new JsonPrimitive(text(device, "Password")), mobil, "static", null);
            return;
        }
        String token;
        byte[] contentKey = CONTENT_KEY;
        if (seed.has("dynamicContentKey") && seed.get("dynamicContentKey").getAsBoolean()) {
            contentKey = new byte[32];
            random.nextBytes(contentKey);
            JsonObject claims = new JsonObject();
            claims.addProperty("DeviceId", deviceId);
            claims.addProperty("ContentKey", Base64.getEncoder().encodeToString(contentKey));
            Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
            token = url.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + url.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + url.encodeToString("stand-in".getBytes(StandardCharsets.UTF_8));
        } else {
            token = UUID.randomUUID().toString();
        }
        tokens.put(token, contentKey);
        if (device != null) tokenDevices.put(token, device);
        reply(exchange, 200, new JsonPrimitive(token), mobil, "static", null);
    }

    /** deviceconfig: the options a seed device gives ("Configs") take the place of the seed's of the same OptionType. */
    static void addDeviceOptions(JsonElement set, JsonObject device) {
        if (device == null || !device.has("Configs") || !set.isJsonObject() || !set.getAsJsonObject().has("Configs")) {
            return;
        }
        JsonArray configs = set.getAsJsonObject().getAsJsonArray("Configs");
        for (JsonElement own : device.getAsJsonArray("Configs")) {
            for (int i = configs.size() - 1; i >= 0; i--) {
                if (number(configs.get(i).getAsJsonObject(), "OptionType") == number(own.getAsJsonObject(), "OptionType")) configs.remove(i);
            }
            configs.add(own.deepCopy());
        }
    }

    /**
     * deviceconfig: the device's configuration names the server's address (VXProxyUrl1, option 166),
     * which the app keeps as its server address after the configuration; unless the seed names one,
     * it is the address the device reached this server by.
     */
    static void addOwnAddress(JsonElement set, String address) {
        if (!set.isJsonObject() || !set.getAsJsonObject().has("Configs") || !set.getAsJsonObject().get("Configs").isJsonArray()) {
            return;
        }
        JsonArray configs = set.getAsJsonObject().getAsJsonArray("Configs");
        long id = 0;
        for (JsonElement c : configs) {
            if (number(c.getAsJsonObject(), "OptionType") == 166) return;
            id = Math.max(id, number(c.getAsJsonObject(), "Id"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("Id", id + 1);
        row.addProperty("OptionType", 166);
        row.addProperty("Aktiv", 1);
        row.addProperty("Num1", 0);
        row.addProperty("Num2", 0);
        row.addProperty("Str1", address);
        configs.add(row);
    }

    /** A DownloadUrl (an external system's Url) that the seed gives as a path (no scheme) is answered under the server's own address. */
    static void addOwnDownloadAddress(JsonElement update, String field, String address) {
        if (!update.isJsonObject() || !update.getAsJsonObject().has(field) || update.getAsJsonObject().get(field).isJsonNull()) {
            return;
        }
        String url = update.getAsJsonObject().get(field).getAsString();
        if (!url.isEmpty() && !url.contains("://")) {
            update.getAsJsonObject().addProperty(field, address + url);
        }
    }

    /**
     * A file the server offers for download (the update package of GET device): path
     * <base>/download/<name> gives <data>/download/<name>, whole or from the byte a Range header
     * asks for; HEAD gives its length only.
     */
    void download(HttpExchange exchange, String path) throws IOException {
        int at = path.indexOf("/download/");
        File file = at < 0 ? null : new File(new File(dataDir, "download"), URLDecoder.decode(path.substring(at + 10), "UTF-8"));
        System.out.println(exchange.getRequestMethod() + " " + path);
        if (file == null || file.getName().isEmpty() || !file.getParentFile().equals(new File(dataDir, "download")) || !file.isFile()) {
            reply(exchange, 404, new JsonPrimitive("not found"), false, null, null);
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            from = Math.min(bytes.length, Integer.parseInt(range.substring(6, range.indexOf('-')).trim()));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        if ("HEAD".equalsIgnoreCase(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        System.out.println("  -> " + (from > 0 ? 206 : 200) + " (" + (bytes.length - from) + " bytes)");
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, bytes.length - from);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes, from, bytes.length - from);
        }
    }

    /** The seed's answer for a GET path, narrowed by the query; an empty set when the seed has none. */
    JsonElement answer(String key, Map<String, String> query) {
        JsonElement found = answers.get(key);
        // GET suche searches the kind its Type names (SearchType: 0 contacts, 1 cost carriers, 3 clients, ...):
        // the seed's "suche/<Type>" when it holds that kind, else "suche"
        if (key.equals("suche") && query.get("Type") != null && answers.has("suche/" + query.get("Type"))) {
            found = answers.get("suche/" + query.get("Type"));
        }
        if (found == null) {
            return new JsonObject();
        }
        JsonElement result = found.deepCopy();
        Set<String> clients = new HashSet<>();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (CLIENT_PARAMS.contains(e.getKey().toLowerCase()) && !e.getValue().isEmpty()) {
                clients.addAll(Arrays.asList(e.getValue().split("\\s*,\\s*")));
            }
        }
        if (!clients.isEmpty()) {
            filter(result, clients, "KlientId");
        } else {
            dropOnRequestRows(result);
        }
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (ROW_PARAMS.contains(e.getKey()) && !e.getValue().isEmpty()) {
                filter(result, new HashSet<>(Arrays.asList(e.getValue().split("\\s*,\\s*"))), e.getKey());
            }
        }
        if (key.equals("suche")) {
            search(result, query);
        }
        if (key.equals("nachricht")) {
            folder(result, query.get("OrdnerId"), query.get("NachrichtTyp"));
            // the message centre asks from its "ab Datum" on, without an end
            period(result, query.get("ZeitraumVon"), query.getOrDefault("ZeitraumBis", "9999-12-31"), false);
        }
        if (key.equals("sign") && query.get("klientId") != null && result.isJsonObject()) {
            // the signatures of the one client asked for
            result.getAsJsonObject().addProperty("KlientId", Long.parseLong(query.get("klientId")));
        }
        if (key.equals("klientbilder") && result.getAsJsonObject().has("Bilder")) {
            // the photo of the one client asked for (KlientId), the last one posted; none for others
            JsonArray photos = result.getAsJsonObject().getAsJsonArray("Bilder");
            return photos.size() > 0 ? photos.get(photos.size() - 1) : new JsonObject();
        }
        if (key.equals("easyview")) {
            area(result, query.get("BereichId"));
            range(result, query.get("AbDatum"), query.get("BisDatum"));
        }
        if (Arrays.asList("einsatz", "sitzung", "dienstplan", "dienstplanpep", "fahrtenbuch", "sign").contains(key)) {
            period(result, query.get("zeitraumvon"), query.get("zeitraumbis"), key.equals("dienstplanpep"));
        }
        if (key.equals("einsatz") && query.get("touren") != null && !query.get("touren").trim().isEmpty()) {
            // the visits and duties of the tours asked for (iTour), and these tours as the answer's
            List<String> asked = Arrays.asList(query.get("touren").trim().split("\\s*,\\s*"));
            JsonArray tours = new JsonArray();
            for (String tour : asked) tours.add(Long.parseLong(tour));
            filter(result, new HashSet<>(asked), "iTour");
            result.getAsJsonObject().add("Touren", tours);
        } else if (key.equals("einsatz") && result.isJsonObject() && result.getAsJsonObject().get("Touren") instanceof JsonArray) {
            // the tours of its visits (a posted one's too, iTour 0 for a visit outside a tour) named with the seed's
            JsonArray tours = result.getAsJsonObject().getAsJsonArray("Touren");
            for (JsonElement visit : listOf(result.getAsJsonObject(), "Einsaetze")) {
                if (!tours.contains(visit.getAsJsonObject().get("iTour"))) tours.add(visit.getAsJsonObject().get("iTour"));
            }
        }
        if (key.equals("medikamentbilder") && query.get("medikamentId") != null) {
            // the pictures of the one medication asked for
            filter(result, new HashSet<>(Arrays.asList(query.get("medikamentId"))), "MedikamentId");
        }
        if (key.equals("menueplan/bildnachid")) {
            // the picture of the one menu article asked for (ArtikelId), an empty one for others
            filter(result, new HashSet<>(Arrays.asList(String.valueOf(query.get("ArtikelId")))), "ArtikelId");
            JsonArray rows = result.getAsJsonObject().getAsJsonArray("Bilder");
            return rows.size() > 0 ? rows.get(0) : new JsonObject();
        }
        if (key.equals("isam/getmedicamentsbypnwmobile") && query.get("pnw") != null) {
            // the medication database's products that hold the name asked for
            JsonObject products = new JsonObject();
            products.add("Medicaments", result);
            search(products, Map.of("text", query.get("pnw")));
        }
        if (key.equals("wundfoto") && query.get("WundFotoIds") != null) {
            // the wound photos asked for (their server ids), with their pictures
            filter(result, new HashSet<>(Arrays.asList(query.get("WundFotoIds").trim().split("\\s*,\\s*"))), "Id");
        }
        String userId = query.get("userid");
        if (key.equals("benutzer") && userId != null && !userId.isEmpty()) {
            filter(result, new HashSet<>(Arrays.asList(userId)), "Id");
        }
        if (key.startsWith("assistservices")) {
            return assist(key, result, query);
        }
        return result;
    }

    /**
     * assistservices: the server's AI and assistant services. No served package does their work, so
     * none is rebuilt: each answers from what the seed holds for what was asked, or "no result" in
     * the form the app reads (README, "Stand-ins"); null: nothing for what was asked (answered 404).
     */
    static JsonElement assist(String key, JsonElement set, Map<String, String> query) {
        switch (key) {
            // KlientSummary (AI summary): the summary the seed stores for the client asked for (KlientId), "" (none) for others
            case "assistservices/klientsummary":
                return new JsonPrimitive(rowText(set, "Summaries", query.get("KlientId"), "Text"));
            // AMTS (medication safety page): the service's token and the data the seed holds for the client asked for; 404 for others
            case "assistservices": {
                JsonObject amts = new JsonObject();
                String data = rowText(set, "KlientDaten", query.get("KlientId"), "KlientData");
                if (data.isEmpty()) return null;
                amts.add("Token", set.getAsJsonObject().get("Token"));
                amts.addProperty("KlientData", data);
                return amts;
            }
            // GetVivaToken (Viva web assistant, a remote page not rebuilt): the token the seed holds; none, 404 (the app shows its token error)
            case "assistservices/getvivatoken":
                return set.getAsString().isEmpty() ? null : set;
            // WoundAnalysis (AI image analysis): no result, an analysis that recognised nothing (no wound type)
            case "assistservices/woundanalysis": {
                JsonObject envelope = new JsonObject();
                envelope.add("Result", new JsonObject());
                return envelope;
            }
            // SisSummaryAssistent (AI summary of the SIS topics): no result, no topic summaries (shapes.json)
            // SpeechToTextResult, SpeechToTextResultTranslation (server-side speech recognition): no result, no text (shapes.json)
            // GetCategorization (AI categories of care reports): no result, no categories (shapes.json)
            // GetVivaUserContext (Viva web assistant): no result, no context (shapes.json)
            // GetAssistUser, GetBenutzerId (Assist sign-in accounts): no result, no account (shapes.json)
            // GetAnwenderPortalToken (user portal page): the portal's token the seed holds
            // Translate: answered by translate() from the seed's "translations"
            default:
                return set;
        }
    }

    /** The field of the row of list whose KlientId is client; "" when there is none. */
    static String rowText(JsonElement set, String list, String client, String field) {
        if (client == null || !set.isJsonObject() || !set.getAsJsonObject().has(list)) return "";
        for (JsonElement row : set.getAsJsonObject().getAsJsonArray(list)) {
            if (row.isJsonObject() && client.equals(text(row.getAsJsonObject(), "KlientId"))) {
                return text(row.getAsJsonObject(), field);
            }
        }
        return "";
    }

    /**
     * GET vorlagefuellen: the document made from the template VorlageId (the seed's "vorlagen", a PDF)
     * for the client KlientId: each placeholder {{Field}} replaced by that field of the client's row
     * (a date as dd.MM.yyyy), the streams' lengths and the cross-reference table laid out anew; named
     * FileName, filed in folder OrdnerId for the client (ZielTabelle1-3) by Hdz, and kept in the
     * server's file store (GET dateiablagedefinition's Dateiablage, without its content).
     */
    JsonObject fillTemplate(Map<String, String> query) {
        String vorlageId = query.get("VorlageId");
        JsonObject files = seed.has("vorlagen") ? seed.getAsJsonObject("vorlagen") : new JsonObject();
        if (vorlageId == null || !files.has(vorlageId)) throw new IllegalArgumentException("Vorlage unbekannt: " + vorlageId);
        JsonObject klient = null;
        for (JsonElement k : answers.getAsJsonObject("klient").getAsJsonArray("Klienten")) {
            if (text(k.getAsJsonObject(), "Id").equals(query.get("KlientId"))) klient = k.getAsJsonObject();
        }
        if (klient == null) throw new IllegalArgumentException("Klient unbekannt: " + query.get("KlientId"));
        String filled = fill(files.get(vorlageId).getAsString(), klient);
        JsonObject document = new JsonObject();
        document.addProperty("Id", nextId++);
        document.addProperty("Dateiname", query.get("FileName") + ".pdf");
        document.addProperty("Dateidatum", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        document.addProperty("DokumentTypId", Long.parseLong(query.get("OrdnerId")));
        document.addProperty("ZielIndex1", Long.parseLong(query.get("KlientId")));
        for (int i = 1; i <= 3; i++) {
            document.addProperty("ZielTabelle" + i, Long.parseLong(query.get("ZielTabelle" + i)));
        }
        document.addProperty("ErstelltVon", query.getOrDefault("Hdz", ""));
        document.addProperty("VorlageId", Long.parseLong(vorlageId));
        document.addProperty("DateiPruefSumme", "");
        JsonObject set = answers.getAsJsonObject("dateiablagedefinition");
        if (!set.has("Dateiablage")) set.add("Dateiablage", new JsonArray());
        set.getAsJsonArray("Dateiablage").add(document.deepCopy());
        document.addProperty("WeitereMetadaten", Base64.getEncoder().encodeToString(layOutPdf(filled.toString())));
        return document;
    }

    /** template with each placeholder {{Field}} replaced by that field of row (a date as dd.MM.yyyy). */
    static String fill(String template, JsonObject row) {
        Matcher field = Pattern.compile("\\{\\{(\\w+)\\}\\}").matcher(template);
        StringBuffer filled = new StringBuffer();
        while (field.find()) {
            String value = text(row, field.group(1));
            if (value.matches("\\d{4}-\\d{2}-\\d{2}T.*")) {
                value = value.substring(8, 10) + "." + value.substring(5, 7) + "." + value.substring(0, 4);
            }
            field.appendReplacement(filled, Matcher.quoteReplacement(value));
        }
        field.appendTail(filled);
        return filled.toString();
    }

    /**
     * POST Report: the report numbered Report (the seed's "berichte", a PDF) for the client of the
     * parameter PflegeBedIndizes, filled from the client's row, the request's dated parameters (as
     * {{Name}}) and {{Massnahmen}}, the short texts of the client's planned measures (GET planung)
     * that run on the day asked for (Stichtag; all of them for a report without one).
     */
    JsonObject report(JsonObject request) {
        JsonObject files = seed.has("berichte") ? seed.getAsJsonObject("berichte") : new JsonObject();
        if (!files.has(text(request, "Report"))) throw new IllegalArgumentException("Bericht unbekannt: " + text(request, "Report"));
        JsonObject fields = new JsonObject();
        String client = "";
        for (JsonElement p : request.getAsJsonArray("Parameters")) {
            JsonObject parameter = p.getAsJsonObject();
            if (parameter.has("DateTime")) fields.add(text(parameter, "Name"), parameter.get("DateTime"));
            if (text(parameter, "Name").equals("PflegeBedIndizes")) client = parameter.getAsJsonArray("IntArrayValue").get(0).getAsString();
        }
        for (JsonElement k : answers.getAsJsonObject("klient").getAsJsonArray("Klienten")) {
            if (text(k.getAsJsonObject(), "Id").equals(client)) k.getAsJsonObject().entrySet().forEach(e -> fields.add(e.getKey(), e.getValue()));
        }
        if (!fields.has("Id")) throw new IllegalArgumentException("Klient unbekannt: " + client);
        List<String> measures = new ArrayList<>();
        String day = day(text(fields, "Stichtag"));
        for (JsonElement m : answers.getAsJsonObject("planung").getAsJsonArray("PlanungMassnahmen")) {
            JsonObject measure = m.getAsJsonObject();
            boolean runs = day.isEmpty() || day(text(measure, "StartDate")).compareTo(day) <= 0
                    && (text(measure, "EndDate").isEmpty() || day(text(measure, "EndDate")).compareTo(day) >= 0);
            if (text(measure, "PflegebedPmId").equals(client) && runs) measures.add(text(measure, "Short"));
        }
        fields.addProperty("Massnahmen", String.join(", ", measures));
        JsonObject document = new JsonObject();
        document.addProperty("Id", nextId++);
        document.addProperty("Dateiname", "Bericht " + text(request, "Report") + " " + text(fields, "Name") + ".pdf");
        document.addProperty("Inhalt", Base64.getEncoder().encodeToString(layOutPdf(fill(files.get(text(request, "Report")).getAsString(), fields))));
        return document;
    }

    /**
     * POST AngebotReport: the calculation of the offer AngebotId (and the offers ZusatzVerordnungIds, as GET
     * verordnung serves them) for the period AbDatum-BisDatum, as a report document. Each service is counted
     * on the days of the period within its own period (else the offer's), by its rhythm (Periode 0 once on
     * its first day, 1 daily every AlleXPerioden days, 2 weekly every AlleXPerioden weeks with its Anzahl
     * spread over its Wochentage, 4 and 12 monthly on its first day's date; Anzahl each time; Wochentage,
     * bit 0 Monday, where given; as needed not counted), at the catalogue's Preis (leistungskatalog). The
     * Metadaten hold a RECHNUNGSPOS per service (Text, Anordnung 0, Anzahl, Dauer, EinzelBetrag,
     * GesamtBetrag) and the RECHNUNG's Summe (what is left to the client after the care grade's amount, the
     * Pauschale of stammdaten's Pflegepauschalen for the posted Pflegegrad) and PflegeGeldRest (what is left
     * of that amount); amounts as plain numbers. Inhalt: the seed's "berichte" document of the report
     * filled with the offer's client, the period, the lines ({{Positionen}}) and the amounts.
     */
    JsonObject offerReport(JsonObject request) {
        JsonObject files = seed.has("berichte") ? seed.getAsJsonObject("berichte") : new JsonObject();
        if (!files.has(text(request, "Report"))) throw new IllegalArgumentException("Bericht unbekannt: " + text(request, "Report"));
        Map<String, JsonObject> parameters = new HashMap<>();
        for (JsonElement p : request.getAsJsonArray("Parameters")) parameters.put(text(p.getAsJsonObject(), "Name"), p.getAsJsonObject());
        LocalDate from = LocalDate.parse(day(text(parameters.get("AbDatum"), "DateTime")));
        LocalDate to = LocalDate.parse(day(text(parameters.get("BisDatum"), "DateTime")));
        JsonArray offerIds = new JsonArray();
        offerIds.add(number(parameters.get("AngebotId"), "IntValue"));
        if (parameters.containsKey("ZusatzVerordnungIds")) offerIds.addAll(parameters.get("ZusatzVerordnungIds").getAsJsonArray("IntArrayValue"));
        Map<String, JsonObject> catalogue = new HashMap<>();
        for (JsonElement l : answers.getAsJsonObject("leistungskatalog").getAsJsonArray("Leistungen")) catalogue.put(text(l.getAsJsonObject(), "Id"), l.getAsJsonObject());
        JsonObject fields = new JsonObject();
        StringBuilder positions = new StringBuilder();
        List<String> lines = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement offerId : offerIds) {
            JsonObject offer = null;
            for (JsonElement v : answers.getAsJsonObject("verordnung").getAsJsonArray("Verordnungen")) {
                if (number(v.getAsJsonObject(), "Id") == offerId.getAsLong()) offer = v.getAsJsonObject();
            }
            if (offer == null) throw new IllegalArgumentException("Angebot unbekannt: " + offerId);
            for (JsonElement k : answers.getAsJsonObject("klient").getAsJsonArray("Klienten")) {
                if (text(k.getAsJsonObject(), "Id").equals(text(offer, "KlientId")) && !fields.has("Id")) k.getAsJsonObject().entrySet().forEach(e -> fields.add(e.getKey(), e.getValue()));
            }
            for (JsonElement l : offer.getAsJsonArray("Leistungen")) {
                JsonObject service = l.getAsJsonObject();
                if (number(service, "ModFlag") == 3) continue;
                JsonObject item = catalogue.getOrDefault(text(service, "LeistungId"), new JsonObject());
                BigDecimal count = occurrences(service, offer, from, to);
                BigDecimal price = new BigDecimal(text(item, "Preis").isEmpty() ? "0" : text(item, "Preis").replace(',', '.'));
                BigDecimal amount = count.multiply(price);
                total = total.add(amount);
                String name = text(item, "Bezeichnung");
                positions.append("<RECHNUNGSPOS><Text>").append(name.replace("&", "&amp;").replace("<", "&lt;")).append("</Text><Anordnung>0</Anordnung><Anzahl>")
                        .append(plain(count)).append("</Anzahl><Dauer>").append(number(service, "Dauer") < 0 ? number(item, "Zeitwert") : number(service, "Dauer"))
                        .append("</Dauer><EinzelBetrag>").append(plain(price)).append("</EinzelBetrag><GesamtBetrag>").append(plain(amount)).append("</GesamtBetrag></RECHNUNGSPOS>");
                lines.add(plain(count) + " x " + name + " je " + plain(price) + " EUR = " + plain(amount) + " EUR");
            }
        }
        BigDecimal grade = BigDecimal.ZERO;
        JsonObject master = answers.getAsJsonObject("stammdaten");
        for (JsonElement p : master.has("Pflegepauschalen") ? master.getAsJsonArray("Pflegepauschalen") : new JsonArray()) {
            if (parameters.containsKey("Pflegegrad") && number(p.getAsJsonObject(), "Stufe") == number(parameters.get("Pflegegrad"), "IntValue")) {
                grade = p.getAsJsonObject().get("Pauschale").getAsBigDecimal();
            }
        }
        BigDecimal share = total.min(grade);
        fields.add("AbDatum", parameters.get("AbDatum").get("DateTime"));
        fields.add("BisDatum", parameters.get("BisDatum").get("DateTime"));
        fields.addProperty("Positionen", String.join("; ", lines));
        fields.addProperty("Summe", plain(total));
        fields.addProperty("Eigenanteil", plain(total.subtract(share)));
        fields.addProperty("PflegeGeldRest", plain(grade.subtract(share)));
        JsonObject document = new JsonObject();
        document.addProperty("Id", nextId++);
        document.addProperty("Dateiname", "Angebot " + text(fields, "Name") + ".pdf");
        document.addProperty("Metadaten", "<RECHNUNG>" + positions + "<Summe>" + plain(total.subtract(share)) + "</Summe><PflegeGeldRest>"
                + plain(grade.subtract(share)) + "</PflegeGeldRest></RECHNUNG>");
        document.addProperty("Inhalt", Base64.getEncoder().encodeToString(layOutPdf(fill(files.get(text(request, "Report")).getAsString(), fields))));
        return document;
    }

    /** How often the offer's service falls on the days from-to, by its rhythm (offerReport). */
    static BigDecimal occurrences(JsonObject service, JsonObject offer, LocalDate from, LocalDate to) {
        LocalDate start = date(service, "AbDatum", date(offer, "AbDatum", from));
        LocalDate end = date(service, "BisDatum", date(offer, "BisDatum", to));
        long every = Math.max(1, number(service, "AlleXPerioden"));
        int weekdays = (int) number(service, "Wochentage");
        BigDecimal each = BigDecimal.valueOf(number(service, "Anzahl"));
        BigDecimal count = BigDecimal.ZERO;
        for (LocalDate d = from.isAfter(start) ? from : start; !d.isAfter(to) && !d.isAfter(end); d = d.plusDays(1)) {
            boolean weekday = weekdays == 0 || (weekdays >> (d.getDayOfWeek().getValue() - 1) & 1) == 1;
            switch ((int) number(service, "Periode")) {
                case 0:
                    if (d.equals(start)) count = count.add(each);
                    break;
                case 1:
                    if (weekday && ChronoUnit.DAYS.between(start, d) % every == 0) count = count.add(each);
                    break;
                case 2:
                    if (weekday && ChronoUnit.WEEKS.between(start.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)), d) % every == 0) {
                        count = count.add(each.divide(BigDecimal.valueOf(weekdays == 0 ? 7 : Integer.bitCount(weekdays)), 2, RoundingMode.HALF_UP));
                    }
                    break;
                case 4:
                case 12:
                    if (d.getDayOfMonth() == Math.min(start.getDayOfMonth(), d.lengthOfMonth())
                            && ChronoUnit.MONTHS.between(start.withDayOfMonth(1), d.withDayOfMonth(1)) % every == 0) count = count.add(each);
                    break;
                default:
            }
        }
        return count;
    }

    /** The day of the row's date field; otherwise when it has none. */
    static LocalDate date(JsonObject row, String field, LocalDate otherwise) {
        return text(row, field).isEmpty() ? otherwise : LocalDate.parse(day(text(row, field)));
    }

    /** An amount or count as a plain number without trailing zeros (868, 12.5). */
    static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * GET dateiablage: the document asked for (id) as the file store holds it (GET dateiablagedefinition's
     * Dateiablage) with its content (Inhalt, base64): the seed's "dokumente" file of that id (a PDF, laid
     * out as POST Report's), else what POST Dateiablage sent as its content (ZielBeschreibung); null (404)
     * for a document the store does not hold.
     */
    JsonObject document(String id) {
        JsonObject files = seed.has("dokumente") ? seed.getAsJsonObject("dokumente") : new JsonObject();
        for (JsonElement d : answers.getAsJsonObject("dateiablagedefinition").getAsJsonArray("Dateiablage")) {
            if (!text(d.getAsJsonObject(), "Id").equals(id)) continue;
            JsonObject document = d.getAsJsonObject().deepCopy();
            document.addProperty("Inhalt", files.has(id) ? Base64.getEncoder().encodeToString(layOutPdf(files.get(id).getAsString()))
                    : text(document, "ZielBeschreibung"));
            return document;
        }
        return null;
    }

    /** The PDF with each stream's /Length and the cross-reference table (object offsets) laid out for its text. */
    static byte[] layOutPdf(String pdf) {
        Matcher stream = Pattern.compile("/Length \\d+(.*?)stream\n(.*?)\nendstream", Pattern.DOTALL).matcher(pdf);
        StringBuffer body = new StringBuffer();
        while (stream.find()) {
            stream.appendReplacement(body, Matcher.quoteReplacement("/Length " + stream.group(2).getBytes(StandardCharsets.ISO_8859_1).length
                    + stream.group(1) + "stream\n" + stream.group(2) + "\nendstream"));
        }
        stream.appendTail(body);
        String text = body.toString();
        Matcher trailer = Pattern.compile("trailer\\s*(<<.*?>>)", Pattern.DOTALL).matcher(text);
        String trailerDict = trailer.find() ? trailer.group(1) : "<< >>";
        text = text.substring(0, text.lastIndexOf("xref"));
        List<Integer> offsets = new ArrayList<>();
        Matcher object = Pattern.compile("(?m)^\\d+ 0 obj").matcher(text);
        while (object.find()) {
            offsets.add(text.substring(0, object.start()).getBytes(StandardCharsets.ISO_8859_1).length);
        }
        StringBuilder out = new StringBuilder(text).append("xref\n0 ").append(offsets.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n").append(trailerDict).append("\nstartxref\n").append(text.getBytes(StandardCharsets.ISO_8859_1).length).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * GET nachricht: the messages of the folder asked for (OrdnerId, Typ); a folder the seed holds no
     * messages for is answered empty.
     */
    static void folder(JsonElement set, String folderId, String type) {
        if (folderId == null || !set.isJsonObject() || folderId.equals(text(set.getAsJsonObject(), "OrdnerId"))) return;
        JsonObject answer = set.getAsJsonObject();
        answer.addProperty("OrdnerId", Long.parseLong(folderId));
        if (type != null) answer.addProperty("Typ", Long.parseLong(type));
        for (String list : new String[] {"Nachrichten", "Aufgaben", "Termine"}) {
            answer.add(list, new JsonArray());
        }
    }

    /**
     * GET easyview: the figures of the area asked for (BereichId); an area the seed holds no figures
     * for is answered empty.
     */
    static void area(JsonElement set, String areaId) {
        if (areaId == null || !set.isJsonObject() || areaId.equals(text(set.getAsJsonObject(), "BereichId"))) return;
        JsonObject answer = set.getAsJsonObject();
        answer.addProperty("BereichId", Long.parseLong(areaId));
        for (String list : new String[] {"EasyViewDataList", "EasyViewCalcDataList"}) {
            answer.add(list, new JsonArray());
        }
    }

    /**
     * GET easyview: the figures of the range asked for (AbDatum to BisDatum, the month): the rows of
     * each list whose Datum lies in it, by day.
     */
    static void range(JsonElement set, String from, String to) {
        if (from == null || to == null || !set.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : set.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            Iterator<JsonElement> it = e.getValue().getAsJsonArray().iterator();
            while (it.hasNext()) {
                String day = day(text(it.next().getAsJsonObject(), "Datum"));
                if (day.compareTo(day(from)) < 0 || day.compareTo(day(to)) > 0) it.remove();
            }
        }
    }

    /**
     * GET einsatz, sitzung, dienstplan, dienstplanpep, fahrtenbuch, sign, nachricht: the period asked for (zeitraumvon to
     * zeitraumbis), as the answer's AbDatum and BisDatum where it has them, and the rows of each list that lie in
     * it, by day: a row's Datum, else its AbDatum to BisDatum (with byStart its AbDatum alone: the duty roster's
     * duties that start in it, as the device replaces them). Rows without a date stay.
     */
    static void period(JsonElement set, String from, String to, boolean byStart) {
        if (from == null || to == null || from.isEmpty() || to.isEmpty() || !set.isJsonObject()) return;
        JsonObject answer = set.getAsJsonObject();
        if (answer.has("AbDatum")) answer.addProperty("AbDatum", from);
        if (answer.has("BisDatum")) answer.addProperty("BisDatum", to);
        for (Map.Entry<String, JsonElement> e : answer.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            Iterator<JsonElement> it = e.getValue().getAsJsonArray().iterator();
            while (it.hasNext()) {
                JsonElement r = it.next();
                if (!r.isJsonObject()) continue;
                JsonObject row = r.getAsJsonObject();
                String start = day(text(row, row.has("Datum") ? "Datum" : "AbDatum"));
                String end = byStart ? start : day(text(row, row.has("Datum") ? "Datum" : "BisDatum"));
                if (!start.isEmpty() && start.compareTo(day(to)) > 0 || !end.isEmpty() && end.compareTo(day(from)) < 0) it.remove();
            }
        }
    }

    /** The day (yyyy-MM-dd) of an ISO date and time. */
    static String day(String dateTime) {
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /**
     * GET suche: keeps the rows of each list that hold every search term given (Text, Text2, Text3), each term
     * found, ignoring case, in one of the row's values.
     */
    static void search(JsonElement set, Map<String, String> query) {
        List<String> terms = new ArrayList<>();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getKey().toLowerCase().startsWith("text") && !e.getValue().trim().isEmpty()) {
                terms.add(e.getValue().trim().toLowerCase());
            }
        }
        if (terms.isEmpty() || !set.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : set.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            Iterator<JsonElement> it = e.getValue().getAsJsonArray().iterator();
            while (it.hasNext()) {
                JsonElement row = it.next();
                if (!row.isJsonObject()) continue;
                StringBuilder values = new StringBuilder();
                for (Map.Entry<String, JsonElement> field : row.getAsJsonObject().entrySet()) {
                    if (field.getValue().isJsonPrimitive()) values.append(field.getValue().getAsString().toLowerCase()).append('\n');
                }
                for (String term : terms) {
                    if (values.indexOf(term) < 0) {
                        it.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * assistservices/Translate: each posted text (SourceTexts, key -> text) under its key in the
     * target language, as the seed's "translations" (target language -> text -> translation) give
     * it; texts it does not hold are left out.
     */
    JsonElement translate(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonObject translated = new JsonObject();
        String target = text(request, "TargetLanguage");
        JsonObject dictionary = seed.has("translations") && target != null && seed.getAsJsonObject("translations").has(target)
                ? seed.getAsJsonObject("translations").getAsJsonObject(target) : new JsonObject();
        if (request.has("SourceTexts") && request.get("SourceTexts").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : request.getAsJsonObject("SourceTexts").entrySet()) {
                JsonElement translation = dictionary.get(e.getValue().getAsString());
                if (translation != null) {
                    translated.add(e.getKey(), translation);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("translations", translated);
        return result;
    }

    /**
     * Rows marked "_onRequest" (clients the server holds but has not assigned to the device) are
     * only answered when asked for by their ids (the online search's download).
     */
    static void dropOnRequestRows(JsonElement set) {
        if (!set.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : set.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            Iterator<JsonElement> it = e.getValue().getAsJsonArray().iterator();
            while (it.hasNext()) {
                JsonElement row = it.next();
                if (row.isJsonObject() && row.getAsJsonObject().has("_onRequest")) it.remove();
            }
        }
    }

    /** Keeps the rows of each list whose client (KlientId, or Id of a Klienten row) is in ids. */
    static void filter(JsonElement set, Set<String> ids, String field) {
        if (set.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : set.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    String f = field.equals("KlientId") && e.getKey().equals("Klienten") ? "Id" : field;
                    filterList(e.getValue().getAsJsonArray(), ids, f);
                }
            }
        } else if (set.isJsonArray()) {
            filterList(set.getAsJsonArray(), ids, field);
        }
    }

    static void filterList(JsonArray list, Set<String> ids, String field) {
        Iterator<JsonElement> it = list.iterator();
        while (it.hasNext()) {
            JsonElement row = it.next();
            if (row.isJsonObject() && row.getAsJsonObject().has(field) && !row.getAsJsonObject().get(field).isJsonNull()
                    && !ids.contains(row.getAsJsonObject().get(field).getAsString())) {
                it.remove();
            }
        }
    }

    /** POST {controller}: keeps the values and confirms each one with its server id. */
    JsonElement store(String controller, JsonElement body) throws IOException {
        JsonArray kept = posted.computeIfAbsent(controller, c -> new JsonArray());
        kept.add(body);
        File dir = new File(dataDir, "posted");
        dir.mkdirs();
        Files.write(new File(dir, controller.replace('/', '_') + ".json").toPath(), prettyGson.toJson(kept).getBytes(StandardCharsets.UTF_8));

        JsonArray values = new JsonArray();
        if (body.isJsonObject() && body.getAsJsonObject().has("Values") && body.getAsJsonObject().get("Values").isJsonArray()) {
            values = body.getAsJsonObject().getAsJsonArray("Values");
        } else if (body.isJsonObject() && body.getAsJsonObject().has("ModFlag")) {
            // a single row (an ObjectDB carries ModFlag); other bodies (Device, reports) confirm no rows
            values.add(body);
        }
        JsonArray target = null;
        JsonObject set = null;
        String wrapper = null;
        JsonArray posts = seed.has("posts") && seed.getAsJsonObject("posts").has(controller)
                ? seed.getAsJsonObject("posts").getAsJsonArray(controller) : null;
        if (posts != null && posts.size() == 1) {
            // a GET that answers the list itself (barcode, chatbenutzer)
            target = answers.getAsJsonArray(posts.get(0).getAsString());
        } else if (posts != null) {
            String getPath = posts.get(0).getAsString();
            if (!answers.has(getPath)) answers.add(getPath, new JsonObject());
            set = answers.getAsJsonObject(getPath);
            // "List:Field": the list takes the record each value wraps under Field (a path, e.g. MobilInkontinenz)
            String[] list = posts.get(1).getAsString().split(":");
            wrapper = list.length > 1 ? list[1] : null;
            if (!set.has(list[0])) set.add(list[0], new JsonArray());
            target = set.getAsJsonArray(list[0]);
        }

        JsonArray elements = new JsonArray();
        String refused = null;
        for (JsonElement v : values) {
            if (!v.isJsonObject()) continue;
            JsonObject value = v.getAsJsonObject();
            JsonObject record = value;
            List<Map.Entry<String, JsonObject>> parts = new ArrayList<>();
            if (wrapper != null) {
                // a set posted in a wrapper confirms and keeps the first record it wraps of those the seed names, with its
                // server id; the others (its parts) are kept in their lists
                value = value.deepCopy();
                parts = wrapped(posts, value);
                record = parts.isEmpty() ? null : parts.get(0).getValue();
                if (record != null) target = listOf(set, parts.remove(0).getKey());
            }
            long line = keepMedication(controller, value);
            JsonObject confirmed = record == null ? value : record;
            long id = number(confirmed, "Id");
            // a medication action is confirmed as the line it posts, on which the device keys its outbox entry
            if (controller.equals("MedikamentVerordnungenAktion") && line > 0) {
                confirmed = value.getAsJsonObject("FolgeMedikation").getAsJsonObject("PrescribedMedication");
                id = line;
            }
            int modFlag = (int) number(confirmed, "ModFlag");
            if (id <= 0) id = nextId++;
            JsonObject element = new JsonObject();
            element.addProperty("ServerId", id);
            // sets that carry the record they act on as their Id (the seed's "confirmById") are confirmed under that Id
            element.addProperty("ExternalId", confirmsById(controller) ? number(value, "Id") : number(confirmed, "ExternalId"));
            element.addProperty("State", 1);
            element.addProperty("ModFlag", modFlag);
            element.addProperty("ErrorType", 0);
            element.add("Value", JsonNull.INSTANCE);
            element.add("Details", details(value));
            elements.add(element);
            act(controller, value);
            plan(controller, value, element);
            if (target == null || record == null) continue;
            value = record;
            JsonObject row = null;
            for (Iterator<JsonElement> it = target.iterator(); it.hasNext(); ) {
                JsonElement r = it.next();
                if (r.isJsonObject() && number(r.getAsJsonObject(), "Id") == id) {
                    row = r.getAsJsonObject();
                    it.remove();
                }
            }
            for (Map.Entry<String, JsonObject> part : parts) keepRecord(listOf(set, part.getKey()), part.getValue());
            if (modFlag == 3) continue;
            if (!text(value, "NewPin").isEmpty() || !text(value, "NewKennwort").isEmpty()) {
                // A BenutzerChange: only the new PIN/password count, each the HMAC the app sends (AppUtils.hmacSignature),
                // and the new status with a changed PIN/password (NewStatus: MitarbeiterPinEdit drops flag 8, the forced
                // change; the login's re-hash of an older PIN posts NewPin = OldPin and NewStatus 0, which leaves the status)
                if (row == null || !changeSecret(row, value, "Pin") || !changeSecret(row, value, "Kennwort")) {
                    element.addProperty("State", 0);
                    element.addProperty("ErrorType", 1);
                    element.addProperty("Value", row == null ? "Benutzer unbekannt" : "Altes Kennwort/alte PIN falsch");
                    refused = element.get("Value").getAsString();
                } else if (value.has("NewStatus") && !(text(value, "NewPin").equals(text(value, "OldPin"))
                        && text(value, "NewKennwort").equals(text(value, "OldKennwort")))) {
                    row.add("Status", value.get("NewStatus"));
                }
                if (row != null) target.add(row);
                continue;
            }
            if (row == null) row = new JsonObject();
            for (Map.Entry<String, JsonElement> e : value.entrySet()) {
                row.add(e.getKey(), e.getValue().deepCopy());
            }
            row.addProperty("Id", id);
            // a new care report is the server's appointment as well: the device files the reports it loads by TerminPdId
            if (controller.equals("Bericht") && number(row, "TerminPdId") <= 0) row.addProperty("TerminPdId", id);
            row.remove("ExternalId");
            keepNested(row);
            row.addProperty("ModFlag", 0);
            target.add(row);
            // further lists the seed names (without a ":"): the posted row leaves them (a needed signature once signed)
            for (int l = 2; l < posts.size(); l++) {
                JsonArray left = answers.getAsJsonObject(posts.get(0).getAsString()).getAsJsonArray(posts.get(l).getAsString());
                for (Iterator<JsonElement> it = left == null ? null : left.iterator(); it != null && it.hasNext(); ) {
                    JsonElement r = it.next();
                    if (r.isJsonObject() && number(r.getAsJsonObject(), "Id") == id) it.remove();
                }
            }
        }
        JsonObject result = new JsonObject();
        // A refused BenutzerChange fails the post as a whole (MitarbeiterPinEdit reads PostResult.Success).
        result.addProperty("State", refused == null ? 1 : 0);
        result.addProperty("ErrorType", refused == null ? 0 : 1);
        result.addProperty("Success", refused == null);
        result.addProperty("ErrorMessage", refused == null ? "" : refused);
        result.add("Elements", elements);
        return result;
    }

    /**
     * A posted BerichtAktion, VitalwertAktion or EinsatzAktion (an AenderungVerlauf with the record's
     * new Kennz, a TerminKennzeichen: 2 struck out) applied to the record it names, as the device
     * applies it: the care report TerminPbId and the vital value RefId take the Kennz; the visit
     * TerminPbId is deleted (Status 6) with Kennz 2, else carried out (3), as
     * EinsatzManager.deleteOrFinishEinsatz marks it. A posted ChatMessage is its chat's last message.
     */
    void act(String controller, JsonObject action) {
        String[] named = controller.equals("BerichtAktion") ? new String[] {"pflegebericht", "Pflegeberichte", "TerminPbId"}
                : controller.equals("VitalwertAktion") ? new String[] {"vitalwert", "Vitalwerte", "RefId"}
                : controller.equals("EinsatzAktion") ? new String[] {"einsatz", "Einsaetze", "TerminPbId"} : null;
        if (controller.equals("ChatMessage") && answers.has("chat")) {
            // a posted message becomes its chat's last one (LastMessage, LastSender, Geandert), as the device's chat sets it
            for (JsonElement c : answers.getAsJsonObject("chat").getAsJsonArray("Chats")) {
                if (number(c.getAsJsonObject(), "Id") != number(action, "ChatId")) continue;
                c.getAsJsonObject().addProperty("LastMessage", text(action, "Nachricht"));
                c.getAsJsonObject().addProperty("LastSender", text(action, "Benutzer"));
                c.getAsJsonObject().add("Geandert", action.get("Erstellt"));
            }
        }
        if (named == null || !answers.has(named[0]) || !answers.getAsJsonObject(named[0]).has(named[1])) return;
        long kennz = number(action, "Kennz");
        for (JsonElement r : answers.getAsJsonObject(named[0]).getAsJsonArray(named[1])) {
            if (!r.isJsonObject() || number(r.getAsJsonObject(), "Id") != number(action, named[2])) continue;
            if (controller.equals("EinsatzAktion")) {
                r.getAsJsonObject().addProperty("Status", kennz == 2 ? 6 : 3);
            } else {
                r.getAsJsonObject().addProperty("Kennz", kennz);
            }
        }
    }

    /**
     * A posted medication line (PostMedikamentVerordnung: its prescription, medication and line with the
     * line's schedules, suggestions, approvals and planning additions) kept in GET medikation's lists, each
     * record under its server id and the device's local references (VerordnungId, MedikamentId, the
     * children's line id) set to the server ids; a new medication joins the catalogue. A posted
     * MedikamentVerordnungenAktion keeps its follow-up line (FolgeMedikation) so; a follow-up that is not the
     * line the action names (Id) ends that line at LetztMaligAm and takes its history (IDVerlauf), a line without
     * one starts its own (its server id). Gives the kept line's server id (0 when none).
     */
    long keepMedication(String controller, JsonObject value) {
        JsonObject post = controller.equals("MedikamentVerordnungen") ? value
                : controller.equals("MedikamentVerordnungenAktion") && value.has("FolgeMedikation") && value.get("FolgeMedikation").isJsonObject()
                ? value.getAsJsonObject("FolgeMedikation").deepCopy() : null;
        if (post == null || !post.has("PrescribedMedication") || !post.get("PrescribedMedication").isJsonObject()) return 0;
        if (!answers.has("medikation")) answers.add("medikation", new JsonObject());
        JsonObject set = answers.getAsJsonObject("medikation");
        JsonObject line = post.getAsJsonObject("PrescribedMedication");
        if (number(line, "Id") <= 0) line.addProperty("Id", nextId++);
        long lineId = number(line, "Id");
        long localLine = number(line, "ExternalId");
        if (controller.equals("MedikamentVerordnungenAktion") && lineId != number(value, "Id")) {
            for (JsonElement r : listOf(set, "Medikationen")) {
                if (number(r.getAsJsonObject(), "Id") == number(value, "Id")) {
                    r.getAsJsonObject().add("LastDate", value.get("LetztMaligAm"));
                    line.add("IDVerlauf", r.getAsJsonObject().get("IDVerlauf"));
                }
            }
        }
        if (number(line, "IDVerlauf") <= 0) line.addProperty("IDVerlauf", lineId);
        if (post.has("Prescription") && post.get("Prescription").isJsonObject()) {
            JsonObject prescription = post.getAsJsonObject("Prescription");
            long local = number(prescription, "ExternalId");
            long id = keepRecord(listOf(set, "Verordnungen"), prescription);
            if (number(line, "VerordnungId") == local) line.addProperty("VerordnungId", id);
            if (prescription.has("ResidentId")) line.add("KlientId", prescription.get("ResidentId"));
        }
        if (post.has("Medicament") && post.get("Medicament").isJsonObject()) {
            JsonObject medicament = post.getAsJsonObject("Medicament");
            long local = number(medicament, "ExternalId");
            if (number(medicament, "Id") <= 0) {
                if (!set.has("Medicaments")) set.add("Medicaments", new JsonObject());
                keepRecord(listOf(set.getAsJsonObject("Medicaments"), "Medicaments"), medicament);
            }
            if (number(line, "MedikamentId") == local) line.addProperty("MedikamentId", number(medicament, "Id"));
        }
        boolean deleted = number(line, "ModFlag") == 3;
        // the line's children as posted take the place of those kept (approvals: by their ids)
        for (String[] part : new String[][] {{"Schedules", "Einnahmeplaene", "MediVerordnungId"}, {"Suggestions", "Vorschlaege", "MediVerordId"},
                {"PlanningAdditions", "PlanungZusaetze", "MedicationPrescriptionId"}, {"Freigaben", "Freigaben", "TabelleIndex"}}) {
            JsonArray kept = listOf(set, part[1]);
            for (Iterator<JsonElement> it = kept.iterator(); it.hasNext() && !part[0].equals("Freigaben"); ) {
                if (number(it.next().getAsJsonObject(), part[2]) == lineId) it.remove();
            }
            JsonArray children = post.has(part[0]) && post.get(part[0]).isJsonArray() ? post.getAsJsonArray(part[0]) : new JsonArray();
            for (JsonElement child : children) {
                if (!child.isJsonObject() || deleted) continue;
                JsonObject c = child.getAsJsonObject();
                if (!part[0].equals("Freigaben") || number(c, part[2]) == localLine) c.addProperty(part[2], lineId);
                keepRecord(kept, c);
            }
        }
        return keepRecord(listOf(set, "Medikationen"), line);
    }

    /**
     * The records a set posted in a wrapper holds where the seed's posts entry names them, as "List:Path" (its
     * second entry, and further ones with a ":"; the object at Path or each of the list there), in that order,
     * each with its list and its server id (a new one when it has none). An entry's ":Field,..." names the
     * fields by which the set's records refer to its records: those holding one's device id (ExternalId) take
     * its server id (a pain protocol's regions, SchmerzProtokollId, the protocol's).
     */
    List<Map.Entry<String, JsonObject>> wrapped(JsonArray posts, JsonObject value) {
        List<Map.Entry<String, JsonObject>> records = new ArrayList<>();
        Map<String, Map<Long, Long>> ids = new HashMap<>();
        for (int l = 1; l < posts.size(); l++) {
            String[] list = posts.get(l).getAsString().split(":");
            if (list.length < 2) continue;
            JsonElement at = value;
            for (String field : list[1].split("\\.")) {
                at = at != null && at.isJsonObject() && at.getAsJsonObject().has(field) ? at.getAsJsonObject().get(field) : null;
            }
            JsonArray found = at != null && at.isJsonArray() ? at.getAsJsonArray() : new JsonArray();
            if (at != null && at.isJsonObject()) found.add(at);
            for (JsonElement r : found) {
                JsonObject record = r.getAsJsonObject();
                if (number(record, "Id") <= 0) record.addProperty("Id", nextId++);
                records.add(new java.util.AbstractMap.SimpleEntry<>(list[0], record));
                for (String field : list.length > 2 ? list[2].split(",") : new String[0]) {
                    ids.computeIfAbsent(field, f -> new HashMap<>()).put(number(record, "ExternalId"), number(record, "Id"));
                }
            }
        }
        for (Map.Entry<String, JsonObject> r : records) {
            for (Map.Entry<String, Map<Long, Long>> field : ids.entrySet()) {
                JsonElement local = r.getValue().get(field.getKey());
                if (local != null && local.isJsonPrimitive() && local.getAsJsonPrimitive().isNumber() && field.getValue().containsKey(local.getAsLong())) {
                    r.getValue().addProperty(field.getKey(), field.getValue().get(local.getAsLong()));
                }
            }
        }
        return records;
    }

    /** The list of a set under name (made when missing). */
    static JsonArray listOf(JsonObject set, String name) {
        if (!set.has(name) || !set.get(name).isJsonArray()) set.add(name, new JsonArray());
        return set.getAsJsonArray(name);
    }

    /** Keeps a posted record in list under its server id (a new one when it has none; dropped with ModFlag 3); its id. */
    long keepRecord(JsonArray list, JsonObject record) {
        if (number(record, "Id") <= 0) record.addProperty("Id", nextId++);
        long id = number(record, "Id");
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            JsonElement r = it.next();
            if (r.isJsonObject() && number(r.getAsJsonObject(), "Id") == id) it.remove();
        }
        if (number(record, "ModFlag") != 3) {
            JsonObject row = record.deepCopy();
            row.remove("ExternalId");
            row.addProperty("ModFlag", 0);
            list.add(row);
        }
        return id;
    }

    /**
     * A posted care-plan measure (Easyplan: the element with the measures it refers to and their
     * times, as the device posts a new or changed measure) kept as GET planung serves it: each measure
     * under its server id (a new one under a new id, confirmed as a PlanungMassnahme detail, 68), its
     * times in place of the ones it had, under that id; the element refers to its measure by that id,
     * and the measure of the kept element it succeeds (LastReleaseId) names it as its successor. A posted
     * EasyplanBeenden ends the element it names (ElementState 5), an EasyplanFreigabe releases (2) the
     * elements in work (3) under the topic element it names, as the device marks them. A posted order
     * (EasyplanSort) is kept under its server id in the PlanungSorts of the GET that serves its list:
     * a medication list's (iWasParam 7) GET medikation, a care plan's GET planung.
     */
    void plan(String controller, JsonObject value, JsonObject element) {
        if (controller.equals("EasyplanSort")) {
            JsonObject sort = value.deepCopy();
            sort.add("Id", element.get("ServerId"));
            keepRecord(listOf(answers.getAsJsonObject(number(value, "iWasParam") == 7 ? "medikation" : "planung"), "PlanungSorts"), sort);
            return;
        }
        if (controller.equals("EasyplanBeenden") || controller.equals("EasyplanFreigabe")) {
            for (JsonElement r : answers.getAsJsonObject("easyplanmodel").getAsJsonArray("EasyplanDomainelements")) {
                JsonObject e = r.getAsJsonObject();
                if (controller.equals("EasyplanBeenden") && number(e, "Id") == number(value, "Id")) {
                    e.addProperty("ElementState", 5);
                    e.add("EndDate", value.get("DateTime"));
                } else if (controller.equals("EasyplanFreigabe") && number(e, "ParentElementId") == number(value, "Id")
                        && number(e, "ElementState") == 3) {
                    e.addProperty("ElementState", 2);
                    e.add("StartDate", value.get("DateTime"));
                    e.add("StartedBy", value.get("UserName"));
                }
            }
            return;
        }
        if (!controller.equals("Easyplan") || !value.has("Domainelement")) return;
        JsonObject planung = answers.getAsJsonObject("planung");
        JsonArray measures = planung.getAsJsonArray("PlanungMassnahmen");
        JsonArray times = planung.getAsJsonArray("PlanungZeiten");
        Map<Long, Long> ids = new HashMap<>();
        for (JsonElement m : value.getAsJsonArray("PlanungMassnahmen")) {
            JsonObject measure = m.getAsJsonObject().deepCopy();
            long id = number(measure, "Id") > 0 ? number(measure, "Id") : nextId++;
            ids.put(number(measure, "ExternalId"), id);
            JsonObject detail = new JsonObject();
            detail.addProperty("Type", 68);
            detail.addProperty("ServerId", id);
            detail.addProperty("ExternalId", number(measure, "ExternalId"));
            detail.addProperty("State", 1);
            detail.addProperty("ModFlag", (int) number(measure, "ModFlag"));
            detail.addProperty("ErrorType", 0);
            element.getAsJsonArray("Details").add(detail);
            measure.addProperty("Id", id);
            keepRecord(measures, measure);
            for (Iterator<JsonElement> it = times.iterator(); it.hasNext(); ) {
                if (number(it.next().getAsJsonObject(), "MeasureId") == id) it.remove();
            }
        }
        for (JsonElement t : value.getAsJsonArray("PlanungZeiten")) {
            JsonObject time = t.getAsJsonObject().deepCopy();
            time.addProperty("MeasureId", ids.getOrDefault(number(time, "MeasureId"), number(time, "MeasureId")));
            keepRecord(times, time);
        }
        JsonObject domainelement = value.getAsJsonObject("Domainelement");
        long own = ids.getOrDefault(number(domainelement, "Reference"), number(domainelement, "Reference"));
        domainelement.addProperty("Reference", own);
        // the device's own id of the measure means nothing to the server
        domainelement.remove("ReferenceInternId");
        long before = 0;
        for (JsonElement r : answers.getAsJsonObject("easyplanmodel").getAsJsonArray("EasyplanDomainelements")) {
            if (number(domainelement, "LastReleaseId") > 0 && number(r.getAsJsonObject(), "Id") == number(domainelement, "LastReleaseId")) {
                before = number(r.getAsJsonObject(), "Reference");
            }
        }
        for (JsonElement m : measures) {
            if (before > 0 && number(m.getAsJsonObject(), "Id") == before && before != own) m.getAsJsonObject().addProperty("SuccessorId", own);
        }
    }

    /**
     * A kept record's nested rows (a survey's values and details, a vaccination's kinds, a visit's services and
     * their add-ons) are served as it is, without the device's ids; those posted with Id 0 under a server id.
     */
    void keepNested(JsonObject row) {
        for (Map.Entry<String, JsonElement> nested : row.entrySet()) {
            for (JsonElement n : nested.getValue().isJsonArray() ? nested.getValue().getAsJsonArray() : new JsonArray()) {
                if (!n.isJsonObject()) continue;
                n.getAsJsonObject().remove("ExternalId");
                if (n.getAsJsonObject().has("Id") && number(n.getAsJsonObject(), "Id") <= 0) n.getAsJsonObject().addProperty("Id", nextId++);
                keepNested(n.getAsJsonObject());
            }
        }
    }

    /** Whether the seed's "confirmById" names the controller. */
    boolean confirmsById(String controller) {
        return seed.has("confirmById") && seed.getAsJsonArray("confirmById").contains(new JsonPrimitive(controller));
    }

    /**
     * The confirmation of each record a posted set wraps under a field the seed's "detailTypes" names
     * (e.g. PostHygieneSet's MobilHygiene), with that field's detail type (PostElementResultDetail.Type).
     */
    JsonArray details(JsonObject value) {
        JsonArray details = new JsonArray();
        JsonObject types = seed.has("detailTypes") ? seed.getAsJsonObject("detailTypes") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : value.entrySet()) {
            if (!e.getValue().isJsonObject()) continue;
            JsonObject part = e.getValue().getAsJsonObject();
            if (types.has(e.getKey())) {
                long id = number(part, "Id");
                JsonObject detail = new JsonObject();
                detail.addProperty("Type", types.get(e.getKey()).getAsInt());
                detail.addProperty("ServerId", id > 0 ? id : nextId++);
                detail.addProperty("ExternalId", number(part, "ExternalId"));
                detail.addProperty("State", 1);
                detail.addProperty("ModFlag", (int) number(part, "ModFlag"));
                detail.addProperty("ErrorType", 0);
                details.add(detail);
            }
            details.addAll(details(part));
        }
        return details;
    }

    /**
     * Sets row's Pin or Kennwort to the PBKDF2 form of "New"+field when the change has one, after
     * checking "Old"+field against a stored PBKDF2 hash (a stored MD5 PIN cannot be checked from the HMAC).
     */
    boolean changeSecret(JsonObject row, JsonObject change, String field) {
        String newHmac = text(change, "New" + field);
        if (newHmac.isEmpty()) return true;
        String stored = text(row, field);
        String[] parts = stored.split("[|]");
        boolean pbkdf2 = parts.length == 3 && (!field.equals("Pin") || number(row, "PinHashAlgorithm") == 2);
        if (pbkdf2) {
            byte[] expected = Base64.getDecoder().decode(parts[2]);
            byte[] derived = derive(text(change, "Old" + field), Base64.getDecoder().decode(parts[1]),
                    Integer.parseInt(parts[0]), expected.length);
            if (!Arrays.equals(expected, derived)) return false;
        }
        byte[] salt = new byte[64];
        random.nextBytes(salt);
        row.addProperty(field, 10000 + "|" + Base64.getEncoder().encodeToString(salt) + "|"
                + Base64.getEncoder().encodeToString(derive(newHmac, salt, 10000, 64)));
        if (field.equals("Pin")) row.addProperty("PinHashAlgorithm", 2);
        return true;
    }

    /** PBKDF2-HMAC-SHA512 passed through HMAC-SHA512 with the pepper, as unnamed.AppUtils.deriveKey. */
    static byte[] derive(String hmac, byte[] salt, int iterations, int keyLength) {
        try {
            byte[] encoded = SecretKeyFactory.getInstance("PBKDF2withHmacSHA512")
                    .generateSecret(new PBEKeySpec(hmac.toCharArray(), salt, iterations, keyLength * 8)).getEncoded();
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(PBKDF2_PEPPER, mac.getAlgorithm()));
            return mac.doFinal(encoded);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request body as JSON, undoing base64, AES (X-Content-Encryption) and gzip (Content-Encoding). */
    JsonElement readBody(HttpExchange exchange, String mode, String token) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        if (mode != null && !mode.isEmpty()) {
            body = crypt(Cipher.DECRYPT_MODE, key(mode, token), Base64.getMimeDecoder().decode(body));
            if (body == null) throw new IOException("Inhalt nicht entschlüsselbar");
        }
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
        }
        String text = new String(body, StandardCharsets.UTF_8);
        return text.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
    }

    /** Sends json; for api/mobil as text/json in the app's envelope (gzip, AES with the mode's key, base64). */
    void reply(HttpExchange exchange, int status, JsonElement json, boolean mobil, String mode, String token) throws IOException {
        byte[] out = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        if (mobil && status == 200) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(out);
            }
            out = Base64.getEncoder().encode(crypt(Cipher.ENCRYPT_MODE, key(mode, token), zipped.toByteArray()));
            exchange.getResponseHeaders().set("Content-Type", "text/json; charset=utf-8");
            exchange.getResponseHeaders().set("X-Content-Encryption", mode);
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        System.out.println("  -> " + status + " (" + out.length + " bytes)");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The key the app picks in EncryptionInterceptor.resolveKey: the token's ContentKey for "dynamic", else the fixed key. */
    byte[] key(String mode, String token) {
        if ("dynamic".equalsIgnoreCase(mode) && token != null && tokens.containsKey(token)) {
            return tokens.get(token);
        }
        return CONTENT_KEY;
    }

    /** AES/CBC with PKCS#7 padding and the fixed IV, as unnamed.AesCrypto.crypt; null when it fails. */
    static byte[] crypt(int mode, byte[] key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8");
            query.put(name, query.containsKey(name) ? query.get(name) + "," + value : value);
        }
        return query;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static String text(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static long number(JsonObject o, String name) {
        try {
            return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
