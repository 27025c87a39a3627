// Stand-in for io.prilazo.lib.network.HttpBody of the realtime messaging client bundled under the
// io.prilazo package (no registry serves the package under this name): a request body, its bytes
// and content type.
package io.prilazo.lib.network;

public class HttpBody {
    private final String contentType;
    private final byte[] content;

    public HttpBody(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getContent() {
        return content;
    }
}
