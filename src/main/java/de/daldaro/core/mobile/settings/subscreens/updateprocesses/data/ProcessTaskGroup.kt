/*
 * Gathers tasks under one name and sums up their statuses and priorities.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses.data

data class ProcessTaskGroup(
    val name: String,
    val tasks: List<ProcessTask>
) {
    val isSingleTask: Boolean
        get() = tasks.size == 1
    /**
     * Picks the lowest status ordinal, so one running task makes the whole group RUNNING, and
     * FAILED outranks COMPLETED. An empty group reports PENDING.
     */
    val aggregateStatus: ProcessTaskStatus
        get() = tasks.map { it.status.ordinal }.minOrNull()
            ?.let { ProcessTaskStatus.entries[it] }
            ?: ProcessTaskStatus.PENDING
    val statusCounts: Map<ProcessTaskStatus, Int>
        get() = tasks.groupingBy { it.status }.eachCount()
    val maxPriority: Int
        get() = tasks.maxOfOrNull { it.priority } ?: 0
}
