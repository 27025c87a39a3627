/*
 * Applies one setting to the held OTLP HTTP log exporter builder each time a value is accepted,
 * with variant choosing the setter: 0 component loader, 1 internal telemetry version, 2 endpoint,
 * 3 compression, 4 timeout, 5 trusted certificates, 6 retry policy, and any other value memory
 * mode.
 */
package unnamed;

import io.opentelemetry.common.ComponentLoader;
import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporterBuilder;
import io.opentelemetry.sdk.common.InternalTelemetryVersion;
import io.opentelemetry.sdk.common.export.MemoryMode;
import io.opentelemetry.sdk.common.export.RetryPolicy;

import java.time.Duration;
import java.util.function.Consumer;

public final class ExporterConfigurer implements Consumer {
    // Selects which builder setting is applied
    public final int variant;
    public final OtlpHttpLogRecordExporterBuilder builder;

    public ExporterConfigurer(OtlpHttpLogRecordExporterBuilder otlpHttpLogRecordExporterBuilder, int i) {
        this.variant = i;
        this.builder = otlpHttpLogRecordExporterBuilder;
    }

    @Override
    public final void accept(Object obj) {
        // The argument is cast to the chosen setter's parameter type, so a value of the wrong type
        // throws ClassCastException. Setter return values are dropped, so the change must land on
        // the held builder itself.
        switch (this.variant) {
            case 0:
                this.builder.setComponentLoader((ComponentLoader) obj);
                return;
            case 1:
                this.builder.setInternalTelemetryVersion((InternalTelemetryVersion) obj);
                return;
            case 2:
                this.builder.setEndpoint((String) obj);
                return;
            case 3:
                this.builder.setCompression((String) obj);
                return;
            case 4:
                this.builder.setTimeout((Duration) obj);
                return;
            case 5:
                this.builder.setTrustedCertificates((byte[]) obj);
                return;
            case 6:
                this.builder.setRetryPolicy((RetryPolicy) obj);
                return;
            default:
                this.builder.setMemoryMode((MemoryMode) obj);
                return;
        }
    }
}
