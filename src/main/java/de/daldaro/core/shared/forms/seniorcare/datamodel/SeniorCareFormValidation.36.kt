package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed hierarchy holding the validation state of a senior care form's fields.
 */
@Serializable
sealed interface SeniorCareFormValidation {
    val formType: SeniorCareFormTypeIdentifier
    val isResidentSelected: Boolean
    val isValid: Boolean

    /**
     * This serial name tags the subtype in serialized data, so renaming it breaks reading existing
     * data.
     */
    @Serializable
    @SerialName("URINATION_VALIDATION")
    data class UrinationValidation(
        override val isResidentSelected: Boolean,
        val amount: NumberValidation,
        val fluidType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.URINATION

        /**
         * Computed once at construction; true only when a resident is selected and every field
         * check passes.
         */
        override val isValid: Boolean = isResidentSelected &&
            amount.isValid &&
            fluidType &&
            comment &&
            documentedAt
    }

}
