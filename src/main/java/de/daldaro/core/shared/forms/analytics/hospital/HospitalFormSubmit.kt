/*
 * Turns submitted hospital forms into analytics events. logSubmitHospitalForms flattens each form
 * tree with getFlatForms and sends one FEATURE_SUBMIT_HOSPITAL_FORM event per flattened form
 * through logSubmitHospitalForm. For measure group forms, the two private mappers classify the
 * active measure and its chosen outcome into MeasureAnalytics; other forms carry none. Absent
 * values are logged as "-".
 */
package de.daldaro.core.shared.forms.analytics.hospital

import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.forms.analytics.FormSessionSource
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.MeasureGroupForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.MeasureGroupForm.MeasureForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier

/**
 * Maps each of the four MeasureForm outcome variants one to one onto an action.
 */
private fun getAnalyticsMeasureAction(measureForm: MeasureForm): AnalyticsMeasureAction {
    return when (measureForm) {
        is MeasureForm.Done -> {
            AnalyticsMeasureAction.DONE
        }
        is MeasureForm.NotDone -> {
            AnalyticsMeasureAction.NOT_DONE
        }
        is MeasureForm.Deviation -> {
            AnalyticsMeasureAction.DEVIATION
        }
        is MeasureForm.Postponement -> {
            AnalyticsMeasureAction.POSTPONEMENT
        }
    }
}

private fun getAnalyticsMeasureType(measureConfig: MeasureConfig): AnalyticsMeasureType {
    // Branch order settles overlaps. Every medication measure stops at one of the first two
    // branches, so a medication measure flagged ad hoc never becomes AD_HOC. A non-medication
    // as-needed ad hoc measure becomes AS_NEEDED_NOT_MEDICATION.
    return when {
        measureConfig.isMedicationMeasure && measureConfig.isAsNeeded == false -> AnalyticsMeasureType.MEDICATION_NOT_AS_NEEDED
        measureConfig.isMedicationMeasure && measureConfig.isAsNeeded -> AnalyticsMeasureType.MEDICATION_AS_NEEDED
        measureConfig.isMedicationMeasure == false && measureConfig.isAsNeeded -> AnalyticsMeasureType.AS_NEEDED_NOT_MEDICATION
        measureConfig.isAdHoc -> AnalyticsMeasureType.AD_HOC
        else -> AnalyticsMeasureType.OTHER
    }
}

/**
 * Returns the form followed by its nested forms, depth first in pre-order: a Done group with
 * children A and B, where A holds C, yields [group, A, C, B].
 */
fun HospitalForm.getFlatForms(): List<HospitalForm> {
    val children = when (this) {
        is MeasureGroupForm -> {
            // Only Done and Deviation outcomes carry nested form states; NotDone and Postponement
            // add no children.
            when (this.measureForm) {
                is MeasureForm.Done -> this.measureForm.forms.map { state -> state.value }.flatMap { form -> form.getFlatForms() }
                is MeasureForm.Deviation -> this.measureForm.forms.map { state -> state.value }.flatMap { form -> form.getFlatForms() }
                is MeasureForm.NotDone -> listOf()
                is MeasureForm.Postponement -> listOf()
            }
        }
        else -> listOf()
    }

    return listOf(this) + children
}

suspend fun UserAnalytics.logSubmitAiError(
    reason: String?
) {
    // A null reason is logged as "-", so the property is always present.
    log(
        event = "FEATURE_ERROR_REPORT_SUBMIT",
        properties = mapOf(
            "report" to (reason ?: "-"),
        )
    )
}

suspend fun UserAnalytics.logSubmitHospitalForm(
    formType: HospitalFormTypeIdentifier,
    source: FormSessionSource,
    patientArea: String?,
    createdAtShift: String?,
    measureAnalytics: MeasureAnalytics?
) {
    // A null MeasureAnalytics means a form that is not a measure group, so both measure properties
    // become "-".
    val measureType = measureAnalytics?.measureType?.name ?: "-"
    val action = measureAnalytics?.actionType?.name ?: "-"

    log(
        event = "FEATURE_SUBMIT_HOSPITAL_FORM",
        properties = mapOf(
            "formType" to formType.name,
            "formSource" to source.name,
            "patientArea" to (patientArea ?: "-"),
            "createdAtShift" to (createdAtShift ?: "-"),
            "measureType" to measureType,
            "measureActionType" to action
        )
    )
}

suspend fun UserAnalytics.logSubmitHospitalForms(
    forms: List<HospitalForm>,
    source: FormSessionSource,
    patientArea: String?,
    createdAtShift: String?
) {
    // Empty input logs nothing; each flattened form, nested ones included, gets its own event,
    // awaited in order.
    val flatForms = forms.flatMap { form -> form.getFlatForms() }

    flatForms.forEach { form ->
        logSubmitHospitalForm(
            formType = form.formTypeIdentifier,
            source = source,
            patientArea = patientArea,
            createdAtShift = createdAtShift,
            measureAnalytics = if (form is HospitalForm.MeasureGroupForm) MeasureAnalytics(
                measureType = getAnalyticsMeasureType(form.measureGroup.activeMeasure),
                actionType = getAnalyticsMeasureAction(form.measureForm)
            ) else null
        )
    }
}
