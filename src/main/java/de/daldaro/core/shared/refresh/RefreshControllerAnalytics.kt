/*
 * Takes one snapshot of the refresh controller's task map, the first value its tasks flow emits,
 * and logs a REFRESH_TASKS_STATUS event with per-state counts. Each count is filtered on its own,
 * so the counts need not add up to total.
 */
package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.reconciler.Reconciler
import kotlinx.coroutines.flow.first
import kotlin.time.Clock

class RefreshControllerAnalytics(
    private val refreshController: RefreshController,
    private val analytics: Analytics,
    internal val clock: Clock,
) : Reconciler {

    override suspend fun reconcile() {
        val tasks = refreshController.tasks.first().values
        val now = clock.now()
        val total = tasks.size
        val failedRetryable = tasks.count {
            it.refreshError?.isSilentRetryable == true
        }
        // A task whose refreshError is non-null but not silently retryable lands here. A task with
        // no error is in neither failure count.
        val failedNonRetryable = tasks.count { task ->
            task.refreshError.let { it != null && !it.isSilentRetryable }
        }
        // tasks still waiting for their retry time
        val backoff = tasks.count { task ->
            task.retryAfter?.let { it > now } == true
        }
        val completed = tasks.count { it.isCompleted }
        val running = tasks.count { it.isRunning }
        val cancelled = tasks.count { it.isCancelled }
        analytics.log(
            "REFRESH_TASKS_STATUS",
            mapOf(
                "total" to total,
                "failedRetryable" to failedRetryable,
                "failedNonRetryable" to failedNonRetryable,
                "backoff" to backoff,
                "completed" to completed,
                "running" to running,
                "cancelled" to cancelled,
            )
        )
    }
}
