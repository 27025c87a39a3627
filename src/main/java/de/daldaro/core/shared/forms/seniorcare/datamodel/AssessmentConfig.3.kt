package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssessmentConfig(val id: String, val name: String) {

    @Serializable
    sealed class AssessmentConfigQuestion {
        abstract val name: String
        abstract val isRequired: Boolean
        abstract val conditions: List<Condition>

        /**
         * As an inline value class, it serializes as a bare string.
         */
        @JvmInline
        @Serializable
        value class QuestionId(val value: String)

        @Serializable
        data class Condition(
            val questionId: QuestionId,
            val answerEquals: AssessmentAnswer,
        )

        /**
         * Serialized with the type discriminator "BOOLEAN". This class shadows kotlin.Boolean, so
         * its own fields must spell out kotlin.Boolean.
         */
        @Serializable
        @SerialName("BOOLEAN")
        data class Boolean(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = emptyList(),
            val default: kotlin.Boolean,
        ) : AssessmentConfigQuestion()
    }
}
