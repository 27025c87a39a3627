package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenericHospitalFormConfig(
    val name: String,
) {
    @Serializable
    sealed interface HospitalFormConfigField {

        /**
         * SerialName values are the type tags in encoded data, so renaming one stops existing
         * forms from decoding.
         */
        @Serializable
        @SerialName("LargeText")
        data class LargeText(
            override val name: String,
            override val isRequired: Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: Boolean = false,
            @SerialName("default")
            val default: String,
        ) : HospitalFormConfigField

        /**
         * Unlike LargeText, the name shows sideways by default, and the default value may be
         * missing, whereas LargeText requires one.
         */
        @Serializable
        @SerialName("Number")
        data class Number(
            override val name: String,
            val range: Range,
            override val isRequired: Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: Boolean = true,
            @SerialName("default")
            val default: Double? = null,
            val steps: Int = 0,
            val labels: Map<Double, String> = mapOf(),
        ) : HospitalFormConfigField
    }
}
