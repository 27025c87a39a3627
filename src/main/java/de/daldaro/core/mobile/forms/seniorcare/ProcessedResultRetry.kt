/*
 * Builds a retryWhen predicate that sleeps for an adaptive backoff and then always asks for
 * another retry. The closure keeps the current backoff and the time of the last retry, so one
 * instance should serve one collection only.
 */
package de.daldaro.core.mobile.forms.seniorcare

import co.touchlab.kermit.Logger

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState

import kotlin.math.max
import kotlin.ranges.coerceIn
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal fun processedResultRetry(
    logger: Logger,
    maxBackoff: Duration,
    backoffStep: Duration,
    timeSource: TimeSource,
): suspend FlowCollector<FlowState<ProcessedResult>>.(Throwable, Long) -> Boolean {
    var backoff = backoffStep
    // Null until the first retry, so the first backoff is always backoffStep: dividing by an
    // infinite modifier gives zero, which is coerced up.
    var retriedAt = null as TimeMark?

    return { exception, _ ->
        // A retry soon after the previous one doubles the backoff, a long pause shrinks it
        val available = retriedAt?.elapsedNow() ?: Duration.INFINITE
        // With a 10s maxBackoff, a failure 2s after the last retry gives max(0.2, 0.5) = 0.5,
        // doubling the backoff, while 20s gives 2, halving it.
        val modifier = max(available / maxBackoff, 0.5)
        backoff = (backoff / modifier).coerceIn(backoffStep, maxBackoff)

        logger.e(exception) { "Error setting forceShowError, retrying in ${backoff}" }
        delay(backoff)
        // Marked after the delay, so the next elapsed time excludes the sleep itself.
        retriedAt = timeSource.markNow()
        true
    }
}
