package de.daldaro.core.shared.forms

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.math.max

/**
 * Re-subscribes to [source] after every upstream failure, without a retry limit.
 * Each failure is emitted as `FormAiState.Inactive.Error` before waiting.
 * The wait doubles when failures follow each other quickly and shrinks
 * the longer the previous retry lies back, always kept between
 * [backoffStep] and [maxBackoff].
 */
internal suspend fun FlowCollector<Any?>.emitWithBackoff(
    source: Flow<Any?>,
    backoffStep: Duration,
    maxBackoff: Duration,
    timeSource: TimeSource,
) {
    var backoff = backoffStep
    // Null until the first retry; the infinite gap then makes the first wait backoffStep.
    var retriedAt: TimeMark? = null

    source
        .retryWhen { throwable, _ ->
            val timeSinceRetryMillis = (retriedAt?.elapsedNow() ?: Duration.INFINITE)
            // Kept at 0.5 or more, so a wait at most doubles; with maxBackoff 10s, 20s since the
            // last retry gives factor 2 and halves it.
            val factor = max((timeSinceRetryMillis / maxBackoff), 0.5)
            backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
            emit(FormAiState.Inactive.Error(throwable))
            delay(backoff)
            retriedAt = timeSource.markNow()
            true
        }
        .let { emitAll(it) }
}
