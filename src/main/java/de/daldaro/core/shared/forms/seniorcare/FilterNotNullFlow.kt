/*
 * Presents a flow of maps with nullable slot states as a flow of maps without null entries,
 * delegating the filtering to FilterNotNullCollector.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterNotNullFlow(private val upstream: Flow<Map<SlotId, FormFillingResult.SlotState?>>) :
  Flow<Map<SlotId, FormFillingResult.SlotState>> {
  /**
   * Each call collects the upstream again, so every collector gets its own filtered pass.
   */
  override suspend fun collect(collector: FlowCollector<Map<SlotId, FormFillingResult.SlotState>>) {
    // The type argument matches the upstream element type, so the collector's cast holds.
    val intoCollector = FilterNotNullCollector<Map<SlotId, FormFillingResult.SlotState?>>(collector)
    upstream.collect(intoCollector)
  }
}
