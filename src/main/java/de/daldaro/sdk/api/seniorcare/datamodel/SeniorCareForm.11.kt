package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class SeniorCareForm {

    /**
     * EXCRETION is written as the type discriminator instead of the class name, so changing it
     * breaks decoding of already serialized forms.
     */
    @Serializable
    @SerialName("EXCRETION")
    public class Excretion(
        public val excretionData: ExcretionData,
        public val recordingTime: Instant,
    ) : SeniorCareForm() {

        /**
         * Urination and defecation may each be null; vomiting must always be present.
         */
        @Serializable
        public data class ExcretionData(
            public val urination: Urination?,
            public val defecation: Defecation?,
            public val vomiting: Boolean,
        ) {
            @Serializable
            public data class Urination(
                public val amount: Double?,
                public val wasUrineBagEmptied: Boolean,
            )

            @Serializable
            public data class Defecation(
                public val diarrhea: Boolean,
                public val wasStomaBagEmptied: Boolean,
            )
        }
    }

}
