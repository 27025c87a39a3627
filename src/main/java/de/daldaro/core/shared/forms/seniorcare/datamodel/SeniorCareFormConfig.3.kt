package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

// The nested Absence type holds the start, end, status and flags of an absence.
@Serializable
data class SeniorCareFormConfig(
    val absence: Absence,
) {
    @Serializable
    data class Absence(
        val startsAt: DateTimeSlotConfig,
        val isEndsAtRequired: Boolean,
        val endsAt: DateTimeSlotConfig,
        val statusOptions: DictionarySlotConfig.Single,
        val isLocationEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
    )

}
