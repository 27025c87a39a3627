package de.daldaro.core.mobile.forms.inspection

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * Error handling transform: In case of errors, an error state is emitted and the upstream Flow is
 * restarted after a backoff that depends on the time since the previous retry.
 */
private class BackoffFlowBlock(
    private val backoffStep: Duration,
    private val upstream: Flow<FlowState<ProcessedResult>>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
    private val owner: InspectionSpeechAndFormAI,
) {

    suspend operator fun invoke(collector: FlowCollector<FlowState<ProcessedResult>>) {
        var backoff = backoffStep
        // Null until the first retry, so the first elapsed time is infinite and the backoff drops
        // to backoffStep.
        var retriedAt: TimeMark? = null
        collector.emitAll(
            upstream.retryWhen { e, _ ->
                val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
                // A recent retry grows the backoff, a long time since the last retry shrinks it.
                val scale = (elapsed / this@BackoffFlowBlock.maxBackoff).coerceAtLeast(0.5)
                // With maxBackoff 10s, a retry 2s after the last one scales by 0.5 and doubles the
                // backoff, while 20s after halves it.
                backoff = (backoff / scale).coerceIn(this@BackoffFlowBlock.backoffStep, this@BackoffFlowBlock.maxBackoff)
                owner.logger.e {
                    "text post processing exception: $e, will retry after $backoff backoff"
                }
                emit(FlowState.Error(e))
                delay(backoff)
                // Marked after the delay, so the wait itself isn't counted as elapsed time.
                retriedAt = timeSource.markNow()
                // The flow is always retried and never ends with an error.
                true
            }
        )
    }
}
