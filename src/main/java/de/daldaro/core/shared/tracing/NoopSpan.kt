/*
 * Span that ignores every call; its empty coroutine context means adding it to a context puts no
 * span there for later builders to find.
 */
package de.daldaro.core.shared.tracing

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class NoopSpan : Span {
    override fun addEvent(name: String, attributes: Map<String, Any>) = Unit

    override fun addLink(span: Span, attributes: Map<String, Any>) = Unit

    override fun asCoroutineContext(): CoroutineContext = EmptyCoroutineContext

    override fun end() = Unit

    override fun recordException(throwable: Throwable) = Unit

    override fun setStatus(status: StatusCode) = Unit
}
