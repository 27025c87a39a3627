package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class HospitalNamingConfig(
    val forms: Forms = Forms()
) {
    @Serializable
    data class Forms(
        val vivendiNutrition: VivendiNutrition = VivendiNutrition()
    ) {
        /**
         * When decoding, any missing label keeps its German default.
         */
        @Serializable
        data class VivendiNutrition(
            val title: String = "Ernährung",
            val percentage: String = "Verzehrt",
            val amount: String = "Menge",
            val unit: String = "Einheit",
            val nutritionType: String = "Kostform",
            val description: String = "Beschreibung",
            val energy: String = "Energie"
        )
    }

    companion object {
        val default = HospitalNamingConfig()

        /**
         * Every preset here is built from all defaults, so data-class equality makes them equal to
         * each other and to default.
         */
        val disabilityCare = HospitalNamingConfig()

        val french = HospitalNamingConfig()

        val english = HospitalNamingConfig()
    }
}
