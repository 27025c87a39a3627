package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SeniorCareForm {

    /**
     * Serialized data tags this subtype by this name, not by the class name.
     */
    @SerialName("EXCRETION")
    @Serializable
    data class Excretion(val incontinence: Incontinence) : SeniorCareForm() {

        @Serializable
        data class Incontinence(
            val product: String?,
            val padCondition: String?,
            val wasStomaBagChanged: Boolean,
            val wasUrineBagChanged: Boolean,
        )
    }

    @SerialName("FINGERTEST")
    @Serializable
    @ConsistentCopyVisibility
    data class Fingertest internal constructor(
        val bodyRegions: List<String>,
        val result: String?,
        val comment: String?,
    ) : SeniorCareForm()
}
