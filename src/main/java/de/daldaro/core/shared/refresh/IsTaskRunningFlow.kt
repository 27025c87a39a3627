package de.daldaro.core.shared.refresh

import de.daldaro.core.shared.refresh.RefreshController.RefreshTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow which updates the result whether a specific task is running based on a flow of tasks.
 */
private class IsTaskRunningFlow(
    private val source: Flow<Map<String, RefreshTask>>,
    private val taskName: String,
) : Flow<Boolean> {
    /**
     * Each collect subscribes to source anew; repeated equal values are emitted again, not
     * deduplicated.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(IsTaskRunningMapCollector(collector, taskName))
    }
}
