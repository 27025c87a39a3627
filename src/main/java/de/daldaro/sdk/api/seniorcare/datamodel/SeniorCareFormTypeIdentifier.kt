/*
 * Serializable enum of the senior care form kinds that the API tells apart.
 */
package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
public enum class SeniorCareFormTypeIdentifier {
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
    ACTION_SIMPLE_INTENT,
    GROUP_OFFERING,
    ABSENCE,
    EXCRETION
}
