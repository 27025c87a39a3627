/*
 * Like backoffIntRetry, re-collects the session flow after each failure forever, but logs the
 * cause and publishes an error status on the manager instead of emitting a value, then waits an
 * adaptive backoff.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.session.SpeechSession
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

internal suspend fun HandsfreeManagerImpl.backoffRetry(
    collector: FlowCollector<Pair<String, SpeechSession>>,
    source: Flow<Pair<String, SpeechSession>>,
    backoffStep: Duration,
    maxBackoff: Duration,
    timeSource: TimeSource,
) {
    var backoff = backoffStep
    var retriedAt: TimeMark? = null

    val flow = source.retryWhen { cause, attempt ->
        val minutesFromLastRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
        // The longer the last retry lies back, the more the backoff shrinks towards backoffStep
        val lastRetryFactor = (minutesFromLastRetry / maxBackoff).coerceAtLeast(0.5)

        backoff = (backoff / lastRetryFactor).coerceIn(backoffStep, maxBackoff)
        logger.e(cause) { "Error while running handsfree, retrying in $backoff" }
        _status.emit(Status.Error.toStatus(cause))
        delay(backoff)
        // Marked after the delay, so the next elapsed time counts only from when collection
        // restarted.
        retriedAt = timeSource.markNow()
        // Always true, so retrying ends only when the collecting coroutine is cancelled or this
        // handler throws.
        true
    }

    collector.emitAll(flow)
}
