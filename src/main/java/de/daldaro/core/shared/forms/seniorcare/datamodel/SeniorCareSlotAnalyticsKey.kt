/*
 * Collects constant string keys for slots of the various forms, each spelled exactly like its
 * constant's name.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

/**
 * Being const val, each value is inlined into the code that uses it, so changing a value only
 * takes effect in callers once they are recompiled.
 */
object SeniorCareSlotAnalyticsKey {
    /**
     * ABSENCE_LOCATION is the only key that sits outside both the comment group and the
     * form-specific groups below.
     */
    const val ABSENCE_LOCATION = "ABSENCE_LOCATION"

    // comment slots
    const val ABSENCE_COMMENT = "ABSENCE_COMMENT"
    /**
     * The comment keys follow the pattern <FORM>_COMMENT and are kept in alphabetical order;
     * PAIN_COMMENT is listed under the PainForm group instead.
     */
    const val BLOOD_PRESSURE_COMMENT = "BLOOD_PRESSURE_COMMENT"
    const val BLOOD_SUGAR_COMMENT = "BLOOD_SUGAR_COMMENT"
    const val BODY_HEIGHT_COMMENT = "BODY_HEIGHT_COMMENT"
    const val BODY_WEIGHT_COMMENT = "BODY_WEIGHT_COMMENT"
    const val BREATHING_FREQUENCY_COMMENT = "BREATHING_FREQUENCY_COMMENT"
    const val FINGERTEST_COMMENT = "FINGERTEST_COMMENT"
    const val FIXATION_COMMENT = "FIXATION_COMMENT"
    const val FLUID_INTAKE_COMMENT = "FLUID_INTAKE_COMMENT"
    const val HYGIENE_COMMENT = "HYGIENE_COMMENT"
    const val INCONTINENCE_COMMENT = "INCONTINENCE_COMMENT"
    const val MEDIFOX_DAN_EXCRETION_COMMENT = "MEDIFOX_DAN_EXCRETION_COMMENT"
    const val MEDIFOX_DAN_NUTRITION_COMMENT = "MEDIFOX_DAN_NUTRITION_COMMENT"
    const val OXYGEN_SATURATION_COMMENT = "OXYGEN_SATURATION_COMMENT"
    const val PARTICIPATION_COMMENT = "PARTICIPATION_COMMENT"
    const val POSITIONING_COMMENT = "POSITIONING_COMMENT"
    const val PULSE_COMMENT = "PULSE_COMMENT"
    const val TEMPERATURE_COMMENT = "TEMPERATURE_COMMENT"
    const val URINATION_COMMENT = "URINATION_COMMENT"
    const val WOUND_COMMENT = "WOUND_COMMENT"

    // PainForm
    const val PAIN_COMMENT = "PAIN_COMMENT"
    const val PAIN_RADIATES_TO = "PAIN_RADIATES_TO"

    // NutritionForm
    const val NUTRITION_DESCRIPTION = "NUTRITION_DESCRIPTION"
}
