package de.daldaro.core.mobile.inspection.catalogs

import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Calculates a new backoff duration after an error occurred.
 *
 * For each error, boff is scaled first, then an error event is emitted
 * and boff is awaited (delay), using the following formula:
 *
 * boff := boff ÷ max(0.5, age ÷ maxBoff)
 *
 * Where:
 *
 * * boff: Backoff duration
 * * age: Time passed since the last retry (infinite before the first one)
 * * maxBoff: Maximum backoff duration
 *
 * boff will be within [boffStep..maxBoff].
 */
class ResultBackoffRetryPredicate(
    private val retriedAt: Ref.ObjectRef<TimeMark>,
    private val maxBackoff: Duration,
    private val backoff: Ref.ObjectRef<Duration>,
    private val backoffStep: Duration,
    private val timeSource: TimeSource,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<Unit>>,
        e: Throwable,
        attempt: Long
    ): Boolean {
        // Before the first retry age is infinite, so boff drops to zero and the clamp lifts it to
        // backoffStep.
        val age = retriedAt.element?.elapsedNow() ?: Duration.INFINITE
        // Failing again within maxBackoff/2 doubles boff, while an age of 2 × maxBackoff halves
        // it.
        val divisor = max(age / maxBackoff, 0.5)
        backoff.element = (backoff.element / divisor).coerceIn(backoffStep, maxBackoff)
        collector.emit(Result.failure(e))
        delay(backoff.element)
        // Marked after the delay, so the next age excludes the wait.
        retriedAt.element = timeSource.markNow()
        return true
    }
}
