package de.daldaro.core.shared.analytics

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Adds up processed amounts and elapsed time over every measureThroughput call in a shared
 * StateFlow. logThroughput then reports processed per second together with the totals to Analytics
 * under the given name. The totals are never reset, so each report covers everything measured so
 * far, and nothing is reported until some time has been recorded.
 */
class ThroughputMeasurement(
    private val analytics: Analytics,
) {

    data class State(
        val duration: Duration = Duration.ZERO,
        val processed: Double = 0.0,
    )

    private val state = MutableStateFlow(State())

    suspend fun logThroughput(
        measurementName: String,
    ) {
        val currentState = state.first()
        /**
         * This guard also prevents dividing by a zero duration.
         */
        if (currentState.duration == Duration.ZERO) {
            // Do not log anything
            return
        }
        /**
         * Example: 50 processed over 2 seconds gives 25.0.
         */
        val throughput = currentState.processed / currentState.duration.toDouble(DurationUnit.SECONDS)
        analytics.log(
            logType = measurementName,
            values = mapOf(
                "throughput" to throughput,
                "duration" to currentState.duration.inWholeMilliseconds,
                "processed" to currentState.processed,
            ),
        )
    }

    suspend fun <T> measureThroughput(
        processed: Double,
        action: suspend () -> T,
    ): T {
        // A monotonic mark keeps wall-clock changes from distorting the elapsed time.
        val timeMark = TimeSource.Monotonic.markNow()

        // Execute action
        val value = action()

        // If action throws, this line is never reached, so the failed run adds neither time nor
        // processed.
        val result = TimedValue(value, timeMark.elapsedNow())

        // update applies the change atomically, so concurrent measurements do not lose each
        // other's additions.
        state.update {
            it.copy(
                duration = it.duration + result.duration,
                processed = it.processed + processed,
            )
        }

        return result.value
    }
}
