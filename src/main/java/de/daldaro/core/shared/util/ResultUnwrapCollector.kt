package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps a [Result] value or throws the captured exception.
 */
internal class ResultUnwrapCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<Result<T>> {
  /**
   * A failure rethrows its captured exception from emit, into the emitting flow.
   */
  override suspend fun emit(value: Result<T>) = collector.emit(value.getOrThrow())
}
