/*
 * Copies a core care report form into the SDK care report. It unwraps the text and converts the
 * categories dictionary slot, keeping its single or multi shape. The two importance flags and the
 * documentation time are passed through unchanged.
 */
package de.daldaro.sdk.seniorcare.convert.form.models

import de.daldaro.core.shared.forms.seniorcare.datamodel.text
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm as CoreForm
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm as SdkForm

class CareReportFormConverter {

    fun convert(coreFormCareReport: CoreForm.CareReportForm): SdkForm.CareReport {
        return SdkForm.CareReport(
            text = coreFormCareReport.text.text,
            importantForShiftTransition = coreFormCareReport.isImportantForShiftTransition,
            importantForEmergency = coreFormCareReport.isImportantForEmergency,
            categories = coreFormCareReport.categories.value.toSingleOrMultiDictionaryValue(),
            documentedAt = coreFormCareReport.documentedAt,
        )
    }
}
