package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class UpdateUserState {
    @Serializable
    public data class UserPainForm(
        public val value: Value,
    ) {
        @Serializable
        public sealed class Value {
            /**
             * "DAN" is the serialized type tag, so renaming this class keeps the wire format
             * unchanged.
             */
            @Serializable
            @SerialName("DAN")
            public data class Dan(
                public val level: Double? = null,
                public val isAtRest: kotlin.Boolean? = null,
                public val isInMotion: kotlin.Boolean? = null,
                public val bodyRegions: List<String>? = null,
                public val comment: String? = null,
            ) : Value()
        }
    }
}
