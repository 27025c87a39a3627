/*
 * Wraps a processed-result flow so that each upstream exception is logged and waited out with an
 * adaptive backoff, and then the upstream is collected again; the retry predicate always answers
 * yes.
 */
package de.daldaro.core.mobile.forms.seniorcare

import co.touchlab.kermit.Logger

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState

import kotlin.time.Duration
import kotlin.time.TimeSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

internal fun Flow<FlowState<ProcessedResult>>.processedResultFlow(
    logger: Logger,
    maxBackoff: Duration,
    backoffStep: Duration,
    timeSource: TimeSource,
): Flow<FlowState<ProcessedResult>> = flow {
    // The predicate is created inside the flow builder, so each collection gets its own backoff
    // state.
    emitAll(
        this@processedResultFlow.retryWhen(
            processedResultRetry(logger, maxBackoff, backoffStep, timeSource),
        ),
    )
}
