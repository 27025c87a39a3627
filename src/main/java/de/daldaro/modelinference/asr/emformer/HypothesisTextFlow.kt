/*
 * Turns a stream of hypothesis pairs into a stream of text, emitting each pair's first element and
 * dropping the end-of-stream flag.
 */
package de.daldaro.modelinference.asr.emformer

import de.daldaro.modelinference.asr.DataWithEndOfStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HypothesisTextFlow(
    private val source: Flow<DataWithEndOfStream<Pair<String, *>>>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect {
            collector.emit(it.data.first)
        }
    }
}
