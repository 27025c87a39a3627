package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.modelinference.focuspoint.FocusPoint

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime

typealias HospitalFormStateCollector<T> = FlowCollector<HospitalFormAI.HospitalFormState>

internal fun <T> HospitalFormStateCollector(
    collector: HospitalFormStateCollector<*>,
    formConfig: HospitalFormConfig,
    selectedPatientId: String,
    now: LocalDateTime,
    defaultFocusPoint: FocusPoint
) = FlowCollector<T> {
    // Only the Pair type is checked at runtime; the element types are erased.
    it as Pair<HospitalForm, Boolean>
    val (newForm, isDirty) = it
    // Every emission validates against the same captured now, not the current time.
    val validationResults = newForm.validate(
        formConfig,
        selectedPatientId,
        now
    )
    // Each state starts at focus index 0 with the default focus point and is not active.
    collector.emit(
        HospitalFormAI.HospitalFormState(
            form = newForm,
            validationResults = validationResults,
            isDirty = isDirty,
            focusFieldIndex = 0,
            lastFocusPoint = defaultFocusPoint,
            isActiveForm = false
        )
    )
}
