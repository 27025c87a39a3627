/*
 * Re-collects a form-state flow after every upstream failure, using retryAfterBackoff to emit an
 * error and wait. The backoff and last-retry mark are refs created inside the flow builder, so
 * each collector starts at backoffStep.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

internal fun backoffRetryFlow(
    source: Flow<FormAiState<InspectionFormAI.OutputState>>,
    backoffStep: Duration,
    maxBackoff: Duration,
    timeSource: TimeSource,
): Flow<FormAiState<InspectionFormAI.OutputState>> = flow {
    // Holds the current delay, which persists across retries within one collection.
    val backoff = Ref.ObjectRef<Duration>()
    backoff.element = backoffStep
    // Null until the first retry, so the first failure counts as a long gap.
    val retriedAt = Ref.ObjectRef<TimeMark?>()
    emitAll(source.retryWhen { e, _ ->
        retryAfterBackoff(
            e,
            retriedAt,
            maxBackoff,
            backoff,
            backoffStep,
            timeSource
        )
    })
}
