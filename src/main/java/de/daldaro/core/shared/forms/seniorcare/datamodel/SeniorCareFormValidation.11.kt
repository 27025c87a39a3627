package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    val isResidentSelected: Boolean
    val formType: SeniorCareFormTypeIdentifier
    val isValid: Boolean

    @Serializable
    @SerialName("FLUID_INTAKE_VALIDATION")
    data class FluidIntakeValidation(
        override val isResidentSelected: Boolean,
        val amount: NumberValidation,
        val fluidType: Boolean,
        val mealType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.FLUID_INTAKE
        /**
         * Computed once when constructed; any false flag or invalid amount makes the whole form
         * invalid.
         */
        override val isValid: Boolean = isResidentSelected && amount.isValid && fluidType && mealType && comment && documentedAt
    }
}
