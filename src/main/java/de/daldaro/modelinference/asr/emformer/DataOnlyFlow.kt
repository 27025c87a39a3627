/*
 * Each collection runs upstream through a fresh DataOnlyCollector, exposing only its Data items as
 * a typed flow that ends when upstream ends.
 */
package de.daldaro.modelinference.asr.emformer

import de.daldaro.modelinference.asr.DataOrEndOfStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DataOnlyFlow<T : Any>(
  private val upstream: Flow<DataOrEndOfStream<T>>,
) : Flow<DataOrEndOfStream.Data<T>> {
  override suspend fun collect(collector: FlowCollector<DataOrEndOfStream.Data<T>>) {
    upstream.collect(DataOnlyCollector(collector))
  }
}
