package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {
    /**
     * "LEVEL_OF_CARE" is the polymorphic type name for this HospitalForm subtype, so renaming the
     * class leaves serialized data unchanged.
     */
    @SerialName("LEVEL_OF_CARE")
    @Serializable
    class LevelOfCare : HospitalForm {
        @Serializable
        class CarePerformedBy {
            /**
             * movedInAt is written as an ISO-8601 date string through LocalDateSerializer.
             */
            @Serializable
            data class NursingHome(
                @Serializable(with = LocalDateSerializer::class)
                val movedInAt: LocalDate,
                val contact: NursingHomeContact,
            )

            @Serializable
            data class NursingHomeContact(
                val name: String,
                val address: String,
                val phoneNumber: String,
            )

            @Serializable
            data class SocialStationOrNursingServiceContact(
                val name: String,
                val address: String,
            )
        }
    }
}
