package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding input that lacks any of these keys falls back to the
 * built-in labels.
 */
@Serializable
data class HospitalNamingConfig(
    val patient: Patient = Patient(),
    val organisation: Organisation = Organisation(),
    val roundManagement: RoundManagement = RoundManagement(),
    val chatting: Chatting = Chatting(),
    val forms: Forms = Forms(),
) {
    @Serializable
    data class Forms(
        val chore: Chore = Chore(),
        val careReport: CareReport = CareReport(),
    ) {
        @Serializable
        data class Chore(
            val title: String = "Zimmerreinigung",
        )

        @Serializable
        data class CareReport(
            val title: String = "Pflegebericht",
            val category: String = "Kategorie",
            val categories: String = "Kategorien",
            val isImportantForShiftTransition: String = "Schichtübergabe",
            val isImportantForEmergency: String = "Notfallblatt",
            val is24HourReport: String = "24-Stunden-Bericht",
            val documentedAt: String = "Zeitpunkt",
        )
    }

    companion object {
        val default: HospitalNamingConfig = HospitalNamingConfig()

        /**
         * Like default, these use only constructor defaults, so they compare equal to it and carry
         * the same German labels.
         */
        val english: HospitalNamingConfig = HospitalNamingConfig()

        val french: HospitalNamingConfig = HospitalNamingConfig()

        val disabilityCare: HospitalNamingConfig = HospitalNamingConfig()
    }
}
