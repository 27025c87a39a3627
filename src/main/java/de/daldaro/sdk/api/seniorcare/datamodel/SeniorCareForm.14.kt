package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SeniorCareForm {

    /**
     * Serialized type tag; renaming the class leaves it unchanged. The constructor and copy() stay
     * internal to this module.
     */
    @SerialName("FLUID_INTAKE")
    @Serializable
    @ConsistentCopyVisibility
    data class FluidIntake internal constructor(
        val amount: Double?,
        val fluidType: String?,
        val wasRejected: Boolean,
        val mealType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime,
    ) : SeniorCareForm()
}
