package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

/**
 * A backoff collector that in case of an error in [flow] will restart it with an exponential backoff based on the
 * duration of the last [flow] run.
 */
private class BackoffCollector(
    private val backoffStep: Duration,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
    private val manager: SeniorCareHandsfreeManager,
    private val result: HandsfreeManager.HandsfreeResult.HandsfreeSpeechResult,
    private val flow: Flow<Int>,
) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        var backoff = backoffStep
        var lastTime: TimeMark? = null
        // Every error is retried with no limit; the backoff grows while runs keep failing fast and
        // shrinks once they last longer than maxBackoff.
        flow.retryWhen { t, _ ->
            val duration = lastTime?.elapsedNow() ?: Duration.INFINITE
            // On the first error there is no last run, so the ratio is infinite and the backoff
            // starts at backoffStep. With backoffStep 1s and maxBackoff 30s, a 6s run gives 0.2,
            // raised to 0.5, so 1s doubles to 2s.
            val ratio = (duration / maxBackoff).coerceAtLeast(0.5)
            // exponential backoff based on the last duration
            backoff = (backoff / ratio).coerceIn(backoffStep, maxBackoff)
            manager.log.e(t) { "Failed to get amplitude for ${result.id}, retrying in $backoff" }
            delay(backoff)
            // Marked after the delay, so the next duration covers only the restarted run.
            lastTime = timeSource.markNow()
            true
        }.also {
            collector.emitAll(it)
        }
    }
}
