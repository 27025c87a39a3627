/*
 * Feeds pairs into an OTLP HTTP span exporter builder, with kind choosing the setter: kind 0 adds
 * each name and value as a header, and any other kind passes its two byte arrays to setClientTls.
 */
package unnamed;

import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporterBuilder;

import java.util.function.BiConsumer;

public final class OtlpHttpSpanExporterConfigurer implements BiConsumer {
    public final int kind;
    public final OtlpHttpSpanExporterBuilder builder;

    public OtlpHttpSpanExporterConfigurer(OtlpHttpSpanExporterBuilder otlpHttpSpanExporterBuilder, int i) {
        this.kind = i;
        this.builder = otlpHttpSpanExporterBuilder;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                this.builder.addHeader((String) obj, (String) obj2);
                return;
            default:
                this.builder.setClientTls((byte[]) obj, (byte[]) obj2);
                return;
        }
    }
}
