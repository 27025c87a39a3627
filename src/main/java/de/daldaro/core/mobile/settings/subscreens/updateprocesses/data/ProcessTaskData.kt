package de.daldaro.core.mobile.settings.subscreens.updateprocesses.data

/**
 * Counts are plain fields, so whoever builds this keeps them consistent with groups.
 */
data class ProcessTaskData(
    val groups: List<ProcessTaskGroup>,
    val allCount: Int,
    val runningCount: Int,
    val cancelledCount: Int,
    val completedCount: Int,
    val failedCount: Int,
    val pendingCount: Int
)
