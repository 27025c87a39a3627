/*
 * A cold flow that, on each collect, collects the upstream through a
 * FinalSpeechTextMapStateCollector, so every upstream state is converted before reaching the
 * caller.
 */
package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.shared.util.FlowState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FinalSpeechTextMapStateFlow(private val upstream: Flow<FlowState<Any?>>) :
  Flow<FlowState<List<String>>> {
  override suspend fun collect(collector: FlowCollector<FlowState<List<String>>>): Unit =
      upstream.collect(FinalSpeechTextMapStateCollector(collector))
}
