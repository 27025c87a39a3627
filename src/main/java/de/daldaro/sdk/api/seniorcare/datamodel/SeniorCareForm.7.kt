package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serialized polymorphically; each form is identified by its serial name.
@Serializable
sealed class SeniorCareForm {
    /**
     * Construction and copy() stay internal to this module; "BODY_HEIGHT" is the serial name that
     * selects this form when decoding.
     */
    @Serializable

    @SerialName("BODY_HEIGHT")
    @ConsistentCopyVisibility
    data class BodyHeight internal constructor(
        val height: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        // Weiterleitung im Rahmen der Pflegeübergabe
        val importantForShiftTransition: Boolean,
    ) : SeniorCareForm()

}
