/*
 * Re-collects a failing flow indefinitely and forwards every value it emits to the collector.
 * Before each retry it waits for a backoff that grows after quick failures and shrinks after long
 * healthy runs.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.util.allMessages
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

class BackoffFlowEmitter(
    private val backoffStep: Duration,
    private val backoffFlow: Flow<Unit>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
    private val manager: DaldaroModelManagerImpl,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        var backoff = backoffStep
        var retriedAt: TimeMark? = null
        collector.emitAll(
            backoffFlow.retryWhen { cause, _ ->
                // A quick new failure doubles the backoff, a long quiet period shrinks it again
                val activeTime = retriedAt?.elapsedNow() ?: Duration.INFINITE
                // On the first failure the active time is infinite, so the backoff falls to
                // backoffStep. With a 1s step and a 60s maximum, a failure 10s after a retry gives
                // 10/60, which is raised to 0.5, so the backoff doubles from 1s to 2s. A failure
                // after 120s gives a factor of 2, which halves it.
                val factor = max(activeTime / maxBackoff, 0.5)
                backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
                manager.logger.d { "Failed to preload all models: ${cause.allMessages()}, retrying in $backoff" }
                delay(backoff)
                // The mark is taken after the delay, so the time spent waiting never counts as
                // active time.
                retriedAt = timeSource.markNow()
                // Retries never stop on their own; only cancellation ends them.
                true
            },
        )
    }
}
