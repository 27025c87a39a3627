/*
 * Maps every FlowState<Unit> it receives to a Status and forwards it to the wrapped collector, one
 * emission per input.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.util.FlowState

import kotlinx.coroutines.flow.FlowCollector

internal class FlowStateStatusCollector(
    private val thisUnsafeFlow : FlowCollector<Status>
): FlowCollector<FlowState<Unit>> {
    override suspend fun emit(value: FlowState<Unit>) {
        val collector = thisUnsafeFlow
        // Used as an expression, this when must be exhaustive, so each FlowState subtype needs its
        // own branch.
        val status =
            when (value) {
                is FlowState.Normal -> Status.Normal
                is FlowState.Error -> Status.Error.toStatus(value.error)
            }
        collector.emit(status)
    }
}
