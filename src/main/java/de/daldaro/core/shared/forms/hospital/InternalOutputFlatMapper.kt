/*
 * Works like the input mapper, but for output. An inactive state goes out unchanged, while an
 * active state's inner state runs through combinedState, formStates, dirtyStates and
 * makeInternalOutputState, innermost first.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class InternalOutputFlatMapper(
    private val ai: HospitalFormAI,
) {
    suspend operator fun invoke(collector: FlowCollector<FormAiOutput<HospitalFormAI.InternalOutput>>, state: FormAiState) {
        val input = when (state) {
            is FormAiState.Inactive -> flowOf(state)
            is FormAiState.Active ->
                internalOutputStateMap(
                    ai.makeInternalOutputState(ai.dirtyStates(ai.formStates(ai.combinedState(state.state)))),
                )
        }
        // emitAll collects the chosen flow to completion, so invoke returns only once that flow
        // finishes.
        collector.emitAll(input)
    }
}
