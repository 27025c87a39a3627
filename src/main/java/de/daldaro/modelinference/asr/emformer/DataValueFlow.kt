/*
 * Turns DataOrEndOfStream audio items into raw ShortArray samples through DataValueCollector, so
 * upstream must deliver only Data items.
 */
package de.daldaro.modelinference.asr.emformer

import de.daldaro.modelinference.asr.DataOrEndOfStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DataValueFlow(
  private val upstream: Flow<DataOrEndOfStream<ShortArray>>,
) : Flow<ShortArray> {
  override suspend fun collect(collector: FlowCollector<ShortArray>) {
    upstream.collect(DataValueCollector(collector))
  }
}
