package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector which wraps the provided [collector] and translates incoming emissions to a [FlowState].
 * The provided [collector] gets then [FlowState.Normal].
 *
 * @param collector The collector where the FlowState should be delivered to.
 */
class FlowStateCollector<T>(
  private val collector: FlowCollector<FlowState<T>>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Every value, including null when T is nullable, is wrapped as Normal; no Error is produced.
    val state = FlowState.Normal(value)
    collector.emit(state)
  }
}
