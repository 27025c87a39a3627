/*
 * Applies the same adaptive backoff as processedResultRetry, but logs at debug level and emits
 * each exception as FlowState.Error before sleeping. Collectors therefore see the failure while
 * the upstream is being retried.
 */
package de.daldaro.core.mobile.forms.seniorcare

import co.touchlab.kermit.Logger

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI.SpeechPostProcessed
import de.daldaro.core.shared.util.FlowState

import kotlin.math.max
import kotlin.ranges.coerceIn
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal fun speechPostProcessedRetry(
    logger: Logger,
    maxBackoff: Duration,
    backoffStep: Duration,
    timeSource: TimeSource,
): suspend FlowCollector<FlowState<SpeechPostProcessed>>.(Throwable, Long) -> Boolean {
    var backoff = backoffStep
    var retriedAt = null as TimeMark?

    return { exception, _ ->
        // A retry soon after the previous one doubles the backoff, a long pause shrinks it
        val available = retriedAt?.elapsedNow() ?: Duration.INFINITE
        val modifier = max(available / maxBackoff, 0.5)
        // With a 1s step and an 8s maximum, failures 1s after each retry give backoffs of 1s, 2s,
        // 4s, 8s, and then stay at the 8s cap.
        backoff = (backoff / modifier).coerceIn(backoffStep, maxBackoff)

        logger.d { "text post processing exception: $exception, will retry after ${backoff} backoff" }
        // Emitted before the delay, so the error reaches the collector at once rather than after
        // up to maxBackoff.
        emit(FlowState.Error(exception))
        delay(backoff)
        retriedAt = timeSource.markNow()
        true
    }
}
