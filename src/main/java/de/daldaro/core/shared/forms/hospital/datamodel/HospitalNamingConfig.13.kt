package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding an empty JSON object gives a value equal to
 * HospitalNamingConfig().
 */
@Serializable
data class HospitalNamingConfig(
    val forms: Forms = Forms()
) {

    interface AdlGGFormNaming {
        val title: String
        val performance: String
        val documentedAt: String
    }

    companion object {

        /**
         * All four presets use only defaults, so they compare equal.
         */
        val default = HospitalNamingConfig()

        val disabilityCare = HospitalNamingConfig()

        val english = HospitalNamingConfig()

        val french = HospitalNamingConfig()
    }

    @Serializable
    data class Forms(
        val adlGG: AdlGG = AdlGG()
    ) {

        @Serializable
        data class AdlGG(
            val walk150ft: Walk150ft = Walk150ft()
        ) {

            /**
             * The fixed serial name keeps the serialized type name stable if the class is moved or
             * renamed.
             */
            @Serializable
            @SerialName("Walk150ft")
            data class Walk150ft(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = ""
            ) : AdlGGFormNaming

            @Serializable
            @SerialName("TransferToChair")
            data class TransferToChair(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = ""
            ) : AdlGGFormNaming
        }
    }
}
