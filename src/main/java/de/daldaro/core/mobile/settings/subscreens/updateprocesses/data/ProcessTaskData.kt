/*
 * Bundles the task groups for the screen with a count for All and for each status. Its companion
 * holds sample groups built from the preview mock tasks.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses.data

import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.PreviewProcessTaskItem

data class ProcessTaskData(
    val groups: List<ProcessTaskGroup>,
    val allCount: Int,
    val runningCount: Int,
    val cancelledCount: Int,
    val completedCount: Int,
    val failedCount: Int,
    val pendingCount: Int
) {
    companion object {
        /** The sample groups of the screen's previews: one group in progress, one finished. */
        internal val ProcessTaskGroup1 = ProcessTaskGroup(
            "model-download",
            listOf(PreviewProcessTaskItem.mockRunningTask, PreviewProcessTaskItem.mockPendingTask, PreviewProcessTaskItem.mockErrorTask),
        )
        /**
         * If these mocks resolve to COMPLETED and CANCELLED, the group's aggregateStatus reports
         * COMPLETED, since it comes first in ProcessTaskStatus.
         */
        internal val ProcessTaskGroup2 = ProcessTaskGroup(
            "model-download-done",
            listOf(PreviewProcessTaskItem.mockCompletedTask, PreviewProcessTaskItem.mockCancelledTask),
        )
    }
}
