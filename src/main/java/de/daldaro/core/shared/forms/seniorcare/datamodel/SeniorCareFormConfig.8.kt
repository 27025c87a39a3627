package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.textprocessing.MeasurementUnit
import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization, so property names are the keys; bloodPressure has no
 * default, so its key is required in input even though its value may be null.
 */
@Serializable
data class SeniorCareFormConfig(
    val bloodPressure: BloodPressure?
) {

    /**
     * One bloodPressureUnit covers both systolic and diastolic values; every field here lacks a
     * default, so each one must appear when decoding.
     */
    @Serializable
    data class BloodPressure(
        /** The systolic blood pressure value config */
        val systolic: NumberSlotConfig,
        /** The diastolic blood pressure value config */
        val diastolic: NumberSlotConfig,
        /** The measurement unit used for blood pressure values */
        val bloodPressureUnit: MeasurementUnit,
        /** The blood pressure measurement type dictionary config (optional) */
        val measurementType: DictionarySlotConfig.Single?,
        /** The documented timestamp config (optional) */
        val documentedAt: DateTimeSlotConfig?,
        /** Whether the comment field is enabled */
        val isCommentEnabled: Boolean,
        /** Whether marking as important for shift transition is enabled */
        val isImportantForShiftTransitionEnabled: Boolean
    )
}
