package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime

/**
 * Every form slot is nullable and independent, so one update can carry any subset of forms. The
 * private focusPointIndex still counts in equals, hashCode and copy, so two states with identical
 * forms but different indexes are unequal.
 */
data class UpdateUserState(
    private val focusPointIndex: Int,
    @Suppress("PropertyName") val careReportForm: UserCareReportForm?,
    @Suppress("PropertyName") val fluidIntakeForm: UserFluidIntakeForm?,
    @Suppress("PropertyName") val vomitingForm: UserVomitingForm?,
    @Suppress("PropertyName") val defecationForm: UserDefecationForm?,
    @Suppress("PropertyName") val bloodLossForm: UserBloodLossForm?,
    @Suppress("PropertyName") val bloodPressureForm: UserBloodPressureForm?,
    @Suppress("PropertyName") val bloodSugarForm: UserBloodSugarForm?,
    @Suppress("PropertyName") val temperatureForm: UserTemperatureForm?,
    @Suppress("PropertyName") val bodyHeightForm: UserBodyHeightForm?,
    @Suppress("PropertyName") val bodyWeightForm: UserBodyWeightForm?,
    @Suppress("PropertyName") val urinationForm: UserUrinationForm?,
    @Suppress("PropertyName") val breathingFrequencyForm: UserBreathingFrequencyForm?,
    @Suppress("PropertyName") val positioningForm: UserPositioningForm?,
    @Suppress("PropertyName") val hygieneForm: UserHygieneForm?,
    @Suppress("PropertyName") val incontinenceForm: UserIncontinenceForm?,
    @Suppress("PropertyName") val oxygenSaturationForm: UserOxygenSaturationForm?,
    @Suppress("PropertyName") val fingertestForm: UserFingertestForm?,
    @Suppress("PropertyName") val pulseForm: UserPulseForm?,
    @Suppress("PropertyName") val noteForm: UserNoteForm?,
    @Suppress("PropertyName") val woundDevelopmentForm: UserWoundDevelopmentForm?,
    @Suppress("PropertyName") val assessmentForm: UserAssessmentForm?,
    @Suppress("PropertyName") val fixationForm: UserFixationForm?,
    @Suppress("PropertyName") val measureGroupForm: UserMeasureGroupForm?,
    @Suppress("PropertyName") val actionForm: UserActionForm?,
    @Suppress("PropertyName") val absenceForm: UserAbsenceForm?,
) {

    // Every field defaults to null, so UserAbsenceForm() with no arguments is a valid, empty
    // absence.
    data class UserAbsenceForm(
        val startsAt: LocalDateTime? = null,
        val endsAt: LocalDateTime? = null,
        val status: DictionarySlotValue.Single? = null,
        val location: String? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )

    data class UserActionForm(
        val action: ActionUpdate,
    ) {

        /**
         * Sealed, so adding a new update kind breaks compilation wherever a when over ActionUpdate
         * is exhaustive.
         */
        sealed class ActionUpdate {

            /**
             * With no argument, SimpleIntent carries a null intent.
             */
            data class SimpleIntent(
                val intent: DictionarySlotValue.Single? = null,
            ) : ActionUpdate()

        }

    }

}
