package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails with a MissingFieldException if any form key is absent
 * from the payload.
 */
@Serializable
data class UpdateUserState(
    val careReportForm: UserCareReportForm,
    val fluidIntakeForm: UserFluidIntakeForm,
    val bloodPressureForm: UserBloodPressureForm,
    val bloodSugarForm: UserBloodSugarForm,
    val temperatureForm: UserTemperatureForm,
    val bodyHeightForm: UserBodyHeightForm,
    val bodyWeightForm: UserBodyWeightForm,
    val urinationForm: UserUrinationForm,
    val breathingFrequencyForm: UserBreathingFrequencyForm,
    val positioningForm: UserPositioningForm,
    val hygieneForm: UserHygieneForm,
    val incontinenceForm: UserIncontinenceForm,
    val oxygenSaturationForm: UserOxygenSaturationForm,
    val nutritionForm: UserNutritionForm,
    val painForm: UserPainForm,
    val fingertestForm: UserFingertestForm,
    val pulseForm: UserPulseForm,
    val woundDevelopmentForm: UserWoundDevelopmentForm,
    val assessmentForm: UserAssessmentForm,
    val fixationForm: UserFixationForm,
    val medifoxDanExcretionForm: UserMedifoxDanExcretionForm,
    val adlGGForm: AdlGGForm,
) {

    /**
     * A null refused means no refusal was recorded. The key may be left out when decoding.
     */
    @Serializable
    data class UserMeasureGroupForm(
        val refused: Refused? = null,
    ) {
        /**
         * The remark may be left out and then decodes as null.
         */
        @Serializable
        data class Refused(
            val remark: UserMeasureRemark? = null,
        )

        @Serializable
        data class ResidentAbsent(
            val remark: UserMeasureRemark? = null,
        )

        /**
         * Every entry is nullable with a null default, so a payload carrying only some forms still
         * decodes and absent keys become null. It also holds vitalDependentMedicationForm and
         * groupOfferingForm, which the top-level state does not.
         */
        @Serializable
        data class Subform(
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
            val vitalDependentMedicationForm: UserVitalDependentMedicationForm? = null,
            val woundDevelopmentForm: UserWoundDevelopmentForm? = null,
            val fixationForm: UserFixationForm? = null,
            val assessmentForm: UserAssessmentForm? = null,
            val groupOfferingForm: UserGroupOfferingForm? = null,
            val medifoxDanExcretionForm: UserMedifoxDanExcretionForm? = null,
            val adlGGForm: AdlGGForm? = null,
        )
    }
}
