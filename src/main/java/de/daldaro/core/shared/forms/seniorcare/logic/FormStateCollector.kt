package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareFormState
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

/**
 * One form state is emitted per incoming pair; none are dropped or merged.
 */
private class FormStateCollector<T>(
    private val downstream: FlowCollector<SeniorCareFormState>,
    private val formConfig: SeniorCareFormConfig,
    private val selectedResidentId: String,
    private val now: LocalDateTime,
    private val defaultFocusPoint: FocusPoint
) : FlowCollector<Pair<SeniorCareForm, Boolean>> {
    override suspend fun emit(value: Pair<SeniorCareForm, Boolean>) {
        // validate against the form config, the selected resident and the current time
        val (element, isDirty) = value
        // now is captured at construction, so every emission validates against the same instant
        // however late it arrives.
        val validationResult =
            element.validate(formConfig, selectedResidentId, now)

        // form state consisting of the form, its validation result and its dirty flag
        downstream.emit(
            SeniorCareFormState(
                element,
                validationResult,
                isDirty,
                0,
                defaultFocusPoint,
                false
            )
        )
    }
}
