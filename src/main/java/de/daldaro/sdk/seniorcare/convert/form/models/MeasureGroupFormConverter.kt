/*
 * Turns a core measure-group form into the SDK SeniorCareForm, picking the SDK type by which
 * measure-form variant was recorded. Measure id and extra data always come from the group's active
 * measure. Nested sub-forms are not converted here; each one is handed to the caller's
 * convertSubForm callback. Remarks go through careReport, which accepts only care-report remarks
 * and delegates to the injected CareReportFormConverter.
 */
package de.daldaro.sdk.seniorcare.convert.form.models

import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm as CoreSeniorCareForm

/**
 * The care report converter defaults to a fresh instance and is used only by careReport.
 */
class MeasureGroupFormConverter(
    private val careReportConverter: CareReportFormConverter = CareReportFormConverter(),
) {

    /**
     * convertSubForm is invoked once per entry of a Done or Deviation form's forms, and only each
     * entry's value is passed on.
     */
    fun convert(
        coreFormMeasureGroup: CoreSeniorCareForm.MeasureGroupForm,
        convertSubForm: (measureForm: CoreSeniorCareForm) -> SeniorCareForm,
    ): SeniorCareForm {
        val activeMeasure = coreFormMeasureGroup.measureGroup.activeMeasure

        // The when has no else branch, so every MeasureForm variant must appear; Refused,
        // NotNeeded and ResidentAbsent reach error and throw IllegalStateException.
        return when (val measureForm = coreFormMeasureGroup.measureForm) {
            is CoreSeniorCareForm.MeasureGroupForm.MeasureForm.Done -> {
                // Done carries no care report; duration is narrowed with toInt and stays null when
                // absent.
                SeniorCareForm.MeasureDone(
                    measureId = activeMeasure.measureId,
                    extraData = activeMeasure.extraData,
                    forms = measureForm.forms.map { convertSubForm(it.value) },
                    excludedSubMeasureIds = measureForm.excludedSubMeasureIds,
                    duration = measureForm.duration?.toInt(),
                )
            }

            is CoreSeniorCareForm.MeasureGroupForm.MeasureForm.Deviation -> {
                // Unlike Postponement, the remark here is mandatory and must be a care report,
                // otherwise careReport throws.
                SeniorCareForm.MeasureDeviation(
                    measureId = activeMeasure.measureId,
                    extraData = activeMeasure.extraData,
                    careReport = careReport(measureForm.remark),
                    forms = measureForm.forms.map { convertSubForm(it.value) },
                    excludedSubMeasureIds = measureForm.excludedSubMeasureIds,
                    duration = measureForm.duration?.toInt(),
                )
            }

            is CoreSeniorCareForm.MeasureGroupForm.MeasureForm.NotDone -> {
                SeniorCareForm.MeasureNotDone(
                    measureId = activeMeasure.measureId,
                    extraData = activeMeasure.extraData,
                    careReport = careReport(measureForm.remark),
                )
            }

            is CoreSeniorCareForm.MeasureGroupForm.MeasureForm.Postponement -> {
                // The remark is optional here and maps to a null careReport, but a missing
                // postponedTo throws IllegalStateException with "Postponed to is null".
                SeniorCareForm.MeasurePostponement(
                    measureId = activeMeasure.measureId,
                    extraData = activeMeasure.extraData,
                    careReport = measureForm.remark?.let { careReport(it) },
                    postponedTo = measureForm.postponedTo ?: error("Postponed to is null"),
                )
            }

            is CoreSeniorCareForm.MeasureGroupForm.MeasureForm.Refused,
            is CoreSeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded,
            is CoreSeniorCareForm.MeasureGroupForm.MeasureForm.ResidentAbsent ->
                error("Unsupported MeasureForm type: $measureForm")
        }
    }

    /**
     * Any MeasureRemark other than the CareReport subtype throws, with a message naming the
     * expected class and the remark actually received.
     */
    private fun careReport(remark: CoreSeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark): SeniorCareForm.CareReport {
        if (remark is CoreSeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark.CareReport) {
            return careReportConverter.convert(remark.careReport)
        }
        error("Expected type ${CoreSeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark.CareReport::class.simpleName} but was $remark")
    }

}
