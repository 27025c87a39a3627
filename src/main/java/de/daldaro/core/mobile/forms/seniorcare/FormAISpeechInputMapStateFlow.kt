/*
 * A flow that lazily maps post-processed speech states to form-AI speech input states by
 * collecting the upstream through a FormAISpeechInputMapStateCollector.
 */
package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.util.FlowState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FormAISpeechInputMapStateFlow(private val upstream: Flow<FlowState<SeniorCareSpeechAndFormAI.SpeechPostProcessed>>) :
  Flow<FlowState<SeniorCareFormAI.SpeechInput>> {
  /**
   * The upstream is collected anew on each call, with a fresh collector wrapping the caller's.
   */
  override suspend fun collect(collector: FlowCollector<FlowState<SeniorCareFormAI.SpeechInput>>):
      Unit = upstream.collect(FormAISpeechInputMapStateCollector(collector))
}
