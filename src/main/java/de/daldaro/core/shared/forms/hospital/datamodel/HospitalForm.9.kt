package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.validateDateTime
import de.daldaro.core.shared.forms.hospital.logic.validateDictionary
import kotlinx.datetime.LocalDateTime

/**
 * Each subtype narrows validate to its own validation type.
 */
sealed class HospitalForm {

    data class IncontinenceForm(val product: String?, val comment: String?) : HospitalForm() {
        override fun validate(config: HospitalFormConfig, selectedPatientId: String?, now: LocalDateTime): HospitalFormValidation.IncontinenceValidation {
            return HospitalFormValidation.IncontinenceValidation(
                patient = selectedPatientId != null,
                product = validateDictionary(product, config.incontinence.product.isRequired()),
                // Always valid
                comment = true
            )
        }
    }

    data class NoteForm(val text: String): HospitalForm() {
        override fun validate(config: HospitalFormConfig, selectedPatientId: String?, now: LocalDateTime): HospitalFormValidation.NoteValidation {
            return HospitalFormValidation.NoteValidation(
                patient = !config.note.isPatientRequired() || selectedPatientId != null,
                text = text.isNotEmpty()
            )
        }
    }


    data class MeasureGroupForm(
        val measureGroup: MeasureLogic.ActiveMeasureGroup,
        val measureForm: MeasureForm
    ) : HospitalForm() {
        override fun validate(config: HospitalFormConfig, selectedPatientId: String?, now: LocalDateTime): HospitalFormValidation.MeasureGroupValidation {
            return HospitalFormValidation.MeasureGroupValidation(
                patient = selectedPatientId != null,
                validation = when (measureForm) {
                    is MeasureForm.Done -> {
                        // Passes unless sub-measure exclusion is allowed and every sub-measure is
                        // excluded; with 3 sub-measures, excluding 2 passes and excluding 3 fails.
                        // Without sub-measures it always passes.
                        HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Done(
                            forms = measureForm.forms.map { it.value.validate(config, selectedPatientId, now) },
                            excluded = !measureGroup.activeMeasure.isSubMeasureExclusionAllowed()
                                    || measureForm.excludedSubMeasureIds.size < measureGroup.activeMeasure.subMeasures.size
                                    || measureGroup.activeMeasure.subMeasures.isEmpty()
                        )
                    }

                    is MeasureForm.Deviation -> {
                        HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation(
                            forms = measureForm.forms.map { it.value.validate(config, selectedPatientId, now) },
                            careReport = measureForm.careReportForm.validate(config, selectedPatientId, now)
                        )
                    }

                    is MeasureForm.Postponement -> {
                        // postponedTo may be null while the form is being filled in, but it is
                        // validated as required and checked against the configured postponement
                        // range.
                        HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed(
                            date = validateDateTime(
                                value = measureForm.postponedTo,
                                now = now,
                                range = config.measure.postponementDateTime.range,
                                required = true
                            ),
                            careReport = measureForm.careReportForm?.validate(config, selectedPatientId, now)
                        )
                    }

                    is MeasureForm.NotDone -> {
                        // Nothing is checked here; the remark may be empty.
                        HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.NotDone
                    }
                }
            )
        }

        sealed class MeasureForm {
            data class Done(
                val forms: List<HospitalFormAI.HospitalFormState>,
                val excludedSubMeasureIds: List<String>,
                val duration: Double?,
                val remark: String
            ) : MeasureForm()

            data class Deviation(
                val careReportForm: CareReportForm,
                val forms: List<HospitalFormAI.HospitalFormState>,
                val excludedSubMeasureIds: List<String>,
                val duration: Double?,
            ) : MeasureForm()

            data class Postponement(
                val careReportForm: CareReportForm?,
                val postponedTo: LocalDateTime?
            ) : MeasureForm()

            data class NotDone(val remark: String) : MeasureForm()
        }
    }
}
