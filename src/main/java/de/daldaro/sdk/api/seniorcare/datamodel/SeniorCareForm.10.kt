package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so each subclass is encoded with its SerialName as the type
 * discriminator; renaming one stops existing data from decoding.
 */
@Serializable
sealed class SeniorCareForm {
    /**
     * documentedAt is a LocalDateTime, so it carries no time zone or offset.
     */
    @Serializable
    @SerialName("CARE_REPORT")
    data class CareReport internal constructor(
        val text: String,
        val importantForShiftTransition: Boolean,
        val importantForEmergency: Boolean,
        val categories: SingleOrMultiDictionaryValue,
        @Serializable(with = LocalDateTimeSerializer::class)
        val documentedAt: LocalDateTime
    ) : SeniorCareForm()

    @Serializable
    @SerialName("EXCRETION")
    data class Excretion internal constructor(
        val excretion: ExcretionData?,
        val incontinence: Incontinence,
        val comment: String,
        @Serializable(with = LocalDateTimeSerializer::class)
        val documentedAt: LocalDateTime
    ) : SeniorCareForm()
}
