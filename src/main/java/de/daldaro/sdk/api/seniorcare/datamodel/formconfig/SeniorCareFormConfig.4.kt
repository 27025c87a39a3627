package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

@Serializable
class SeniorCareFormConfig(
    val assessment: Assessment,
    val absence: Absence,
) {
    /**
     * documentedAt defaults to null, so input without that field still decodes; every other field
     * must be present.
     */
    @Serializable
    data class Absence(
        val startsAt: DateTimeSlotConfig,
        val isEndsAtRequired: Boolean,
        val endsAt: DateTimeSlotConfig,
        val statusOptions: DictionarySlotConfig,
        val isLocationEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
    )
    @Serializable
    data class Assessment(
        val assessments: List<de.daldaro.sdk.api.seniorcare.datamodel.assessment.Assessment>,
    )

}
