/*
 * Sends a collector one empty form-state list.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareFormState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty state list.
 */
internal suspend fun FlowCollector<List<SeniorCareFormState>>.emitEmptyStates() {
    // Flattening an empty array yields an empty list.
    emit(emptyArray<List<SeniorCareFormState>>().toList().flatten())
}
