package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class SeniorCareForm {
    /**
     * The SerialName strings are the type tags in serialized data, so renaming one breaks decoding
     * of existing payloads.
     */
    @Serializable
    @SerialName("MEASURE_POSTPONEMENT")
    @ConsistentCopyVisibility
    public data class MeasurePostponement internal constructor(
        public val measureId: String,
        public val extraData: Map<String, String>,
        public val careReport: CareReport?,
        public val postponedTo: LocalDateTime,
    ) : SeniorCareForm()

    /**
     * ConsistentCopyVisibility makes copy() as internal as the constructor, so only this module
     * can create instances.
     */
    @Serializable
    @SerialName("NOTE")
    @ConsistentCopyVisibility
    public data class Note internal constructor(
        public val text: String,
    ) : SeniorCareForm()
}
