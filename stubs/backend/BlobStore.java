// Stand-in for the Azure Storage blob service the database upload (unnamed.DatabaseUploadTask,
// through com.microsoft.azure.storage.blob) sends its zip to; no registry serves the service. It
// takes the block-blob calls the client makes: Put Blob (PUT <path>/<name> with x-ms-blob-type),
// Put Block (PUT ...?comp=block&blockid=..) and Put Block List (PUT ...?comp=blocklist), and
// writes each committed blob into <folder>/<name>. The SAS query (sv, se, sig) is not checked.
// Start: java -cp target/classes backend.BlobStore <port> <folder>
// The URL to enter in DatabaseUpload (it must hold the storage address the screen checks for and
// a future "se"): http://127.0.0.1:<port>/https://storage-account.example/upload?se=2099-12-31&sig=local
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BlobStore {
    private final File folder;
    /** Uncommitted blocks: blob path -> block id -> bytes. */
    private final Map<String, Map<String, byte[]>> blocks = new HashMap<>();

    public BlobStore(File folder) {
        this.folder = folder;
    }

    public static HttpServer start(int port, File folder) throws IOException {
        folder.mkdirs();
        BlobStore store = new BlobStore(folder);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", store::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("BlobStore on port " + server.getAddress().getPort());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            if (!"PUT".equals(ex.getRequestMethod())) {
                reply(ex, 405);
                return;
            }
            String comp = query.get("comp");
            if ("block".equals(comp)) {
                blocks.computeIfAbsent(path, k -> new HashMap<>()).put(query.get("blockid"), body);
            } else if ("blocklist".equals(comp)) {
                Map<String, byte[]> staged = blocks.remove(path);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                Matcher m = Pattern.compile("<(?:Latest|Uncommitted|Committed)>([^<]*)</").matcher(new String(body, StandardCharsets.UTF_8));
                while (m.find()) {
                    byte[] block = staged == null ? null : staged.get(m.group(1));
                    if (block == null) {
                        reply(ex, 400);
                        return;
                    }
                    out.write(block);
                }
                write(path, out.toByteArray());
            } else {
                write(path, body);
            }
            reply(ex, 201);
        } finally {
            ex.close();
        }
    }

    private void write(String path, byte[] data) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Files.write(new File(folder, name).toPath(), data);
    }

    private static void reply(HttpExchange ex, int code) throws IOException {
        SimpleDateFormat rfc1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        rfc1123.setTimeZone(TimeZone.getTimeZone("GMT"));
        ex.getResponseHeaders().set("ETag", "\"" + UUID.randomUUID() + "\"");
        ex.getResponseHeaders().set("Last-Modified", rfc1123.format(new Date()));
        ex.getResponseHeaders().set("x-ms-request-id", UUID.randomUUID().toString());
        ex.getResponseHeaders().set("x-ms-version", "2017-04-17");
        ex.getResponseHeaders().set("x-ms-request-server-encrypted", "false");
        ex.sendResponseHeaders(code, -1);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
