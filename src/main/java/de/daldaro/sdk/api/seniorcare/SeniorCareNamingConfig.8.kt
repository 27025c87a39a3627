package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

/**
 * Namenskonfiguration für Pflegedokumentation-Felder.
 *
 * Diese Klasse definiert die anpassbaren Bezeichnungen für Formulare und deren Felder.
 */
@Serializable
class SeniorCareNamingConfig {
    /**
     * Formular-spezifische Bezeichnungen.
     */
    @Serializable
    class Forms {
        /**
         * Bezeichnungen für das Formular "Körpergröße" (bodyHeight).
         */
        @Serializable
        data class BodyHeight(
            val title: String = "Körpergröße",
            val height: String = "Größe",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
    }

    /**
     * The class declares no properties, so this single shared instance is interchangeable with any
     * other and serializes to an empty object; the BodyHeight labels are not reachable through it.
     */
    companion object {
        /** Standard-Konfiguration mit den Standardbezeichnungen. */
        val default: SeniorCareNamingConfig = SeniorCareNamingConfig()
    }
}
