package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subclasses serialize with their SerialName as the type discriminator.
 */
@Serializable
sealed class SeniorCareForm {
    /**
     * Keeps copy() internal, matching the internal constructor.
     */
    @ConsistentCopyVisibility
    @Serializable
    @SerialName("NUTRITION_VARIANT_1")
    data class NutritionVariant1 internal constructor(
        val percentage: Double?,
        val amount: Double?,
        val unit: String?,
        val nutritionType: String?,
        val description: String
    ) : SeniorCareForm()
}
