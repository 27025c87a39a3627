/*
 * Adapts a flow of short-sample chunks into normalized float chunks. Each chunk is converted
 * element by element, and its end-of-stream flag passes through unchanged. Each collect call
 * collects upstream again.
 */
package de.daldaro.modelinference.asr.emformer

import de.daldaro.modelinference.asr.DataWithEndOfStream
import de.daldaro.util.toNormalizedFloat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmformerTranscriberOutputMap(
    private val upstream: Flow<DataWithEndOfStream<ShortArray>>,
) : Flow<DataWithEndOfStream<FloatArray>> {
    override suspend fun collect(collector: FlowCollector<DataWithEndOfStream<FloatArray>>) {
        upstream.collect { data ->
            val floats = data.data.map { it.toNormalizedFloat() }
            collector.emit(DataWithEndOfStream(floats.toFloatArray(), data.endOfStream))
        }
    }
}
