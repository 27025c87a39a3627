/*
 * Sits in front of a downstream collector and forwards each state after converting it. Normal
 * states are mapped to their processed result, and errors pass through unchanged.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.mobile.forms.hospital.HospitalSpeechAndFormAI.SpeechPostProcessed
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.FlowCollector

public class MappedStateCollector(
  private val thisUnsafeFlow: FlowCollector<FlowState<*>>,
) : FlowCollector<FlowState<SpeechPostProcessed>> {
  override suspend fun emit(value: FlowState<SpeechPostProcessed>) {
    // The when has no else, so Error and Normal cover every FlowState.
    thisUnsafeFlow.emit(when (value) {
      is FlowState.Error -> value
      is FlowState.Normal -> FlowState.Normal(value.state.toProcessedResult())
    })
  }
}
