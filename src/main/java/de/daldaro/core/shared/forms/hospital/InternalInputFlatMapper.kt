/*
 * Feeds the flow for each form AI state into a downstream collector, like a flatMap step. An
 * inactive state is passed on as a single unchanged value, while an active state's inner state
 * runs through a chain of ai stages, each taking the result of the one before.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class InternalInputFlatMapper(
    private val ai: HospitalFormAI,
) {
    suspend operator fun invoke(collector: FlowCollector<FormAiInput<HospitalFormAI.InternalInput>>, state: FormAiState) {
        // The nesting sets the order: incomingState first, then nameCorrectionState,
        // formConfigForPatientState, logicState, and internalFormConfig last.
        val input = when (state) {
            is FormAiState.Inactive -> flowOf(state)
            is FormAiState.Active ->
                genericFormAiInputMap(
                    ai.internalFormConfig(
                        ai.logicState(
                            ai.formConfigForPatientState(
                                ai.nameCorrectionState(ai.incomingState(state.state)),
                            ),
                        ),
                    ),
                )
        }
        collector.emitAll(input)
    }
}
