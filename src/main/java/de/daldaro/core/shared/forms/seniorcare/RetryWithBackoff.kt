package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.util.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * Retries the upstream flow when it raises an exception, emitting an error state and waiting
 * a backoff time before each retry.
 *
 * The backoff grows while retries follow each other quickly and shrinks again the longer the
 * last retry lies back. It always stays between [backoffStep] and [maxBackoff].
 */
internal fun Flow<FormAiState<SeniorCareFormAI.InternalOutputState>>.backoff(
    backoffStep: Duration,
    maxBackoff: Duration,
    timeSource: TimeSource,
) = flow {
    var backoff = backoffStep
    var retriedAt: TimeMark? = null
    emitAll(
        this@backoff.retryWhen { error, _ ->
            val sinceLastRetry = (retriedAt?.elapsedNow() ?: Duration.INFINITE)
            // a divisor of 0.5 doubles the backoff, larger ones shrink it
            val resetTarget = maxOf(sinceLastRetry / maxBackoff, 0.5)
            // The first retry has no mark, so the infinite ratio drops backoff to backoffStep.
            // With step 1s and max 8s, a retry 2s after the last doubles 2s to 4s, while one 16s
            // after halves it.
            backoff = (backoff / resetTarget).coerceIn(backoffStep, maxBackoff)

            emit(
                FormAiState.Inactive.Error(
                    error.withContext("Error in SeniorCareFormAI output state")
                )
            )
            delay(backoff)
            // Marked after the delay, so the wait itself does not count as quiet time.
            retriedAt = timeSource.markNow()
            true
        }
    )
}
