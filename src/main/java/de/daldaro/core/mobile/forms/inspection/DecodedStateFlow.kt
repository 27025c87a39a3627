/*
 * Turns each upstream state into a string state: errors pass through unchanged, and normal results
 * become PreTokenizer.decode of their final value. Every collect starts a new collection of
 * upstream and emits one value per upstream value, in order.
 */
package de.daldaro.core.mobile.forms.inspection

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DecodedStateFlow(
    private val upstream: Flow<FlowState<ProcessedResult>>,
) : Flow<FlowState<String>> {

    /**
     * Exceptions thrown by upstream are not caught here, so they end this collection.
     */
    override suspend fun collect(collector: FlowCollector<FlowState<String>>) =
        upstream.collect { state ->
            when (state) {
                is FlowState.Error ->
                    state

                is FlowState.Normal ->
                    FlowState.Normal(PreTokenizer.decode(state.state.final))
            }.let { collector.emit(it) }
        }
}
