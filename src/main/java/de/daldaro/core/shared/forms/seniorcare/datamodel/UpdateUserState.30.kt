package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Every form is nullable and defaults to null, so a payload may carry any subset: keys missing
 * from the input decode as null, and with default Json settings null defaults are left out when
 * encoding. The properties are private with no accessors, so this class is only read or written
 * through its serializer.
 */
@Serializable
class UpdateUserState(
    private val careReportForm: UserCareReportForm? = null,
    private val fluidIntakeForm: UserFluidIntakeForm? = null,
    private val bloodPressureForm: UserBloodPressureForm? = null,
    private val bloodSugarForm: UserBloodSugarForm? = null,
    private val temperatureForm: UserTemperatureForm? = null,
    private val bodyHeightForm: UserBodyHeightForm? = null,
    private val bodyWeightForm: UserBodyWeightForm? = null,
    private val urinationForm: UserUrinationForm? = null,
    private val breathingFrequencyForm: UserBreathingFrequencyForm? = null,
    private val positioningForm: UserPositioningForm? = null,
    private val hygieneForm: UserHygieneForm? = null,
    private val incontinenceForm: UserIncontinenceForm? = null,
    private val oxygenSaturationForm: UserOxygenSaturationForm? = null,
    private val nutritionForm: UserNutritionForm? = null,
    private val painForm: UserPainForm? = null,
    private val fingertestForm: UserFingertestForm? = null,
    private val pulseForm: UserPulseForm? = null,
    private val woundDevelopmentForm: UserWoundDevelopmentForm? = null,
    private val assessmentForm: UserAssessmentForm? = null,
    private val fixationForm: UserFixationForm? = null,
    private val medifoxDanExcretionForm: UserMedifoxDanExcretionForm? = null,
    private val adlGGForm: AdlGGForm? = null,
) {

    /**
     * Has no properties of its own and serializes as an empty object; it only groups Subform.
     */
    @Serializable
    class UserMeasureGroupForm {
        /**
         * Holds vitalDependentMedicationForm and groupOfferingForm, which the outer list lacks, so
         * the two lists must be edited separately. As a data class it compares by field values,
         * while UpdateUserState compares by identity.
         */
        @Serializable
        data class Subform(
            private val careReportForm: UserCareReportForm? = null,
            private val fluidIntakeForm: UserFluidIntakeForm? = null,
            private val bloodPressureForm: UserBloodPressureForm? = null,
            private val bloodSugarForm: UserBloodSugarForm? = null,
            private val temperatureForm: UserTemperatureForm? = null,
            private val bodyHeightForm: UserBodyHeightForm? = null,
            private val bodyWeightForm: UserBodyWeightForm? = null,
            private val urinationForm: UserUrinationForm? = null,
            private val breathingFrequencyForm: UserBreathingFrequencyForm? = null,
            private val positioningForm: UserPositioningForm? = null,
            private val hygieneForm: UserHygieneForm? = null,
            private val incontinenceForm: UserIncontinenceForm? = null,
            private val oxygenSaturationForm: UserOxygenSaturationForm? = null,
            private val nutritionForm: UserNutritionForm? = null,
            private val painForm: UserPainForm? = null,
            private val fingertestForm: UserFingertestForm? = null,
            private val pulseForm: UserPulseForm? = null,
            private val vitalDependentMedicationForm: UserVitalDependentMedicationForm? = null,
            private val woundDevelopmentForm: UserWoundDevelopmentForm? = null,
            private val fixationForm: UserFixationForm? = null,
            private val assessmentForm: UserAssessmentForm? = null,
            private val groupOfferingForm: UserGroupOfferingForm? = null,
            private val medifoxDanExcretionForm: UserMedifoxDanExcretionForm? = null,
            private val adlGGForm: AdlGGForm? = null,
        )
    }
}
