package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class SeniorCareForm {
    /**
     * This name is written as the type discriminator, so renaming it breaks decoding of previously
     * encoded forms.
     */
    @SerialName("HYGIENE")
    @Serializable
    @ConsistentCopyVisibility
    public data class Hygiene internal constructor(
        val hygieneType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime,
    ) : SeniorCareForm()

    @SerialName("INCONTINENCE")
    @Serializable
    @ConsistentCopyVisibility
    public data class Incontinence internal constructor(
        val product: String?,
        val comment: String?,
    ) : SeniorCareForm()
}
