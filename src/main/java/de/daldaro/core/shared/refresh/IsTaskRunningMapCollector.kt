package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.refresh.RefreshController.RefreshTask
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector which maps each task map to whether the task with [taskName] is running.
 */
internal class IsTaskRunningMapCollector(
    private val collector: FlowCollector<Boolean>,
    private val taskName: String,
) : FlowCollector<Map<String, RefreshTask>> {
    override suspend fun emit(value: Map<String, RefreshTask>) {
        // A task absent from the map is reported as not running instead of failing.
        collector.emit(value[taskName]?.isRunning ?: false)
    }
}
