package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

/** Maps all values emitted by one flow to a [Result.success]. */
internal class ResultWrapAltCollector<T>(
  private val collector: FlowCollector<Result<T>>,
) : FlowCollector<T> {
  /**
   * Values pass through as success; failure results are never produced here.
   */
  override suspend fun emit(value: T) = collector.emit(Result.success(value))
}
