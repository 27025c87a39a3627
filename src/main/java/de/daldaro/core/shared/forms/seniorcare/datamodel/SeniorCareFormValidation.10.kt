package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    /**
     * Identifier of the form to be validated.
     */
    val formType: SeniorCareFormTypeIdentifier

    val isResidentSelected: Boolean

    val isValid: Boolean

    @Serializable
    @SerialName("FIXATION_VALIDATION")
    data class FixationValidation(
        override val isResidentSelected: Boolean,
        val fixationType: Boolean,
        val actionType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        /**
         * Fixed per subclass, so a fixation validation can never carry another form type.
         */
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.FIXATION

        // Valid only when every field check passed
        override val isValid: Boolean = isResidentSelected && fixationType && actionType && comment && documentedAt
    }
}
