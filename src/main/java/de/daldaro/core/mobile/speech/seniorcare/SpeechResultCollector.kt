/*
 * Unwraps FlowState-wrapped speech results for a plain result collector, forwarding the state of
 * Normal values and emitting ProcessedResult.empty for Error values.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.FlowCollector

class SpeechResultCollector(private val collector: FlowCollector<ProcessedResult>) : FlowCollector<FlowState<ProcessedResult>> {
    override suspend fun emit(value: FlowState<ProcessedResult>) {
        // Emission suspends until the downstream collector has handled the value, so the source is
        // paced by its consumer.
        collector.emit(when (value) {
            is FlowState.Normal -> value.state
            is FlowState.Error -> ProcessedResult.empty
        })
    }
}
