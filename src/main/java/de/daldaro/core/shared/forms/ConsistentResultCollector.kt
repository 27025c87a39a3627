/*
 * Converts form AI states into public results while forwarding them to the wrapped collector.
 * Inactive states pass through unchanged, and an active state's consistent state is unpacked into
 * a ConsistentResult.
 */
package de.daldaro.core.shared.forms

import kotlinx.coroutines.flow.FlowCollector

// Turns the internal consistent state of an active form AI into the public consistent result.
class ConsistentResultCollector(val collector: FlowCollector<FormAiState<Any?>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a FormAiState fails this cast with a ClassCastException.
        val state = value as FormAiState<Any?>
        collector.emit(
            when (state) {
                is FormAiState.Inactive -> state
                is FormAiState.Active -> {
                    // The fields read with !! below must already be set, so an active state
                    // emitted before matching and filling have produced them throws.
                    val consistentState = state.state as FormAIImpl.ConsistentState<*>
                    FormAiState.Active(
                        FormAI.ConsistentResult(
                            consistentState.speechText,
                            consistentState.formConfig,
                            consistentState.matchedTopics!!,
                            consistentState.formMatchingResults!!,
                            consistentState.isMatchingRunning!!,
                            consistentState.isFillingRunning!!,
                            consistentState.result!!,
                            consistentState.externalState
                        )
                    )
                }
            }
        )
    }
}
