/*
 * Adapts a Sentry ISpan to the shared Span interface by turning events into span data and status
 * codes into Sentry statuses, and it exposes itself as a coroutine context element so builders can
 * pick it up as a parent.
 */
package de.daldaro.core.mobile.analytics.sentry

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.SpanContextElement
import de.daldaro.core.shared.tracing.StatusCode
import io.sentry.ISpan
import io.sentry.SpanStatus
import kotlin.coroutines.CoroutineContext

internal class SentryJvmSpan(
    val span: ISpan
) : Span {

    /**
     * Each attribute becomes one data entry keyed by the event name and the attribute key, so
     * event "db" with attribute "rows" is stored under "db-rows".
     */
    override fun addEvent(name: String, attributes: Map<String, Any>) {
        for (entry in attributes) {
            span.setData(
                "$name-${entry.key}",
                entry.value
            )
        }
    }

    override fun addLink(span: Span, attributes: Map<String, Any>) {
        //Does nothing
    }

    override fun end() {
        span.finish()
    }

    override fun recordException(throwable: Throwable) {
        span.throwable = throwable
    }

    override fun setStatus(status: StatusCode) {
        span.status = when (status) {
            StatusCode.OK -> SpanStatus.OK
            StatusCode.ERROR -> SpanStatus.INTERNAL_ERROR
            StatusCode.UNSET -> SpanStatus.UNKNOWN_ERROR
        }
    }

    override fun asCoroutineContext(): CoroutineContext {
        return SpanContextElement(this)
    }
}
