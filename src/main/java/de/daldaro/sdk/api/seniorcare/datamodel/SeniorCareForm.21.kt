package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Collection of all kind of notes
 * Be aware that some of the notes may contain free text and may contain or lead to personal data.
 * Therefore, handle with care and be sure you have proper governence on your application.
 */

@Serializable
sealed class SeniorCareForm {
    /**
     * The serial name is the type discriminator in serialized data, so renaming it breaks
     * decoding. The internal constructor also makes copy internal.
     */
    @Serializable
    @SerialName("NUTRITION_VARIANT_2")
    @ConsistentCopyVisibility
    data class NutritionVariant2 internal constructor(
        val amount: Amount?,
        val mealType: String?,
        val offeredEnergyContent: Double?,
        val consumedEnergyContent: Double?,
        val comment: String,
        val documentedAt: LocalDateTime,
    ) : SeniorCareForm() {
        @Serializable
        @SerialName("NUTRITION_AMOUNT")
        enum class Amount {
            /**
             * Constants serialize by name, so renaming one breaks existing payloads.
             */
            NONE,
            LESS_THAN_HALF,
            HALF,
            THREE_QUARTERS,
            ALL,
        }
    }

}
