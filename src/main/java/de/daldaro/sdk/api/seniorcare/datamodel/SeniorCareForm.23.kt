package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SeniorCareForm {

    /**
     * Encoded data tags this form "PAIN"; changing that name breaks decoding of existing data, but
     * renaming the class does not.
     */
    @Serializable
    @SerialName("PAIN")
    data class Pain(
        val levelAtRest: Double?,
        val levelInMotion: Double?,
        val bodyRegions: List<String>,
        val bodyLocations: List<String>,
        val painRadiatesTo: String,
        val comment: String,
        val properties: Map<String, PropertyValue>,
    ) : SeniorCareForm() {

        /**
         * Each property holds either one optional choice or a list of choices.
         */
        @Serializable
        sealed class PropertyValue {
            @Serializable
            @SerialName("DICTIONARY")
            data class Dictionary(
                val value: String?,
            ) : PropertyValue()

            @Serializable
            @SerialName("MULTI_DICTIONARY")
            data class MultiDictionary(
                val values: List<String>,
            ) : PropertyValue()
        }
    }

}
