// Stand-in for the vendor's inference service (the URL of the device property INFERENCE_SERVICE_URL,
// called by de.daldaro.inferenceservice.InferenceService when USE_INFERENCE_SERVICE_FOR_INFERENCES
// is on). The real service runs the vendor's trained ML models; no registry serves it, so this one
// runs none: it answers each endpoint below in the response shape the client parses, always with
// "nothing found" and never with a made-up finding:
//   POST /v1/models/qa/version/2/predict   {"context":[],"answers":[{"answers":[],"ranges":[]} per question]}
//   POST /v1/models/topics/version/1/topics   {"topics":[]}
// Every answer carries x-model-name (the model kind of the path, e.g. "qa"), x-model-version
// ("0.0.0") and x-from-cache ("false"), which InferenceService requires on its WithCacheResponse
// endpoints. Any other request gets 404. It listens on 127.0.0.1 (port 0 picks a free one) and keeps
// every request it received (method, path, query, headers, body) for a test to read: getRequests().
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class InferenceServiceStandIn implements AutoCloseable {
    /** One request as received: header names in lower case, each with its first value. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = Collections.unmodifiableMap(headers);
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** The body read as JSON. */
        public JsonElement json() {
            return JsonParser.parseString(body);
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    private static final String MODEL_VERSION = "0.0.0";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    public InferenceServiceStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to set as INFERENCE_SERVICE_URL. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public List<Request> getRequests() {
        return requests;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((name, values) ->
                    headers.put(name.toLowerCase(Locale.ROOT), values.isEmpty() ? "" : values.get(0)));
            requests.add(new Request(method, path, exchange.getRequestURI().getRawQuery(), headers, body));

            if (!"POST".equals(method)) {
                respond(exchange, 404, "application/json", "{\"detail\":\"Not Found\"}", "none");
                return;
            }
            String model = modelKind(path);
            String answer = answer(path, body);
            if (answer == null) {
                respond(exchange, 404, "application/json", "{\"detail\":\"Not Found\"}", model);
            } else {
                respond(exchange, 200, "application/json", answer, model);
            }
        } catch (RuntimeException e) {
            // a body that is not the JSON the endpoint expects
            respond(exchange, 422, "application/json", "{\"detail\":" + gson.toJson(String.valueOf(e)) + "}", "none");
        } finally {
            exchange.close();
        }
    }

    /** The "nothing found" answer of the endpoint at path, or null for an endpoint this stand-in does not know. */
    private String answer(String path, String body) {
        switch (path) {
            case "/v1/models/qa/version/2/predict": {
                JsonArray answers = new JsonArray();
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                for (int i = 0; i < request.getAsJsonArray("questions").size(); i++) {
                    JsonObject none = new JsonObject();
                    none.add("answers", new JsonArray());
                    none.add("ranges", new JsonArray());
                    answers.add(none);
                }
                JsonObject response = new JsonObject();
                response.add("context", new JsonArray());
                response.add("answers", answers);
                return gson.toJson(response);
            }
            case "/v1/models/topics/version/1/topics":
                return "{\"topics\":[]}";
            default:
                return null;
        }
    }

    /** The model kind of a path /v1/models/{kind}/..., e.g. "qa". */
    private static String modelKind(String path) {
        String prefix = "/v1/models/";
        if (!path.startsWith(prefix)) return "none";
        int end = path.indexOf('/', prefix.length());
        return end < 0 ? path.substring(prefix.length()) : path.substring(prefix.length(), end);
    }

    private static void respond(HttpExchange exchange, int status, String contentType, String text, String model)
            throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("x-model-name", model);
        exchange.getResponseHeaders().set("x-model-version", MODEL_VERSION);
        exchange.getResponseHeaders().set("x-from-cache", "false");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
