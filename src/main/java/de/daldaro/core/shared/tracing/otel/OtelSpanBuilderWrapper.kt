/*
 * Adapts an OpenTelemetry SpanBuilder to the module's own SpanBuilder interface. Each setter
 * forwards to the wrapped builder and returns this for chaining, and startSpanNonSuspend starts
 * the span and wraps it in OtelSpanWrapper. Spans passed in as links or parents must be
 * OtelSpanWrapper instances, or check throws IllegalStateException.
 */
package de.daldaro.core.shared.tracing.otel

import de.daldaro.core.shared.tracing.SpanKind

import io.opentelemetry.api.trace.SpanBuilder
import io.opentelemetry.context.Context

internal class OtelSpanBuilderWrapper(private val otelSpanBuilder: SpanBuilder) : de.daldaro.core.shared.tracing.SpanBuilder {

    override fun addLink(span: de.daldaro.core.shared.tracing.Span, attributes: Map<String, Any>): de.daldaro.core.shared.tracing.SpanBuilder {
        check(span is OtelSpanWrapper) { "Span must be an instance of OtelSpanWrapper" }
        otelSpanBuilder.addLink(span.otelSpan.spanContext, convertAttributes(attributes))
        return this
    }

    override fun setAttribute(key: String, value: Any): de.daldaro.core.shared.tracing.SpanBuilder {
        // The runtime type of the value chooses the key kind through convertAttribute, and
        // unsupported types throw.
        val (attributeKey, attributeValue) = convertAttribute(key, value)
        otelSpanBuilder.setAttribute(attributeKey, attributeValue)
        return this
    }

    override fun setNoParent(): de.daldaro.core.shared.tracing.SpanBuilder {
        // Makes the span a root, ignoring any span current at start.
        otelSpanBuilder.setNoParent()
        return this
    }

    override fun setParent(span: de.daldaro.core.shared.tracing.Span): de.daldaro.core.shared.tracing.SpanBuilder {
        check(span is OtelSpanWrapper) { "Span must be an instance of OtelSpanWrapper" }
        // The parent span is put into the current context, so other context entries are kept while
        // this span replaces any current span.
        otelSpanBuilder.setParent(Context.current().with(span.otelSpan))
        return this
    }

    override fun setSpanKind(spanKind: SpanKind): de.daldaro.core.shared.tracing.SpanBuilder {
        otelSpanBuilder.setSpanKind(
            when (spanKind) {
                SpanKind.INTERNAL -> io.opentelemetry.api.trace.SpanKind.INTERNAL
                SpanKind.SERVER -> io.opentelemetry.api.trace.SpanKind.SERVER
                SpanKind.CLIENT -> io.opentelemetry.api.trace.SpanKind.CLIENT
                SpanKind.PRODUCER -> io.opentelemetry.api.trace.SpanKind.PRODUCER
                SpanKind.CONSUMER -> io.opentelemetry.api.trace.SpanKind.CONSUMER
            },
        )
        return this
    }

    override fun startSpanNonSuspend(): de.daldaro.core.shared.tracing.Span =
        OtelSpanWrapper(otelSpanBuilder.startSpan())
}
