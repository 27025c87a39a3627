/*
 * Wraps a span as a coroutine context element under the single shared KEY, which is the key that
 * getSpan uses to look the span up.
 */
package de.daldaro.core.shared.tracing

import kotlin.coroutines.CoroutineContext

class SpanContextElement(val span: Span) : CoroutineContext.Element {
    companion object {
        val KEY = object : CoroutineContext.Key<SpanContextElement> {}
    }

    override val key = SpanContextElement.KEY
}
