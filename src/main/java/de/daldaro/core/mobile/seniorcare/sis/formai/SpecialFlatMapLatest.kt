/*
 * Given a consistent state, forwards every value of a SISFormAIFormConfigStateFlow built for the
 * selected resident into the collector.
 */
package de.daldaro.core.mobile.seniorcare.sis.formai

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class SpecialFlatMapLatest(
  private val sisFormAI: SISFormAI,
) {

  suspend operator fun invoke(
    collector: FlowCollector<Any?>,
    state: Any?
  ) {
    // The state must be a ConsistentState, and any other value fails the cast.
    val state = state as SISFormAI.ConsistentState
    val residentId: SISConversationManager.ResidentId = state.context.selectedResidentId

    collector.emitAll(SISFormAIFormConfigStateFlow(
      upstream = sisFormAI.sisFormConfigForResident.get(residentId),
      incomingState = state,
      ai = sisFormAI
    ))
  }
}
