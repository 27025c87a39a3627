/*
 * Emits an array of sub-form states downstream as one list.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareFormState
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<List<SeniorCareFormState>>.emitSubFormStates(
    states: Array<SeniorCareFormState>
) {
    // toList copies the array, so later writes to it don't alter the emitted list.
    emit(states.toList())
}
