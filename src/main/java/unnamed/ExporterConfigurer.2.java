/*
 * Adapts an OtlpGrpcLogRecordExporterBuilder to a BiConsumer and changes the shared builder on
 * each accept. Action 0 adds the (String, String) pair as a header, and every other action passes
 * two byte arrays to setClientTls, so both arguments must then be byte arrays.
 */
package unnamed;

import io.opentelemetry.exporter.otlp.logs.OtlpGrpcLogRecordExporterBuilder;

import java.util.function.BiConsumer;

public final class ExporterConfigurer implements BiConsumer {
    public final int action;
    public final OtlpGrpcLogRecordExporterBuilder builder;

    public ExporterConfigurer(OtlpGrpcLogRecordExporterBuilder otlpGrpcLogRecordExporterBuilder, int i) {
        this.action = i;
        this.builder = otlpGrpcLogRecordExporterBuilder;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                this.builder.addHeader((String) obj, (String) obj2);
                return;
            default:
                this.builder.setClientTls((byte[]) obj, (byte[]) obj2);
                return;
        }
    }
}
