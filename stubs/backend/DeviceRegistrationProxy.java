// Stand-in for the speech SDK's device-registration service (https://device-registration.api.example,
// called by de.daldaro.core.shared.device.CoreDeviceManagerImpl.register); no registry serves it.
// The SDK reaches it through the host's HTTPS proxy setting (AppConfig.httpsProxy), so this is an
// HTTP proxy on 127.0.0.1: it answers CONNECT, speaks TLS with the certificate the caller gives it
// (the client has to trust it) and answers POST /v1/device/register {"deviceId","activationCode"}
// with {"id","organization","secret"} when the activation code is the one it was started with,
// 401 otherwise; any other request gets 404. getRegistered() lists the device ids registered.
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class DeviceRegistrationProxy implements AutoCloseable {
    public static final String ORGANIZATION = "org-demo";

    private static final Pattern DEVICE_ID = Pattern.compile("\"deviceId\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern ACTIVATION_CODE = Pattern.compile("\"activationCode\"\\s*:\\s*\"([^\"]*)\"");

    private final ServerSocket server;
    private final SSLContext tls;
    private final String activationCode;
    private final List<String> registered = new CopyOnWriteArrayList<>();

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
                respond(out, 405, "{}");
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
                answer(request, new String(body, StandardCharsets.UTF_8), secureOut);
            }
        } catch (IOException ignored) {
            // the client closed the connection
        }
    }

    private void answer(String request, String body, OutputStream out) throws IOException {
        String[] line = request.split("\r\n", 2)[0].split(" ");
        if (!"POST".equals(line[0]) || !"/v1/device/register".equals(line[1])) {
            respond(out, 404, "{\"message\":\"not found\"}");
            return;
        }
        Matcher deviceId = DEVICE_ID.matcher(body);
        Matcher code = ACTIVATION_CODE.matcher(body);
        if (!deviceId.find() || !code.find() || !activationCode.equals(code.group(1))) {
            respond(out, 401, "{\"message\":\"invalid activation code\"}");
            return;
        }
        registered.add(deviceId.group(1));
        respond(out, 200, "{\"id\":\"" + deviceId.group(1) + "\",\"organization\":\"" + ORGANIZATION
                + "\",\"secret\":\"secret-" + deviceId.group(1) + "\"}");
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
