/*
 * Adapts an OpenTelemetry Tracer to the module's Tracer interface. spanBuilder wraps the native
 * builder, and getSpanFromContext reads the span carried in a coroutine context, returning null
 * when there is none.
 */
package de.daldaro.core.shared.tracing.otel

import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.extension.kotlin.getOpenTelemetryContext

import kotlin.coroutines.CoroutineContext

class OtelTracer(private val otelTracer: Tracer) : de.daldaro.core.shared.tracing.Tracer {

    override fun getSpanFromContext(context: CoroutineContext): de.daldaro.core.shared.tracing.Span? =
        Span.fromContextOrNull(context.getOpenTelemetryContext())?.let(::OtelSpanWrapper)

    override fun spanBuilder(spanName: String): de.daldaro.core.shared.tracing.SpanBuilder =
        OtelSpanBuilderWrapper(otelTracer.spanBuilder(spanName))
}
