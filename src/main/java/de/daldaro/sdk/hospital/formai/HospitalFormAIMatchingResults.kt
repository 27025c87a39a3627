package de.daldaro.sdk.hospital.formai

import de.daldaro.core.shared.forms.Form
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.modelinference.focuspoint.FocusPoint

fun Map<FormId, List<FormMatchingResult>>.withDefaultFormMatchingResults(state: HospitalFormAI.ConsistentState): Map<FormId, List<FormMatchingResult>> {
    // Right-hand entries win, so every form in internalFormConfig gets one empty-focus match,
    // replacing any results already present for that id.
    return this + state.internalFormConfig
        .mapValues {
            listOf(
                FormMatchingResult(
                    FormMatchingResult.Result.Match(
                        FocusPoint.empty,
                    ),
                    Form.Source.NONE,
                ),
            )
        }
}
