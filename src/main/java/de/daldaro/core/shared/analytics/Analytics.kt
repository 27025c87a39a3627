package de.daldaro.core.shared.analytics

import kotlin.collections.emptyMap

/**
 * If values is not given, log sends the map value to "1". A bare log(logType) call therefore still
 * carries a payload.
 */
interface Analytics {

    /**
     * Logs an event to the analytics.
     *
     * @param logType The name of the event.
     * @param values The values to be logged on this event.
     */
    suspend fun log(
        logType: String,
        values: Map<String, Any> = mapOf("value" to "1"),
        keys: Map<String, String> = emptyMap()
    )

    suspend fun logWarning(name: String, warning: String)

    /**
     * Logs a throwable to the analytics service.
     *
     * @param throwable The throwable to be sent to the analytics service.
     * @param values A key-value pair of parameters that will be sent along with the throwable.
     */
    @DelicateAnalyticsLogApi
    suspend fun log(throwable: Throwable, values: Map<String, Any> = emptyMap())
}
