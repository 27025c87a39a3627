package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Base class for all senior care form types.
 *
 * Use specific subclasses to access type-specific fields for each form kind.
 */
@Serializable
public sealed class SeniorCareForm {

    /**
     * Positioning measure form.
     *
     * @property positioning Positioning identifier.
     * @property tools Selected tools.
     * @property fingerTest Finger test result.
     * @property bodyRegions Body regions.
     * @property comment Comment.
     * @property documentedAt When this was documented.
     */
    @Serializable
    @SerialName("POSITIONING")
    public data class Positioning(
        public val positioning: String?,
        public val tools: SingleOrMultiDictionaryValue?,
        public val fingerTest: String?,
        public val bodyRegions: List<String>?,
        public val comment: String?,
        @Serializable(with = LocalDateTimeSerializer::class) public val documentedAt: LocalDateTime?,
    ) : SeniorCareForm()

}
