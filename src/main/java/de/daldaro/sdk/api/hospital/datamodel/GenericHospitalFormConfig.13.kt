package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class GenericHospitalFormConfig(private val name: String) {
    @Serializable
    public sealed interface HospitalFormConfigField {
        /**
         * "Time" is the serialized type tag for this variant; changing it breaks existing
         * payloads. Omitted fields decode to their defaults.
         */
        @Serializable
        @SerialName("Time")
        public data class Time(
            override val name: String,
            override val isRequired: Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: Boolean = true,
            val default: LocalTime? = null,
        ) : HospitalFormConfigField
    }
}
