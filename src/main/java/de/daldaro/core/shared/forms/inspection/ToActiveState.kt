/*
 * Wraps a logic state as an active form input with its config, text, time and the state itself;
 * throws when internalFormConfig() returns null.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState

internal fun toActiveState(state: InspectionFormAI.State) =
    FormAiState.Active(
        FormAIImpl.ConsistentInput(
            state.useCase.internalFormConfig()!!,
            state.text,
            state.now,
            null,
            state
        )
    )
