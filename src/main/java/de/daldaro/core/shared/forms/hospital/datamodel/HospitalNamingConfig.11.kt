package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HospitalNamingConfig {
    companion object {
        val default: HospitalNamingConfig
        val disabilityCare: HospitalNamingConfig
        val english: HospitalNamingConfig
        val french: HospitalNamingConfig
    }

    @Serializable
    class Forms {
        @Serializable
        class AdlGG {
            /**
             * The fixed SerialName is the type discriminator in polymorphic data, so renaming or
             * moving this class keeps stored forms readable.
             */
            @Serializable
            @SerialName("SitToLying")
            data class SitToLying(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = ""
            ) : AdlGGFormNaming

            /**
             * Empty-string defaults let input that omits title, performance or documentedAt still
             * decode.
             */
            @Serializable
            @SerialName("SitToStand")
            data class SitToStand(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = ""
            ) : AdlGGFormNaming
        }
    }
}
