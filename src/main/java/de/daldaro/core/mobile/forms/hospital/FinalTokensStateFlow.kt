/*
 * Exposes a processed-result flow as a flow of final token lists by wrapping each downstream
 * collector in a FinalTokensCollector.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FinalTokensStateFlow(
    private val source: Flow<FlowState<ProcessedResult>>,
) : Flow<FlowState<List<String>>> {

    /**
     * Each collect call starts its own collection of the source and runs it in the caller's
     * coroutine.
     */
    override suspend fun collect(collector: FlowCollector<FlowState<List<String>>>) {
        source.collect(FinalTokensCollector(collector))
    }
}
