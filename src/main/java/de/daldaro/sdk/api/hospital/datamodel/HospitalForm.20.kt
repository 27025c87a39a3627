package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {

    /**
     * The serial name, not the class name, is the type discriminator in serialized data, so
     * changing it breaks reading existing forms.
     */
    @Serializable
    @SerialName("LEVEL_OF_CARE")
    class LevelOfCare(
        val patientAccompanied: Boolean = false,
        val carriedBy: CarriedBy? = null,
        val guardians: List<Guardian> = listOf(),
        val needForCareReasons: NeedForCareReasons? = null,
        val insuranceNumberValidated: Boolean = false,
    ) : HospitalForm {

        @Serializable
        data class NeedForCareReasons(
            val reason: NeedForCareReason,
            val receivingBenefitsFrom: ServiceProvider?,
        ) {

            /**
             * Constants are serialized by their names, so renaming one breaks already serialized
             * forms.
             */
            @Serializable
            enum class NeedForCareReason {
                WORK_ACCIDENT,
                OCCUPATIONAL_DISEASE,
                OTHER_ACCIDENT,
                WAR_DAMAGE,
                NONE_OF_THE_ABOVE,
            }

            @Serializable
            data class ServiceProvider(
                val name: String,
                val address: String,
                val referenceNumber: String,
            )
        }
    }

}
