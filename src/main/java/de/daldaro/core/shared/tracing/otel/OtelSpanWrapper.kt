/*
 * Adapts an OpenTelemetry Span to the module's Span interface, forwarding events, links,
 * exceptions, status and end to the wrapped span. The raw span stays public so builders and other
 * wrappers can read its span context.
 */
package de.daldaro.core.shared.tracing.otel

import io.opentelemetry.api.trace.Span
import io.opentelemetry.extension.kotlin.asContextElement

import kotlin.coroutines.CoroutineContext

internal class OtelSpanWrapper(val otelSpan: Span) : de.daldaro.core.shared.tracing.Span {

    override fun addEvent(name: String, attributes: Map<String, Any>) {
        otelSpan.addEvent(name, convertAttributes(attributes))
    }

    override fun addLink(span: de.daldaro.core.shared.tracing.Span, attributes: Map<String, Any>) {
        // Links only work between OtelSpanWrapper spans, and any other Span fails the check.
        check(span is OtelSpanWrapper) { "Span must be an instance of OtelSpanWrapper" }
        otelSpan.addLink(span.otelSpan.spanContext, convertAttributes(attributes))
    }

    /**
     * Returns a coroutine context element that makes this span current inside coroutines started
     * with it.
     */
    override fun asCoroutineContext(): CoroutineContext = otelSpan.asContextElement()

    override fun end() = otelSpan.end()

    override fun recordException(throwable: Throwable) {
        otelSpan.recordException(throwable)
    }

    override fun setStatus(status: de.daldaro.core.shared.tracing.StatusCode) {
        otelSpan.setStatus(
            when (status) {
                de.daldaro.core.shared.tracing.StatusCode.OK -> io.opentelemetry.api.trace.StatusCode.OK
                de.daldaro.core.shared.tracing.StatusCode.ERROR -> io.opentelemetry.api.trace.StatusCode.ERROR
                de.daldaro.core.shared.tracing.StatusCode.UNSET -> io.opentelemetry.api.trace.StatusCode.UNSET
            },
        )
    }
}
