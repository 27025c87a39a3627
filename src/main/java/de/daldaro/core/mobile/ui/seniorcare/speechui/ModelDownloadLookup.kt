/*
 * Looks up the form AI state stored under a form type, returning null when that type has no entry.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI

private class ModelDownloadLookup {
    suspend operator fun invoke(
        map: Map<String, FormAiState<SeniorCareFormAI.OutputState>>,
        formType: String
    ): FormAiState<SeniorCareFormAI.OutputState>? = run {
        map[formType]
    }
}
