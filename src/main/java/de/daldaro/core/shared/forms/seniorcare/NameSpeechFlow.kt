/*
 * Starts the name-speech step for the current state and returns its results as a flow. Residents
 * are passed keyed by id, along with the selectability flag and the prompt configuration. The
 * English salutation config is passed only for English input, and null otherwise.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.anonymization.SalutationConfig
import de.daldaro.core.shared.forms.seniorcare.logic.NameSpeech
import de.daldaro.core.shared.forms.seniorcare.logic.NameSpeechResult
import de.daldaro.core.shared.tracing.Span
import de.daldaro.textprocessing.Language
import kotlinx.coroutines.flow.Flow

internal fun SeniorCareFormAI.nameSpeechFlow(
    state: SeniorCareFormAI.ConsistentState,
    fillFormWithCareFacilityResidentSpan: Span
): Flow<NameSpeechResult> {
    // associateBy keeps the last resident for a duplicated id.
    return nameSpeech.getResult(
        NameSpeech.ConsistentInput(
            state.inputText,
            state.residents.associateBy { it.id },
            state.context.isResidentSelectable,
            state.promptConfiguration,
            if (state.language == Language.EN) SalutationConfig.english else null
        )
    )
}
