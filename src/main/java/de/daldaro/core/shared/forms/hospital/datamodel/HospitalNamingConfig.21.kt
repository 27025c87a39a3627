package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

// Display labels for the hospital forms; every label has a German default.
@Serializable
data class HospitalNamingConfig(
    val forms: Forms = Forms()
) {
    @Serializable
    data class Forms(
        val defecation: Defecation = Defecation()
    ) {
        /**
         * When decoding, any label missing from the input falls back to its German default rather
         * than failing.
         */
        @Serializable
        data class Defecation(
            val title: String = "Stuhlgang",
            val stuhlgang: String = "Stuhlgang",
            val stuhlgangYes: String = "Ja",
            val stuhlgangNo: String = "Nein",
            val stuhlgangUnknown: String = "Unbekannt",
            val amount: String = "Menge",
            val categories: String = "Beschaffenheit",
            val documentedAt: String = "Zeitpunkt"
        )
    }
    companion object {
        /**
         * Differs from default only in the categories label; every other label stays German.
         */
        val disabilityCare =
            HospitalNamingConfig().copy(
                forms = Forms(
                    defecation = Forms.Defecation(
                        categories = "Kategorien"
                    )
                )
            )
        /**
         * Only title, stuhlgang and categories are translated, so the yes/no/unknown, amount and
         * documentedAt labels still show the German defaults.
         */
        val english =
            HospitalNamingConfig().copy(
                forms = Forms(
                    defecation = Forms.Defecation(
                        title = "Defecation",
                        stuhlgang = "Defecation",
                        categories = "Categories"
                    )
                )
            )
        val french =
            HospitalNamingConfig().copy(
                forms = Forms(
                    defecation = Forms.Defecation(
                        title = "Selles",
                        stuhlgang = "Selles",
                        stuhlgangYes = "Oui",
                        stuhlgangNo = "Non",
                        stuhlgangUnknown = "Inconnu",
                        amount = "Quantité",
                        categories = "État",
                        documentedAt = "Horaire"
                    )
                )
            )
        /**
         * Same as a bare constructor call: all labels German.
         */
        val default = HospitalNamingConfig()
    }
}
