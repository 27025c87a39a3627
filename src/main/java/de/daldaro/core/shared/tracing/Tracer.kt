package de.daldaro.core.shared.tracing

import kotlin.coroutines.CoroutineContext

/**
 * getSpanFromContext may return null, so callers must handle contexts without a span.
 */
public interface Tracer {
    public fun getSpanFromContext(context: CoroutineContext): Span?
    public fun spanBuilder(spanName: String): SpanBuilder
}
