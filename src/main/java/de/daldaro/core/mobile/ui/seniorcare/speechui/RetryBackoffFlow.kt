/*
 * Wraps a screen-state flow so that every failure emits an error screen state, waits an adaptive
 * backoff and resubscribes, with no retry limit. The backoff state is local to each invoke call.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

private class RetryBackoffFlow(
    private val backoffStep: Duration,
    private val backoffFlow: Flow<SeniorCareSpeechUiScreenState>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource
) {
    suspend operator fun invoke(collector: FlowCollector<SeniorCareSpeechUiScreenState>) {
        var backoffDuration = backoffStep
        var lastRetriedAt: TimeMark? = null
        val localFlow = backoffFlow.retryWhen { cause, _ ->
            // The longer ago the last retry was, the more the backoff shrinks (down to backoffStep).
            val timeSinceLastRetry = lastRetriedAt?.elapsedNow() ?: Duration.INFINITE
            // A retry soon after the last one gives factor 0.5 and doubles the wait. With step 1s
            // and max 8s, back-to-back failures wait 1s, 2s, 4s, then 8s. After 16s without a
            // failure the factor is 2, which halves the wait. The first failure divides by
            // infinity, which gives backoffStep.
            val factor = max(timeSinceLastRetry / maxBackoff, 0.5)
            backoffDuration =
                (backoffDuration / factor).coerceIn(backoffStep, maxBackoff)
            emit(
                SeniorCareSpeechUiScreenState.initial.copy(
                    contentState = SeniorCareSpeechUiScreenState.ContentState.Error(cause)
                )
            )
            delay(backoffDuration)
            // The mark is taken after the delay, so the elapsed time counts from the
            // resubscription rather than from the failure.
            lastRetriedAt = timeSource.markNow()
            true
        }
        collector.emitAll(localFlow)
    }
}
