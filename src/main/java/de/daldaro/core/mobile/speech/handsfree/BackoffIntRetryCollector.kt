/*
 * Re-collects an Int flow after every failure without limit, emitting 0 downstream before each
 * pause; the pause grows when failures come quickly and shrinks as they spread out, always within
 * backoffStep..maxBackoff.
 */
package de.daldaro.core.mobile.speech.handsfree

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

internal suspend fun backoffIntRetry(
    collector: FlowCollector<Int>,
    source: Flow<Int>,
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

        // With step 1s and max 60s, the first failure has no mark, so the infinite factor yields
        // 1s; a failure 10s after the last retry has factor 0.5, doubling the wait to 2s.
        backoff = (backoff / lastRetryFactor).coerceIn(backoffStep, maxBackoff)
        emit(0)
        delay(backoff)
        retriedAt = timeSource.markNow()
        true
    }

    collector.emitAll(flow)
}
