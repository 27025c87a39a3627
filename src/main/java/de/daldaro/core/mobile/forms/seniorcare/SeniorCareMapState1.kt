/*
 * A flow of processed speech states whose every collect call collects the upstream through a
 * SeniorCareMapState1Collector wrapped around the caller's collector.
 */
package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SeniorCareMapState1(private val upstream: Flow<FlowState<ProcessedResult>>) :
  Flow<FlowState<ProcessedResult>> {
  override suspend fun collect(collector: FlowCollector<FlowState<ProcessedResult>>): Unit =
      upstream.collect(SeniorCareMapState1Collector(collector))
}
