package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormAiState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Turns each outer FormAiState into the InternalState flow it stands for.
 */
internal class FormAiStateFlatMapLatest(
    val formAi: SeniorCareFormAI,
) : suspend FlowCollector<FormAiState<SeniorCareFormAI.InternalState>>.(FormAiState<SeniorCareFormAI.SeniorCareContext>) -> Unit {
    /**
     * emitAll suspends until the chosen flow completes, so the caller decides when to cancel it.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<FormAiState<SeniorCareFormAI.InternalState>>,
        state: FormAiState<SeniorCareFormAI.SeniorCareContext>,
    ): Unit =
        collector.emitAll(
            when (state) {
                is FormAiState.Inactive -> {
                    // Inactive carries no context and is forwarded unchanged.
                    flowOf(state)
                }
                is FormAiState.Active -> {
                    // Each step takes the previous step's flow as input, so reordering changes
                    // what every later stage sees.
                    formAi
                        .incomingState(state.state)
                        .let { incomingFlow ->
                            formAi.nameCorrectionState(incomingFlow)
                        }.let {
                            formAi.formConfigForResidentState(it)
                        }.let {
                            formAi.logicState(it)
                        }.let {
                            formAi.internalFormConfig(it)
                        }.let {
                            GenericFormAiInputMap(it)
                        }
                }
            },
        )
}
