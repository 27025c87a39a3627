/*
 * Adapts each incoming AI state for a downstream collector of output states, turning active
 * payloads into output states through the form AI's makeOutputState.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.FlowCollector

// Maps active states to output states and passes inactive states through unchanged.
internal class InspectionFormAIStateMapCollector<T>(
    private val collector: FlowCollector<FormAiState<InspectionFormAI.OutputState>>,
    private val inspectionFormAI: InspectionFormAI,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // The casts are unchecked. The source must emit FormAiState values whose active payload is
        // a FormAI.ConsistentResult, otherwise a ClassCastException is thrown.
        val v = when (val state = value as FormAiState<*>) {
            is FormAiState.Inactive<*> -> state as FormAiState<InspectionFormAI.OutputState>

            is FormAiState.Active<*> -> {
                FormAiState.Active(inspectionFormAI.makeOutputState(state.state as FormAI.ConsistentResult))
            }
        }
        collector.emit(v)
    }
}
