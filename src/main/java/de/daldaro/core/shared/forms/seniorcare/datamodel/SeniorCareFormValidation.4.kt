package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {

    @SerialName("ASSESSMENT_VALIDATION")
    @Serializable
    data class AssessmentValidation(
        override val isValid: Boolean,
    ) : SeniorCareFormValidation {
        /**
         * A group with an empty answer map counts as valid, since all() is true on no elements.
         */
        @Serializable
        data class AssessmentGroupValidation(
            val answerValidation: Map<AssessmentConfig.QuestionId, AnswerValidation>,
        ) {
            // A group is valid when every one of its answers is valid.
            val isValid: Boolean = answerValidation.values.all { it.isValid }

            /**
             * Each SerialName is the type discriminator in serialized data, so renaming one stops
             * earlier data from decoding.
             */
            @Serializable
            sealed class AnswerValidation {
                /**
                 * Written as kotlin.Boolean because the nested Boolean answer class shadows the
                 * built-in type inside this sealed class.
                 */
                abstract val isValid: kotlin.Boolean

                @SerialName("BOOLEAN")
                @Serializable
                data class Boolean(
                    override val isValid: kotlin.Boolean,
                ) : AnswerValidation()

                @SerialName("DATE")
                @Serializable
                data class Date(
                    override val isValid: kotlin.Boolean,
                ) : AnswerValidation()

                @SerialName("DATE_TIME")
                @Serializable
                data class DateTime(
                    override val isValid: kotlin.Boolean,
                ) : AnswerValidation()

                @SerialName("DICTIONARY")
                @Serializable
                data class Dictionary(
                    override val isValid: kotlin.Boolean,
                ) : AnswerValidation()
            }
        }
    }
}
