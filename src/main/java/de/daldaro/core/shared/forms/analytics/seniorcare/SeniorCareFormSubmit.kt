/*
 * Maps senior care forms onto analytics enum values and flattens nested forms so that each one can
 * be reported on its own. The concrete outcome subtype of a measure form picks the action value.
 * The medication, as-needed and ad-hoc flags of a measure config pick the type value. getFlatForms
 * walks measure group forms recursively and returns the parent before its descendants, in
 * depth-first order.
 */
package de.daldaro.core.shared.forms.analytics.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm.MeasureForm.Done
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm.MeasureForm.NotDone
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm.MeasureForm.Refused
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm.MeasureForm.ResidentAbsent

/**
 * The when has no else branch, so it compiles only while every outcome subtype is listed; a new
 * subtype must be mapped here first.
 */
internal fun SeniorCareForm.MeasureGroupForm.MeasureForm.getAnalyticsMeasureAction(): AnalyticsMeasureAction {
    return when (this) {
        is Done -> AnalyticsMeasureAction.DONE
        is NotDone -> AnalyticsMeasureAction.NOT_DONE
        is Deviation -> AnalyticsMeasureAction.DEVIATION
        is Postponement -> AnalyticsMeasureAction.POSTPONEMENT
        is Refused -> AnalyticsMeasureAction.REFUSED
        is ResidentAbsent -> AnalyticsMeasureAction.RESIDENT_ABSENT
        is NotNeeded -> AnalyticsMeasureAction.NOT_NEEDED
    }
}

internal fun MeasureConfig.getAnalyticsMeasureType(): AnalyticsMeasureType {
    return when {
        // Branches are checked in order. Any medication config gets a medication type, and any
        // non-medication as-needed config gets AS_NEEDED_NOT_MEDICATION, so AD_HOC is reached only
        // when both flags are false.
        isMedicationMeasure && !isAsNeeded -> AnalyticsMeasureType.MEDICATION_NOT_AS_NEEDED
        isMedicationMeasure && isAsNeeded -> AnalyticsMeasureType.MEDICATION_AS_NEEDED
        !isMedicationMeasure && isAsNeeded -> AnalyticsMeasureType.AS_NEEDED_NOT_MEDICATION
        isAdHoc -> AnalyticsMeasureType.AD_HOC
        else -> AnalyticsMeasureType.OTHER
    }
}

/**
 * Flattens a possibly nested forms structure while keeping the parent forms.
 * Example: a measure group form might have nested measure group forms as well.
 * So, the result list will consist of the parent form plus the nested forms.
 */
fun SeniorCareForm.getFlatForms(): List<SeniorCareForm> {
    val nestedForms: List<SeniorCareForm> = when (this@getFlatForms) {
        is MeasureGroupForm -> {
            // Only Done and Deviation carry nested forms, and their map values are flattened
            // recursively; a group inside a group inside a Done yields all three.
            when (val it = measureForm) {
                is Deviation -> it.forms.map { it.value }.flatMap { it.getFlatForms() }
                is Done -> it.forms.map { it.value }.flatMap { it.getFlatForms() }
                is NotDone -> emptyList()
                is Refused -> emptyList()
                is Postponement -> emptyList()
                is ResidentAbsent -> emptyList()
                is NotNeeded -> emptyList()
            }
        }
        else -> emptyList()
    }
    // For a Done group with two plain nested forms, the result is [group, form1, form2].
    return listOf(this@getFlatForms) + nestedForms
}
