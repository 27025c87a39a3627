package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills any key missing from decoded input
 * with the built-in German label.
 */
@Serializable
class HospitalNamingConfig(
    // ==================== Forms ====================
    val forms: Forms = Forms(),
) {
    // Preset configurations
    companion object {
        /**
         * All four presets use the constructor defaults, so they hold identical labels.
         */
        val default: HospitalNamingConfig = HospitalNamingConfig()
        val disabilityCare: HospitalNamingConfig = HospitalNamingConfig()
        val english: HospitalNamingConfig = HospitalNamingConfig()
        val french: HospitalNamingConfig = HospitalNamingConfig()
    }

    // ==================== Nested classes ====================

    @Serializable
    data class Forms(
        val vivendiPain: VivendiPain = VivendiPain(),
    ) {
        /**
         * copy() can replace one label while the others keep their German defaults.
         */
        @Serializable
        data class VivendiPain(
            val title: String = "Schmerz",
            val levelSection: String = "Schmerzlevel",
            val levelAtRest: String = "In Ruhe",
            val levelInMotion: String = "Bei Bewegung",
            val localizationSection: String = "Lokalisation",
            val bodyRegions: String = "Körperregionen",
            val bodyLocations: String = "Körperstellen",
            val radiatesTo: String = "Ausstrahlend in",
            val properties: String = "Eigenschaften",
            val evaluationBy: String = "Einschätzung durch",
            val comment: String = "Bemerkung",
        )
    }
}
