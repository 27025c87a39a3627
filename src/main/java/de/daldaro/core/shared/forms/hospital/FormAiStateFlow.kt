/*
 * Exposes an internal-state flow as a public-state flow. Each collect call subscribes to the
 * source through a new FormAiStateCollector, so the mapping runs separately for every collector.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FormAiStateFlow(
    private val source: Flow<FormAiState<HospitalFormAI.InternalOutputState>>,
) : Flow<FormAiState<HospitalFormAI.OutputState>> {

    override suspend fun collect(
        collector: FlowCollector<FormAiState<HospitalFormAI.OutputState>>,
    ) {
        source.collect(FormAiStateCollector(collector))
    }
}
