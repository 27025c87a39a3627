package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    /**
     * The SerialName string is the type discriminator in serialized data, so renaming it breaks
     * decoding of data already stored or sent.
     */
    @Serializable
    @SerialName("WOUND_DEVELOPMENT_VALIDATION")
    data class WoundDevelopmentValidation constructor(
        override val isResidentSelected: Boolean,
        val width: NumberValidation,
        val length: NumberValidation,
        val depth: NumberValidation,
        val area: NumberValidation,
        val properties: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        /**
         * Fixed per subclass rather than passed in, so a validation can never report another form
         * type.
         */
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.WOUND_DEVELOPMENT

        // Valid only when a resident is selected, all measurements are valid and every check is set
        override val isValid: Boolean = isResidentSelected && width.isValid && length.isValid && depth.isValid && area.isValid &&
            properties && comment && documentedAt
    }
}
