/*
 * Emits one empty list of slot-state maps to the receiving collector.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<List<Map<SlotId, FormFillingResult.SlotState>>>.emitEmptyFormInstances() {
    // The list comes from converting an empty array, so it holds no elements.
    emit(emptyArray<Map<SlotId, FormFillingResult.SlotState>>().toList())
}
