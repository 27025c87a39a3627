/*
 * Reads the span stored in a coroutine context, or returns null when none is present.
 */
package de.daldaro.core.shared.tracing

import kotlin.coroutines.CoroutineContext

public fun CoroutineContext.getSpan(): Span? {
    return this[SpanContextElement.KEY]?.span
}
