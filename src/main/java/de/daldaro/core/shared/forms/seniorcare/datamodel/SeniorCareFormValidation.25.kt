package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {

    /**
     * The serial names act as type discriminators for this sealed hierarchy, so renaming one stops
     * previously serialized values of that variant from decoding.
     */
    @Serializable
    @SerialName("NUTRITION_VALIDATION")
    data class NutritionValidation(
        val isResidentSelected: Boolean,
        val validation: InnerNutritionValidation,
    ) : SeniorCareFormValidation {
        /**
         * Valid only when a resident is selected and the inner, variant-specific validation
         * passes.
         */
        val isValid: Boolean = isResidentSelected && validation.isValid

        @Serializable
        sealed class InnerNutritionValidation {
            /**
             * Each variant derives validity from its own field flags.
             */
            abstract val isValid: Boolean

            @Serializable
            @SerialName("DAN_NUTRITION_VALIDATION")
            data class DANNutritionValidation(
                val amount: Boolean,
            ) : InnerNutritionValidation() {
                /**
                 * The amount flag alone decides validity.
                 */
                override val isValid: Boolean = amount
            }

            @Serializable
            @SerialName("MEDIFOX_DAN_NUTRITION_VALIDATION")
            data class MedifoxDanNutritionValidation(
                val amount: Boolean,
                val mealType: Boolean,
                val offeredEnergyContent: NumberValidation,
                val consumedEnergyContent: NumberValidation,
                val comment: Boolean,
                val documentedAt: Boolean,
            ) : InnerNutritionValidation() {
                // The consumed energy content does not take part in the overall validity.
                override val isValid: Boolean = amount &&
                    mealType &&
                    offeredEnergyContent.isValid() &&
                    comment &&
                    documentedAt
            }
        }

    }

}
