package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {

    /**
     * The serial name is the type tag written for this subtype, so renaming it changes the encoded
     * form.
     */
    @Serializable
    @SerialName("ASSESSMENT_VALIDATION")
    data class AssessmentValidation(
        val isValid: Boolean,
    ) : SeniorCareFormValidation {

        @Serializable
        data class AssessmentGroupValidation(
            val answerValidation: Map<AssessmentConfig.QuestionId, AnswerValidation>,
        ) {
            // A group is valid when all of its answers are valid
            val isValid: Boolean = answerValidation.values.all { it.isValid }

            @Serializable
            sealed class AnswerValidation {

                abstract val isValid: Boolean

                /**
                 * Validity is never passed in here; it always mirrors the wrapped
                 * NumberValidation.
                 */
                @Serializable
                @SerialName("NUMBER")
                data class Number(val validation: NumberValidation) :
                    AnswerValidation() {
                    // Serialized only when it differs from the validation's own result
                    override val isValid: Boolean = validation.isValid
                }

                @Serializable
                @SerialName("MULTI_DICTIONARY")
                data class MultiDictionary(override val isValid: Boolean) :
                    AnswerValidation()

                @Serializable
                @SerialName("TEXT")
                data class Text(override val isValid: Boolean) :
                    AnswerValidation()
            }
        }
    }

}
