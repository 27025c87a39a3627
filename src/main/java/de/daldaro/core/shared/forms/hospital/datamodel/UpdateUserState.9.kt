package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime

/**
 * Every form defaults to null, so an instance can be built with any subset set by named argument.
 * The generated equals and copy cover all of the fields.
 */
data class UpdateUserState(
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
    val woundDevelopmentForm: UserWoundDevelopmentForm? = null,
    val assessmentForm: UserAssessmentForm? = null,
    val fixationForm: UserFixationForm? = null
) {
    /**
     * This class has no members of its own and only scopes Subform under its name.
     */
    class UserMeasureGroupForm {
        /**
         * Unlike the outer state, this class also carries vitalDependentMedicationForm, and it
         * lists fixationForm before assessmentForm. Data-class componentN functions follow
         * constructor order, so positional destructuring differs between the two types.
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
            val assessmentForm: UserAssessmentForm? = null
        )
    }

    data class UserNoteForm(
        val text: String? = null
    )

    data class UserNutritionForm(
        val value: Value? = null
    ) {
        /**
         * Value is sealed, so a when over it can be exhaustive without an else branch. Adding a
         * subclass makes every such when fail to compile until the new case is handled.
         */
        sealed class Value {
            data class Vivendi(
                val percentage: Double? = null,
                val amount: Double? = null,
                val unit: DictionarySlotValue.Single? = null,
                val nutritionType: DictionarySlotValue.Single? = null,
                val description: String? = null
            ) : Value()

            /**
             * Here amount is free text, unlike the numeric and dictionary-valued amounts of the
             * other variants.
             */
            data class Dan(
                val amount: String? = null
            ) : Value()

            /**
             * documentedAt is a LocalDateTime, so it carries no time zone or offset.
             */
            data class MedifoxDan(
                val amount: DictionarySlotValue.Single? = null,
                val mealType: DictionarySlotValue.Single? = null,
                val offeredEnergyContent: Double? = null,
                val consumedEnergyContent: Double? = null,
                val comment: String? = null,

                val documentedAt: LocalDateTime? = null
            ) : Value()
        }
    }
}
