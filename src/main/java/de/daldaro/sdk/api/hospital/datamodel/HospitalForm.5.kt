package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {
    /**
     * "AHB_GKV" is the type discriminator on the wire, so renaming the class keeps the format.
     */
    @Serializable
    @SerialName("AHB_GKV")
    class AhbGkv : HospitalForm {
        /**
         * These fields have no defaults, so decoding still requires every key, even when its value
         * is null.
         */
        @Serializable
        data class HomeSituation(
            val floor: String?,
            val elevatorAvailable: Boolean?,
            val specialCircumstances: String?,
        )

        @Serializable
        data class GeneralPractitioner(
            val name: String?,
            val address: String?,
            val postalCode: String?,
            val city: String?,
            val phoneNumber: String?,
        )
    }

}
