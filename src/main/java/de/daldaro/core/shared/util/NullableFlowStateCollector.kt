package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector which wraps the provided [collector] and translates incoming emissions of type T? to a [FlowState<T>].
 *
 * The provided [collector] gets then [FlowState.Normal] if the Flow source emission is not null,
 * otherwise the [FlowState.Error] is generated from [isNullError].
 *
 * @param collector The collector where the FlowState should be delivered to.
 * @param isNullError The error which will be emitted if the source flow emits a null value.
 */
class NullableFlowStateCollector<T>(
  private val collector: FlowCollector<FlowState<T>>,
  private val isNullError: Exception,
) : FlowCollector<T?> {
  override suspend fun emit(value: T?) {
    // Only null becomes an Error; every non-null value is passed on as Normal.
    val state = if (value != null) {
      FlowState.Normal(value)
    } else {
      // Every null emits this same exception instance; no new one is created per emission.
      FlowState.Error(isNullError)
    }

    collector.emit(state)
  }
}
