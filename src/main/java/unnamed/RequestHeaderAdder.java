/*
 * Fits a BiConsumer of String keys and List values, such as a Map.forEach callback, onto a fixed
 * OkHttp Request.Builder. Each pair goes to the gRPC sender's helper when caseIndex is 0 and to
 * the HTTP sender's helper otherwise.
 */
package unnamed;

import io.opentelemetry.exporter.sender.okhttp.internal.OkHttpGrpcSender;
import io.opentelemetry.exporter.sender.okhttp.internal.OkHttpHttpSender;

import java.util.List;
import java.util.function.BiConsumer;

import okhttp3.Request;

public final class RequestHeaderAdder implements BiConsumer {
    public final int caseIndex;
    public final Request.Builder builder;

    public RequestHeaderAdder(Request.Builder builder, int i) {
        this.caseIndex = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                OkHttpGrpcSender.a(this.builder, ((String) obj), (List) obj2);
                return;
            default:
                OkHttpHttpSender.c(this.builder, ((String) obj), (List) obj2);
                return;
        }
    }
}
