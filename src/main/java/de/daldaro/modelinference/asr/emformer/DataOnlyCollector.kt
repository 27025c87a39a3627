/*
 * Lets a downstream typed as Data<T> receive items, because the EndOfStream signal never reaches
 * it.
 */
package de.daldaro.modelinference.asr.emformer

import de.daldaro.modelinference.asr.DataOrEndOfStream
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Data items, dropping everything else.
internal class DataOnlyCollector<T : Any>(
  private val downstream: FlowCollector<DataOrEndOfStream.Data<T>>,
) : FlowCollector<DataOrEndOfStream<T>> {
  override suspend fun emit(value: DataOrEndOfStream<T>) {
    // The is-check smart-casts value to Data, which makes it acceptable to the downstream.
    if (value is DataOrEndOfStream.Data) {
      downstream.emit(value)
    }
  }
}
