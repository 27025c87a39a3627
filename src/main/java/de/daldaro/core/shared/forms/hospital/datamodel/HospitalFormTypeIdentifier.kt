/*
 * Names each kind of hospital form. formTypeIdentifier picks one constant per HospitalForm
 * subclass, and SimpleVitalValidation carries one to tell shared-shape vital results apart.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

enum class HospitalFormTypeIdentifier {
    NOTE,
    CARE_REPORT,
    FLUID_INTAKE,
    MEASURE_GROUP,
    BLOOD_PRESSURE,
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
    BLOOD_LOSS,
    CHORE,
    OXYGEN_SATURATION,
    INCONTINENCE,
    ASSESSMENT,
    FINGERTEST,
    PULSE,
    VITAL_DEPENDENT_MEDICATION,
    FIXATION,
    ACTION_SIMPLE_INTENT,
    ABSENCE
}
