/*
 * Lists the identifiers used to tell form types apart, including the values returned by
 * formTypeIdentifier.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes these constants by their names. Renaming one changes its encoded
 * value, and data encoded under the old name would no longer decode.
 */
@Serializable
enum class SeniorCareFormTypeIdentifier {
    NOTE,
    CARE_REPORT,

    FLUID_INTAKE,
    MEASURE_GROUP,
    BLOOD_PRESSURE,
    WOUND_CREATION,
    WOUND_DEVELOPMENT,
    BLOOD_SUGAR,
    TEMPERATURE,
    BODY_WEIGHT,
    BODY_HEIGHT,

    URINATION,
    BREATHING_FREQUENCY,
    POSITIONING,
    HYGIENE,
    DEFECATION,
    WASHING,
    GROOMING,
    VOMITING,
    CHORE,

    OXYGEN_SATURATION,
    INCONTINENCE,
    ASSESSMENT,
    NUTRITION,
    PAIN,
    FINGERTEST,
    PULSE,

    VITAL_DEPENDENT_MEDICATION,
    FIXATION,

    // Actions
    ACTION_SIMPLE_INTENT,

    GROUP_OFFERING,
    ABSENCE,
    MEDIFOX_DAN_EXCRETION,

    ADL_EATING,
    ADL_ORAL_HYGIENE,
    ADL_TOILETING_HYGIENE,

    ADL_SIT_TO_LYING,
    ADL_LYING_TO_SITTING,
    ADL_SIT_TO_STAND,
    ADL_TRANSFER_TO_CHAIR,
    ADL_TOILET_TRANSFER,
    ADL_WALK_50_FT,
    ADL_WALK_150_FT,
    NEW_PLANNED_MEASURE,
    FOCUSED_CHARTING,
}
