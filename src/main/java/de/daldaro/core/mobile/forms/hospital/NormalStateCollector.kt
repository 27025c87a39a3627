/*
 * Wraps each received value in FlowState.Normal before forwarding it downstream, so no Error state
 * ever comes from here.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.FlowCollector

class NormalStateCollector<T>(private val downstream: FlowCollector<FlowState.Normal<T>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(FlowState.Normal(value))
    }
}
