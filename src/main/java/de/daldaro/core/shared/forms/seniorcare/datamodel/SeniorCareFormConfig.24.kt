package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareFormConfig(
  val nutrition: Nutrition
) {

    @Serializable
    data class Nutrition(
      val standaloneMatchingStrategy: StandaloneMatchingStrategy,
      val config: Config
    ) {

        @Serializable
        sealed class Config {

            @SerialName("DAN")
            @Serializable
            data class DanNutrition(
              val amount: DictionarySlotConfig.Single
            ) : Config()

            @SerialName("MEDIFOX_DAN")
            @Serializable
            data class MedifoxDanNutrition(
              val amount: DictionarySlotConfig.Single,
              val mealType: DictionarySlotConfig.Single,
              val offeredEnergyContent: NumberSlotConfig,
              val consumedEnergyContent: NumberSlotConfig,
              val energyUnit: EnergyUnit,
              val documentedAt: DateTimeSlotConfig,
              val plannedMeals: Map<String, PlannedMeal>
            ) : Config()
        }
    }

}
