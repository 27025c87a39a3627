package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

@Serializable
class HospitalNamingConfig {
    companion object {
        val default: HospitalNamingConfig
        val disabilityCare: HospitalNamingConfig
        val english: HospitalNamingConfig
        val french: HospitalNamingConfig
    }

    @Serializable
    class Forms {
        /**
         * Every label defaults to German text, so when decoding, a field missing from the input
         * takes that default instead of failing.
         */
        @Serializable
        data class MedifoxDanNutrition(
            val title: String = "Ernährung",
            val mealType: String = "Mahlzeit",
            val amount: String = "Menge",
            val offeredEnergy: String = "Angebotene Energie",
            val consumedEnergy: String = "Verzehrte Energie",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )

        /**
         * Same rule here: fields missing from the input decode to these German defaults.
         */
        @Serializable
        data class MedifoxStationaerNutrition(
            val title: String = "Ernährung",
            val meal: String = "Mahlzeit",
            val consumedPortion: String = "Verzehrt",
        )
    }
}
