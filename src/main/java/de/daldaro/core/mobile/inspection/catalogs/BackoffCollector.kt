/*
 * Re-collects a boolean flow after every failure, without limit, pausing between attempts. The
 * pause starts at backoffStep and grows by one step per retry up to maxBackoff. State lives in
 * local variables, so each emitTo call keeps its own backoff.
 */
package de.daldaro.core.mobile.inspection.catalogs

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

internal class BackoffCollector(
    private val backoffStep: Duration,
    private val thisBackoff: Flow<Boolean>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
) {
    suspend fun emitTo(collector: FlowCollector<Boolean>) {
        var backoff = backoffStep
        var lastRetry: TimeMark? = null
        thisBackoff.retryWhen { _, _ ->
            // Start again from the smallest step once the last retry lies further back than the max backoff
            val previousRetry = lastRetry
            if (previousRetry != null && previousRetry.elapsedNow() > maxBackoff) {
                backoff = backoffStep
            }
            delay(backoff)
            // Example with a 1 s step and a 3 s max: the waits are 1, 2, 3, 3 s.
            backoff = minOf(backoff + backoffStep, maxBackoff)
            lastRetry = timeSource.markNow()
            // Returning true retries on every failure.
            true
        }.let { collector.emitAll(it) }
    }
}
