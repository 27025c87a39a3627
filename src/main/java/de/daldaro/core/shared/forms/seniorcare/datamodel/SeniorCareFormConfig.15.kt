package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareFormConfig(
    val documentedBy: SingleChoice? = null,
    val fixation: Fixation? = null,
    @SerialName("observation")
    val observations: SeniorCareObservationFormConfig? = null,
) {
    @Serializable
    data class Fixation(
        val isStandaloneMatchingEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val isActionTypeOptionCheckEnabled: Boolean,
        val defaultActionType: FixationActionType?,
        val documentedAt: DateTimeSlotConfig?,
    ) {
        init {
            // Construction, deserialization included, throws IllegalArgumentException if the check
            // option is disabled but CHECK is the default; a null default always passes.
            require(
                isActionTypeOptionCheckEnabled || defaultActionType != FixationActionType.CHECK
            ) {
                "If the action type option 'check' is disabled, the default action type must not be 'check'."
            }
        }
    }
}
