/*
 * Turns a flow of internal output states into a flow of FormAiState.Active values by collecting
 * upstream through an InternalOutputStateCollector.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InternalOutputStateFlow(
    private val upstream: Flow<SeniorCareFormAI.InternalOutputState>,
) : Flow<FormAiState.Active<SeniorCareFormAI.InternalOutputState>> {
    override suspend fun collect(collector: FlowCollector<FormAiState.Active<SeniorCareFormAI.InternalOutputState>>) {
        // Each collect starts its own upstream collection, so the wrapping happens per collector.
        upstream.collect(InternalOutputStateCollector(collector))
    }
}
