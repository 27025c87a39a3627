package de.daldaro.core.shared.util

import de.daldaro.core.shared.analytics.Analytics

import kotlin.time.DurationUnit
import kotlin.time.TimedValue
import kotlin.time.measureTimedValue

/**
 * Log the duration of an operation.
 *
 * @param logType The type of log to use.
 * @param block The operation to time.
 * @return The result of the operation and the duration of the operation.
 */
public suspend inline fun <T> Analytics.logDuration(
    logType: String,
    block: () -> T,
): TimedValue<T> = logDuration(logType, keys = emptyMap(), values = emptyMap<String, Any>(), block = block)

/**
 * Log the duration of an operation.
 *
 * @param logType The type of log to use.
 * @param keys The keys to use for the log.
 * @param values The values to attach as additional data to the log.
 * @param block The operation to time.
 * @return The result of the operation and the duration of the operation.
 */
public suspend inline fun <T> Analytics.logDuration(
    logType: String,
    keys: Map<String, String>,
    values: Map<String, Any> = emptyMap(),
    block: () -> T,
): TimedValue<T> {
    // If block throws, the exception propagates and nothing is logged; only a completed block is
    // timed and logged.
    return measureTimedValue(block).also {
        log(
            logType = logType,
            values = mapOf("duration" to it.duration.toDouble(DurationUnit.MILLISECONDS)) + values,
            keys = keys,
        )
    }
}

public suspend fun Analytics.logIfFailure(
    throwable: Throwable,
    values: Map<String, Any> = emptyMap(),
) {
    // Logs only when isFailure accepts the throwable.
    if (isFailure(throwable)) {
        log(throwable, values)
    }
}
