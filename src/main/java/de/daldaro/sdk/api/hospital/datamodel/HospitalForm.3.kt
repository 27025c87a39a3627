package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {

    /**
     * The SerialName value, not the class name, tags this variant in serialized data, so the class
     * can be renamed without changing the format.
     */
    @Serializable
    @SerialName("AHB_GKV")
    data class AhbGkv(
        /** The applicant details. */
        val applicant: Applicant? = null,

        /** The care needs. */
        val careNeeds: CareNeeds? = null
    ) : HospitalForm {
        /**
         * No field has a default, so with default Json settings each key must be present when
         * decoding, though it may be null.
         */
        @Serializable
        data class Applicant(
            val name: String?,
            val healthInsuranceName: String?,
            val address: String?,
            val healthInsuranceNumber: String?,
            val postalCodeAndCity: String?,
            val birthDate: LocalDate?,
            val phoneNumber: String?
        )

        @Serializable
        data class CareNeeds(
            val careInsuranceBenefitsRequested: Boolean?
        )
    }
}
