/*
 * Turns each map of matching states from the source flow into a ConsistentState: a copy of the
 * fixed result's external state carrying that result and map. Nothing is emitted until the source
 * emits.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.hospital.HospitalFormAI.ConsistentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HospitalFormAICombinedStateFlow(
    private val thisUnsafeTransform: Flow<Map<String, Boolean>>,
    private val state: FormAI.ConsistentResult<ConsistentState>,
) : Flow<ConsistentState> {
    override suspend fun collect(collector: FlowCollector<ConsistentState>) {
        thisUnsafeTransform.collect { matchingStates ->
            collector.emit((state.externalState.copy(formAIState = state, matchingStates = matchingStates)))
        }
    }
}
