/*
 * Flow wrapper that lifts each upstream InternalOutputState into FormAiState.Active through
 * InternalOutputStateMapCollector, with nothing filtered or reordered.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InternalOutputStateMap(
    private val flow: Flow<HospitalFormAI.InternalOutputState>,
) : Flow<FormAiState.Active<HospitalFormAI.InternalOutputState>> {
    override suspend fun collect(
        collector: FlowCollector<FormAiState.Active<HospitalFormAI.InternalOutputState>>,
    ) {
        flow.collect(InternalOutputStateMapCollector(collector))
    }
}
