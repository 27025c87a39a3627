package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

/**
 * Naming config for the senior care context. The default labels are in German.
 */
@Serializable
data class SeniorCareNamingConfig(
    val forms: Forms,
) {

    @Serializable
    data class Forms(
        val temperature: Temperature = Temperature(),
    ) {

        /**
         * A label missing from the decoded input falls back to its German default.
         */
        @Serializable
        data class Temperature(
            val title: String = "Körpertemperatur",
            val temperature: String = "Temperatur",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

    }

    companion object {
        /**
         * Forms has no default in the constructor, so this supplies one where every label takes
         * its German default.
         */
        val default = SeniorCareNamingConfig(
            forms = Forms(),
        )
    }

}
