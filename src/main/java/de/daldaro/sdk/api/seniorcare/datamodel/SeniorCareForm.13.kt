package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SeniorCareForm {
    /**
     * copy() stays internal like the constructor, so only this module can create instances;
     * "FIXATION" identifies the subtype when serialized.
     */
    @ConsistentCopyVisibility
    @Serializable
    @SerialName("FIXATION")
    data class Fixation internal constructor(
        val fixationId: String,
        val comment: String?,
        val actionType: ActionType,
        val documentedAt: LocalDateTime?,
    ) : SeniorCareForm() {
        @Serializable
        enum class ActionType {
            START,
            CHECK,
            END
        }
    }
}
