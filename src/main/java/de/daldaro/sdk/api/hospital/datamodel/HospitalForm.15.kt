package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {
    /**
     * "LEVEL_OF_CARE" is the type discriminator in serialized data, so renaming the class keeps
     * the wire format unchanged.
     */
    @SerialName("LEVEL_OF_CARE")
    @Serializable
    class LevelOfCare : HospitalForm {
        /**
         * Every care provider may be null, so none of them is required.
         */
        @Serializable
        data class CarePerformedBy(
            val socialStationOrNursingService: SocialStationOrNursingServiceContact?,
            val carePerson1: CarePersonContact?,
            val carePerson2: CarePersonContact?,
            val nursingHome: NursingHome?,
        ) {
            @Serializable
            data class CarePersonContact(
                val name: String,
                val address: String,
                val phoneNumber: String,
                val healthInsuranceName: String,
            )
        }
    }
}
