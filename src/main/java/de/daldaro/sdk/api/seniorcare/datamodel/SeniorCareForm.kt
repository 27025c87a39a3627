package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subclass SerialName values are written as the polymorphic type discriminator; renaming one
 * breaks decoding existing data.
 */
@Serializable
sealed class SeniorCareForm {

    /**
     * Internal constructor keeps construction inside this module.
     */
    @Serializable
    @SerialName("ABSENCE")
    data class Absence internal constructor(
        val startsAt: LocalDateTime,
        val endsAt: LocalDateTime?,
        val status: String?,
        val location: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?
    ) : SeniorCareForm()

    @Serializable
    @SerialName("ASSESSMENT")
    data class Assessment internal constructor(
        val assessmentId: String,
        val groups: Map<String, Group>,
        val isCreationBlocked: Boolean
    ) : SeniorCareForm()
}
