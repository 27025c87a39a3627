package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SeniorCareFormConfig(
    private val nutrition: Nutrition,
) {

    @Serializable
    class Nutrition(
        private val config: Config,
    ) {
        @Serializable
        sealed class Config {

            @Serializable
            @SerialName("VIVENDI")
            data class VivendiNutrition(
                val amount: NumberSlotConfig,
                val unit: DictionarySlotConfig.Single,
                val nutritionType: DictionarySlotConfig.Single,
                val isDescriptionFullText: Boolean,
            ) : Config()

            /**
             * Has no fields, so it serializes to the discriminator alone.
             */
            @Serializable
            @SerialName("STANDARDIZED")
            data object StandardizedNutrition : Config()
        }
    }
}
