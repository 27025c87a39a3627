/*
 * Maps each emitted form AI map to a copy of one fixed result's external state.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FormAI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The result stays fixed; only formAiMap changes per emission.
 */
private fun SeniorCareFormAI.combinedState(
    enhanceExternalVoidFlow: Flow<Map<String, Any?>>,
    state: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>
): Flow<SeniorCareFormAI.ConsistentState> =
    enhanceExternalVoidFlow.map { formAiMap ->
        state.externalState.copy(
            formAIState = state,
            formAiMap = formAiMap,
        )
    }
