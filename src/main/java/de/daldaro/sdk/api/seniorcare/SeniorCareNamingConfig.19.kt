package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

@Serializable
class SeniorCareNamingConfig(
    val forms: Forms,
) {
    companion object {
        /**
         * Reads default_ again on every access instead of holding its own reference.
         */
        val default: SeniorCareNamingConfig
            get() = default_
    }

    /**
     * oxygenSaturation has no default, so serialized input must include it, though each of its
     * label fields may be omitted.
     */
    @Serializable
    class Forms(
        val oxygenSaturation: OxygenSaturation,
    ) {
        // Labels for the oxygen saturation form; the defaults are the German field names.
        @Serializable
        data class OxygenSaturation(
            val title: String = "Blutsauerstoff",
            val saturation: String = "Blutsauerstoff",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
    }

}
