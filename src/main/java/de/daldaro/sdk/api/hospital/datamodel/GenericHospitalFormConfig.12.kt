package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class GenericHospitalFormConfig(private val name: String) {

    @Serializable
    public sealed interface HospitalFormConfigField {
        public val name: String
        public val isRequired: Boolean
        public val conditions: List<Condition>
        public val wantsNameDisplayedSideways: Boolean

        /**
         * The serial name "Text" is the type discriminator in encoded data. Renaming the class
         * keeps it, but changing it stops existing data from decoding.
         */
        @Serializable
        @SerialName("Text")
        public data class Text(
            override val name: String,
            override val isRequired: Boolean,
            override val conditions: List<Condition> = emptyList(),
            override val wantsNameDisplayedSideways: Boolean = true,
            public val default: String,
        ) : HospitalFormConfigField
    }
}
