/*
 * Supplies one of eight builder results on demand, chosen by an int stored at construction, and
 * hands the same MeterProvider to each builder method.
 */
package unnamed;

import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporterBuilder;
import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporterBuilder;
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporterBuilder;
import io.opentelemetry.exporter.otlp.logs.OtlpGrpcLogRecordExporterBuilder;
import io.opentelemetry.exporter.otlp.metrics.OtlpGrpcMetricExporterBuilder;
import io.opentelemetry.exporter.otlp.trace.OtlpGrpcSpanExporterBuilder;
import io.opentelemetry.sdk.logs.export.BatchLogRecordProcessorBuilder;
import io.opentelemetry.sdk.trace.export.BatchSpanProcessorBuilder;

import java.util.function.Supplier;

public final class ExporterSupplier implements Supplier {
    /**
     * Values 0 to 6 select the first seven builders. Any other value, negative included, reaches
     * the default branch and the HTTP span exporter builder.
     */
    public final int exporterKind;
    /**
     * Passed as is to whichever builder method is chosen; this class does not check it for null.
     */
    public final MeterProvider meterProvider;

    public ExporterSupplier(MeterProvider meterProvider, int exporterKind) {
        this.exporterKind = exporterKind;
        this.meterProvider = meterProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached: every get() call invokes the chosen builder method again.
        switch (exporterKind) {
            case 0: {
                return BatchLogRecordProcessorBuilder.a(this.meterProvider);
            }
            case 1: {
                return BatchSpanProcessorBuilder.a(this.meterProvider);
            }
            case 2: {
                return OtlpGrpcLogRecordExporterBuilder.a(this.meterProvider);
            }
            case 3: {
                return OtlpGrpcMetricExporterBuilder.a(this.meterProvider);
            }
            case 4: {
                return OtlpGrpcSpanExporterBuilder.a(this.meterProvider);
            }
            case 5: {
                return OtlpHttpLogRecordExporterBuilder.a(this.meterProvider);
            }
            case 6: {
                return OtlpHttpMetricExporterBuilder.a(this.meterProvider);
            }
            default: {
                return OtlpHttpSpanExporterBuilder.a(this.meterProvider);
            }
        }
    }
}
