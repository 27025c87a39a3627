/*
 * Adapts a flow of SISFormAI consistent states into a flow of Active form-AI states. Collecting it
 * collects the wrapped flow through a private collector, which wraps each state in a
 * ConsistentInput carrying the state's text, time, form config and the state itself.
 */
package de.daldaro.core.mobile.seniorcare.sis.formai

import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ActiveStateFlow(private val flow: Flow<SISFormAI.ConsistentState>) :
  Flow<FormAiState.Active<FormAIImpl.ConsistentInput<SISFormAI.ConsistentState>>> {
  override suspend fun collect(
    collector: FlowCollector<FormAiState.Active<FormAIImpl.ConsistentInput<SISFormAI.ConsistentState>>>
  ) {
    // Every collect of this flow starts a new collection of the wrapped flow, so values arrive in
    // the wrapped flow's order.
    flow.collect(Collector(collector))
  }

  private class Collector(
    private val collector: FlowCollector<FormAiState.Active<FormAIImpl.ConsistentInput<SISFormAI.ConsistentState>>>
  ) : FlowCollector<SISFormAI.ConsistentState> {
    override suspend fun emit(value: SISFormAI.ConsistentState) {
      // Each consistent state becomes exactly one Active state, with span left null.
      collector.emit(
        FormAiState.Active(
          FormAIImpl.ConsistentInput(
            formConfig = FormConfig(value.internalFormConfig!!),
            speechText = value.text,
            now = value.now,
            span = null,
            externalState = value
          )
        )
      )
    }
  }
}
