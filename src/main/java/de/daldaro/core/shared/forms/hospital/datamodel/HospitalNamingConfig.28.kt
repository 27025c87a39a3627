package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class HospitalNamingConfig(
    val forms: Forms,
) {
    // Predefined naming configs
    companion object {
        /**
         * All four presets are built only from Measure's defaults, so as data classes they compare
         * equal.
         */
        val default: HospitalNamingConfig = HospitalNamingConfig(forms = Forms(measure = Forms.Measure()))
        val disabilityCare: HospitalNamingConfig = HospitalNamingConfig(forms = Forms(measure = Forms.Measure()))
        val english: HospitalNamingConfig = HospitalNamingConfig(forms = Forms(measure = Forms.Measure()))
        val french: HospitalNamingConfig = HospitalNamingConfig(forms = Forms(measure = Forms.Measure()))
    }

    @Serializable
    data class Forms(
        val measure: Measure
    ) {
        companion object {}

        /**
         * Fields missing from serialized input fall back to these defaults on decoding. The report
         * labels stay null unless given.
         */
        @Serializable
        data class Measure(
            val duration: String = "Dauer der Durchführung",
            val secondCareGiver: String = "Zweite Mitarbeiter:in",
            val postponedTo: String = "Verschieben auf",
            val documentedAt: String = "Zeitpunkt",
            val comment: String = "Bemerkung",
            val deviationReport: String = "Abweichungsbericht",
            val notDoneReport: String? = null,
            val postponementReport: String? = null,
            val absentReport: String? = null,
            val notNeededReport: String? = null,
            val notNecessaryReport: String? = null,
            val refusedReport: String? = null,
        ) {
            /**
             * An empty companion lets extensions be declared on Measure itself.
             */
            companion object {}
        }
    }

}
