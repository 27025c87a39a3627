package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {

    /**
     * LEVEL_OF_CARE is the discriminator that selects this subtype when a HospitalForm is decoded.
     */
    @Serializable @SerialName("LEVEL_OF_CARE")
    data class LevelOfCare(
        /** Details or contact information of the applicant */
        @SerialName("applicant") private val applicant: Applicant,
    ) : HospitalForm {
        /** Details or contact information of the applicant */
        @Serializable
        data class Applicant(
            /** Name of the applicant. */
            @SerialName("applicantName") val applicantName: String?,
            /** Address of the applicant. */
            @SerialName("applicantAddress") val applicantAddress: String?,
            /** Telephone number of the applicant. */
            @SerialName("applicantPhoneNumber") val applicantPhoneNumber: String?,
        )

        @Serializable
        sealed class AdditionalEntitlements {
            /**
             * These serial names are the values written to and read from the wire, so renaming
             * them breaks decoding of existing data.
             */
            @Serializable @SerialName("NO")
            data object No : AdditionalEntitlements()

            @Serializable @SerialName("YES")
            data class Yes(
                @SerialName("fromAccidentInsurance") val fromAccidentInsurance: Boolean,
                @SerialName("fromSocialWelfareAgency") val fromSocialWelfareAgency: Boolean,
                @SerialName("fromPensionOffice") val fromPensionOffice: Boolean,
            ) : AdditionalEntitlements() {
                companion object {
                    /**
                     * A YES answer with no source ticked yet; it still encodes as "YES", which is
                     * distinct from No.
                     */
                    val empty = Yes(
                        fromAccidentInsurance = false,
                        fromSocialWelfareAgency = false,
                        fromPensionOffice = false,
                    )
                }
            }
        }

    }
}
