/*
 * Forwards each upstream value, cast to a consistent state, downstream wrapped as an active state.
 */
package de.daldaro.core.shared.forms

import kotlinx.coroutines.flow.FlowCollector

class ActiveStateCollector(val collector: FlowCollector<FormAiState<Any?>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(FormAiState.Active(value as FormAIImpl.ConsistentState<*>))
    }
}
