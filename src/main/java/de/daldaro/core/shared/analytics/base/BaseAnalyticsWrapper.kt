/*
 * Adapts a BaseAnalytics sink to the Analytics interface. Exceptions and warnings become log calls
 * with fixed log types, and plain logs pass through unchanged.
 */
package de.daldaro.core.shared.analytics.base

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.DelicateAnalyticsLogApi

/**
 * Wrap a base analytics with this wrapper to use the base analytics with new Analytics compatibility.
 */
internal class BaseAnalyticsWrapper(private val baseAnalytics: BaseAnalytics) : Analytics {

    @DelicateAnalyticsLogApi
    override suspend fun log(throwable: Throwable, values: Map<String, Any>) {
        log(throwable, values, emptyMap())
    }

    /**
     * Adds the stack trace to the values and keys the event by the exception's qualified class
     * name, or "-" when there is none. additionalKeys are added last, so they override "class".
     */
    suspend fun log(throwable: Throwable, values: Map<String, Any>, additionalKeys: Map<String, String>) {
        baseAnalytics.log(
            logType = "NATIVE_EXCEPTION",
            values = values + mapOf("exception" to throwable.stackTraceToString()),
            keys = mapOf("class" to (throwable::class.qualifiedName ?: "-")) + additionalKeys
        )
    }


    /**
     * The name is both a key and a value, so it can be used to filter and is also shown.
     */
    override suspend fun logWarning(name: String, warning: String) {
        baseAnalytics.log(
            logType = "WARNING",
            values = mapOf("name" to name, "message" to warning),
            keys = mapOf("name" to name)
        )
    }

    override suspend fun log(
        logType: String,
        values: Map<String, Any>,
        keys: Map<String, String>
    ) {
        baseAnalytics.log(logType, values, keys)
    }
}
