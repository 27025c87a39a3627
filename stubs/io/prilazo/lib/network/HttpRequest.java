// Stand-in for io.prilazo.lib.network.HttpRequest of the realtime messaging client bundled under
// the io.prilazo package (no registry serves the package under this name): the client's
// transport-neutral request (url, method, headers, optional body).
package io.prilazo.lib.network;

import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpRequest {
    private final URL url;
    private final String method;
    private final Map<String, List<String>> headers;
    private final HttpBody body;

    public HttpRequest(URL url, String method, Map<String, List<String>> headers, HttpBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public URL getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public HttpBody getBody() {
        return body;
    }
}
