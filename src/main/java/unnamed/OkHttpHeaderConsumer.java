/*
 * Binds a request builder and a header name, then passes each value supplied through accept,
 * together with both, to a static helper of an OpenTelemetry OkHttp sender. Selector 0 uses the
 * gRPC sender's helper and any other value uses the HTTP sender's. Each accept call makes exactly
 * one helper call.
 */
package unnamed;

import io.opentelemetry.exporter.sender.okhttp.internal.OkHttpGrpcSender;
import io.opentelemetry.exporter.sender.okhttp.internal.OkHttpHttpSender;

import java.util.function.Consumer;

import okhttp3.Request;

public final class OkHttpHeaderConsumer implements Consumer {
    public final int selector;
    public final Request.Builder requestBuilder;
    public final String headerName;

    public OkHttpHeaderConsumer(Request.Builder builder, String name, int selector) {
        this.selector = selector;
        this.requestBuilder = builder;
        this.headerName = name;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        // Values are cast to String, so a non-String throws ClassCastException, while null passes
        // through to the helper.
        switch (this.selector) {
            case 0:
                OkHttpGrpcSender.d(this.requestBuilder, this.headerName, (String) value);
                return;
            default:
                OkHttpHttpSender.a(this.requestBuilder, this.headerName, (String) value);
                return;
        }
    }
}
