/*
 * Computes retry delays for failing flows and always asks for a retry. Both the function and the
 * callable class divide the current backoff by the time since the last retry relative to
 * maxBackoff, floored at 0.5. They then clamp the result between backoffStep and maxBackoff. The
 * backoff and the last-retry mark persist in Ref cells owned by the caller.
 */
package de.daldaro.core.mobile.speech.session

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import kotlin.math.max
import kotlin.time.Duration.Companion.INFINITE

internal suspend fun FlowCollector<Unit>.backoffRetry(
    highLevelSpeechSession: PersistentHighLevelSpeechSession,
    e: Throwable,
    attempt: Long,
    retriedAt: Ref.ObjectRef<TimeMark?>,
    maxBackoff: Duration,
    backoff: Ref.ObjectRef<Duration>,
    backoffStep: Duration,
    timeSource: TimeSource
): Boolean {
    val lastRetry = retriedAt.element
    val duration = lastRetry?.elapsedNow() ?: Duration.INFINITE
    // The longer the last retry lies back, the more the backoff shrinks
    backoff.element = (backoff.element / maxOf((duration / maxBackoff), 0.5)).coerceIn(backoffStep, maxBackoff)
    highLevelSpeechSession.logger.d { "session management error: $e, will retry after ${backoff.element} backoff" }
    delay(backoff.element)
    // Marked after the delay, so the next elapsed time does not include the wait itself.
    retriedAt.element = timeSource.markNow()
    return true
}


/**
 * Same backoff rule as backoffRetry, shaped as a retryWhen predicate for result flows.
 */
private class BackoffRetry(
    private val retriedAt: Ref.ObjectRef<TimeMark?>,
    private val maxBackoff: Duration,
    private val backoff: Ref.ObjectRef<Duration>,
    private val backoffStep: Duration,
    private val timeSource: TimeSource,
    private val session: PersistentHighLevelSpeechSession,
) : (suspend (FlowCollector<HighLevelSpeechSession.Result>, Throwable, Long) -> Boolean) {
    override suspend operator fun
                invoke(
        collector: FlowCollector<HighLevelSpeechSession.Result>,
        cause: Throwable,
        attempt: Long,
    ): Boolean {
        val now = (retriedAt.element)?.elapsedNow() ?: INFINITE
        val backoffDampening = max(now / maxBackoff, 0.5)
        backoff.element = (backoff.element / backoffDampening).coerceIn(backoffStep, maxBackoff)
        session.logger.d {
            "post processing exception: $cause, will retry after ${backoff.element} backoff"
        }

        delay(backoff.element)
        retriedAt.element = timeSource.markNow()
        return true
    }
}
