package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

@Serializable
class HospitalNamingConfig {

    /**
     * Urination is private, yet serialization still writes it under the key "urination".
     */
    @Serializable
    class Forms(
        private val urination: Urination,
    ) {
        // Labels for the urination (output) form; each field falls back to its German default.
        @Serializable
        data class Urination(
            val title: String = "Ausfuhr",
            val amount: String = "Menge",
            val fluidType: String = "Typ",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )
    }

    /**
     * Named presets. Each getter has no backing field, so it is evaluated on every access rather
     * than cached.
     */
    companion object {
        val default: HospitalNamingConfig
            get() = HospitalNamingConfig.default_
        val disabilityCare: HospitalNamingConfig
            get() = HospitalNamingConfig.disabilityCare
        val english: HospitalNamingConfig
            get() = HospitalNamingConfig.english
        val french: HospitalNamingConfig
            get() = HospitalNamingConfig.french
    }
}
