/*
 * Emits one empty list of form states to the collector.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareFormState
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<List<SeniorCareFormState>>.emitEmptyMeasureFormStates() {
    // Collectors receive an explicit empty list rather than no emission.
    emit(emptyList())
}
