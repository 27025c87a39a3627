/*
 * Wraps a collector so that internal output states reach it as public output states, keeping the
 * Active/Inactive shape.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormAiState

import kotlinx.coroutines.flow.FlowCollector

internal class OutputStateCollector(
    val collector: FlowCollector<FormAiState<SeniorCareFormAI.OutputState>>,
) : FlowCollector<FormAiState<SeniorCareFormAI.InternalOutputState>> {
    override suspend fun emit(value: FormAiState<SeniorCareFormAI.InternalOutputState>): Unit =
        collector.emit(
            when (value) {
                is FormAiState.Inactive -> {
                    value
                }
                is FormAiState.Active -> {
                    // Only the output field survives, and the rest of the internal state is
                    // dropped here.
                    FormAiState.Active(
                        value.state.output,
                    )
                }
            },
        )
}
