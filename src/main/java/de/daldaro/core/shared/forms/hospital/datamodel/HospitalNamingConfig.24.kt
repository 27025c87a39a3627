package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

// Labels and names shown in hospital forms; the defaults are German.
@Serializable
data class HospitalNamingConfig(
    val forms: Forms = Forms(),
) {
    /**
     * Defaults to German fluid-intake labels when the forms key is absent.
     */
    @Serializable
    data class Forms(
        val fluidIntake: FluidIntake = FluidIntake(),
    ) {
        /**
         * Each label falls back to its German default when missing from decoded data, so a partial
         * override replaces only the keys it names.
         */
        @Serializable
        data class FluidIntake(
            val title: String = "Flüssigkeitsaufnahme",
            val amount: String = "Menge",
            val fluidType: String = "Typ",
            val mealType: String = "Mahlzeit",
            val rejected: String = "Abgelehnt",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )
    }

    companion object {
        val default: HospitalNamingConfig = HospitalNamingConfig()

        val disabilityCare: HospitalNamingConfig = HospitalNamingConfig()

        val french: HospitalNamingConfig = HospitalNamingConfig()

        val english: HospitalNamingConfig = HospitalNamingConfig()
    }
}
