package de.daldaro.core.shared.tracing

interface SpanBuilder {
    fun addLink(span: Span, attributes: Map<String, Any>): SpanBuilder

    fun setAttribute(key: String, value: Any): SpanBuilder

    fun setNoParent(): SpanBuilder

    /**
     * Parent is already included into coroutineContext. This method allows to set parent explicitly.
     */
    fun setParent(span: Span): SpanBuilder

    fun setSpanKind(spanKind: SpanKind): SpanBuilder

    /**
     * The default ignores the coroutine context. Builders that take their parent from the context
     * must override this.
     */
    suspend fun startSpan(): Span = startSpanNonSuspend()

    fun startSpanNonSuspend(): Span
}
