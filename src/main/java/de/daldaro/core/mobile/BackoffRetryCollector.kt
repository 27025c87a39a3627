/*
 * Collects backoffFlow into the collector and retries forever on any error, logging it first and
 * then waiting an interval that adapts to how soon after the previous retry the failure came.
 */
package de.daldaro.core.mobile

import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

internal class BackoffRetryCollector(
    private val backoffStep: Duration,
    private val backoffFlow: Flow<String>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
    private val daldaroCore: DaldaroCore,
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        var currentInterval: Duration = backoffStep
        // Null before the first retry, which makes elapsed infinite, so the first wait collapses
        // to backoffStep.
        var lastRetryTimeMark: TimeMark? = null
        collector.emitAll(
            backoffFlow
                .retryWhen { cause, _ ->
                    val elapsed = lastRetryTimeMark?.elapsedNow() ?: Duration.INFINITE
                    // Quick successive failures double the interval; a long quiet period shrinks it
                    // back, always kept within [backoffStep, maxBackoff].
                    val factor = max(elapsed.div(maxBackoff), 0.5)
                    // With backoffStep 1s and maxBackoff 30s, a failure 3s after the last retry
                    // gives factor 0.5 and doubles the interval (1s to 2s), while a failure 60s
                    // later gives factor 2 and halves it.
                    currentInterval =
                        (currentInterval / factor).coerceIn(backoffStep, maxBackoff)
                    daldaroCore.logger.e(cause) { "Error while setting system locale" }
                    delay(currentInterval)
                    lastRetryTimeMark = timeSource.markNow()
                    true
                },
        )
    }
}
