package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    val isValid: Boolean
    val isResidentSelected: Boolean
    val formType: SeniorCareFormTypeIdentifier

    /**
     * The SerialName values are the polymorphic type discriminators, so renaming them breaks
     * reading already serialized validations.
     */
    @Serializable
    @SerialName("ADL_GG_VALIDATION")
    data class AdlGGValidation(
        override val isResidentSelected: Boolean,
        override val formType: SeniorCareFormTypeIdentifier,
        val performance: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        /**
         * Valid only when every flag is true.
         */
        override val isValid: Boolean =
            isResidentSelected &&
                performance && comment && documentedAt
    }

    @Serializable
    @SerialName("ASSESSMENT_VALIDATION")
    data class AssessmentValidation(
        override val isResidentSelected: Boolean,
        val groupValidation: Map<AssessmentConfig.GroupId, AssessmentGroupValidation>,
        val isCreationBlocked: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier =
            SeniorCareFormTypeIdentifier.ASSESSMENT

        /**
         * An empty groupValidation map counts as all groups valid, so only the resident selection
         * and the creation block decide.
         */
        override val isValid: Boolean =
            isResidentSelected &&
                groupValidation.values.all { validation -> validation.isValid } && !isCreationBlocked
    }
}
