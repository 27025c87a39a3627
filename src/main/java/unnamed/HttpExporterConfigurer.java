/*
 * BiConsumer that applies pairs to an OpenTelemetry OTLP HTTP metric exporter builder. Type 0 adds
 * each (name, value) pair as a header, and any other type sets client TLS from two byte arrays.
 */
package unnamed;

import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporterBuilder;

import java.util.function.BiConsumer;

public final class HttpExporterConfigurer implements BiConsumer {
    public final int type;
    public final OtlpHttpMetricExporterBuilder builder;

    public HttpExporterConfigurer(OtlpHttpMetricExporterBuilder builder, int type) {
        this.type = type;
        this.builder = builder;
    }

    @Override
    public final void accept(Object first, Object second) {
        int type = this.type;
        OtlpHttpMetricExporterBuilder builder = this.builder;
        // Arguments are cast without checks: type 0 needs two Strings, and other types need two
        // byte arrays.
        switch (type) {
            case 0:
                {
                    builder.addHeader((String) first, (String) second);
                    return;
                }
            default:
                {
                    builder.setClientTls((byte[]) first, (byte[]) second);
                    return;
                }
        }
    }
}
