package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm

/**
 * Get the entire nested care report forms for a form. Measure groups can contain nested care reports.
 */
fun HospitalForm.getAllCareReportForms(): List<HospitalForm.CareReportForm> {
    // Only care report forms and measure groups contribute; all other form types give an empty
    // list.
    return when (this) {
        is HospitalForm.CareReportForm -> listOf(this)
        is HospitalForm.MeasureGroupForm -> {
            when (this.measureForm) {
                is HospitalForm.MeasureGroupForm.MeasureForm.Done -> {
                    this.measureForm.forms.map { it.value }.flatMap { form ->
                        form.getAllCareReportForms()
                    }
                }
                is HospitalForm.MeasureGroupForm.MeasureForm.Deviation -> {
                    // The deviation's own care report is appended after the nested ones.
                    this.measureForm.forms.map { it.value }.flatMap { form ->
                        form.getAllCareReportForms()
                    } + this.measureForm.careReportForm
                }
                is HospitalForm.MeasureGroupForm.MeasureForm.NotDone -> {
                    // Not-done measures contribute nothing, not even nested forms.
                    emptyList()
                }
                is HospitalForm.MeasureGroupForm.MeasureForm.Postponement -> {
                    // A postponement's care report is optional; null gives an empty list.
                    listOfNotNull(this.measureForm.careReportForm)
                }
            }
        }
        else -> emptyList()
    }
}
