package de.daldaro.sdk.hospital.formai

import de.daldaro.core.shared.forms.Form
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.modelinference.focuspoint.FocusPoint

fun Map<FormId, List<FormMatchingResult>>.withDefaultFormMatchingResults(state: HospitalFormAI.ConsistentState): Map<FormId, List<FormMatchingResult>> {
    // Every form in internalFormConfig without results gets one empty-focus match,
    // keeping any results already present for that id.
    return this + state.internalFormConfig
        .filterKeys { it !in this }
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
