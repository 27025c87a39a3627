/*
 * Wraps new hospital forms into validated form states for a downstream collector. The factory
 * function takes a pair of form and dirty flag, validates the form against the config, patient id
 * and time, and emits a state at index 0 with the default focus point. The class takes a nullable
 * form and validates it the same way. It uses the filling flag and focus point of the matched form
 * instance and its own index, and passes a null form on as null.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime
import de.daldaro.core.shared.forms.FormState

typealias HospitalFormStateFlowCollector<T> = FlowCollector<HospitalFormAI.HospitalFormState>

internal fun <T> HospitalFormStateCollector(
    collector: HospitalFormStateFlowCollector<*>,
    formConfig: HospitalFormConfig,
    selectedPatientId: String,
    now: LocalDateTime,
    defaultFocusPoint: FocusPoint
) = FlowCollector<T> {
    // Each value must be a pair of form and flag, or this cast throws.
    it as Pair<HospitalForm, Boolean>
    val (newForm, isDirty) = it
    val validationResults = newForm.validate(
        formConfig,
        selectedPatientId,
        now
    )
    collector.emit(
        HospitalFormAI.HospitalFormState(
            value = newForm,
            validation = validationResults,
            isFilling = isDirty,
            index = 0,
            focusPoint = defaultFocusPoint,
            isPreselected = false
        )
    )
}

/**
 * This collector emits the State to the flow
 */
class HospitalFormStateCollector<T>(
    val collector: FlowCollector<HospitalFormAI.HospitalFormState?>,
    val formInstance: FormState,
    val formConfig: HospitalFormConfig,
    val selectedResidentId: String,
    val now: LocalDateTime,
    val index: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value must be a hospital form or null, and formInstance must be a match, or the
        // casts below throw.
        value as HospitalForm?
        collector.emit(
            value = value?.let { hospitalForm ->
                HospitalFormAI.HospitalFormState(
                    hospitalForm,
                    hospitalForm.validate(
                        formConfig,
                        selectedResidentId,
                        now,
                    ),
                    (formInstance as FormState.Match).isFilling,
                    index,
                    formInstance.focusPoint,
                    false,
                )
            }
        )
    }
}
