package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a decoded config may omit any field and still gets the built-in
 * labels.
 */
@Serializable
data class HospitalNamingConfig(
    val forms: Forms = Forms(),
) {
    @Serializable
    data class Forms(
        val grooming: Grooming = Grooming(),
        val focusedCharting: FocusedCharting = FocusedCharting(),
    ) {
        @Serializable
        data class Grooming(
            val title: String = "Körperpflege",
        )

        @Serializable
        data class FocusedCharting(
            val title: String = "Transmission ciblée",
            val target: String = "Cible",
            val dateTime: String = "Date et heure",
            val important: String = "Importante",
            val data: String = "Donnée",
            val action: String = "Action",
            val result: String = "Résultat",
            val categories: String = "Catégories"
        )
    }

    companion object {
        val default = HospitalNamingConfig()

        /**
         * disabilityCare, french and english are all built with no arguments, so each holds
         * exactly the same labels as default and compares equal to it.
         */
        val disabilityCare = HospitalNamingConfig()

        val french = HospitalNamingConfig()

        val english = HospitalNamingConfig()
    }
}
