/*
 * Adapts a collector of plain speech results so it can receive FlowState-wrapped results, passing
 * normal values on and replacing each error with ProcessedResult.empty.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.FlowCollector

class AlternateSpeechResultCollector(private val collector: FlowCollector<ProcessedResult>) : FlowCollector<FlowState<ProcessedResult>> {
    override suspend fun emit(value: FlowState<ProcessedResult>) {
        // The error itself is dropped rather than rethrown, so downstream sees only an empty
        // result.
        collector.emit(when (value) {
            is FlowState.Normal -> value.state
            is FlowState.Error -> ProcessedResult.empty
        })
    }
}
