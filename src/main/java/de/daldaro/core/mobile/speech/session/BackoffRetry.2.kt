package de.daldaro.core.mobile.speech.session

import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.INFINITE
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Retry predicate that always retries, waiting longer when failures follow each other quickly.
 */
private class BackoffRetry(
    private val retriedAt: Ref.ObjectRef<TimeMark?>,
    private val maxBackoff: Duration,
    private val backoff: Ref.ObjectRef<Duration>,
    private val backoffStep: Duration,
    private val timeSource: TimeSource,
    private val session: PersistentHighLevelSpeechSession,
) : (suspend FlowCollector<HighLevelSpeechSession.Result>.(Throwable, Long) -> Boolean) {
    override suspend operator fun
                invoke(
        collector: FlowCollector<HighLevelSpeechSession.Result>,
        cause: Throwable,
        attempt: Long,
    ): Boolean {
        val now = (retriedAt.element)?.elapsedNow() ?: INFINITE
        // Floored at 0.5 so the backoff at most doubles. With maxBackoff 10s and backoff 2s, a
        // retry 1s later gives 0.1, raised to 0.5, so 4s; one 20s later gives 2, so 1s. The first
        // retry has no mark, so the ratio is infinite and the backoff drops to backoffStep.
        val backoffDampening = max(now / maxBackoff, 0.5)
        backoff.element = (backoff.element / backoffDampening).coerceIn(backoffStep, maxBackoff)
        session.logger.d {
            "post processing exception: $cause, will retry after ${backoff.element} backoff"
        }

        delay(backoff.element)
        // Marked after the delay, so the next gap excludes the wait itself.
        retriedAt.element = timeSource.markNow()
        return true
    }
}
