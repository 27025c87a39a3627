package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.textprocessing.MeasurementUnit

data class HospitalFormConfig(
    val bloodSugar: BloodSugar?,
    val bloodPressure: BloodPressure?,
    val bodyHeight: BodyHeight?,
) {

    /**
     * Systolic and diastolic slots are both required, while measurement type and documentation
     * time may be null.
     */
    data class BloodPressure(
        val systolic: NumberSlotConfig,
        val diastolic: NumberSlotConfig,
        val bloodPressureUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val documentedAt: DateTimeSlotConfig?,
        val isCommentEnabled: Boolean,
        val isImportantForShiftTransitionEnabled: Boolean,
    )

    data class BloodSugar(
        val glucose: NumberSlotConfig,
        val glucoseUnit: GlucoseUnit,
        val isCommentEnabled: Boolean,
        val measurementType: DictionarySlotConfig.Single?,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    ) {
        /**
         * Glucose uses its own two-value enum instead of the shared MeasurementUnit, so a `when`
         * over it has exactly two cases.
         */
        enum class GlucoseUnit {
            MG_DL,

            MMOL_L,
        }
    }

    data class BodyHeight(
        val bodyHeight: NumberSlotConfig,
        val bodyHeightUnit: BodyHeightUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    ) {
        /**
         * Body height units are limited to metres and centimetres.
         */
        enum class BodyHeightUnit {
            M,

            CM,
        }
    }
}
