package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

/**
 * Custom labels for senior care form fields.
 */
@Serializable
public class SeniorCareNamingConfig {

    public companion object {
        /**
         * One shared instance built with no arguments, so it carries only the built-in labels.
         */
        public val default: SeniorCareNamingConfig = SeniorCareNamingConfig()
    }

    /**
     * Field labels for nested forms. The defaults are German labels.
     */
    @Serializable
    public class Forms {

        @Serializable
        public data class Grooming(val title: String = "Körperpflege")
        private val grooming = Grooming()

        /**
         * Every label has a default, so decoding input that omits a key falls back to the German
         * label.
         */
        @Serializable
        public data class FluidIntake(
            val title: String = "Flüssigkeitsaufnahme",
            val amount: String = "Menge",
            val fluidType: String = "Typ",
            val mealType: String = "Mahlzeit",
            val rejected: String = "Abgelehnt",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )
    }
}
