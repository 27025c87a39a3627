package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {
    /**
     * LEVEL_OF_CARE is the serialized type tag, so changing it breaks existing payloads.
     */
    @Serializable
    @SerialName("LEVEL_OF_CARE")
    class LevelOfCare(
        val treatingPhysicians: List<TreatingPhysician>,
    ) : HospitalForm {
        @Serializable
        data class TreatingPhysician(
            val name: String,
            val address: String?,
        )
    }
}
