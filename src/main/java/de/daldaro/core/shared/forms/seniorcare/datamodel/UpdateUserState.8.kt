package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {
    @Serializable
    data class UserAssessmentForm(
        val assessmentId: AssessmentConfig.Id,
        val slotUpdate: SlotUpdate? = null,
        val isCompleted: Boolean? = null,
    ) {
        @Serializable
        data class SlotUpdate(
            val groupId: AssessmentConfig.GroupId,
            val questionId: AssessmentConfig.QuestionId,
            val answer: Value,
        )

        @Serializable
        sealed class Value {
            /**
             * Serialized under the type tag "BOOLEAN", so renaming this class keeps the wire
             * format; kotlin.Boolean is written out because this name shadows it.
             */
            @Serializable
            @SerialName("BOOLEAN")
            data class Boolean(val value: kotlin.Boolean) : Value()

        }
    }

}
