package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.hospital.logic.validateDateTime
import de.daldaro.core.shared.forms.hospital.logic.validateDictionary
import de.daldaro.core.shared.forms.hospital.logic.validateNumber
import kotlinx.datetime.LocalDateTime

// Form types that hold their entered values and validate them against the configuration.
sealed class HospitalForm {

    /**
     * Each result carries a flag that is false when selectedPatientId is null, whatever values
     * were entered.
     */
    abstract fun validate(
        config: HospitalFormConfig,
        selectedPatientId: String?,
        now: LocalDateTime,
    ): HospitalFormValidation

    data class BloodPressureForm(
        val systolic: Double?,
        val diastolic: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : HospitalForm() {
        /**
         * Either value missing skips the pairing check, so it only fails when both are present:
         * 120 over 80 passes, while 80 over 120 or equal values fail. A null measurementType or
         * documentedAt config means that field is not configured and always counts as valid. The
         * comment is never checked, so its slot is always true.
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.BloodPressureValidation = HospitalFormValidation.BloodPressureValidation(
            selectedPatientId != null,
            validateNumber(
                systolic,
                config.bloodPressure.systolic.range,
                config.bloodPressure.systolic.isRequired,
            ),
            validateNumber(
                diastolic,
                config.bloodPressure.diastolic.range,
                config.bloodPressure.diastolic.isRequired,
            ),
            diastolic == null || systolic == null || systolic > diastolic,
            config.bloodPressure.measurementType == null ||
                    validateDictionary(measurementType, config.bloodPressure.measurementType!!.isRequired),
            true,
            config.bloodPressure.documentedAt == null ||
                    validateDateTime(documentedAt, now, config.bloodPressure.documentedAt!!.range, true),
        )
    }

    data class BloodSugarForm(
        val glucose: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : HospitalForm() {
        /**
         * Same rules as blood pressure without the systolic and diastolic pairing: unconfigured
         * fields pass, and the comment always passes.
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.SimpleVitalValidation = HospitalFormValidation.SimpleVitalValidation(
            HospitalFormTypeIdentifier.BLOOD_SUGAR,
            selectedPatientId != null,
            validateNumber(
                glucose, config.bloodSugar.glucose.range, config.bloodSugar.glucose.isRequired,
            ),
            (config.bloodSugar.measurementType == null ||
                    validateDictionary(measurementType, config.bloodSugar.measurementType!!.isRequired)),
            true,
            config.bloodSugar.documentedAt == null ||
                    validateDateTime(documentedAt, now, config.bloodSugar.documentedAt!!.range, true),
        )
    }

    data class BodyHeightForm(
        val height: VitalValue.BodyHeight?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : HospitalForm() {
        /**
         * Height is converted to centimeters before the range check, so the configured range is
         * read in centimeters whatever unit was entered.
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.SimpleVitalValidation = HospitalFormValidation.SimpleVitalValidation(
            HospitalFormTypeIdentifier.BODY_HEIGHT,
            selectedPatientId != null,
            validateNumber(
                height?.inCentimeters?.value,
                config.bodyHeight.bodyHeight.range,
                config.bodyHeight.bodyHeight.isRequired,
            ),
            (config.bodyHeight.measurementType == null ||
                    validateDictionary(measurementType, config.bodyHeight.measurementType!!.isRequired)),
            true,
            config.bodyHeight.documentedAt == null ||
                    validateDateTime(documentedAt, now, config.bodyHeight.documentedAt!!.range, true),
        )
    }

}
