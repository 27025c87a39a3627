/*
 * Adapts a collector of active states into a collector of any value type by wrapping each emitted
 * internal output state in FormAiState.Active.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.FlowCollector

internal class InternalOutputStateCollector<T>(
    private val downstream: FlowCollector<FormAiState.Active<SeniorCareFormAI.InternalOutputState>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The type parameter T is only checked here at runtime: a value of any other type throws
        // ClassCastException, and downstream receives nothing for it.
        value as SeniorCareFormAI.InternalOutputState
        downstream.emit(
            FormAiState.Active(
                value,
            ),
        )
    }
}
