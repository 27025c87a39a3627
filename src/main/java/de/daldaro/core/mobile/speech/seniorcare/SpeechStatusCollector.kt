/*
 * Maps FlowState-wrapped speech results to Status values for a status collector, discarding the
 * result payload.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.FlowCollector

class SpeechStatusCollector(private val collector: FlowCollector<Status>) : FlowCollector<FlowState<ProcessedResult>> {
    override suspend fun emit(value: FlowState<ProcessedResult>) {
        // A Normal value yields Status.Normal whatever result it holds; only an Error's error
        // reaches the status, through Status.Error.toStatus.
        collector.emit(when (value) {
            is FlowState.Normal -> Status.Normal
            is FlowState.Error -> Status.Error.toStatus(value.error)
        })
    }
}
