package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.datetime.LocalDateTime

/**
 * Every form defaults to null, so a state can carry any subset of forms. The properties are
 * private, but equals, hashCode, toString and copy still cover all of them.
 */
data class UpdateUserState(
    private val careReportForm: UserCareReportForm? = null,
    private val fluidIntakeForm: UserFluidIntakeForm? = null,
    private val vomitingForm: UserVomitingForm? = null,
    private val defecationForm: UserDefecationForm? = null,
    private val bloodLossForm: UserBloodLossForm? = null,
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
    private val fingertestForm: UserFingertestForm? = null,
    private val pulseForm: UserPulseForm? = null,
    private val woundDevelopmentForm: UserWoundDevelopmentForm? = null,
    private val assessmentForm: UserAssessmentForm? = null,
    private val fixationForm: UserFixationForm? = null,
) {
    /**
     * The postponement is private and defaults to null. This class holds no Subform field; Subform
     * is only nested here.
     */
    data class UserMeasureGroupForm(
        private val postponement: Postponement? = null,
    ) {
        /**
         * Both fields may be null independently. postponedTo is a LocalDateTime, so it carries no
         * time zone or offset.
         */
        data class Postponement(
            val careReportForm: UserCareReportForm? = null,
            val postponedTo: LocalDateTime? = null,
        )

        /**
         * Besides the forms the outer state holds, this also has vitalDependentMedicationForm,
         * which UpdateUserState lacks. All fields are public and default to null.
         */
        data class Subform(
            val careReportForm: UserCareReportForm? = null,
            val fluidIntakeForm: UserFluidIntakeForm? = null,
            val vomitingForm: UserVomitingForm? = null,
            val defecationForm: UserDefecationForm? = null,
            val bloodLossForm: UserBloodLossForm? = null,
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
            val fingertestForm: UserFingertestForm? = null,
            val pulseForm: UserPulseForm? = null,
            val vitalDependentMedicationForm: UserVitalDependentMedicationForm? = null,
            val woundDevelopmentForm: UserWoundDevelopmentForm? = null,
            val fixationForm: UserFixationForm? = null,
            val assessmentForm: UserAssessmentForm? = null,
        )
    }
}
