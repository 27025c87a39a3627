package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareNamingConfig(
    val forms: Forms = Forms(),
) {
    @Serializable
    data class Forms(
        val bodyWeight: BodyWeight = BodyWeight(),
    ) {
        /**
         * Every field has a default, so decoded input may omit any key and still get these German
         * labels.
         */
        @Serializable
        data class BodyWeight(
            val title: String = "Körpergewicht",
            val weight: String = "Gewicht",
            val bmi: String = "BMI",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
    }

    companion object {
        /**
         * Equals any argument-free instance, since data class equality compares fields.
         */
        val default: SeniorCareNamingConfig = SeniorCareNamingConfig()
    }
}
