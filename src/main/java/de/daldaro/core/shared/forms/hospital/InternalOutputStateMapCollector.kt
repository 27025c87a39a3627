/*
 * Collector adapter that wraps every InternalOutputState in FormAiState.Active and forwards it at
 * once, with one downstream emit per value.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.FlowCollector

internal class InternalOutputStateMapCollector(
    private val collector: FlowCollector<FormAiState.Active<HospitalFormAI.InternalOutputState>>,
) : FlowCollector<HospitalFormAI.InternalOutputState> {
    override suspend fun emit(value: HospitalFormAI.InternalOutputState) {
        collector.emit(FormAiState.Active(value))
    }
}
