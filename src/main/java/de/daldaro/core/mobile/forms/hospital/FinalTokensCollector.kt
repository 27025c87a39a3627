/*
 * Adapts a collector of token lists so it can receive processed results instead. It keeps only
 * each result's final tokens and passes error states through untouched.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.FlowCollector

class FinalTokensCollector(
    private val collector: FlowCollector<FlowState<List<String>>>,
) : FlowCollector<FlowState<ProcessedResult>> {

    /**
     * Error states are re-emitted as the same object. Only normal states are rebuilt.
     */
    override suspend fun emit(value: FlowState<ProcessedResult>) {
        collector.emit(
            when (value) {
                is FlowState.Normal -> FlowState.Normal(value.state.final)
                is FlowState.Error -> value
            }
        )
    }
}
