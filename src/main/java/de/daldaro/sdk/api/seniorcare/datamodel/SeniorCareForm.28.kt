package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SeniorCareForm {
    /**
     * Documentation of wound development or a single wound.
     */
    @SerialName("WOUND_DEVELOPMENT")
    @Serializable
    data class WoundDevelopment(
        /** Wound ID. */
        val woundId: String,
        /** Photos of the wound. */
        val photos: List<String>,
        /** The length of the wound. */
        val length: Double?,
        /** The width of the wound. */
        val width: Double?,
        /** The depth of the wound. */
        val depth: Double?,
        /** The area of the wound. */
        val area: Double?,
        /** A comment about the wound. */
        val comment: String,
        val documentedAt: LocalDateTime,
        val properties: Map<String, WoundPropertyValue>,
    ) : SeniorCareForm()

}
