/*
 * Adapts an untyped flow into a flow of active states by collecting it through
 * ActiveStateCollector.
 */
package de.daldaro.core.shared.forms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveStateFlow(val flow: Flow<Any?>) : Flow<FormAiState<Any?>> {
    override suspend fun collect(collector: FlowCollector<FormAiState<Any?>>) {
        flow.collect(ActiveStateCollector(collector))
    }
}
