package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

@Serializable
public class SeniorCareNamingConfig {

    public companion object {
        /**
         * Shared instance where every label keeps its default.
         */
        public val default: SeniorCareNamingConfig = SeniorCareNamingConfig()
    }

    @Serializable
    public class Forms {
        /**
         * Keys missing from decoded JSON keep these German defaults, so a partial config overrides
         * only the labels it names.
         */
        @Serializable
        public data class BreathingFrequency(
            val title: String = "Atemfrequenz",
            val frequency: String = "Frequenz",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schicht\u00fcbergabe",
        )
    }
}
