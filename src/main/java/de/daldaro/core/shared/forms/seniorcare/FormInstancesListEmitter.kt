/*
 * Emits the given array of slot-state maps to the collector as one list, in the array's order.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<List<Map<SlotId, FormFillingResult.SlotState>>>.emitFormInstances(
    os: Array<Map<SlotId, FormFillingResult.SlotState>>
) {
    emit(os.toList())
}
