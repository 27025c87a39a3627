// Stand-in for the speech SDK's device-registration service (https://device-registration.api.example,
// called by de.daldaro.core.shared.device.CoreDeviceManagerImpl.register); no registry serves it.
// The SDK reaches it through the host's HTTPS proxy setting (AppConfig.httpsProxy), so this is an
// HTTP proxy on 127.0.0.1: it answers CONNECT, speaks TLS with the certificate the caller gives it
// (the client has to trust it) and answers POST /v1/device/register {"deviceId","activationCode"}
// with {"id","organization","secret"} when the activation code is the one it was started with,
// 401 otherwise; any other request gets 404. getRegistered() lists the device ids registered.
// It also stands in for the devices' Auth0 tenant (https://login.auth.example, called by
// de.daldaro.core.shared.auth.PasswordRealmAccessTokenProvider; the certificate must name that host
// too): POST /oauth/token with the password-realm form of a registered device (username
// <id>@device.example, password its secret) answers {"access_token","expires_in","scope","token_type"}
// with the access token "token-<id>" and the scope asked for, 403 {"error":"invalid_grant"} otherwise;
// getAccessTokens() lists the tokens handed out. For self-registration
// (de.daldaro.sdk.device.DeviceSelfRegistrationManager, de.daldaro.core.shared.auth.DeviceAuthFlow) it
// also answers the OAuth device flow on https://login.example: POST /oauth/device/code hands out a user
// code (USER-1, USER-2, ...) with its device code, verification URIs, interval 1 s and expires_in 900;
// POST /oauth/token with the device-code grant answers 403 {"error":"authorization_pending"} until the
// user code is approved with approve(userCode) (the user's step in the browser), then the access token
// "user-<user code>" with the scope asked for. POST https://device-registration.api.vendor.example
// /v3/management/devices with such a token creates a device (device-2001, ...) and answers
// {"id","activationCode"}; that code then activates it at /v1/device/register like the one started
// with. No real OAuth security. Plain-HTTP requests to a service on this machine
// (http://127.0.0.1:<port>/..., e.g. a stand-in the SDK is pointed at) are passed on to it unchanged,
// as a host's proxy does; plain-HTTP requests to any other host get 405.
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class DeviceRegistrationProxy implements AutoCloseable {
    public static final String ORGANIZATION = "org-demo";
    public static final String AUTH_HOST = "login.auth.example";
    public static final String DEVICE_AUTH_HOST = "login.example";
    public static final String MANAGEMENT_HOST = "device-registration.api.vendor.example";

    private static final Pattern DEVICE_ID = Pattern.compile("\"deviceId\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern ACTIVATION_CODE = Pattern.compile("\"activationCode\"\\s*:\\s*\"([^\"]*)\"");

    private final ServerSocket server;
    private final SSLContext tls;
    private final String activationCode;
    private final List<String> registered = new CopyOnWriteArrayList<>();
    private final List<String> accessTokens = new CopyOnWriteArrayList<>();
    /** Scope asked for, by user code of the device flow. */
    private final Map<String, String> userCodes = new ConcurrentHashMap<>();
    private final Set<String> approved = ConcurrentHashMap.newKeySet();
    /** Activation code, by id of the devices created by self-registration. */
    private final Map<String, String> created = new ConcurrentHashMap<>();

    public DeviceRegistrationProxy(int port, SSLContext tls, String activationCode) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.tls = tls;
        this.activationCode = activationCode;
        Thread accept = new Thread(this::acceptLoop, "DeviceRegistrationProxy");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public List<String> getRegistered() {
        return registered;
    }

    /** The access tokens handed out by the token endpoint, in order. */
    public List<String> getAccessTokens() {
        return accessTokens;
    }

    /** The user enters the user code in the browser and approves the device; the token endpoint answers then. */
    public void approve(String userCode) {
        if (!userCodes.containsKey(userCode)) throw new IllegalArgumentException("unknown user code " + userCode);
        approved.add(userCode);
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread connection = new Thread(() -> tunnel(socket), "DeviceRegistrationProxy-connection");
                connection.setDaemon(true);
                connection.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket socket) {
        try (Socket plain = socket) {
            InputStream in = new BufferedInputStream(plain.getInputStream());
            String head = readHead(in);
            if (head == null) return;
            OutputStream out = plain.getOutputStream();
            if (!head.startsWith("CONNECT ")) {
                if (!forwardToThisMachine(head, in, out)) {
                    respond(out, 405, "{}");
                }
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String host = head.split(" ")[1].split(":")[0];
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(plain, host, plain.getPort(), false);
            secure.setUseClientMode(false);
            secure.startHandshake();
            InputStream secureIn = new BufferedInputStream(secure.getInputStream());
            OutputStream secureOut = secure.getOutputStream();
            String request;
            while ((request = readHead(secureIn)) != null) {
                byte[] body = secureIn.readNBytes(contentLength(request));
                answer(host, request, new String(body, StandardCharsets.UTF_8), secureOut);
            }
        } catch (IOException ignored) {
            // the client closed the connection
        }
    }

    private void answer(String host, String request, String body, OutputStream out) throws IOException {
        String[] line = request.split("\r\n", 2)[0].split(" ");
        if (AUTH_HOST.equals(host) && "POST".equals(line[0]) && "/oauth/token".equals(line[1])) {
            token(body, out);
            return;
        }
        if (DEVICE_AUTH_HOST.equals(host) && "POST".equals(line[0])) {
            if ("/oauth/device/code".equals(line[1])) deviceCode(body, out);
            else if ("/oauth/token".equals(line[1])) deviceToken(body, out);
            else respond(out, 404, "{\"message\":\"not found\"}");
            return;
        }
        if (MANAGEMENT_HOST.equals(host) && "POST".equals(line[0]) && "/v3/management/devices".equals(line[1])) {
            createDevice(request, out);
            return;
        }
        if (!"POST".equals(line[0]) || !"/v1/device/register".equals(line[1])) {
            respond(out, 404, "{\"message\":\"not found\"}");
            return;
        }
        Matcher deviceId = DEVICE_ID.matcher(body);
        Matcher code = ACTIVATION_CODE.matcher(body);
        if (!deviceId.find() || !code.find()
                || !(activationCode.equals(code.group(1)) || code.group(1).equals(created.get(deviceId.group(1))))) {
            respond(out, 401, "{\"message\":\"invalid activation code\"}");
            return;
        }
        registered.add(deviceId.group(1));
        respond(out, 200, "{\"id\":\"" + deviceId.group(1) + "\",\"organization\":\"" + ORGANIZATION
                + "\",\"secret\":\"secret-" + deviceId.group(1) + "\"}");
    }

    /** Auth0's password-realm grant for a registered device: its e-mail and the secret it was registered with. */
    private void token(String body, OutputStream out) throws IOException {
        Map<String, String> form = form(body);
        String username = form.getOrDefault("username", "");
        String deviceId = username.endsWith("@device.example")
                ? username.substring(0, username.length() - "@device.example".length()) : "";
        if (!registered.contains(deviceId) || !("secret-" + deviceId).equals(form.get("password"))) {
            respond(out, 403, "{\"error\":\"invalid_grant\",\"error_description\":\"Wrong email or password.\"}");
            return;
        }
        String token = "token-" + deviceId;
        accessTokens.add(token);
        respond(out, 200, tokenJson(token, form.getOrDefault("scope", "")));
    }

    /** The device-authorization request of the OAuth device flow: a new user code and its device code. */
    private void deviceCode(String body, OutputStream out) throws IOException {
        String userCode;
        synchronized (userCodes) {
            userCode = "USER-" + (userCodes.size() + 1);
            userCodes.put(userCode, form(body).getOrDefault("scope", ""));
        }
        String verification = "https://" + DEVICE_AUTH_HOST + "/activate";
        respond(out, 200, "{\"device_code\":\"device-code-" + userCode + "\",\"user_code\":\"" + userCode
                + "\",\"verification_uri\":\"" + verification + "\",\"verification_uri_complete\":\"" + verification
                + "?user_code=" + userCode + "\",\"expires_in\":900,\"interval\":1}");
    }

    /** Token polling with the device-code grant: pending until the user code is approved. */
    private void deviceToken(String body, OutputStream out) throws IOException {
        Map<String, String> form = form(body);
        String userCode = form.getOrDefault("device_code", "").replaceFirst("^device-code-", "");
        if (!"urn:ietf:params:oauth:grant-type:device_code".equals(form.get("grant_type"))
                || !userCodes.containsKey(userCode)) {
            respond(out, 403, "{\"error\":\"invalid_grant\",\"error_description\":\"Unknown device code.\"}");
        } else if (!approved.contains(userCode)) {
            respond(out, 403, "{\"error\":\"authorization_pending\",\"error_description\":\"User has yet to authorize.\"}");
        } else {
            accessTokens.add("user-" + userCode);
            respond(out, 200, tokenJson("user-" + userCode, userCodes.get(userCode)));
        }
    }

    /** Self-registration: a device created with a device-flow token, answered with its id and activation code. */
    private void createDevice(String request, OutputStream out) throws IOException {
        String token = "";
        for (String header : request.split("\r\n")) {
            if (header.toLowerCase(Locale.ROOT).startsWith("authorization: bearer ")) token = header.substring(22).trim();
        }
        if (!token.startsWith("user-") || !accessTokens.contains(token)) {
            respond(out, 401, "{\"message\":\"unauthorized\"}");
            return;
        }
        String id;
        synchronized (created) {
            id = "device-" + (2001 + created.size());
            created.put(id, "ACT-" + id);
        }
        respond(out, 200, "{\"id\":\"" + id + "\",\"activationCode\":\"ACT-" + id + "\"}");
    }

    private static String tokenJson(String token, String scope) {
        return "{\"access_token\":\"" + token + "\",\"expires_in\":86400,\"scope\":\""
                + scope.replace("\\", "\\\\").replace("\"", "\\\"") + "\",\"token_type\":\"Bearer\"}";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    /**
     * Passes a plain-HTTP proxy request for a service on this machine (absolute URL with host 127.0.0.1 or
     * localhost) on to it and its answer back, then ends the connection; false for any other request.
     */
    private static boolean forwardToThisMachine(String head, InputStream in, OutputStream out) throws IOException {
        String[] lines = head.split("\r\n");
        String[] requestLine = lines[0].split(" ");
        if (requestLine.length != 3 || !requestLine[1].startsWith("http://")) return false;
        URI target = URI.create(requestLine[1]);
        if (!"127.0.0.1".equals(target.getHost()) && !"localhost".equals(target.getHost())) return false;
        boolean chunked = false;
        StringBuilder forwarded = new StringBuilder(requestLine[0] + " " + target.getRawPath()
                + (target.getRawQuery() == null ? "" : "?" + target.getRawQuery()) + " " + requestLine[2] + "\r\n");
        for (int i = 1; i < lines.length; i++) {
            String name = lines[i].split(":", 2)[0].trim().toLowerCase(Locale.ROOT);
            if (name.equals("transfer-encoding")) chunked = lines[i].toLowerCase(Locale.ROOT).contains("chunked");
            if (name.isEmpty() || name.equals("connection") || name.equals("proxy-connection")
                    || name.equals("transfer-encoding") || name.equals("content-length")) continue;
            forwarded.append(lines[i]).append("\r\n");
        }
        byte[] body = chunked ? readChunked(in) : in.readNBytes(contentLength(head));
        forwarded.append("Content-Length: ").append(body.length).append("\r\nConnection: close\r\n\r\n");
        try (Socket service = new Socket(target.getHost(), target.getPort() < 0 ? 80 : target.getPort())) {
            OutputStream serviceOut = service.getOutputStream();
            serviceOut.write(forwarded.toString().getBytes(StandardCharsets.ISO_8859_1));
            serviceOut.write(body);
            serviceOut.flush();
            InputStream serviceIn = new BufferedInputStream(service.getInputStream());
            String responseHead = readHead(serviceIn);
            if (responseHead == null) return true;
            StringBuilder answer = new StringBuilder();
            for (String line : responseHead.split("\r\n")) {
                if (line.isEmpty() || line.toLowerCase(Locale.ROOT).startsWith("connection:")) continue;
                answer.append(line).append("\r\n");
            }
            answer.append("Connection: close\r\n\r\n");
            out.write(answer.toString().getBytes(StandardCharsets.ISO_8859_1));
            serviceIn.transferTo(out);
            out.flush();
        }
        return true;
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (true) {
            String size = readLine(in).split(";", 2)[0].trim();
            int length = Integer.parseInt(size, 16);
            if (length == 0) {
                while (!readLine(in).isEmpty()) { /* trailers */ }
                return body.toByteArray();
            }
            body.write(in.readNBytes(length));
            readLine(in);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static void respond(OutputStream out, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n"
                + "Content-Type: application/json\r\nContent-Length: " + body.length + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    /** The request line and headers up to the empty line, or null at the end of the stream. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            byte[] bytes = head.toByteArray();
            int n = bytes.length;
            if (n >= 4 && bytes[n - 4] == '\r' && bytes[n - 3] == '\n' && bytes[n - 2] == '\r' && bytes[n - 1] == '\n') {
                return new String(bytes, StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static int contentLength(String head) {
        for (String header : head.split("\r\n")) {
            if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                return Integer.parseInt(header.substring("content-length:".length()).trim());
            }
        }
        return 0;
    }
}
