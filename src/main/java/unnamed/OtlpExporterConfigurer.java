/*
 * Applies pairs of values to one OtlpGrpcSpanExporterBuilder as a BiConsumer. With kind 0 each
 * pair becomes a header through addHeader, and with any other kind the two byte arrays go to
 * setClientTls as the client key and the certificate, in that order.
 */
package unnamed;

import io.opentelemetry.exporter.otlp.trace.OtlpGrpcSpanExporterBuilder;

import java.util.function.BiConsumer;

public final class OtlpExporterConfigurer implements BiConsumer {

    public final int kind;
    public final OtlpGrpcSpanExporterBuilder builder;

    public OtlpExporterConfigurer(OtlpGrpcSpanExporterBuilder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object p1, Object p2) {
        OtlpGrpcSpanExporterBuilder builder = this.builder;
        switch (kind) {
            case 0:
                // Both casts require Strings, so a map with other key or value types throws
                // ClassCastException here.
                String key = (String) p1;
                String value = (String) p2;
                builder.addHeader(key, value);
                break;

            default:
                builder.setClientTls((byte[]) p1, (byte[]) p2);
                break;

        }
    }
}
