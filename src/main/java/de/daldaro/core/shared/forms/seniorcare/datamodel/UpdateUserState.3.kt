package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

// Bundles the per-form update data of a senior care user; every form is optional.
@Serializable
data class UpdateUserState(
    val focusPointIndex: Int,
    val careReportForm: UserCareReportForm?,
    val fluidIntakeForm: UserFluidIntakeForm?,
    val bloodPressureForm: UserBloodPressureForm?,
    val bloodSugarForm: UserBloodSugarForm?,
    val temperatureForm: UserTemperatureForm?,
    val bodyHeightForm: UserBodyHeightForm?,
    val bodyWeightForm: UserBodyWeightForm?,
    val urinationForm: UserUrinationForm?,
    val breathingFrequencyForm: UserBreathingFrequencyForm?,
    val positioningForm: UserPositioningForm?,
    val hygieneForm: UserHygieneForm?,
    val incontinenceForm: UserIncontinenceForm?,
    val oxygenSaturationForm: UserOxygenSaturationForm?,
    val nutritionForm: UserNutritionForm?,
    val painForm: UserPainForm?,
    val fingertestForm: UserFingertestForm?,
    val pulseForm: UserPulseForm?,
    val noteForm: UserNoteForm?,
    val woundCreationForm: UserWoundCreationForm?,
    val woundDevelopmentForm: UserWoundDevelopmentForm?,
    val assessmentForm: UserAssessmentForm?,
    val fixationForm: UserFixationForm?,
    val measureGroupForm: UserMeasureGroupForm?,
    val actionForm: UserActionForm?,
    val absenceForm: UserAbsenceForm?,
    val medifoxDanExcretionForm: UserMedifoxDanExcretionForm?,
    val adlGGForm: AdlGGForm?,
    val newPlannedMeasureForm: UserNewPlannedMeasureForm?,
    val focusedChartingForm: UserFocusedChartingForm?,
)
