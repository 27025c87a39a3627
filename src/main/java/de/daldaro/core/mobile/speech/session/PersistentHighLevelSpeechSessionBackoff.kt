package de.daldaro.core.mobile.speech.session

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession

/**
 * Emits [backoffFlow], retrying on errors after a backoff that adapts to the time between retries.
 */
internal suspend fun FlowCollector<Unit>.emitWithBackoff(
    session: PersistentHighLevelSpeechSession,
    backoffStep: Duration,
    backoffFlow: Flow<Unit>,
    maxBackoff: Duration,
    timeSource: TimeSource,
) {
    var backoff = backoffStep
    var retriedAt: TimeMark? = null
    emitAll(
        backoffFlow.retryWhen { cause, attempt ->
            // schedule the next step
            val timeSinceRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
            // rate > 1 when retries are further apart than maxBackoff, which shrinks the backoff;
            // rate < 1 when they are closer, which grows it, at most doubling it because of the 0.5 floor

            val rate = maxOf(
                timeSinceRetry / maxBackoff,
                0.5,
            )
            // E.g. step 1s, max 30s: the first retry has infinite elapsed time, giving 0 and then
            // 1s; a failure 5s later gives rate 0.5, doubling it to 2s.
            backoff = (backoff / rate).coerceIn(backoffStep, maxBackoff)
            session.logger.d { "session audio routing error: $cause, will retry after $backoff backoff" }
            session._error.emit(cause)
            delay(backoff)
            // Marked after the delay, so the elapsed time measures how long the flow ran before
            // failing again.
            retriedAt = timeSource.markNow()
            // Never gives up; every cause is reported to _error first.
            true
        },
    )
}

/**
 * Every failure is retried and this never gives up. Delays grow linearly and are capped: with a 1s
 * step and a 5s maximum they run 1s, 2s, 3s, 4s, 5s, 5s and so on.
 */

private suspend fun PersistentHighLevelSpeechSession.collectWithBackoff(
    collector: FlowCollector<HighLevelSpeechSession.Result>,
    backoffStep: Duration,
    maxBackoff: Duration,
    timeSource: TimeSource,
    thisBackoff: Flow<HighLevelSpeechSession.Result>
) {
    var backoff = backoffStep
    var lastRetry: TimeMark? = null
    collector.emitAll(
        thisBackoff.retryWhen { _, _ ->
            // a retry long after the previous one starts over with the smallest backoff
            val previousRetry = lastRetry
            if (previousRetry != null && previousRetry.elapsedNow() > maxBackoff) {
                backoff = backoffStep
            }
            delay(backoff)
            lastRetry = timeSource.markNow()
            // The next delay is one step longer, but never more than maxBackoff.
            backoff = minOf(backoff + backoffStep, maxBackoff)
            true
        }
    )
}
