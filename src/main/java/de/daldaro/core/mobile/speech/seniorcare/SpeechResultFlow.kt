/*
 * Turns a FlowState result stream into a stream of bare ProcessedResult values, each collection
 * wrapping the caller's collector in SpeechResultCollector.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeechResultFlow(private val source: Flow<FlowState<ProcessedResult>>) : Flow<ProcessedResult> {
    override suspend fun collect(collector: FlowCollector<ProcessedResult>) {
        source.collect(SpeechResultCollector(collector))
    }
}
