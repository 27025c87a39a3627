package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization can decode input that leaves fields out,
 * filling them from these defaults.
 */
@Serializable
data class HospitalNamingConfig(
    val medications: Medications = Medications(),
    val measurements: Measurements = Measurements(),
    val forms: Forms = Forms(),
) {

    companion object {
        val default: HospitalNamingConfig = HospitalNamingConfig()

        /**
         * Vomiting keeps title "Erbrechen" and amount "Menge"; only documentedAt changes.
         */
        val disabilityCare: HospitalNamingConfig = HospitalNamingConfig(
            forms = Forms(
                vomiting = Forms.Vomiting(documentedAt = "..."),
                washing = Forms.Washing(title = "??"),
            )
        )

        /**
         * Only the named labels are overridden, so vomiting.title stays "Erbrechen" and
         * washing.title stays "Waschen".
         */
        val english: HospitalNamingConfig = HospitalNamingConfig(
            medications = Medications(
                medication = "med",
                valuation = "Valuation",
                documentedAt = "Time",
            ),
            measurements = Measurements(
                temperature = "Temp.",
            ),
            forms = Forms(
                vomiting = Forms.Vomiting(
                    amount = "Qty",
                ),
            )
        )

        val french: HospitalNamingConfig = HospitalNamingConfig(
            medications = Medications(
                valuation = "Valeur",
                documentedAt = "Heure",
            )
        )
    }

    @Serializable
    data class Forms(
        val vomiting: Vomiting = Vomiting(),
        val washing: Washing = Washing(),
    ) {
        @Serializable
        data class Vomiting(
            val title: String = "Erbrechen",
            val amount: String = "Menge",
            val documentedAt: String = "Zeitpunkt",
        )

        @Serializable
        data class Washing(
            val title: String = "Waschen",
        )
    }
}
