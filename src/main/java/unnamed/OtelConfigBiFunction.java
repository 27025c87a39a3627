/*
 * Acts as a two-argument BiFunction for OpenTelemetry SDK autoconfiguration and a few Apache
 * Commons IO and exporter-builder call sites; the int kind fixed at construction chooses the
 * branch. Kinds 0 to 11 pass an SDK component or builder, together with ConfigProperties, to a
 * static helper on AutoConfiguredOpenTelemetrySdkBuilder. Kinds 16 and up call a
 * provider-interface method such as createExporter or getPropagator on the first argument, with
 * the ConfigProperties as the second. Kinds 12 and 13 pass two lists to exporter-builder helpers,
 * and 14 and 15 pair an integer index with an IOException.
 */
package unnamed;

import io.opentelemetry.context.propagation.TextMapPropagator;
import io.opentelemetry.exporter.internal.grpc.GrpcExporterBuilder;
import io.opentelemetry.exporter.internal.http.HttpExporterBuilder;
import io.opentelemetry.sdk.autoconfigure.AutoConfiguredOpenTelemetrySdkBuilder;
import io.opentelemetry.sdk.autoconfigure.spi.ConfigProperties;
import io.opentelemetry.sdk.autoconfigure.spi.ConfigurablePropagatorProvider;
import io.opentelemetry.sdk.autoconfigure.spi.internal.ConfigurableMetricReaderProvider;
import io.opentelemetry.sdk.autoconfigure.spi.logs.ConfigurableLogRecordExporterProvider;
import io.opentelemetry.sdk.autoconfigure.spi.metrics.ConfigurableMetricExporterProvider;
import io.opentelemetry.sdk.autoconfigure.spi.traces.ConfigurableSamplerProvider;
import io.opentelemetry.sdk.autoconfigure.spi.traces.ConfigurableSpanExporterProvider;
import io.opentelemetry.sdk.logs.LogRecordProcessor;
import io.opentelemetry.sdk.logs.SdkLoggerProviderBuilder;
import io.opentelemetry.sdk.logs.export.LogRecordExporter;
import io.opentelemetry.sdk.metrics.SdkMeterProviderBuilder;
import io.opentelemetry.sdk.metrics.export.MetricExporter;
import io.opentelemetry.sdk.metrics.export.MetricReader;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.SdkTracerProviderBuilder;
import io.opentelemetry.sdk.trace.SpanProcessor;
import io.opentelemetry.sdk.trace.export.SpanExporter;
import io.opentelemetry.sdk.trace.samplers.Sampler;

import java.io.IOException;
import java.util.List;
import java.util.function.BiFunction;

import org.apache.commons.io.IOIndexedException;
import org.apache.commons.io.function.IOStream;

public final class OtelConfigBiFunction implements BiFunction {
    /**
     * Chooses the branch in apply; any value other than 0 to 20 creates a sampler through
     * ConfigurableSamplerProvider.
     */
    public final int kind;

    public OtelConfigBiFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // These helpers receive the component first and ConfigProperties second, in the
                // order BiFunction hands over its arguments.
                return AutoConfiguredOpenTelemetrySdkBuilder.q((Sampler) obj, (ConfigProperties) obj2);
            case 1:
                return AutoConfiguredOpenTelemetrySdkBuilder.f((SdkMeterProviderBuilder) obj, (ConfigProperties) obj2);
            case 2:
                return AutoConfiguredOpenTelemetrySdkBuilder.e((MetricExporter) obj, (ConfigProperties) obj2);
            case 3:
                return AutoConfiguredOpenTelemetrySdkBuilder.l((MetricReader) obj, (ConfigProperties) obj2);
            case 4:
                return AutoConfiguredOpenTelemetrySdkBuilder.i((SdkLoggerProviderBuilder) obj, (ConfigProperties) obj2);
            case 5:
                return AutoConfiguredOpenTelemetrySdkBuilder.h((LogRecordExporter) obj, (ConfigProperties) obj2);
            case 6:
                return AutoConfiguredOpenTelemetrySdkBuilder.n((SdkTracerProviderBuilder) obj, (ConfigProperties) obj2);
            case 7:
                return AutoConfiguredOpenTelemetrySdkBuilder.j((LogRecordProcessor) obj, (ConfigProperties) obj2);
            case 8:
                return AutoConfiguredOpenTelemetrySdkBuilder.a((Resource) obj, (ConfigProperties) obj2);
            case 9:
                return AutoConfiguredOpenTelemetrySdkBuilder.p((TextMapPropagator) obj, (ConfigProperties) obj2);
            case 10:
                return AutoConfiguredOpenTelemetrySdkBuilder.b((SpanExporter) obj, (ConfigProperties) obj2);
            case 11:
                return AutoConfiguredOpenTelemetrySdkBuilder.c((SpanProcessor) obj, (ConfigProperties) obj2);
            case 12:
                return GrpcExporterBuilder.d((List) obj, (List) obj2);
            case 13:
                return HttpExporterBuilder.f((List) obj, (List) obj2);
            case 14:
                // The first argument is unboxed with intValue(), so a null index throws
                // NullPointerException before the exception object is built. The new
                // IOIndexedException is returned, not thrown.
                return new IOIndexedException(((Integer) obj).intValue(), (IOException) obj2);
            case 15:
                // Takes the same index and IOException pair as kind 14, but hands it to a static
                // IOStream helper instead of a constructor.
                return IOStream.x(((Integer) obj).intValue(), (IOException) obj2);
            case 16:
                // Provider branches call an instance method on the provider itself, so here the
                // first argument is the provider rather than a built component.
                return ((ConfigurableLogRecordExporterProvider) obj).createExporter((ConfigProperties) obj2);
            case 17:
                return ((ConfigurableMetricExporterProvider) obj).createExporter((ConfigProperties) obj2);
            case 18:
                return ((ConfigurableMetricReaderProvider) obj).createMetricReader((ConfigProperties) obj2);
            case 19:
                return ((ConfigurablePropagatorProvider) obj).getPropagator((ConfigProperties) obj2);
            case 20:
                return ((ConfigurableSpanExporterProvider) obj).createExporter((ConfigProperties) obj2);
            default:
                // Kind 21 and any unlisted kind land here.
                return ((ConfigurableSamplerProvider) obj).createSampler((ConfigProperties) obj2);
        }
    }
}
