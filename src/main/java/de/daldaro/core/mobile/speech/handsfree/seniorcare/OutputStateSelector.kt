/*
 * Selects the form AI's output-state flow from one result. It serves as the per-entry selector
 * that OutputStateFlatMapper passes to mapValuesAndCombine.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import kotlinx.coroutines.flow.Flow

internal object OutputStateSelector :
    (SeniorCareHandsfreeManager.SpeechAndFormAIForResult) -> Flow<FormAiState<SeniorCareFormAI.OutputState>> {
    override fun invoke(result: SeniorCareHandsfreeManager.SpeechAndFormAIForResult) =
        result.formAI.outputState
}
