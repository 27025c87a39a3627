package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

private class FormInstancesFlow(
    private val flowArray: Array<Flow<Map<SlotId, FormFillingResult.SlotState>>>
) : Flow<List<Map<SlotId, FormFillingResult.SlotState>>> {
    // Emits the latest slot states of all form flows as one list whenever any of them changes.
    override suspend fun collect(collector: FlowCollector<List<Map<SlotId, FormFillingResult.SlotState>>>) {
        // No list is emitted until every flow has emitted once; an empty flowArray emits one empty
        // list. List order follows flowArray.
        if (flowArray.isEmpty()) collector.emit(emptyList()) else combine(*flowArray) { it.toList() }.collect(collector)
    }
}
