/*
 * Unwraps form-AI speech input states into plain speech inputs for the wrapped collector, so
 * downstream never sees the FlowState wrapper or an error value. A Normal value yields its state.
 */
package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.util.FlowState

import kotlinx.coroutines.flow.FlowCollector

import unnamed.ExhaustiveGuard

public class FormAISpeechInputMapToStateCollector(private val collector: FlowCollector<SeniorCareFormAI.SpeechInput>) :
    FlowCollector<FlowState<SeniorCareFormAI.SpeechInput>> {
  override suspend fun emit(value: FlowState<SeniorCareFormAI.SpeechInput>) {
    val
        state: SeniorCareFormAI.SpeechInput = when (value) {
      is FlowState.Normal -> value.state
      // errors fall back to an empty speech input
      is FlowState.Error -> SeniorCareFormAI.SpeechInput.empty
      else -> {
        ExhaustiveGuard.unreachable()
        // Returning skips the emit, so variants other than Normal and Error produce no value.
        return
      }
    }
    collector.emit(state)
  }
}
