/*
 * Turns context updates into form states: inactive contexts pass through, active ones follow
 * logicState via toActiveInputs, and a new context cancels the previous inner flow.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal fun InspectionFormAI.flatMapFormState(states: Flow<FormAiState<InspectionFormAI.UseCaseContext>>) =
    states.flatMapLatest {
        when (it) {
            is FormAiState.Inactive -> flowOf(it)
            is FormAiState.Active -> logicState(it.state).toActiveInputs()
        }
    }
