/*
 * Tracer that never finds a span in context and builds only no-op spans.
 */
package de.daldaro.core.shared.tracing

import kotlin.coroutines.CoroutineContext

class NoopTracer : Tracer {
    override fun getSpanFromContext(context: CoroutineContext): Span? = null

    override fun spanBuilder(spanName: String): SpanBuilder = NoopSpanBuilder()
}
