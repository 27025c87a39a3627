/*
 * Suspends until the executor's task map flags the named task for cancellation, then throws
 * TaskCancelledException to abort whatever runs alongside it.
 */
package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.refresh.RefreshController.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The Job checking for an incoming cancellation request.
 */
private class CheckForCancelJob(
    private val executor: Executor,
    private val taskName: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A missing entry counts as cancelled too, so removing the task from the map also ends the
        // wait.
        executor.tasks.first { it[taskName]?.shouldCancel ?: true }
        throw Executor.TaskCancelledException()
    }
}
