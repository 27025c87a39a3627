package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SeniorCareFormConfig {
    // NUTRITION

    @Serializable
    class Nutrition {
        /**
         * Sealed, so subtypes serialize polymorphically without manual registration.
         */
        @Serializable
        sealed class Config {

            /**
             * This value is stored as the type discriminator in serialized data, so changing it
             * stops existing configs from decoding.
             */
            @SerialName("MEDIFOX_DAN")
            @Serializable
            class MedifoxDanNutrition : Config() {

                @Serializable
                data class PlannedMeal(
                    val plannedEnergy: Double,
                    val startTime: LocalTime?,
                    val endTime: LocalTime?
                )
            }

            /**
             * Renaming the class is harmless, but changing this discriminator breaks stored
             * configs.
             */
            @SerialName("MEDIFOX_STATIONAER")
            @Serializable
            data class MedifoxStationaerNutrition(
                val meals: DictionarySlotConfig.Single,
                val consumedPortionOptions: Map<String, String>,
                val mealData: Map<String, MealData>,
                val mealStatusOptions: List<MealStatusOption>,
            ) : Config()
        }
    }
}
