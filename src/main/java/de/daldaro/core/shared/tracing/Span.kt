/*
 * Contract for a tracing span: record events, links, exceptions and status, end it, and expose it
 * as a coroutine context.
 */
package de.daldaro.core.shared.tracing

import kotlin.coroutines.CoroutineContext

interface Span {
    fun addEvent(name: String, attributes: Map<String, Any>)

    fun addLink(span: Span, attributes: Map<String, Any>)

    fun asCoroutineContext(): CoroutineContext

    fun end()

    fun recordException(throwable: Throwable)

    fun setStatus(status: StatusCode)
}
