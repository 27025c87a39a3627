package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * focusPointIndex has no default, so decoding input without it fails, while every form defaults to
 * null and may be left out. Nothing here limits how many forms are set at once. With default Json
 * settings, forms still at their null default are omitted when encoding.
 */
@Serializable
data class UpdateUserState(
        val focusPointIndex: Int,
        val careReportForm: UserCareReportForm? = null,
        val fluidIntakeForm: UserFluidIntakeForm? = null,
        val bloodPressureForm: UserBloodPressureForm? = null,
        val bloodSugarForm: UserBloodSugarForm? = null,
        val temperatureForm: UserTemperatureForm? = null,
        val bodyHeightForm: UserBodyHeightForm? = null,
        val bodyWeightForm: UserBodyWeightForm? = null,
        val urinationForm: UserUrinationForm? = null,
        val breathingFrequencyForm: UserBreathingFrequencyForm? = null,
        val positioningForm: UserPositioningForm? = null,
        val hygieneForm: UserHygieneForm? = null,
        val incontinenceForm: UserIncontinenceForm? = null,
        val oxygenSaturationForm: UserOxygenSaturationForm? = null,
        val nutritionForm: UserNutritionForm? = null,
        val painForm: UserPainForm? = null,
        val fingertestForm: UserFingertestForm? = null,
        val pulseForm: UserPulseForm? = null,
        val noteForm: UserNoteForm? = null,
        val woundCreationForm: UserWoundCreationForm? = null,
        val woundDevelopmentForm: UserWoundDevelopmentForm? = null,
        val assessmentForm: UserAssessmentForm? = null,
        val fixationForm: UserFixationForm? = null,
        val measureGroupForm: UserMeasureGroupForm? = null,
        val actionForm: UserActionForm? = null,
        val absenceForm: UserAbsenceForm? = null,
        val medifoxDanExcretionForm: UserMedifoxDanExcretionForm? = null,
        val adlGGForm: AdlGGForm? = null,
        val newPlannedMeasureForm: UserNewPlannedMeasureForm? = null,
        val focusedChartingForm: UserFocusedChartingForm? = null,
) {
}
