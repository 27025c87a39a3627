package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan
import de.daldaro.core.shared.forms.hospital.logic.validateDateTime
import de.daldaro.core.shared.forms.hospital.logic.validateDictionary
import de.daldaro.core.shared.forms.hospital.logic.validateNumber
import kotlinx.datetime.LocalDateTime

sealed class HospitalForm {

    data class TemperatureForm(
        val temperature: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : HospitalForm() {

        /**
         * now is passed in rather than read here, so every date check in one validation uses the
         * same instant.
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.SimpleVitalValidation {
            return HospitalFormValidation.SimpleVitalValidation(
                formTypeIdentifier = HospitalFormTypeIdentifier.TEMPERATURE,
                isPatientSelected = selectedPatientId != null,
                valueValidation = validateNumber(
                    value = this.temperature,
                    range = config.temperature.temperature.range,
                    isRequired = config.temperature.temperature.isRequired,
                ),
                measurementTypeValidation = config.temperature.measurementType?.let {
                    // A null measurementType section in the config means the field is not
                    // configured, so it counts as valid whatever the form holds.
                    validateDictionary(
                        value = this.measurementType,
                        isRequired = it.isRequired,
                    )
                } ?: true,
                commentValidation = true,
                documentedAtValidation = config.temperature.documentedAt?.let {
                    // A null documentedAt passes here because allowsNull is true. The range is
                    // only applied once a timestamp is set.
                    validateDateTime(
                        value = this.documentedAt,
                        now = now,
                        range = it.range,
                        allowsNull = true,
                    )
                } ?: true,
            )
        }
    }

    data class UrinationForm(
        val amount: Double?,
        val fluidType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
    ) : HospitalForm() {

        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.UrinationValidation {
            return HospitalFormValidation.UrinationValidation(
                isPatientSelected = selectedPatientId != null,
                amountValidation = validateNumber(
                    value = this.amount,
                    range = config.urination.amount.range,
                    isRequired = config.urination.amount.isRequired,
                ),
                fluidTypeValidation = config.urination.fluidType?.let {
                    // With no fluidType section in the config, the fluid type is not checked and
                    // the field counts as valid.
                    validateDictionary(
                        value = this.fluidType,
                        isRequired = it.isRequired,
                    )
                } ?: true,
                commentValidation = true,
                documentedAtValidation = config.urination.documentedAt?.let {
                    validateDateTime(
                        value = this.documentedAt,
                        now = now,
                        range = it.range,
                        allowsNull = true,
                    )
                } ?: true,
            )
        }
    }

    data class VitalDependentMedicationForm(
        val dosagePlan: DosagePlan,
        val dosage: Double?,
        val bloodSugarForm: BloodSugarForm,
    ) : HospitalForm() {

        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.VitalDependentMedicationValidation {
            // Dosage is only checked for presence, not against a range. The dosage plan is not
            // checked. The nested blood sugar form gets the same config, patient id and now, so a
            // missing patient shows up both here and in its result.
            return HospitalFormValidation.VitalDependentMedicationValidation(
                isPatientSelected = selectedPatientId != null,
                isDosageSelected = this.dosage != null,
                bloodSugarValidation = this.bloodSugarForm.validate(
                    config = config,
                    selectedPatientId = selectedPatientId,
                    now = now,
                ),
            )
        }
    }

    data class VomitingForm(
        val amount: Double?,
        val documentedAt: LocalDateTime,
    ) : HospitalForm() {

        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.VomitingValidation {
            return HospitalFormValidation.VomitingValidation(
                isPatientSelected = selectedPatientId != null,
                amountValidation = validateNumber(
                    value = this.amount,
                    range = config.vomiting.amount.range,
                    isRequired = config.vomiting.amount.isRequired,
                ),
                documentedAtValidation = validateDateTime(
                    value = this.documentedAt,
                    now = now,
                    range = config.vomiting.documentedAt.range,
                    allowsNull = true,
                ),
            )
        }
    }
}
