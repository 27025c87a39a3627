/*
 * Maps one FormAiState of consistent results to a flow of internal output states and emits all of
 * it into the collector. Inactive is forwarded once as it is. Active goes through combined state,
 * form states, dirty states and internal output, in that order.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormAiState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class InternalOutputFlatMapLatest(
    val formAi: SeniorCareFormAI,
) {
    suspend operator fun invoke(
        collector: FlowCollector<FormAiState<SeniorCareFormAI.InternalOutputState>>,
        state: FormAiState<FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>>,
    ): Unit =
        collector.emitAll(
            when (state) {
                is FormAiState.Inactive -> {
                    flowOf(state)
                }
                is FormAiState.Active -> {
                    // Each step consumes the previous step's result, so dropping or moving one
                    // changes every later stage's input.
                    formAi
                        .combinedState(state.state)
                        .let { combinedState ->
                            formAi.formStates(combinedState)
                        }.let { formStates ->
                            formAi.dirtyStates(formStates)
                        }.let { dirtyState ->
                            formAi.makeInternalOutputState(dirtyState)
                        }.let {
                            InternalOutputStateFlow(it)
                        }
                }
            },
        )
}
