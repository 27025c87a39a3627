package de.daldaro.sdk.hospital

import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

/**
 * Emits the sessions of [flow]. On an error the error is logged, null is emitted and [flow] is
 * retried after a backoff between [backoffStep] and [maxBackoff].
 */
internal suspend fun FlowCollector<InternalHospitalConversationManager.Session?>.emitWithBackoff(
    manager: InternalHospitalConversationManagerImpl,
    flow: Flow<InternalHospitalConversationManager.Session?>,
    backoffStep: Duration,
    maxBackoff: Duration,
    timeSource: TimeSource
) {
    var lastBackoff: Duration = backoffStep
    var lastRetry: TimeMark? = null
    emitAll(
        flow
            .retryWhen {
                cause,
                _ ->
                // the backoff doubles while retries follow each other quickly and shrinks
                // towards backoffStep the longer the last retry lies back
                val timeBetweenLastRetrySinceNow = lastRetry?.elapsedNow() ?: Duration.INFINITE
                // The first retry sees an infinite gap, so the backoff falls to backoffStep.
                // Otherwise, with maxBackoff 60s, a retry 6s later gives max(0.1, 0.5) = 0.5 and
                // the backoff doubles, while 120s later gives 2 and it halves.
                val increaseCoefficient = max(timeBetweenLastRetrySinceNow / maxBackoff, 0.5)
                lastBackoff =
                    (lastBackoff / increaseCoefficient).coerceIn(backoffStep, maxBackoff)
                manager.logger.e(cause) {
                    "Failed to update active session state, retrying in $lastBackoff"
                }
                // Null goes out before the wait, so collectors see no session during the backoff.
                emit(null)
                delay(lastBackoff)
                // Marked after the delay, so the next gap counts only the time the retried flow
                // ran.
                lastRetry = timeSource.markNow()
                true
            }
    )
}
