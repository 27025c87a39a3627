/*
 * Converts post-processed speech states into form-AI speech input states. For a Normal value, the
 * final text goes through PreTokenizer.decode and is paired with topResidents. Error values are
 * forwarded as they are, and the mapped state goes to the wrapped collector.
 */
package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.util.FlowState
import de.daldaro.tokenization.PreTokenizer

import kotlinx.coroutines.flow.FlowCollector

import unnamed.ExhaustiveGuard

public class FormAISpeechInputMapStateCollector(private val
    collector: FlowCollector<FlowState<SeniorCareFormAI.SpeechInput>>) :
    FlowCollector<FlowState<SeniorCareSpeechAndFormAI.SpeechPostProcessed>> {
  override suspend fun emit(value: FlowState<SeniorCareSpeechAndFormAI.SpeechPostProcessed>) {
    val
        state: FlowState<SeniorCareFormAI.SpeechInput> = when (value) {
      is FlowState.Normal -> {
        val value0 = value.state
        val
            input: SeniorCareFormAI.SpeechInput = SeniorCareFormAI.SpeechInput(PreTokenizer.decode(value0.final),
            value0.topResidents)
        FlowState.Normal(input)
      }
      is FlowState.Error -> value
      else -> {
        ExhaustiveGuard.unreachable()
        // Returning here skips the emit below, so other variants send nothing downstream.
        return
      }
    }
    collector.emit(state)
  }
}
