package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class SeniorCareForm {
    /**
     * copy() stays internal like the constructor, so only this module can create instances.
     */
    @SerialName("PULSE")
    @Serializable
    @ConsistentCopyVisibility
    public data class Pulse internal constructor(
        public val pulse: Double?,
        public val quality: String?,
        public val rhythm: String?,
        public val measurementType: String?,
        public val comment: String?,
        public val documentedAt: LocalDateTime?,
        public val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

    @SerialName("SIMPLE_INTENT")
    @Serializable
    @ConsistentCopyVisibility
    public data class SimpleIntent internal constructor(
        public val intent: String,
    ) : SeniorCareForm()

}
