/*
 * Adapts an OTLP HTTP log exporter builder to BiConsumer so that value pairs can be fed into it.
 * Variant 0 adds each (name, value) pair as an HTTP header. Any other variant passes the two byte
 * arrays to setClientTls.
 */
package unnamed;

import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporterBuilder;

import java.util.function.BiConsumer;

public final class ExporterConfigConsumer implements BiConsumer {
    public final int variant;
    public final OtlpHttpLogRecordExporterBuilder builder;

    public ExporterConfigConsumer(OtlpHttpLogRecordExporterBuilder otlpHttpLogRecordExporterBuilder, int i) {
        this.variant = i;
        this.builder = otlpHttpLogRecordExporterBuilder;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        int i = this.variant;
        OtlpHttpLogRecordExporterBuilder otlpHttpLogRecordExporterBuilder = this.builder;
        switch (i) {
            case 0:
                otlpHttpLogRecordExporterBuilder.addHeader((String) obj, (String) obj2);
                return;
            default:
                // The first array is passed as the client private key and the second as the
                // certificate, in setClientTls's parameter order.
                otlpHttpLogRecordExporterBuilder.setClientTls((byte[]) obj, (byte[]) obj2);
                return;
        }
    }
}
