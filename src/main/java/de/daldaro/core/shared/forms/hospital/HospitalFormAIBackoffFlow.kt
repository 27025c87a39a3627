/*
 * Re-collects the wrapped state flow after every failure, emitting an error state and waiting an
 * adaptive backoff first. Backoff and last retry time are local to each invocation, so every
 * collection starts at backoffStep.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.util.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen
import kotlin.math.max
import kotlin.ranges.coerceIn
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

internal class HospitalFormAIBackoffFlow(
    private val backoffStep: Duration,
    private val thisBackoff: Flow<FormAiState<out HospitalFormAI.InternalOutputState>>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
) {
    suspend operator fun FlowCollector<FormAiState<out HospitalFormAI.InternalOutputState>>.invoke() {
        var backoff: Duration = backoffStep
        var retriedAt: TimeMark? = null
        emitAll(thisBackoff.retryWhen { cause, _ ->
            // The longer the last retry lies back, the more the backoff shrinks again
            val duration = retriedAt?.elapsedNow() ?: Duration.INFINITE
            // Failing soon after a retry gives factor 0.5, doubling backoff up to maxBackoff. The
            // first failure has infinite duration, so backoff becomes zero and is raised to
            // backoffStep.
            val factor = max(duration / maxBackoff, 0.5)
            backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
            emit(FormAiState.Inactive.Error(cause.withContext("Error in HospitalFormAI output state")))
            delay(backoff)
            retriedAt = timeSource.markNow()
            // True means every cause is retried, without limit.
            true
        })
    }
}
