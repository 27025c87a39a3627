package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public interface SeniorCareFormValidation {

    public val isValid: Boolean

    /**
     * The SerialName strings act as type discriminators in serialized data; renaming one stops
     * earlier payloads from decoding.
     */
    @Serializable
    @SerialName("NUTRITION_VALIDATION")
    public data class NutritionValidation(
        val isResidentSelected: Boolean,
        private val validation: InnerNutritionValidation,
    ) : SeniorCareFormValidation {

        /**
         * Computed once at construction; a resident must be selected even when every inner field
         * check passes.
         */
        override val isValid: Boolean = isResidentSelected && validation.isValid

        @Serializable
        public sealed class InnerNutritionValidation {

            public abstract val isValid: Boolean

            @Serializable
            @SerialName("MEDIFOX_STATIONAER_NUTRITION_VALIDATION")
            public data class MedifoxStationaerNutritionValidation(
                val mealId: Boolean,
                val consumedPortion: Boolean,
            ) : InnerNutritionValidation() {
                override val isValid: Boolean = mealId && consumedPortion
            }

            @Serializable
            @SerialName("STANDARDIZED_NUTRITION_VALIDATION")
            public object StandardizedNutritionValidation : InnerNutritionValidation() {
                /**
                 * Standardized forms carry no field checks, so this kind of nutrition form is
                 * valid as soon as a resident is selected.
                 */
                override val isValid: Boolean = true
            }

            @Serializable
            @SerialName("VIVENDI_NUTRITION_VALIDATION")
            public data class VivendiNutritionValidation(
                val amount: NumberValidation,
                val percentage: NumberValidation,
                val unit: Boolean,
                val nutritionType: Boolean,
            ) : InnerNutritionValidation() {
                override val isValid: Boolean = amount.isValid && percentage.isValid && unit && nutritionType
            }
        }
    }

}
