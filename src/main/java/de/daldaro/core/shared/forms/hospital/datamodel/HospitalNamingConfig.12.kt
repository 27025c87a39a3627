package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HospitalNamingConfig(
    val forms: Forms
) {
    /**
     * hygiene has no default, so decoding fails when it is absent.
     */
    @Serializable
    data class Forms(
        val hygiene: Hygiene
    ) {
        /**
         * Every field has a default, so a missing entry or key decodes to empty strings instead of
         * failing.
         */
        @Serializable
        data class AdlGG(
            val toiletTransfer: ToiletTransfer = ToiletTransfer(),
            val toiletingHygiene: ToiletingHygiene = ToiletingHygiene()
        ) {
            /**
             * Fixed serial name keeps the serialized name stable if this class is renamed or
             * moved.
             */
            @SerialName("ToiletTransfer")
            @Serializable
            data class ToiletTransfer(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = ""
            ) : AdlGGFormNaming

            @SerialName("ToiletingHygiene")
            @Serializable
            data class ToiletingHygiene(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = ""
            ) : AdlGGFormNaming
        }
    }
}
