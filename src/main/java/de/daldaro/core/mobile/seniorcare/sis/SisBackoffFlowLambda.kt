/*
 * Collects an active-session state flow into a collector and restarts it after every failure.
 * Between restarts it emits null, then waits an adaptive delay kept between backoffStep and
 * maxBackoff.
 */
package de.daldaro.core.mobile.seniorcare.sis

import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

internal class SisBackoffFlowLambda(
    private val backoffStep: Duration,
    private val backoffFlow: Flow<SISConversationManagerImplV2.OutputSession?>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
    private val owner: SISConversationManagerImplV2,
) {
    suspend fun collectTo(collector: FlowCollector<SISConversationManagerImplV2.OutputSession?>) {
        var backoff = backoffStep
        var retriedAt: TimeMark? = null

        backoffFlow
            .retryWhen { cause, _ ->
                val dt = retriedAt?.elapsedNow() ?: Duration.INFINITE
                // Grows the backoff on quick repeated failures and shrinks it after a long stretch without one.
                val amount = max(dt / maxBackoff, 0.5)
                // On the first failure dt is infinite, so the backoff divides to zero and is
                // raised to backoffStep. A failure within maxBackoff/2 of the last retry doubles
                // it, for example 1s, 2s, 4s, up to maxBackoff.
                backoff = (backoff / amount).coerceIn(backoffStep, maxBackoff)
                owner.logger.e(cause) { "Failed to update active session state, retrying in $backoff" }
                emit(null)
                delay(backoff)
                // The mark is taken after the delay, so dt counts only how long the restarted flow
                // ran before failing again.
                retriedAt = timeSource.markNow()
                true
            }.also {
                collector.emitAll(it)
            }
    }
}
