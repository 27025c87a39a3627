/*
 * Takes key/value pairs, as a Map's forEach supplies them, and hands each pair with the shared
 * StringJoiner to one static exporter-builder helper chosen by `type`. Types 0 and 1 go to the
 * gRPC builder. Type 2 and every other value go to the HTTP builder. The joiner is the only state,
 * and it is passed on every call.
 */
package unnamed;

import io.opentelemetry.exporter.internal.grpc.GrpcExporterBuilder;
import io.opentelemetry.exporter.internal.http.HttpExporterBuilder;

import java.util.StringJoiner;
import java.util.function.BiConsumer;

public final class ExporterAttributeConsumer
implements BiConsumer {
    public final int type;
    public final StringJoiner joiner;

    public ExporterAttributeConsumer(StringJoiner stringJoiner, int type) {
        this.type = type;
        this.joiner = stringJoiner;
    }

    @Override
    public final void accept(Object key, Object value) {
        switch (this.type) {
            default: {
                HttpExporterBuilder.b(this.joiner, (String)key, (String)value);
                return;
            }
            case 2: {
                HttpExporterBuilder.g(this.joiner, (String)key, (String)value);
                return;
            }
            case 1: {
                GrpcExporterBuilder.b(this.joiner, (String)key, (String)value);
                return;
            }
            // Type 0 ends the switch and falls through to the gRPC call after it.
            case 0: 
        }
        GrpcExporterBuilder.a(this.joiner, (String)key, (String)value);
    }
}
