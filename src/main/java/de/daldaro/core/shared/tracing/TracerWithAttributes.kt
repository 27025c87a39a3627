package de.daldaro.core.shared.tracing

import kotlin.coroutines.CoroutineContext

/**
 * Wrapper around a [Tracer] that adds a set of [attributes] to all spans created.
 */
internal class TracerWithAttributes(
    private val tracer: Tracer,
    private val attributes: Map<String, Any>,
) : Tracer {
    /**
     * Delegated unchanged, because the attributes apply only to newly built spans.
     */
    override fun getSpanFromContext(context: CoroutineContext): Span? =
        tracer.getSpanFromContext(context)

    override fun spanBuilder(spanName: String): SpanBuilder {
        return tracer
            .spanBuilder(spanName)
            .apply {
                // Set immediately after creation, before the caller adds any attributes of its
                // own.
                attributes.forEach { (key, value) ->
                    setAttribute(key, value)
                }
            }
    }
}
