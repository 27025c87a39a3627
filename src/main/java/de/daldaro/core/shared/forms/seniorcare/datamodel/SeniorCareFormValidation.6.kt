package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subtypes are encoded polymorphically, and the SerialName values serve as the type discriminator,
 * so renaming one breaks already encoded data.
 */
@Serializable
sealed interface SeniorCareFormValidation {

    /**
     * Common [SeniorCareFormValidation] interface.
     */
    val isValid: Boolean
    val formType: SeniorCareFormTypeIdentifier
    val isResidentSelected: Boolean

    /**
     * [SeniorCareFormValidation] data class for base validations.
     */
    @Serializable
    @SerialName("BASE_VALIDATION")
    data class BaseValidation(
        override val isValid: Boolean,
        override val formType: SeniorCareFormTypeIdentifier,
    ) : SeniorCareFormValidation {
        // Not part of the constructor, so copy/equals/toString ignore it; still serialized with default true.
        override val isResidentSelected: Boolean = true

        companion object
    }

    /**
     * [SeniorCareFormValidation] data class for the assessment form.
     */
    @Serializable
    @SerialName("ASSESSMENT_VALIDATION")
    data class AssessmentValidation(
        override val isValid: Boolean,
    ) : SeniorCareFormValidation {
        /**
         * This getter has no backing field, so formType is not serialized, and decoding always
         * yields ASSESSMENT.
         */
        override val formType: SeniorCareFormTypeIdentifier
            get() = SeniorCareFormTypeIdentifier.ASSESSMENT
        /**
         * This is also not serialized, and an assessment always counts as having a resident
         * selected.
         */
        override val isResidentSelected: Boolean
            get() = true
        /**
         * A group with an empty answer map counts as valid, since all() is true when there are no
         * elements.
         */
        @Serializable
        data class AssessmentGroupValidation(
            val answerValidation: Map<AssessmentConfig.QuestionId, AnswerValidation>,
        ) {
            // A group is valid only when all of its answers are valid.
            val isValid: Boolean = answerValidation.values.all { it.isValid }

            @Serializable
            sealed class AnswerValidation {
                abstract val isValid: Boolean

                @Serializable
                @SerialName("TIME")
                data class Time(
                    override val isValid: Boolean,
                ) : AnswerValidation() {
                    companion object
                }

                companion object
            }

            companion object
        }
        companion object
    }
}
