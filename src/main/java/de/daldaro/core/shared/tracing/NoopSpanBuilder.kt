/*
 * Builder that discards all settings and returns itself; the suspending startSpan uses the
 * interface default, so both starts return a fresh NoopSpan.
 */
package de.daldaro.core.shared.tracing

internal class NoopSpanBuilder : SpanBuilder {
    override fun addLink(span: Span, attributes: Map<String, Any>): SpanBuilder = this

    override fun setAttribute(key: String, value: Any): SpanBuilder = this

    override fun setNoParent(): SpanBuilder = this

    override fun setParent(span: Span): SpanBuilder = this

    override fun setSpanKind(spanKind: SpanKind): SpanBuilder = this

    override fun startSpanNonSuspend(): Span = NoopSpan()
}
