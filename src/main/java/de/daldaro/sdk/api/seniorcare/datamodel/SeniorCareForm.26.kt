package de.daldaro.sdk.api.seniorcare.datamodel

import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisData
import de.daldaro.sdk.api.seniorcare.datamodel.sis.Status
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A senior care form. Each subtype holds the data of one form type.
 */
@Serializable
sealed class SeniorCareForm {

    /**
     * SIS conversation data
     *
     * @property result Contains SIS data
     * @property status Status of the SIS conversation
     */
    @Serializable
    @SerialName("SIS_CONVERSATION")
    data class SisConversation internal constructor(
        val result: SisData,
        val status: Status,
    ) : SeniorCareForm()

    /**
     * Temperature measurement data
     *
     * @property temperature Measured temperature
     * @property measurementType Measurement method
     * @property comment Notes about the measurement
     * @property documentedAt Date and time when documented
     * @property importantForShiftTransition Marker if it's important for the shift transition
     */
    @Serializable
    @SerialName("TEMPERATURE")
    data class Temperature internal constructor(
        val temperature: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

}
