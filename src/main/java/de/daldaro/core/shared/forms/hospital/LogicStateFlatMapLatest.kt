package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.tracing.runWithSpanProduceFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Produces the logic state flow for the given state inside its span and forwards all of its values.
@Suppress("UNCHECKED_CAST")
private suspend inline fun <T : Any> FlowCollector<T>.emitLogicState(
  hospitalFormAI: HospitalFormAI,
  state: HospitalFormAI.ConsistentState,
) {
  // The unchecked cast means T must match the element type of the produced flow, or collectors
  // fail at runtime.
  val flow = state.span.runWithSpanProduceFlow(hospitalFormAI.logicStateBlock(state))
  emitAll(flow as Flow<T>)
}
