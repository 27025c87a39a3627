package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class FillFormInstancesFlow(private val flows: Array<Flow<Map<SlotId, FormFillingResult.SlotState>>>) :
  Flow<List<Map<SlotId, FormFillingResult.SlotState>>> {
  override suspend fun collect(collector: FlowCollector<List<Map<SlotId, FormFillingResult.SlotState>>>) {
    // Emits nothing until every flow has emitted once, then the latest values of all of them, in
    // array order. combine over zero flows completes without emitting, so one empty list goes out.
    if (flows.isEmpty()) collector.emit(emptyList()) else combine(*flows) {
      it.toList()
    }.collect(collector)
  }
}
