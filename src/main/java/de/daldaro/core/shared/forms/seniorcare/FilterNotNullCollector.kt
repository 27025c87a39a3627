/*
 * Forwards each upstream map to the downstream collector with its null-valued entries dropped, so
 * only present slot states reach it.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.util.filterValuesNotNull
import kotlinx.coroutines.flow.FlowCollector

internal class FilterNotNullCollector<T>(private val downstream: FlowCollector<Map<SlotId, FormFillingResult.SlotState>>) :
  FlowCollector<T> {
  override suspend fun emit(value: T) {
    // At runtime this cast checks only that the value is a Map, not its key or value types.
    val map = (value as Map<SlotId, FormFillingResult.SlotState?>).filterValuesNotNull()
    downstream.emit(map)
  }
}
