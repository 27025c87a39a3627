/*
 * Extends the form-matching results so that every form in the state's internal config counts as a
 * custom match with an empty focus point.
 */
package de.daldaro.core.mobile.seniorcare.sis.formai

import de.daldaro.core.shared.forms.Form
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.modelinference.focuspoint.FocusPoint

/**
 * Adds a match for each internal form to the matching results.
 */
internal class SISFormAIFormAIMergeConfig {

    suspend operator fun invoke(
        matches: Map<FormId, List<FormMatchingResult>>,
        isTest: Boolean,
        state: SISFormAI.ConsistentState,
    ): Map<FormId, List<FormMatchingResult>> {
        // A null internal config adds no entries, so the matches come back unchanged.
        val additionalForms = state.internalFormConfig.orEmpty().mapValues {
            listOf(
                FormMatchingResult(
                    FormMatchingResult.Result.Match(FocusPoint.empty),
                    Form.Source.CUSTOM,
                ),
            )
        }
        // Map plus lets the added entries win: a form id already present in matches has its list
        // replaced by the single custom match.
        return matches + additionalForms
    }
}
