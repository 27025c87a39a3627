package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization decodes a partial config by filling each
 * missing label with its German default. Renaming a property changes its serialized key.
 */
@Serializable
data class HospitalNamingConfig(
    // Patient / resident / contact labels
    val patient: String = "Patient",
    val patientPlural: String = "Patienten",
    val resident: String = "Bewohner",
    val residentPlural: String = "Bewohner",
    val contactPerson: String = "Angehöriger",
    val contactPersonPlural: String = "Angehörige",
    val freeTextToCondition: String = "Ruhig",
    val freeTextToMeal: String = "Satt",
    val activityState: String = "Aktivitätsstatus",

    // Sections
    val forms: Forms = Forms(),

    val comments: String = "Bemerkungen",
) {
    /**
     * Nested forms are serializable too, so their labels can be overridden individually.
     */
    @Serializable
    data class Forms(
        val dan: DanPain = DanPain(),
        val danNutrition: DanNutrition = DanNutrition(),
    ) {
        @Serializable
        data class DanPain(

            val title: String = "Schmerz",
            val level: String = "Schmerzlevel",
            val isInMotion: String = "Bei Bewegung",
            val isAtRest: String = "In Ruhe",
            val bodyRegions: String = "Körperregionen",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )

        @Serializable
        data class DanNutrition(

            val title: String = "Ernährung",
            val amount: String = "Menge",
        )
    }

    /**
     * Presets are created once and shared. Because the classes are immutable, customize them with
     * copy() rather than building new instances.
     */
    companion object {
        val default: HospitalNamingConfig = HospitalNamingConfig()

        val disabilityCare: HospitalNamingConfig = HospitalNamingConfig()

        /** French hospital preset. */
        val french: HospitalNamingConfig = HospitalNamingConfig()

        /** English hospital preset. */
        val english: HospitalNamingConfig = HospitalNamingConfig()
    }
}
