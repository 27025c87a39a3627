package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class SeniorCareForm {
    public abstract val spokenTextParts: List<String>?

    @Serializable
    @SerialName(value = "WOUND_DEVELOPMENT")
    public data class WoundDevelopment(
        public val snomedCode: String?,
        public val snomedCodeDisplay: String?,
        public val wound: String?,
        public val woundAddition: String?,
        public val woundDimension: WoundDimension?,
        public val location: WoundLocation?,
        public val properties: Map<String, WoundPropertyValue>,
        override val spokenTextParts: List<String>?,
    ) : SeniorCareForm() {
        @Serializable
        public sealed class WoundPropertyValue {
            @Serializable
            @SerialName(value = "SINGLE")
            public data class Single(
                public val value: String?,
            ) : WoundPropertyValue()

            /**
             * A set, so duplicate values collapse into one.
             */
            @Serializable
            @SerialName(value = "MULTI")
            public data class Multi(
                public val values: Set<String>,
            ) : WoundPropertyValue()
        }
    }
}
