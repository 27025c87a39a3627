package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    val formType: SeniorCareFormTypeIdentifier
    val isValid: Boolean
    val isResidentSelected: Boolean

    /**
     * This name is the serialized type discriminator, so changing it breaks decoding of existing
     * payloads.
     */
    @SerialName("NOTE_VALIDATION")
    @Serializable
    data class NoteValidation(
        override val isResidentSelected: Boolean,
        val text: Boolean,
    ) : SeniorCareFormValidation {
        override val formType = SeniorCareFormTypeIdentifier.NOTE
        /**
         * Computed once at construction; body properties stay out of the data class equals, copy
         * and toString.
         */
        override val isValid = text && isResidentSelected
    }

    @SerialName("NUTRITION_VALIDATION")
    @Serializable
    data class NutritionValidation(
        override val isResidentSelected: Boolean,
        val validation: InnerNutritionValidation,
    ) : SeniorCareFormValidation {
        override val formType = SeniorCareFormTypeIdentifier.NUTRITION
        override val isValid = isResidentSelected && validation.isValid

        @Serializable
        sealed class InnerNutritionValidation {
            abstract val isValid: Boolean
        }
    }

}
