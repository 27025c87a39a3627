/*
 * Bounds one reconciler run by a time limit and turns hitting that limit into a retryable error.
 */
package de.daldaro.core.shared.reconciler

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.util.RetryableTimeoutException
import kotlin.time.Duration
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/** Calls [Reconciler.reconcile] with timeout. */
internal suspend fun Span.reconcileWithTimeout(
    timeout: Duration,
    reconciler: Reconciler
) {
    // Only the timeout is caught here. Any other exception from the reconciler propagates
    // unchanged.
    try {
        withTimeout(timeout) { reconciler.reconcile() }
    } catch (exception: TimeoutCancellationException) {
        // Rethrow the timeout as a retryable exception
        throw RetryableTimeoutException("Timeout after $timeout")
    }
}
