/*
 * Applies one setting to an OTLP gRPC log exporter builder on each accept call, choosing the
 * setter by mode. The modes are 0 memory mode, 1 internal telemetry version, 2 component loader, 3
 * endpoint, 4 compression, 5 timeout and 6 trusted certificates; any other value sets the retry
 * policy. The builder is captured once and changed in place, so several instances with different
 * modes can share one builder, each applying its own option when handed a value.
 */
package unnamed;

import io.opentelemetry.common.ComponentLoader;
import io.opentelemetry.exporter.otlp.logs.OtlpGrpcLogRecordExporterBuilder;
import io.opentelemetry.sdk.common.InternalTelemetryVersion;
import io.opentelemetry.sdk.common.export.MemoryMode;
import io.opentelemetry.sdk.common.export.RetryPolicy;

import java.time.Duration;
import java.util.function.Consumer;

public final class OtlpLogExporterConfigurer implements Consumer {
    public final int mode;
    public final OtlpGrpcLogRecordExporterBuilder builder;

    public OtlpLogExporterConfigurer(OtlpGrpcLogRecordExporterBuilder otlpGrpcLogRecordExporterBuilder, int i) {
        this.mode = i;
        this.builder = otlpGrpcLogRecordExporterBuilder;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        OtlpGrpcLogRecordExporterBuilder otlpGrpcLogRecordExporterBuilder = this.builder;
        switch (i) {
            case 0:
                // The argument must have the type the mode expects; a wrong type throws
                // ClassCastException here, before the builder is reached.
                otlpGrpcLogRecordExporterBuilder.setMemoryMode((MemoryMode) obj);
                return;
            case 1:
                otlpGrpcLogRecordExporterBuilder.setInternalTelemetryVersion((InternalTelemetryVersion) obj);
                return;
            case 2:
                otlpGrpcLogRecordExporterBuilder.setComponentLoader((ComponentLoader) obj);
                return;
            case 3:
                // Endpoint and compression both take a String, so only mode tells them apart.
                otlpGrpcLogRecordExporterBuilder.setEndpoint((String) obj);
                return;
            case 4:
                otlpGrpcLogRecordExporterBuilder.setCompression((String) obj);
                return;
            case 5:
                otlpGrpcLogRecordExporterBuilder.setTimeout((Duration) obj);
                return;
            case 6:
                otlpGrpcLogRecordExporterBuilder.setTrustedCertificates((byte[]) obj);
                return;
            default:
                otlpGrpcLogRecordExporterBuilder.setRetryPolicy((RetryPolicy) obj);
                return;
        }
    }
}
