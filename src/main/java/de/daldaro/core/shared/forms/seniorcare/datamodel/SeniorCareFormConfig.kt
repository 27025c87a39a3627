package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Only focusedCharting has a default, so it is the only key that may be missing when decoding with
 * default Json settings. The other nullable fields need their key, even with a null value.
 * careReport, note and action cannot be null.
 */
@Serializable
data class SeniorCareFormConfig(
    val careReport: CareReport,
    val bloodPressure: BloodPressure?,
    val fluidIntake: FluidIntake?,
    val woundCreation: WoundCreation?,
    val woundDevelopment: WoundDevelopment?,
    val bloodSugar: BloodSugar?,
    val temperature: Temperature?,
    val bodyHeight: BodyHeight?,
    val bodyWeight: BodyWeight?,
    val urination: Urination?,
    val breathingFrequency: BreathingFrequency?,
    val positioning: Positioning?,
    val hygiene: Hygiene?,
    val oxygenSaturation: OxygenSaturation?,
    val incontinence: Incontinence?,
    val nutrition: Nutrition?,
    val pain: Pain?,
    val fingertest: Fingertest?,
    val pulse: Pulse?,
    val fixation: Fixation?,
    val note: Note,
    val measure: Measure?,
    val action: Action,
    val assessment: Assessment?,
    val absence: Absence?,
    val medifoxDanExcretion: MedifoxDanExcretion?,
    val followUpAction: FollowUpAction?,
    val measurePlanning: MeasurePlanning?,
    val adlGGForms: AdlGGForms?,
    val focusedCharting: FocusedCharting? = null,
)
