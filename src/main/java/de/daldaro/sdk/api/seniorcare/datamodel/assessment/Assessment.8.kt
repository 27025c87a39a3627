package de.daldaro.sdk.api.seniorcare.datamodel.assessment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Assessment(
    val name: String,
    val questionGroups: List<QuestionGroup>,
) {
    @Serializable
    data class Condition(
        val name: String,
        val operation: Operation,
        val value: String,
    ) {
        /**
         * Constants are serialized by their names, so renaming one breaks existing data.
         */
        enum class Operation {
            EQUALS,
        }
    }

    @Serializable
    data class QuestionGroup(
        val name: String,
        val questions: Map<String, Question>,
        val conditions: List<Condition> = emptyList(),
    ) {
        @Serializable
        sealed class Question {
            abstract val name: String
            abstract val isRequired: Boolean
            abstract val conditions: List<Condition>

            /**
             * NUMBER is the class discriminator value stored for this subclass, so renaming the
             * Kotlin class keeps the serialized form, but changing this value breaks existing
             * data.
             */
            @SerialName("NUMBER")
            @Serializable
            data class Number(
                override val name: String,
                override val isRequired: Boolean,
                override val conditions: List<Condition> = emptyList(),
                val defaultValue: Double? = null,
                val range: Range,
            ) : Question() {
                @Serializable
                data class Range(
                    val from: Double,
                    val to: Double,
                )
            }
        }
    }

}
