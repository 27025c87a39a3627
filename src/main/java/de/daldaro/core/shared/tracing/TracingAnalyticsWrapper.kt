/*
 * Forwards each Analytics call to the wrapped instance first, then mirrors it onto the span found
 * in the calling coroutine's context, if there is one. Logs become events that carry both values
 * and keys, warnings become "warning: name" events, and throwables are recorded as exceptions on
 * the span.
 */
package de.daldaro.core.shared.tracing

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.DelicateAnalyticsLogApi
import kotlin.coroutines.coroutineContext

/**
 * Wrapper around an [Analytics] that adds all calls to [Analytics] to a span, if a span is active
 */
public class TracingAnalyticsWrapper(
    private val analytics: Analytics
) : Analytics {
    private suspend fun getSpan(): Span? = coroutineContext.getSpan()

    override suspend fun log(
        logType: String,
        values: Map<String, Any>,
        keys: Map<String, String>
    ) {
        analytics.log(logType, values, keys)
        // values + keys merges the two maps; when a key appears in both, the string from keys
        // replaces the entry from values.
        getSpan()?.addEvent(logType, values + keys)
    }

    override suspend fun logWarning(name: String, warning: String) {
        analytics.logWarning(name, warning)
        getSpan()?.addEvent("warning: $name", mapOf("warning" to warning))
    }

    @DelicateAnalyticsLogApi
    override suspend fun log(throwable: Throwable, values: Map<String, Any>) {
        analytics.log(throwable, values)
        // Without an active span, only the wrapped analytics instance sees the throwable.
        getSpan()?.recordException(throwable)
    }
}
