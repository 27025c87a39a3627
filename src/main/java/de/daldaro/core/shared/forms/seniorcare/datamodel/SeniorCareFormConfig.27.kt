package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SeniorCareFormConfig {
    @Serializable
    class Nutrition {
        @Serializable
        sealed class Config {
            /**
             * This serial name, not the class name, marks the subtype in encoded data, so changing
             * it breaks decoding of existing payloads.
             */
            @Serializable
            @SerialName("MEDIFOX_STATIONAER")
            data class MedifoxStationaerNutrition(
                val meals: DictionarySlotConfig.Single,
                val consumedPortionOptions: Map<String, String>,
                val mealData: Map<String, MealData>,
                val mealStatusOptions: List<MealStatusOption>,
            ) : Config() {
                @Serializable
                data class MealData(
                    val mealId: Int,
                    val name: String,
                    val kcal: Int?,
                    val kj: Int?,
                    val ml: Double?,
                    val isTubeFeeding: Boolean,
                    val timingCatalogId: Int?,
                )

                @Serializable
                data class MealStatusOption(val id: Int, val name: String, val isEaten: Boolean?)
            }
        }
    }
}
