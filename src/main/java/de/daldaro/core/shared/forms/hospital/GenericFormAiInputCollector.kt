/*
 * Adapts each incoming consistent state into an active form AI input and forwards it downstream.
 * The input carries the converted form config, the text, the time, the span and the original
 * state.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig

import kotlinx.coroutines.flow.FlowCollector

class GenericFormAiInputCollector(
    private val downstream: FlowCollector<FormAiState.Active<FormAIImpl.ConsistentInput<HospitalFormAI.ConsistentState>>>
) : FlowCollector<HospitalFormAI.ConsistentState> {
    /**
     * Throws if internalFormConfig or text is null. It suspends for as long as the downstream emit
     * does.
     */
    override suspend fun emit(value: HospitalFormAI.ConsistentState) {
        downstream.emit(FormAiState.Active(
            FormAIImpl.ConsistentInput(
                FormConfig(with(InternalFormConfig) { value.internalFormConfig!!.toFormConfig() }),
                value.text!!,
                value.now,
                value.span,
                value
            )
        ))
    }
}
