/*
 * Unwraps each item to its payload and passes it downstream.
 */
package de.daldaro.modelinference.asr.emformer

import de.daldaro.modelinference.asr.DataOrEndOfStream
import kotlinx.coroutines.flow.FlowCollector

internal class DataValueCollector<T : Any>(
  private val downstream: FlowCollector<T>,
) : FlowCollector<DataOrEndOfStream<T>> {
  override suspend fun emit(value: DataOrEndOfStream<T>) {
    // The cast expects only Data items; an EndOfStream item throws ClassCastException.
    downstream.emit((value as DataOrEndOfStream.Data).value)
  }
}
