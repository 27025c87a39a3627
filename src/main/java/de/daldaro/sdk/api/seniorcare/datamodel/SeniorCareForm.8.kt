package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SeniorCareForm {

    /**
     * "BODY_WEIGHT" is the serialized type tag; copy() stays internal like the constructor,
     * blocking outside construction.
     */
    @Serializable
    @SerialName("BODY_WEIGHT")
    @ConsistentCopyVisibility
    data class BodyWeight internal constructor(
        val weight: Double?,
        val measurementType: String?,
        val bmi: Double?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()
}
