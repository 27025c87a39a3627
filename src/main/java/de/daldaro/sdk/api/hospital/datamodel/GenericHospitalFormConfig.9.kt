package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class GenericHospitalFormConfig(
    public val name: String,
) {
    @Serializable
    public sealed interface HospitalFormConfigField {
        // Multi-choice dictionary field with its conditions, defaults and options.
        @Serializable
        @SerialName("DictionaryMulti")
        public data class DictionaryMulti(
            override val name: String,
            override val isRequired: Boolean,
            override val conditions: List<Condition> = emptyList(),
            override val wantsNameDisplayedSideways: Boolean = false,
            public val default: List<String> = emptyList(),
            public val options: Map<String, String>,
        ) : HospitalFormConfigField
    }

}
