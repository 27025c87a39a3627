/*
 * Adapts a collector of public output states into one that accepts internal states: Inactive
 * passes through unchanged, while Active is rewrapped around its state's output before it is
 * emitted downstream.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.FlowCollector

internal class FormAiStateCollector(
    private val downstream: FlowCollector<FormAiState<HospitalFormAI.OutputState>>,
) : FlowCollector<FormAiState<HospitalFormAI.InternalOutputState>> {

    override suspend fun emit(value: FormAiState<HospitalFormAI.InternalOutputState>) {
        val mapped: FormAiState<HospitalFormAI.OutputState> = when (value) {
            is FormAiState.Inactive -> value
            is FormAiState.Active -> FormAiState.Active(value.state.output)
        }
        downstream.emit(mapped)
    }
}
