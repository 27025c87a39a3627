package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SeniorCareFormConfig {
    @Serializable
    data class Nutrition(
        private val config: Config?,
    ) {
        @Serializable
        sealed class Config {
            /**
             * The serial name, not the class name, is the type discriminator written to encoded
             * data, so changing it breaks decoding of existing configs.
             */
            @Serializable
            @SerialName("MEDIFOX_DAN")
            data class MedifoxDanNutrition(
                val amount: DictionarySlotConfig.Single,
                val mealType: DictionarySlotConfig.Single,
                val offeredEnergyContent: NumberSlotConfig,
                val consumedEnergyContent: NumberSlotConfig,
                val energyUnit: EnergyUnit,
                val documentedAt: DateTimeSlotConfig,
                val plannedMeals: Map<String, PlannedMeal>,
            ) : Config() {
                /**
                 * Constant names are the serialized values, so renaming one breaks existing data.
                 */
                @Serializable
                enum class EnergyUnit {
                    KCAL,
                    KJ,
                }
            }

        }
    }
}
