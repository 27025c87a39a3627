/*
 * Turns a stream of senior-care consistent states into active form-AI inputs, producing one input
 * for each upstream state. The flow is cold: each collect call subscribes to the source again,
 * wraps every state with its converted form config, text, time and span, and forwards the result
 * to the given collector.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class GenericFormAiInputFlow(
    private val source: Flow<SeniorCareFormAI.ConsistentState>,
) : Flow<FormAiState.Active<FormAIImpl.ConsistentInput<SeniorCareFormAI.ConsistentState>>> {
    override suspend fun collect(
        collector: FlowCollector<FormAiState.Active<FormAIImpl.ConsistentInput<SeniorCareFormAI.ConsistentState>>>,
    ) {
        source
            .map { state ->
                FormAiState.Active(
                    FormAIImpl.ConsistentInput(
                        FormConfig(with(InternalFormConfig) { state.internalFormConfig!!.toFormConfig() }),
                        state.text!!,
                        state.now,
                        state.span,
                        state,
                    ),
                )
            }.collect(collector)
    }
}
