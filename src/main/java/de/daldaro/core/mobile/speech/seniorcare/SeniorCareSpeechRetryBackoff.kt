/*
 * Re-collects a Unit flow after every failure, with an adaptive pause before each attempt, and
 * emits all of its values into the receiving collector.
 */
package de.daldaro.core.mobile.speech.seniorcare

import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

internal class SeniorCareSpeechRetryBackoff(
    private val backoffStep: Duration,
    private val thisBackoff: Flow<Unit>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
    private val manager: SeniorCareSpeechButtonControllerManager
) {
    suspend operator fun FlowCollector<Unit>.invoke() {
        var backoff = backoffStep
        var retriedAt: TimeMark? = null

        thisBackoff
            .retryWhen { cause, _ ->
                // The backoff doubles while failures follow quickly and shrinks once retries are far apart
                val retrySince = retriedAt?.elapsedNow() ?: Duration.INFINITE
                // On the first failure retrySince is infinite, so backoff becomes zero and is
                // clamped up to backoffStep. With maxBackoff 8s, a failure 2s after the last retry
                // gives 0.5 and doubles the delay, while one 16s after gives 2 and halves it.
                val errorAccelerator = max(retrySince / maxBackoff, 0.5)

                backoff = (backoff / errorAccelerator).coerceIn(backoffStep, maxBackoff)

                manager.logger.e(cause) { "Failed to retry failed speech session, backing off for $backoff" }
                delay(backoff)

                // This mark is taken after the delay, so the next retrySince measures only how
                // long the retried flow ran before it failed again.
                retriedAt = timeSource.markNow()

                true
            }
            .also { emitAll(it) }
    }
}
