package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Sealed interface for hospital forms; its companion builds the polymorphic serializer for its subtypes.
@Serializable
sealed interface HospitalForm {
    companion object {
        @OptIn(InternalSerializationApi::class)
        fun serializer(): KSerializer<HospitalForm> {
            // Classes and serializers pair by index, so keep both arrays in the same order; a
            // subtype missing here cannot be encoded or decoded as HospitalForm.
            return SealedClassSerializer(
                "de.daldaro.sdk.api.hospital.datamodel.HospitalForm",
                HospitalForm::class,
                arrayOf(
                    AhbGkv::class,
                    Generic::class,
                    LevelOfCare::class
                ),
                arrayOf(
                    AhbGkv.serializer(),
                    Generic.serializer(),
                    LevelOfCare.serializer()
                )
            )
        }
    }

    /**
     * Polymorphic output tags this type as LEVEL_OF_CARE rather than its class name, so renaming
     * the class keeps encoded data readable.
     */
    @Serializable
    @SerialName("LEVEL_OF_CARE")
    class LevelOfCare(val careServices: CareServices) : HospitalForm {
        @Serializable
        data class CareServices(
            val outpatient: Boolean,
            val allowance: Boolean,
            val combination: Boolean,
            val stationary: Boolean,
            val flatrate: Boolean
        )
    }
}
