package de.daldaro.core.mobile.speech.session

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Always returns true, so retryWhen never stops retrying.
 */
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
    // With no earlier retry the ratio is infinite and the backoff drops to backoffStep; a retry
    // within maxBackoff/2 doubles it, e.g. 2s to 4s.
    val duration = lastRetry?.elapsedNow() ?: Duration.INFINITE
    // The longer the last retry lies back, the more the backoff shrinks
    backoff.element = (backoff.element / maxOf((duration / maxBackoff), 0.5)).coerceIn(backoffStep, maxBackoff)
    highLevelSpeechSession.logger.d { "session management error: $e, will retry after ${backoff.element} backoff" }
    delay(backoff.element)
    // Marked after the delay, so the next elapsed time leaves out the wait.
    retriedAt.element = timeSource.markNow()
    return true
}
