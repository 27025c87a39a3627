package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareNamingConfig(
    val forms: Forms = Forms(),
) {
    @Serializable
    data class Forms(
        val woundDevelopment: WoundDevelopment = WoundDevelopment(),
        val medicalTreatment: MedicalTreatment = MedicalTreatment(),
        val vitalsParameters: VitalsParameters = VitalsParameters(),
        val vitalsGroups: VitalsGroups = VitalsGroups(),
    ) {
        /**
         * Every label has a German default, so config decoded without a given key keeps that
         * label's default text.
         */
        @Serializable
        data class WoundDevelopment(
            val title: String = "Wundverlauf",
            val dimensions: String = "Maße",
            val width: String = "Breite",
            val length: String = "Länge",
            val depth: String = "Tiefe",
            val area: String = "Fläche",
            val photos: String = "Bilder",
            val properties: String = "Eigenschaften",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

    }

    companion object {
        /**
         * Built once, so every read of default returns this same instance instead of constructing
         * a new one.
         */
        private val default_ = SeniorCareNamingConfig()
        val default: SeniorCareNamingConfig
            get() = default_
    }
}
