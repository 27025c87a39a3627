package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareNamingConfig(
    val forms: Forms = Forms(),
) {
    @Serializable
    data class Forms(
        val nutritionVariant1: NutritionVariant1 = NutritionVariant1(
            title = "Ernährung",
            percentage = "Verzehrt",
            amount = "Menge",
            unit = "Einheit",
            nutritionType = "Kostform",
            description = "Beschreibung",
        ),
    ) {

        /**
         * Fields absent from serialized input fall back to these German labels.
         */
        @Serializable
        data class NutritionVariant1(
            val title: String = "Ernährung",
            val percentage: String = "Verzehrt",
            val amount: String = "Menge",
            val unit: String = "Einheit",
            val nutritionType: String = "Kostform",
            val description: String = "Beschreibung",
        )

        companion object
    }

    companion object {

        val default: SeniorCareNamingConfig
            get() = default_
    }
}
