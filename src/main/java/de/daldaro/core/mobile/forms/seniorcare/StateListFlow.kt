/*
 * Unwraps a flow of FlowState lists into plain string lists, with StateListCollector emitting an
 * empty list for an error state.
 */
package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StateListFlow(private val flow: Flow<FlowState<List<String>>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Downstream cannot tell an error from a genuinely empty list.
        flow.collect(StateListCollector(collector))
    }
}
