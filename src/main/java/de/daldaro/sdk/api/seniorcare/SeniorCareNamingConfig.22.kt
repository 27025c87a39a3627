package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

// Default naming strings for the senior care forms.
@Serializable
public class SeniorCareNamingConfig {
    public companion object {
        /**
         * One shared instance; the outer class holds no properties, so it serializes as an empty
         * object.
         */
        public val default: SeniorCareNamingConfig = SeniorCareNamingConfig()
    }

    @Serializable
    public class Forms(
        public val pulse: Pulse = Pulse(),
    ) {
        /**
         * Every label has a default, so decoding input that omits a key keeps the German text
         * shown here.
         */
        @Serializable
        public data class Pulse(
            public val title: String = "Puls",
            public val pulse: String = "Puls",
            public val quality: String = "Qualität",
            public val rhythm: String = "Rhythmus",
            public val measurementType: String = "Messart",
            public val comment: String = "Bemerkung",
            public val documentedAt: String = "Dokumentationszeitpunkt",
            public val isImportantForShiftTransition: String = "Schichtübergabe",
        )

    }
}
