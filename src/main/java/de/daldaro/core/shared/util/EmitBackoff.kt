package de.daldaro.core.shared.util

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
 * Emits all values of [thisBackoff], retrying it after every failure.
 *
 * Before each retry the backoff is divided by the ratio of the time since the last retry
 * to [maxBackoff] (at least 0.5) and kept within [backoffStep] and [maxBackoff];
 * [action] is then called with the cause and the new backoff, and the retry waits that long.
 */
internal suspend fun <T> FlowCollector<T>.emitBackoff(
    thisBackoff: Flow<T>,
    backoffStep: Duration,
    maxBackoff: Duration,
    action: suspend FlowCollector<T>.(Throwable, Duration) -> Unit,
    timeSource: TimeSource,
) {
    var backoff = backoffStep
    var retriedAt: TimeMark? = null
    emitAll(
        thisBackoff.retryWhen { cause, _ ->
            val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE

            // The first failure has no previous retry, so elapsed is infinite, the factor is
            // infinite and the backoff coerces up to backoffStep. With maxBackoff 10s, a retry 2s
            // after the last gives factor 0.5 and doubles the backoff; 20s gives factor 2 and
            // halves it.
            val factor = max(elapsed / maxBackoff, 0.5)
            backoff =
                (backoff / factor).coerceIn(
                    minimumValue = backoffStep,
                    maximumValue = maxBackoff,
                )

            action(cause, backoff)
            delay(backoff)
            // Marked after the delay, so the next elapsed time excludes the wait itself.
            retriedAt = timeSource.markNow()
            // Always true, so every failure is retried.
            true
        },
    )
}
