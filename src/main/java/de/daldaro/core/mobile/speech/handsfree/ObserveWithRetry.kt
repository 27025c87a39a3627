/*
 * Passes handsfree states on to the collector; on each upstream failure it logs the cause, emits
 * the initial state, waits a backoff and resubscribes, with no retry limit.
 */
package de.daldaro.core.mobile.speech.handsfree

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

private suspend fun HandsfreeManagerImpl.observeWithRetry(
    collector: FlowCollector<HandsfreeManager.HandsfreeState>,
    handsfreeStates: Flow<HandsfreeManager.HandsfreeState>,
    maxBackoff: Duration,
    backoffStep: Duration,
    timeSource: TimeSource,
) {
    var backoff = backoffStep
    var retriedAt: TimeMark? = null
    collector.emitAll(
        handsfreeStates.retryWhen { cause, _ ->
            val elapsedSinceLastRestart: Duration = retriedAt?.elapsedNow() ?: Duration.INFINITE

            // The longer since the last retry, the more the backoff shrinks; at most it doubles per retry.
            val linearReset = maxOf(elapsedSinceLastRestart / maxBackoff, 0.5)
            // On the first failure the elapsed time is infinite, so the backoff falls to
            // backoffStep; a second failure right away gives a factor of 0.5, so 1s doubles to 2s,
            // capped at maxBackoff.
            backoff = (backoff / linearReset).coerceIn(backoffStep, maxBackoff)

            val backoffDuration = backoff
            logger.e(cause) { "Error while observing handsfree state, retrying in $backoffDuration" }
            emit(HandsfreeManager.HandsfreeState.initialState)
            delay(backoff)
            // Marked after the delay, so the elapsed time counts from resubscription, not from the
            // failure.
            retriedAt = timeSource.markNow()
            true
        },
    )
}
