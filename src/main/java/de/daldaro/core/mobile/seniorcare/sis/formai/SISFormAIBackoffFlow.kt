package de.daldaro.core.mobile.seniorcare.sis.formai

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.util.withContext

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

/**
 * Re-collects the flow on errors: each error is emitted, then collection waits with a backoff
 * that grows on quick retries and shrinks the longer the last retry is ago.
 */
internal class SISFormAIBackoffFlow(
    private val backoffStep: Duration,
    private val thisBackoff: Flow<FormAiState<SISFormAI.OutputState>>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
) {
    suspend fun FlowCollector<FormAiState<SISFormAI.OutputState>>.invoke() {
        var backoff = backoffStep
        var retriedAt: TimeMark? = null
        emitAll(
          thisBackoff.retryWhen { cause, _ ->
            val backOffAbortFactor = ((retriedAt?.elapsedNow() ?: Duration.INFINITE) / maxBackoff)
              .coerceAtLeast(0.5)
            // With no earlier retry the factor is infinite, so the backoff drops to backoffStep. A
            // retry within maxBackoff/2 doubles it; e.g. step 1s, max 30s gives 1s, 2s, 4s, up to
            // 30s. Running 2×maxBackoff before failing halves it.
            backoff = (backoff / backOffAbortFactor).coerceIn(backoffStep, maxBackoff)

            emit(
              FormAiState.Inactive.Error(
                cause.withContext("Error in SISFormAI outputState")
              )
            )
            delay(backoff)
            // Marked after the delay, so the next factor measures only how long the re-collection
            // ran.
            retriedAt = timeSource.markNow()
            true
          },
        )
    }
}
