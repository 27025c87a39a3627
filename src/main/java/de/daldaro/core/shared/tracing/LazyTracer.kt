package de.daldaro.core.shared.tracing

import kotlin.coroutines.CoroutineContext

/**
 * Tracer implementation that creates the underlying tracer lazily on first use.
 */
class LazyTracer(tracerFactory: () -> Tracer) : Tracer {
    /**
     * The default lazy is synchronized, so the factory runs at most once. If it throws, the next
     * call retries.
     */
    private val tracer by lazy { tracerFactory() }

    override fun getSpanFromContext(context: CoroutineContext): Span? = tracer.getSpanFromContext(context)

    override fun spanBuilder(spanName: String): SpanBuilder = tracer.spanBuilder(spanName)
}
