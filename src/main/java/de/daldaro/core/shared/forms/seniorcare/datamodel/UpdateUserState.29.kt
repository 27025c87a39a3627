package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Every form defaults to null, so kotlinx.serialization treats each key as optional and decodes a
 * missing one as null. With the default encodeDefaults=false, null forms are left out when
 * encoding. Property names are the serial keys, so renaming one changes the wire format even
 * though it is private.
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
     * Declares no properties of its own, so it encodes as an empty object and mainly scopes
     * Subform.
     */
    @Serializable
    class UserMeasureGroupForm {

        /**
         * Has the same keys as the outer class plus vitalDependentMedicationForm and
         * groupOfferingForm. Keys match by name, so the different field order does not affect
         * decoding.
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
