package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm

/**
 * Recurses through nested measure-group forms; forms of other types contribute nothing.
 */
fun SeniorCareForm.getAllCareReportForms(): List<SeniorCareForm.CareReportForm> {
  return when (this) {
    is SeniorCareForm.CareReportForm -> listOf(this)
    is SeniorCareForm.MeasureGroupForm -> {
      // Outcomes other than Done and Deviation contribute at most their remark's care report; a
      // Postponement remark may be absent.
      when (val measureForm = measureForm) {
        is SeniorCareForm.MeasureGroupForm.MeasureForm.Done -> {
          measureForm.forms.map { it.value }
            .flatMap { it.getAllCareReportForms() }
        }

        is SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation -> {
          // Nested reports come first, then the deviation remark's own report.
          measureForm.forms.map { it.value }
            .flatMap { it.getAllCareReportForms() } + listOfNotNull(measureForm.remark.careReportOrNull)
        }

        is SeniorCareForm.MeasureGroupForm.MeasureForm.NotDone -> listOfNotNull(measureForm.remark.careReportOrNull)

        is SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement -> listOfNotNull(measureForm.remark?.careReportOrNull)

        is SeniorCareForm.MeasureGroupForm.MeasureForm.ResidentAbsent -> listOfNotNull(measureForm.remark.careReportOrNull)

        is SeniorCareForm.MeasureGroupForm.MeasureForm.Refused -> listOfNotNull(measureForm.remark.careReportOrNull)

        is SeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded -> listOfNotNull(measureForm.remark.careReportOrNull)
      }
    }
    else -> emptyList()
  }
}
