/*
 * Captures the method, host, optional port, path and configuration block of a request so that they
 * can be applied later to an HttpRequestBuilder. invoke forwards all five values and the builder
 * to BuildersKt.e when kind is 0, and to BuildersKt.i for any other kind.
 */
package unnamed;

import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HttpMethod;

import kotlin.jvm.functions.Function1;

public final class WebSocketRequestLambda implements Function1 {
    public final int kind;
    public final HttpMethod method;
    public final String host;
    /**
     * Nullable; a null port is passed on unchanged.
     */
    public final Integer port;
    public final String path;
    public final Function1 block;

    public WebSocketRequestLambda(HttpMethod method, String host, Integer port, String path, Function1 block, int kind) {
        this.kind = kind;
        this.method = method;
        this.host = host;
        this.port = port;
        this.path = path;
        this.block = block;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BuildersKt.e(this.method, this.host, this.port, this.path, this.block, (HttpRequestBuilder) obj);
            default:
                return BuildersKt.i(this.method, this.host, this.port, this.path, this.block, (HttpRequestBuilder) obj);
        }
    }
}
