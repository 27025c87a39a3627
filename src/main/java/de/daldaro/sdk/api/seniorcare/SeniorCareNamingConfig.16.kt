package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

@Serializable
public class SeniorCareNamingConfig {
    /**
     * No section has a default, so decoding fails unless all three are present.
     */
    @Serializable
    public class Forms(
        private val measure: Measure,
        private val note: Note,
        private val incontinence: Incontinence,
    ) {

        /**
         * Keys missing from decoded input take these German labels.
         */
        @Serializable
        public data class Incontinence(
            val title: String = "Inkontinenz",
            val product: String = "Produkt",
            val comment: String = "Bemerkung",
        )

        @Serializable
        public data class Measure(
            val duration: String = "Dauer der Durchführung",
            val deviationReport: String = "Abweichungsbericht",
            val postponedTo: String = "Verschieben auf",
        )

        @Serializable
        public data class Note(
           val title: String = "Notiz",
        )
    }

    public companion object {
        /**
         * Read through a getter on each access rather than stored once.
         */
        public val default: SeniorCareNamingConfig
            get() = default_
    }
}
