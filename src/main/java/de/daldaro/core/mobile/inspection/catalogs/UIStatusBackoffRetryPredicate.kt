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
 * For each error, boff is scaled first, then a status is emitted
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
class UIStatusBackoffRetryPredicate(
    private val retriedAt: Ref.ObjectRef<TimeMark>,
    private val maxBackoff: Duration,
    private val backoff: Ref.ObjectRef<Duration>,
    private val backoffStep: Duration,
    private val timeSource: TimeSource,
) {
    suspend operator fun invoke(collector: FlowCollector<InspectionCatalogManagerImpl.UIStatus>, e: Throwable, attempt: Long): Boolean { 
        // Infinite age before the first retry makes boff zero, so the clamp sets it to
        // backoffStep.
        val age = retriedAt.element?.elapsedNow() ?: Duration.INFINITE
        // A divisor of 0.5 doubles boff for repeated quick failures, up to maxBackoff.
        val divisor = max(age / maxBackoff, 0.5)
        backoff.element = (backoff.element / divisor).coerceIn(backoffStep, maxBackoff)
        // Emitted before the delay so downstream sees the status during the wait, not after it; a
        // null message becomes "Unknown error".
        collector.emit(when (e) {
            is InspectionCatalogManagerImpl.InitialValueException -> InspectionCatalogManagerImpl.UIStatus.SettingUp
            else -> InspectionCatalogManagerImpl.UIStatus.SetupError(e.message ?: "Unknown error")
        })
        delay(backoff.element)
        retriedAt.element = timeSource.markNow()
        return true
    }
}
