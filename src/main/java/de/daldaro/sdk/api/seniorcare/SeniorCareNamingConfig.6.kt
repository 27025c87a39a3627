package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareNamingConfig(
    val forms: Forms = Forms(),
) {
    companion object {
        /**
         * Same as a config built with every default.
         */
        val default: SeniorCareNamingConfig = SeniorCareNamingConfig()
    }

    @Serializable
    data class Forms(
        val bloodPressure: BloodPressure = BloodPressure(),
    ) {
        /**
         * Every label has a default, so decoding fills any field missing from the input with the
         * German text below.
         */
        @Serializable
        data class BloodPressure(
            val title: String = "Blutdruck",
            val systolic: String = "Systolisch",
            val diastolic: String = "Diastolisch",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

    }
}
