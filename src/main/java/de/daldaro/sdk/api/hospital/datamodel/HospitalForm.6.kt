package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {

    /**
     * The SerialName, not the class name, is the JSON type discriminator, so changing it breaks
     * decoding of existing forms.
     */
    @Serializable
    @SerialName("AHB_GKV")
    data class AhbGkv(
        val hospitalContact: HospitalContact,
        val hospitalInformation: HospitalInformation,
    ) : HospitalForm {

        /**
         * Fields lack defaults, so decoding requires every key, though each value may be null.
         */
        @Serializable
        data class HospitalContact(
            val nameAndFirstName: String?,
            val phoneNumber: String?,
            val faxNumber: String?,
        )

        @Serializable
        data class HospitalInformation(
            val name: String?,
            val address: String?,
            val postalCodeAndCity: String?,
            val patientId: String?,
        )
    }
}
