/*
 * Retry predicate for backoffRetryFlow: it rescales the shared backoff, emits an error state,
 * waits, records the retry time and always requests another retry.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.util.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

internal suspend fun FlowCollector<FormAiState<InspectionFormAI.OutputState>>.retryAfterBackoff(
    e: Throwable,
    retriedAt: Ref.ObjectRef<TimeMark?>,
    maxBackoff: Duration,
    backoff: Ref.ObjectRef<Duration>,
    backoffStep: Duration,
    timeSource: TimeSource,
): Boolean {
    // Quick repeated failures double the backoff, long gaps since the last retry shrink it
    val backoffReset = max((retriedAt.element?.elapsedNow() ?: Duration.INFINITE) / maxBackoff, 0.5)
    // With step 1s and max 30s, a failure 3s after the last retry gives max(0.1, 0.5) = 0.5, so 2s
    // doubles to 4s; a first failure divides by infinity to zero, clamped to 1s.
    backoff.element = (backoff.element / backoffReset)
        .coerceIn(backoffStep, maxBackoff)
    emit(FormAiState.Inactive.Error(e.withContext("Error in InspectionFormAI output state")))
    delay(backoff.element)
    // Marked after the delay, so the next gap measures how long the restarted upstream ran.
    retriedAt.element = timeSource.markNow()
    return true
}
