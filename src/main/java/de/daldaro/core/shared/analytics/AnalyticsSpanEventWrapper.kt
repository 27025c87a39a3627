/*
 * Wraps another Analytics so that each call is first passed to it unchanged and then mirrored onto
 * the tracing span found in the current coroutine context. Plain logs and warnings become span
 * events, and throwables are recorded as exceptions on the span. When the tracer returns no span,
 * only the wrapped analytics receives the call.
 */
package de.daldaro.core.shared.analytics

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import kotlin.coroutines.coroutineContext

class AnalyticsSpanEventWrapper(
    private val analytics: Analytics,
    private val tracer: Tracer,
) : Analytics {
    private suspend fun getSpan(): Span? {
        return tracer.getSpanFromContext(coroutineContext)
    }

    override suspend fun log(
        logType: String,
        values: Map<String, Any>,
        keys: Map<String, String>
    ) {
        analytics.log(
            logType = logType,
            values = values,
            keys = keys,
        )
        // Attributes combine both maps, with values stringified. Keys are put last, so a name
        // present in both maps keeps the keys entry.
        getSpan()?.addEvent(
            name = "log: $logType",
            attributes = buildMap {
                values.forEach { (key, value) ->
                    put(key, value.toString())
                }
                keys.forEach { (key, value) ->
                    put(key, value)
                }
            }
        )
    }

    override suspend fun logWarning(name: String, warning: String) {
        analytics.logWarning(name = name, warning = warning)
        getSpan()?.addEvent(
            name = "warning: $name",
            attributes = mapOf("warning" to warning),
        )
    }

    @DelicateAnalyticsLogApi
    override suspend fun log(throwable: Throwable, values: Map<String, Any>): Unit {
        analytics.log(throwable, values)
        getSpan()?.recordException(throwable)
    }
}
