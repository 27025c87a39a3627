/*
 * Keeps a flow of SpeechControllerIdentifier values alive by logging each upstream failure and
 * re-collecting after a growing or shrinking delay, forwarding every emission to the receiver
 * collector.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting.SpeechControllerIdentifier

import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

internal class SeniorCareSpeechRetryRequestBackoff(
    private val backoffStep: Duration,
    private val thisBackoff: Flow<SpeechControllerIdentifier>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
    private val manager: SeniorCareSpeechButtonControllerManager
) {
    /**
     * Both variables carry over between retries within one call and start fresh on each new
     * invocation.
     */
    suspend operator fun FlowCollector<SpeechControllerIdentifier>.invoke() {
        var backoff = backoffStep
        var retriedAt: TimeMark? = null

        thisBackoff
            .retryWhen { cause, _ ->
                // The backoff doubles while failures follow quickly and shrinks once retries are far apart
                val retrySince = retriedAt?.elapsedNow() ?: Duration.INFINITE
                val errorAccelerator = max(retrySince / maxBackoff, 0.5)

                // Clamped between backoffStep and maxBackoff: with a 1s step and an 8s max,
                // failures arriving less than 4s apart give delays of 1s, 2s, 4s, 8s, 8s.
                backoff = (backoff / errorAccelerator).coerceIn(backoffStep, maxBackoff)

                manager.logger.e(cause) { "Failed to retry failed speech session, backing off for $backoff" }
                delay(backoff)

                retriedAt = timeSource.markNow()

                // Returning true unconditionally means no cause and no attempt count ever stops
                // the retries.
                true
            }
            .also { emitAll(it) }
    }
}
