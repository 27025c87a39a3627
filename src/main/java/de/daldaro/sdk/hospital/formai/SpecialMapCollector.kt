/*
 * Wraps each ConsistentState from upstream in an active form AI state that holds a consistent
 * input, and passes it downstream.
 */
package de.daldaro.sdk.hospital.formai

import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.sdk.hospital.formai.HospitalFormAI.ConsistentState
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapCollector<T>(
    private val collector: FlowCollector<FormAiState.Active<FormAIImpl.ConsistentInput<ConsistentState>>>,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // The input holds a FormConfig built from internalFormConfig, then the text and the local
        // time, null in the fourth place, and the full state itself as the last argument.
        collector.emit(
            FormAiState.Active(
                FormAIImpl.ConsistentInput(
                    (value as ConsistentState).internalFormConfig.let(::FormConfig),
                    value.text,
                    value.now,
                    null,
                    value
                )
            )
        )
    }
}
