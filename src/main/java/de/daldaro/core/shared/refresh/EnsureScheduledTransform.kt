package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.refresh.RefreshController.RefreshTask
import de.daldaro.core.shared.refresh.RefreshController.TaskSpec

/**
 * Create a map which contains a task with the given [taskName].
 *
 * If the task is not in the map or is in a terminal state, a new task is put into the map.
 *
 * If [retryNow] is set, an existing task is reset so that it is retried now. Otherwise the map stays unchanged.
 */
private class EnsureScheduledTransform(
    private val taskName: String,
    private val priority: Int,
    private val controller: RefreshController,
    private val taskSpec: TaskSpec,
    private val retryNow: Boolean,
) {
    operator fun invoke(map: Map<String, RefreshTask>): Map<String, RefreshTask> {
        val oldTask = map[taskName]

        // A missing or terminal task is replaced by a fresh one stamped with
        // controller.clock.now().
        return if (oldTask == null || oldTask.isInTerminalState()) {
            map + (
                taskName to
                    RefreshTask(
                        taskName,
                        priority,
                        null,
                        0,
                        null,
                        controller.clock.now(),
                        null,
                        false,
                        taskSpec,
                        false,
                        false,
                        false,
                    )
            )
        } else if (retryNow && oldTask != null) {
            map + (taskName to oldTask.copy(refreshError = null))
        } else {
            // A live task without retryNow keeps its old priority and spec; the passed values are
            // ignored.
            map
        }
    }
}
