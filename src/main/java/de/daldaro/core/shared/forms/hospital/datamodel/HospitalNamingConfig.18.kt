package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class HospitalNamingConfig(val terms: Terms, val forms: Forms) {
    companion object {
        /**
         * Built from the constructor defaults of Terms and Forms, so every label comes from the
         * default values.
         */
        val default: HospitalNamingConfig = HospitalNamingConfig(terms = Terms(), forms = Forms())
        /**
         * copy() with no arguments makes an instance equal to default, so these three variants
         * still carry the same German labels.
         */
        val disabilityCare: HospitalNamingConfig = default.copy()
        val english: HospitalNamingConfig = default.copy()
        val french: HospitalNamingConfig = default.copy()
    }

    @Serializable
    data class Forms(
        val bodyWeight: BodyWeight = BodyWeight(),
    ) {
        // Default German labels for the body weight form.
        @Serializable
        data class BodyWeight(
            val title: String = "Körpergewicht",
            val weight: String = "Gewicht",
            val bmi: String = "BMI",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
    }
}
