package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class GenericHospitalFormConfig(
    private val name: String,
) {
    /**
     * Subtypes are picked by serial name, so each needs a unique one.
     */
    @Serializable
    public sealed interface HospitalFormConfigField {

        /**
         * Tagged "Number" rather than by its full class name, so moving or renaming this class
         * leaves stored JSON readable.
         */
        @Serializable
        @SerialName("Number")
        public data class Number(
            val name: String,
            val range: Range,
            val isRequired: Boolean,
            val conditions: List<Condition> = emptyList(),
            val wantsNameDisplayedSideways: Boolean = true,
            val default: Double? = null,
            val steps: Int = 0,
            val labels: Map<Double, String> = emptyMap(),
        ) : HospitalFormConfigField {
            @Serializable
            public data class Range(
                val from: Double,
                val to: Double,
            )
        }
    }
}
