package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

@Serializable
class SeniorCareNamingConfig {
    /**
     * Fields missing from encoded input decode to the German defaults declared below.
     */
    @Serializable
    class Forms {
        // Labels of the nutrition form, defaulting to their German display names.
        @Serializable
        data class NutritionVariant2(
            val title: String = "Ernährung",
            val mealType: String = "Mahlzeit",
            val amount: String = "Menge",
            val offeredEnergy: String = "Angebotene Energie",
            val consumedEnergy: String = "Verzehrte Energie",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )
    }

    /**
     * Assigned once at companion initialization, so every read of default returns the same
     * reference.
     */
    companion object {
        val default = default_
    }
}
