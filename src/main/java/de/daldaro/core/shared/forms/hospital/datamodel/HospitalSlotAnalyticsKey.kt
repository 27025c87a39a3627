/*
 * Collects string constants whose values equal their own names, used as keys for hospital form
 * slots. Most end in _COMMENT. Being const val, each is inlined wherever it is referenced.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

/**
 * Each value repeats its constant's name exactly, so renaming a constant without editing its
 * string leaves the two out of step.
 */
object HospitalSlotAnalyticsKey {
    const val ABSENCE_COMMENT = "ABSENCE_COMMENT"
    /**
     * This is one of the few keys without the _COMMENT suffix, as are NUTRITION_DESCRIPTION and
     * PAIN_RADIATES_TO.
     */
    const val ABSENCE_LOCATION = "ABSENCE_LOCATION"
    const val INCONTINENCE_COMMENT = "INCONTINENCE_COMMENT"
    const val URINATION_COMMENT = "URINATION_COMMENT"
    const val PAIN_COMMENT = "PAIN_COMMENT"
    const val WOUND_COMMENT = "WOUND_COMMENT"
    const val POSITIONING_COMMENT = "POSITIONING_COMMENT"
    const val HYGIENE_COMMENT = "HYGIENE_COMMENT"
    const val FLUID_INTAKE_COMMENT = "FLUID_INTAKE_COMMENT"
    const val FINGERTEST_COMMENT = "FINGERTEST_COMMENT"
    const val FIXATION_COMMENT = "FIXATION_COMMENT"
    const val MEDIFOX_DAN_EXCRETION_COMMENT = "MEDIFOX_DAN_EXCRETION_COMMENT"
    const val MEDIFOX_DAN_NUTRITION_COMMENT = "MEDIFOX_DAN_NUTRITION_COMMENT"
    const val NUTRITION_DESCRIPTION = "NUTRITION_DESCRIPTION"
    const val PULSE_COMMENT = "PULSE_COMMENT"
    const val BLOOD_SUGAR_COMMENT = "BLOOD_SUGAR_COMMENT"
    const val BLOOD_PRESSURE_COMMENT = "BLOOD_PRESSURE_COMMENT"
    const val OXYGEN_SATURATION_COMMENT = "OXYGEN_SATURATION_COMMENT"
    const val BREATHING_FREQUENCY_COMMENT = "BREATHING_FREQUENCY_COMMENT"
    const val TEMPERATURE_COMMENT = "TEMPERATURE_COMMENT"
    const val BODY_HEIGHT_COMMENT = "BODY_HEIGHT_COMMENT"
    const val BODY_WEIGHT_COMMENT = "BODY_WEIGHT_COMMENT"
    const val PARTICIPATION_COMMENT = "PARTICIPATION_COMMENT"
    const val PAIN_RADIATES_TO = "PAIN_RADIATES_TO"
}
