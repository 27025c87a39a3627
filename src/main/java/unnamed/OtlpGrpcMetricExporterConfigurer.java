/*
 * Turns configuration pairs into calls on an OTLP gRPC metric exporter builder. Selector 0 treats
 * each pair as a header name and value, and any other selector treats it as two byte arrays for
 * client TLS.
 */
package unnamed;

import io.opentelemetry.exporter.otlp.metrics.OtlpGrpcMetricExporterBuilder;

import java.util.function.BiConsumer;

public final class OtlpGrpcMetricExporterConfigurer implements BiConsumer {
    public final int selector;
    public final OtlpGrpcMetricExporterBuilder builder;

    public OtlpGrpcMetricExporterConfigurer(OtlpGrpcMetricExporterBuilder otlpGrpcMetricExporterBuilder, int selector) {
        this.selector = selector;
        this.builder = otlpGrpcMetricExporterBuilder;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object first, Object second) {
        switch (this.selector) {
            case 0:
                this.builder.addHeader((String) first, (String) second);
                return;
            default:
                // The builder takes the private key PEM first and the certificate PEM second, so
                // callers must supply the pair in that order.
                this.builder.setClientTls((byte[]) first, (byte[]) second);
                return;
        }
    }
}
