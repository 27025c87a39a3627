package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SeniorCareForm {

    /**
     * Serialized with type tag BLOOD_SUGAR; copy() stays internal, matching the constructor.
     */
    @Serializable
    @SerialName("BLOOD_SUGAR")
    @ConsistentCopyVisibility
    data class BloodSugar internal constructor(
        val glucose: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val importantForShiftTransition: Boolean
    ) : SeniorCareForm()
}
