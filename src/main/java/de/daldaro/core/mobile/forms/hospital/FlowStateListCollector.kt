package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.FlowCollector

class FlowStateListCollector(private val downstream: FlowCollector<List<String>>) :
    FlowCollector<FlowState<List<String>>> {
    /**
     * Downstream cannot tell an error from a normal empty list, and nothing from the error state
     * is passed on.
     */
    override suspend fun emit(value: FlowState<List<String>>) {
        // An error state is passed on as an empty list.
        downstream.emit(when (value) {
            is FlowState.Normal -> value.state
            is FlowState.Error -> emptyList()
        })
    }
}
