package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HospitalNamingConfig {
    @Serializable
    data class Forms(
        val hygiene: Hygiene,
    ) {
        @Serializable
        class AdlGG {
            /**
             * This name is the type discriminator when decoding polymorphically as
             * AdlGGFormNaming, so renaming the class does not change the format.
             */
            @SerialName("OralHygiene")
            @Serializable
            data class OralHygiene(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming

            @SerialName("ShowerBathe")
            @Serializable
            data class ShowerBathe(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming
        }

    }
}
