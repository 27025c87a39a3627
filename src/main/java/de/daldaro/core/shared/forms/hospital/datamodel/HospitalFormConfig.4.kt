package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.textprocessing.MeasurementUnit

// Form settings, including those for body weight and breathing frequency.
data class HospitalFormConfig(
    val bodyWeight: BodyWeight,
    val breathingFrequency: BreathingFrequency,
) {

    /**
     * Body weight settings; measurement type and documented-at slots are nullable, and only this
     * section has a BMI flag.
     */
    data class BodyWeight(
        val bodyWeight: NumberSlotConfig,
        val bodyWeightUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isBMIEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    )

    /**
     * Same shape as BodyWeight minus the BMI flag; the unit sits beside the number slot.
     */
    data class BreathingFrequency(
        val breathingFrequency: NumberSlotConfig,
        val breathingFrequencyUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    )
}
