/*
 * Collects thisBackoff into the collector. Each time it fails, this logs the error, waits and
 * collects it again. The retry lambda ends in true, so only cancellation or normal completion
 * stops the loop. backoff and retriedAt are locals, so every invoke starts at backoffStep.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

internal class BackoffEmitter(
    private val backoffStep: Duration,
    private val thisBackoff: Flow<Int>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
    private val manager: InspectionHandsfreeManager,
    private val result: InspectionHandsfreeManager.Result,
) {
    public suspend operator fun invoke(collector: FlowCollector<Int>) {
        var backoff = backoffStep.inWholeNanoseconds
        var retriedAt: TimeMark? = null

        collector.emitAll(
            thisBackoff.retryWhen { e, attempt ->
                val timeSinceLastAttempt = retriedAt?.let { it.elapsedNow() } ?: Duration.INFINITE
                // Quick repeated failures grow the delay, a long stretch since the last retry shrinks it.
                val multiplier = max(timeSinceLastAttempt / maxBackoff, 0.5)
                // E.g. with step 1s and max 30s: the first failure has no mark, so the multiplier
                // is infinite and the delay is 1s. Failing right after each retry gives 2s, 4s,
                // 8s, up to 30s, while running 60s before failing halves it.
                backoff = (backoff.nanoseconds / multiplier).coerceIn(backoffStep, maxBackoff).inWholeNanoseconds
                val thisBackoff = backoff
                manager.log.e(e) { "Failed to get speechTextEditorAmplitude for ${(result as InspectionHandsfreeManager.Result.Success).id}, retrying in ${thisBackoff.nanoseconds}" }
                delay(backoff.nanoseconds)
                retriedAt = timeSource.markNow()
                true
            },
        )
    }
}
