package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareFormConfig(
    val fixation: Fixation,
) {
    @Serializable
    data class Fixation(

        /** Are unmatched ("standalone") fixation forms allowed? */
        val isStandaloneMatchingEnabled: Boolean,

        val isCommentEnabled: Boolean,
        /**
         * Does the option [SeniorCareForm.Fixation.ActionType.CHECK] exist?
         *
         * If this option is disabled, [defaultActionType] must not be equal to [SeniorCareForm.Fixation.ActionType.CHECK].
         */
        val isActionTypeOptionCheckEnabled: Boolean = true,
        /**
         * If non-null, the result fixation form will always have this `actionType`
         * instead of requiring the caregiver to enter it.
         *
         * Must not be [SeniorCareForm.Fixation.ActionType.CHECK] if [isActionTypeOptionCheckEnabled] is `false`.
         */
        val defaultActionType: SeniorCareForm.Fixation.ActionType? = null,
        /**
         *  If non-null, the documentation time field should be rendered.
         */
        val documentedAt: DateTimeSlotConfig? = null,
    ) {
        /**
         * Enforces the rule documented on both properties at construction, so an instance with
         * CHECK disabled never carries CHECK as its default.
         */
        init {
            if (!isActionTypeOptionCheckEnabled) {
                // A null default passes, and while the check option is enabled, any default
                // including CHECK is accepted; a violation throws IllegalArgumentException.
                require(defaultActionType != SeniorCareForm.Fixation.ActionType.CHECK) {
                    "If the action type option 'check' is disabled, the default action type must not be 'check'."
                }
            }
        }
    }
}
