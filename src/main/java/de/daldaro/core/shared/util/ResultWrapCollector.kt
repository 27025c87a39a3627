package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

/** Maps all values emitted by one flow to a [Result.success]. */
internal class ResultWrapCollector<T>(
  private val collector: FlowCollector<Result<T>>,
) : FlowCollector<T> {
  /**
   * Every upstream value is wrapped as success; this never emits failures.
   */
  override suspend fun emit(value: T) = collector.emit(Result.success(value))
}
