/*
 * Adapts a channelFlow's ProducerScope into a FlowCollector, so a flow of per-form slot-state maps
 * can be collected straight into the enclosing channel.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/** Processor for form results that passes them to channelFlowScope to be emitted asynchronously. */
internal class FormResultCollector<T : Any?>(
    private val channelFlowScope:
        ProducerScope<Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>>>>,
) : FlowCollector<Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>>>> {
  /**
   * send suspends while the channel buffer is full, so upstream emission is paced by the consumer;
   * it throws if the channel is already closed.
   */
  override suspend fun emit(value: Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>>>) {
    channelFlowScope.send(value)
  }
}
