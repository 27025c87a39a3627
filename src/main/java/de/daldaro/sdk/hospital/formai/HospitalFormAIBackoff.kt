/*
 * Retries the upstream FormAiState flow forever. Each failure emits an Error state, then waits an
 * adaptive delay, kept between backoffStep and maxBackoff, before collecting the upstream again.
 */
package de.daldaro.sdk.hospital.formai

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.util.withContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

private fun Flow<FormAiState<HospitalFormAI.OutputState>>.backoff(
    backoffStep: Duration,
    maxBackoff: Duration,
    timeSource: TimeSource,
): Flow<FormAiState<HospitalFormAI.OutputState>> = flow {
    var backoff: Duration = backoffStep
    // Stays null until the first retry completes, so the first failure counts as infinitely long
    // ago and starts at backoffStep.
    var retriedAt: TimeMark? = null
    return@flow emitAll(this@backoff.retryWhen { cause, attempt ->
        val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
        // Shrink the backoff the longer the last retry is ago, grow it when retries come quickly.
        val factor = max(elapsed / maxBackoff, 0.5)
        // Example: a failure a quarter of maxBackoff after the last retry gives factor 0.5, which
        // doubles the delay.
        backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
        emit(FormAiState.Inactive.Error(cause.withContext("Error in HospitalFormAI outputState")))
        delay(backoff)
        // Marked after the delay, so elapsed counts time since the resubscription.
        retriedAt = timeSource.markNow()
        return@retryWhen true
    })
}
