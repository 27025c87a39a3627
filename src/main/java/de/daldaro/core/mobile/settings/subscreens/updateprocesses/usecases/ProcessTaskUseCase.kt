/*
 * Turns the refresh controller's live task map into screen-ready snapshots. Each emitted map
 * becomes a list of ProcessTask rows named by their map key. These rows are grouped, filtered by
 * the chosen filter type and sorted, then wrapped with per-status totals in a ProcessTaskData. The
 * class keeps no state beyond the controller, and the flow recomputes everything on every
 * emission.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses.usecases

import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessFilterType
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTask
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskData
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskError
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskStatus
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.uitext.toUiTextFromNow
import de.daldaro.core.shared.refresh.RefreshController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProcessTaskUseCase(
    private val refreshController: RefreshController,
) {

    /**
     * The filter is captured when invoke is called, so switching filters means calling invoke
     * again and collecting the new flow. An empty task map yields no groups and every count zero.
     */
    operator fun invoke(selectedFilter: ProcessFilterType): Flow<ProcessTaskData> {
        // Each emission of the task map rebuilds the whole snapshot, so relative times like
        // created-at and cooldown are fixed at emission time. A running task can always be
        // cancelled; otherwise only an error-free task that is not completed, cancelled or
        // marked to cancel. Retry needs an error, a cancellation or a pending cancel
        // request.
        return refreshController.tasks.map { tasksMap ->
            val allTasks: List<ProcessTask> = tasksMap.map { (taskKey, task) ->
                ProcessTask(
                    name = taskKey,
                    spec = task.taskSpec.data,
                    priority = task.priority,
                    error = task.refreshError?.let { error ->
                        ProcessTaskError(
                            message = error.message.orEmpty(),
                            exceptionMessage = error.debugMessage,
                            retryAfter = task.retryAfter?.toUiTextFromNow() ?: "-".toUiText(),
                            attempt = task.retryCount,
                        )
                    },
                    showCancelButton = task.isRunning ||
                            (task.refreshError == null && !task.shouldCancel && !task.isCancelled && !task.isCompleted),
                    showRetryButton = task.refreshError != null || task.isCancelled || task.shouldCancel,
                    isRunning = task.isRunning,
                    isCompleted = task.isCompleted,
                    isCancelled = task.isCancelled,
                    createdAt = task.createdAt.toUiTextFromNow(),
                    completedAt = task.completedAt?.toUiTextFromNow() ?: "-".toUiText(),
                    shouldCancel = task.shouldCancel,
                )
            }

            // Tasks that share a groupName end up in one list, kept in the map's iteration order
            // until the sorting below.
            val groupedTasks = allTasks.groupBy { it.groupName }
            // Filters act on whole groups: a group stays if any of its tasks has the wanted
            // status, and it then keeps all its tasks. For example, with Failed selected, a group
            // holding one running and one failed task is shown with both tasks, while a group of
            // only completed tasks is dropped.
            val filteredGroupedTasks = when (selectedFilter) {
                ProcessFilterType.All -> groupedTasks
                ProcessFilterType.Pending -> groupedTasks.filter { (_, tasks) ->
                    tasks.any { it.status == ProcessTaskStatus.PENDING }
                }
                ProcessFilterType.Running -> groupedTasks.filter { (_, tasks) ->
                    tasks.any { it.status == ProcessTaskStatus.RUNNING }
                }
                ProcessFilterType.Failed -> groupedTasks.filter { (_, tasks) ->
                    tasks.any { it.status == ProcessTaskStatus.FAILED }
                }
                ProcessFilterType.Cancelled -> groupedTasks.filter { (_, tasks) ->
                    tasks.any { it.status == ProcessTaskStatus.CANCELLED }
                }
                ProcessFilterType.Completed -> groupedTasks.filter { (_, tasks) ->
                    tasks.any { it.status == ProcessTaskStatus.COMPLETED }
                }
            }
            // Within a group, tasks are ordered by the declaration order of ProcessTaskStatus
            // first, then by highest priority first. So two tasks with the same status and
            // priorities 5 and 2 appear as 5, then 2.
            val groups = filteredGroupedTasks.map { (groupName, tasks) ->
                val sortedTasks = tasks.sortedWith(
                    compareBy<ProcessTask> { it.status.ordinal }
                        .thenByDescending { it.priority }
                )
                // Groups are ordered the same way, using each group's aggregateStatus and
                // maxPriority as ProcessTaskGroup derives them from its sorted tasks.
                ProcessTaskGroup(groupName, sortedTasks)
            }.sortedWith(
                compareBy<ProcessTaskGroup> { it.aggregateStatus.ordinal }
                    .thenByDescending { it.maxPriority }
            )

            // Totals are counted over allTasks rather than the filtered groups, so every count
            // stays the same whichever filter is selected.
            val totalTasks = allTasks.size
            val runningTasks = allTasks.count { it.status == ProcessTaskStatus.RUNNING }
            val completedTasks = allTasks.count { it.status == ProcessTaskStatus.COMPLETED }
            val cancelledTasks = allTasks.count { it.status == ProcessTaskStatus.CANCELLED }
            val failedTasks = allTasks.count { it.status == ProcessTaskStatus.FAILED }
            val pendingTasks = allTasks.count { it.status == ProcessTaskStatus.PENDING }

            ProcessTaskData(
                groups = groups,
                allCount = totalTasks,
                runningCount = runningTasks,
                cancelledCount = cancelledTasks,
                completedCount = completedTasks,
                failedCount = failedTasks,
                pendingCount = pendingTasks
            )
        }
    }
}
