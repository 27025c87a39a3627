package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class AssessmentConfig(private val name: String) {
    @Serializable
    public sealed class AssessmentConfigQuestion {

        @Serializable
        @SerialName("NUMBER")
        public data class Number(
            /**
             * The range allowed for the answer.
             */
            public val range: Range,

        ) : AssessmentConfigQuestion() {
            /**
             * Nothing here checks that from is not greater than to.
             */
            @Serializable
            public data class Range(
                val from: Double,
                val to: Double,
            )
        }

        @Serializable
        @SerialName("TEXT")
        public data class Text(
            override val name: String,
            override val isRequired: Boolean,
            override val conditions: List<Condition> = emptyList(),
            public val default: String,
        ) : AssessmentConfigQuestion()
    }

}
