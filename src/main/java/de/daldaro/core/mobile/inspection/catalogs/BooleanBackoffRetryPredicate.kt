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
 * For each error, boff is scaled first, then `false` is emitted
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
class BooleanBackoffRetryPredicate(
    private val retriedAt: Ref.ObjectRef<TimeMark>,
    private val maxBackoff: Duration,
    private val backoff: Ref.ObjectRef<Duration>,
    private val backoffStep: Duration,
    private val timeSource: TimeSource,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable, attempt: Long): Boolean { 
        // No retry yet means infinite age and zero boff, which the clamp raises to backoffStep.
        val age = retriedAt.element?.elapsedNow() ?: Duration.INFINITE
        // For example, step 1s, max 60s, failing fast each time: 1s, 2s, 4s … 60s.
        val divisor = max(age / maxBackoff, 0.5)
        backoff.element = (backoff.element / divisor).coerceIn(backoffStep, maxBackoff)
        collector.emit(false)
        delay(backoff.element)
        // Set after the delay, so age measures only how long the retried upstream ran.
        retriedAt.element = timeSource.markNow()
        return true
    }
}
