/*
 * Routes one value into a single setter of a shared OTLP HTTP span exporter builder, chosen by
 * `type`, so the builder can be filled from code that only offers a Consumer. The mapping is: 0
 * component loader, 1 internal telemetry version, 2 endpoint, 3 compression, 4 timeout, 5 trusted
 * certificate bytes, 6 retry policy, and any other value memory mode. Several instances with
 * different types can share one builder.
 */
package unnamed;

import io.opentelemetry.common.ComponentLoader;
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporterBuilder;
import io.opentelemetry.sdk.common.InternalTelemetryVersion;
import io.opentelemetry.sdk.common.export.MemoryMode;
import io.opentelemetry.sdk.common.export.RetryPolicy;

import java.time.Duration;
import java.util.function.Consumer;

public final class SpanExporterBuilderConsumer
implements Consumer {
    public final int type;
    public final OtlpHttpSpanExporterBuilder builder;

    public SpanExporterBuilderConsumer(OtlpHttpSpanExporterBuilder otlpHttpSpanExporterBuilder, int type) {
        this.type = type;
        this.builder = otlpHttpSpanExporterBuilder;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            default: {
                this.builder.setMemoryMode((MemoryMode)value);
                return;
            }
            case 6: {
                this.builder.setRetryPolicy((RetryPolicy)value);
                return;
            }
            case 5: {
                this.builder.setTrustedCertificates((byte[])value);
                return;
            }
            case 4: {
                this.builder.setTimeout((Duration)value);
                return;
            }
            case 3: {
                this.builder.setCompression((String)value);
                return;
            }
            case 2: {
                this.builder.setEndpoint((String)value);
                return;
            }
            case 1: {
                this.builder.setInternalTelemetryVersion((InternalTelemetryVersion)value);
                return;
            }
            // Type 0 falls through to the component-loader setter after the switch.
            case 0: 
        }
        this.builder.setComponentLoader((ComponentLoader)value);
    }
}
