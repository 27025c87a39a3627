/*
 * Merges several flows of form-state lists into one flow of flattened lists, and sends a single
 * empty list when no flows are given.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareFormState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Flow wrapper that safely combines multiple flows, emitting empty list if none provided.
 */
internal class CombineEmptySafeFlow(
    private val flowArray: Array<Flow<List<SeniorCareFormState>>>,
) : Flow<List<SeniorCareFormState>> {
    override suspend fun collect(collector: FlowCollector<List<SeniorCareFormState>>) {
        // With no flows, combine would finish without emitting, so collectors would never receive
        // a value.
        if (flowArray.isNotEmpty()) {
            // Source lists [a] and [b, c] flatten to [a, b, c], re-emitted whenever any source
            // emits.
            combine(*flowArray) { states -> states.toList().flatten() }.collect(collector)
        } else {
            emitEmptyStates(collector)
        }
    }

    private suspend fun emitEmptyStates(collector: FlowCollector<List<SeniorCareFormState>>) {
        collector.emitEmptyStates()
    }
}
