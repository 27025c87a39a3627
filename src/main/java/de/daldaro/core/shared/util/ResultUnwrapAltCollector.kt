package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps a [Result] value or throws the captured exception.
 */
internal class ResultUnwrapAltCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<Result<T>> {
  /**
   * Success values pass on unwrapped; a failure throws its exception instead.
   */
  override suspend fun emit(value: Result<T>) = collector.emit(value.getOrThrow())
}
