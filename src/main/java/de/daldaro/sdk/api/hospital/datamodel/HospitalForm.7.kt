package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {

    /**
     * "AHB_GKV" is the discriminator stored with this subtype; renaming it breaks reading existing
     * data.
     */
    @Serializable
    @SerialName("AHB_GKV")
    class AhbGkv : HospitalForm {

        @Serializable
        data class LegalRepresentative(
            val type: RepresentativeType?,
            val name: String?,
            val address: String?,
            val postalCode: String?,
            val city: String?,
            val phoneNumber: String?
        ) {
            @Serializable
            enum class RepresentativeType {
                /**
                 * Constants serialize by name, so renaming one changes the encoded value.
                 */
                CAREGIVER,
                AUTHORIZED_REPRESENTATIVE,
                LEGAL_REPRESENTATIVE
            }
        }
    }

}
