/*
 * Performs the same adaptive retry step as a predicate with retryWhen's shape: it derives a delay
 * from the time since the last retry, logs, waits and returns true to ask for another attempt. Its
 * state lives in the shared backoff and retriedAt holders. The delay therefore grows across
 * failures only when the same holders are passed on every call.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

internal class BackoffRetryPredicate(
    private val retriedAt: Ref.ObjectRef<TimeMark?>,
    private val maxBackoff: Duration,
    private val backoff: Ref.LongRef,
    private val backoffStep: Duration,
    private val timeSource: TimeSource,
    private val manager: InspectionHandsfreeManager,
    private val result: InspectionHandsfreeManager.Result,
) {
    public suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable, attempt: Long): Boolean {
        val timeSinceLastAttempt = retriedAt.element?.let { it.elapsedNow() } ?: Duration.INFINITE
        // Quick repeated failures grow the delay, a long stretch since the last retry shrinks it.
        val multiplier = max(timeSinceLastAttempt / maxBackoff, 0.5)
        // The result is clamped to backoffStep..maxBackoff. E.g. 4s with multiplier 0.5 becomes
        // 8s, and anything above maxBackoff is cut to it.
        backoff.element = (backoff.element.nanoseconds / multiplier).coerceIn(backoffStep, maxBackoff).inWholeNanoseconds
        val thisBackoff = backoff.element
        manager.log.e(e) { "Failed to get speechTextEditorAmplitude for ${(result as InspectionHandsfreeManager.Result.Success).id}, retrying in ${thisBackoff.nanoseconds}" }
        delay(backoff.element.nanoseconds)
        retriedAt.element = timeSource.markNow()
        return true
    }
}
