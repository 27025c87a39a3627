package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that transforms the source by enclosing the emissions in a [FlowState.Normal].
 */
class LatestStateMappedFlow<T>(private val source: Flow<T>) : Flow<FlowState<T>> {
  override suspend fun collect(collector: FlowCollector<FlowState<T>>) {
    // Source exceptions are never wrapped as FlowState.Error; they propagate to the collector's
    // caller.
    source.collect {
      collector.emit(FlowState.Normal(it))
    }
  }
}
