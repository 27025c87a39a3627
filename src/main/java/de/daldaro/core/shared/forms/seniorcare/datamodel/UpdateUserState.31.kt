package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Has no properties of its own, so it serializes as an empty object and serves only to group the
 * nested serializable types.
 */
@Serializable
class UpdateUserState {
    /**
     * Subform property names are the serial keys, so renaming one breaks existing payloads.
     * Because every property defaults to null, a missing key decodes as null, and null values are
     * left out on encoding unless the format is set to encode defaults.
     */
    @Serializable
    class UserMeasureGroupForm {
        // Holds the optional form for each kind of measure; every element may be absent.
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
