package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Sealed base of the senior-care forms. BreathingFrequency holds a
// breathing-frequency measurement with its value, measurement type, comment,
// documentation time and shift-transition flag.
@Serializable
sealed class SeniorCareForm {

    /**
     * The SerialName is the type discriminator for this subtype. Renaming it stops already
     * serialized forms from decoding. The internal constructor limits creation to this module.
     */
    @Serializable
    @SerialName("BREATHING_FREQUENCY")
    data class BreathingFrequency internal constructor(
        val frequency: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

}
