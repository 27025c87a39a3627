/*
 * Expands one outer FormAiState into the stream of form AI inputs for it and emits all of it into
 * the collector, suspending until that stream ends. Inactive passes through, while Active feeds
 * its context through a fixed chain of SeniorCareFormAI stages.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Turns each outer FormAiState into the form AI input flow it stands for.
 */
internal class FormAiStateFlatMapLatest(
    val formAi: SeniorCareFormAI,
) {
    suspend operator fun invoke(
        collector: FlowCollector<FormAiState<FormAIImpl.ConsistentInput<SeniorCareFormAI.ConsistentState>>>,
        state: FormAiState<SeniorCareFormAI.SeniorCareContext>,
    ): Unit =
        collector.emitAll(
            when (state) {
                is FormAiState.Inactive -> {
                    // Inactive carries no context, so it is emitted once unchanged.
                    flowOf(state)
                }
                is FormAiState.Active -> {
                    // Each stage takes what the previous one returned, so this order decides what
                    // every later stage sees.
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
                            GenericFormAiInputFlow(it)
                        }
                }
            },
        )
}
