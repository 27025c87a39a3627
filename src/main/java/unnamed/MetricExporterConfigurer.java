/*
 * Lets one Consumer class apply any of ten setters of an OTLP HTTP metric exporter builder. Its
 * accept casts the argument to the setter's parameter type and calls that setter on the captured
 * builder. Instances built on the same builder accumulate their settings on it, so calling accept
 * on several of them in turn configures it step by step.
 */
package unnamed;

import io.opentelemetry.common.ComponentLoader;
import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporterBuilder;
import io.opentelemetry.sdk.common.InternalTelemetryVersion;
import io.opentelemetry.sdk.common.export.MemoryMode;
import io.opentelemetry.sdk.common.export.RetryPolicy;
import io.opentelemetry.sdk.metrics.export.AggregationTemporalitySelector;
import io.opentelemetry.sdk.metrics.export.DefaultAggregationSelector;

import java.time.Duration;
import java.util.function.Consumer;

/**
 * Applies one configuration value to the builder; the setter is chosen by {@link #selector}.
 */
public final class MetricExporterConfigurer implements Consumer {
  public final int selector;

  public MetricExporterConfigurer(OtlpHttpMetricExporterBuilder builder, int selector) {
    this.selector = selector;
    this.builder = builder;
  }

  @Override public final void accept(Object t) {
    // Selectors 0 to 8 map to the listed setters; any other value treats the argument as a byte
    // array of trusted certificates, so an argument of another type fails with ClassCastException.
    switch (selector) {
    default: builder.setTrustedCertificates((byte[]) t); return;
    case 8: builder.setTimeout((Duration) t); return;
    case 7: builder.setCompression((String) t); return;
    case 6: builder.setEndpoint((String) t); return;
    case 5: builder.setDefaultAggregationSelector((DefaultAggregationSelector) t); return;
    case 4: builder.setAggregationTemporalitySelector((AggregationTemporalitySelector) t); return;
    case 3: builder.setInternalTelemetryVersion((InternalTelemetryVersion) t); return;
    case 2: builder.setMemoryMode((MemoryMode) t); return;
    case 1: builder.setRetryPolicy((RetryPolicy) t); return;
    case 0: builder.setComponentLoader((ComponentLoader) t); return;
    }
  }

  public final OtlpHttpMetricExporterBuilder builder;
}
