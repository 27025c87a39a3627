package de.daldaro.core.shared.forms

import de.daldaro.core.shared.forms.filling.FormFillingResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Maps each [FormFillingResult] to a copy of [consistentState] holding the result's forms. */
internal fun modelStateMap(
    flow: Flow<FormFillingResult>,
    consistentState: FormAIImpl.ConsistentState,
): Flow<FormAIImpl.ConsistentState> {
    // All other fields come from the same consistentState, so emissions differ only in
    // modelPredictedInput.
    return flow.map { result ->
        consistentState.copy(modelPredictedInput = result.forms)
    }
}
