/*
 * Applies a single setting to an OtlpGrpcMetricExporterBuilder through the Consumer interface, so
 * one class can serve as the target for ten different builder setters. The setter is fixed at
 * construction by caseIndex. Each accept call casts its argument to that setter's type and passes
 * it straight to the builder, so repeated calls keep overwriting the same setting.
 */
package unnamed;

import io.opentelemetry.common.ComponentLoader;
import io.opentelemetry.exporter.otlp.metrics.OtlpGrpcMetricExporterBuilder;
import io.opentelemetry.sdk.common.InternalTelemetryVersion;
import io.opentelemetry.sdk.common.export.MemoryMode;
import io.opentelemetry.sdk.common.export.RetryPolicy;
import io.opentelemetry.sdk.metrics.export.AggregationTemporalitySelector;
import io.opentelemetry.sdk.metrics.export.DefaultAggregationSelector;

import java.time.Duration;
import java.util.function.Consumer;

public final class ExporterBuilderConfigurer implements Consumer {
    /**
     * Selects the setter: 0 through 8 map to the cases below, and any other value, whether
     * negative or above 8, sets the trusted certificates.
     */
    public final int caseIndex;
    public final OtlpGrpcMetricExporterBuilder builder;

    public ExporterBuilderConfigurer(OtlpGrpcMetricExporterBuilder otlpGrpcMetricExporterBuilder, int i) {
        this.caseIndex = i;
        this.builder = otlpGrpcMetricExporterBuilder;
    }

    @Override
    public final void accept(Object obj) {
        // An argument of the wrong type for the chosen case throws ClassCastException before the
        // builder is touched; a null passes the cast and reaches the setter unchanged.
        switch (this.caseIndex) {
            case 0:
                this.builder.setComponentLoader((ComponentLoader) obj);
                return;
            case 1:
                this.builder.setRetryPolicy((RetryPolicy) obj);
                return;
            case 2:
                this.builder.setMemoryMode((MemoryMode) obj);
                return;
            case 3:
                this.builder.setInternalTelemetryVersion((InternalTelemetryVersion) obj);
                return;
            case 4:
                this.builder.setAggregationTemporalitySelector((AggregationTemporalitySelector) obj);
                return;
            case 5:
                this.builder.setDefaultAggregationSelector((DefaultAggregationSelector) obj);
                return;
            case 6:
                this.builder.setEndpoint((String) obj);
                return;
            case 7:
                this.builder.setCompression((String) obj);
                return;
            case 8:
                this.builder.setTimeout((Duration) obj);
                return;
            default:
                // Case 9 and any unlisted index end here, expecting a byte array.
                this.builder.setTrustedCertificates((byte[]) obj);
                return;
        }
    }
}
