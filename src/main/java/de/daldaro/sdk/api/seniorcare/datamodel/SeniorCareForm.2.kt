package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SeniorCareForm {
    /**
     * The serial name is the JSON type discriminator, so changing it breaks decoding of existing
     * payloads.
     */
    @Serializable
    @SerialName("ASSESSMENT")
    data class Assessment(
        val assessmentId: String,
        val groups: Map<String, Group>,
        val isCreationBlocked: Boolean,
    ) : SeniorCareForm() {
        @Serializable
        data class Group(val answers: Map<String, Answer>) {
            @Serializable
            sealed class Answer {
                /**
                 * Named Boolean, so the field must say kotlin.Boolean; otherwise it would refer to
                 * this class itself.
                 */
                @Serializable
                @SerialName("BOOLEAN")
                data class Boolean(val value: kotlin.Boolean?) : Answer()

            }
        }

        override fun toString(): String {
            return "Assessment(assessmentId=$assessmentId, groups=$groups, isCreationBlocked=$isCreationBlocked)"
        }
    }
}
