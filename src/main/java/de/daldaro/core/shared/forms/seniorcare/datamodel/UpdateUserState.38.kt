package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stored under the key "eat_drink_form"; absent input decodes to null.
 */
@Serializable
data class UpdateUserState(
    @SerialName("eat_drink_form")
    val userNutritionForm: UserNutritionForm? = null,
) {
    /**
     * Unlike its fields, value has no default, so decoding fails when it is missing.
     */
    @Serializable
    data class UserNutritionForm(
        val value: Value,
    ) {
        // Polymorphic nutrition value, distinguished by the serial names of its subclasses.
        @Serializable
        sealed class Value {

            /**
             * The serial name is the polymorphic discriminator value, so changing it breaks
             * decoding of existing payloads of this variant.
             */
            @Serializable
            @SerialName("MEDIFOX_STATIONAER")
            data class MedifoxStationaer(
                val mealId: DictionarySlotValue.Single? = null,
                val consumedPortion: DictionarySlotValue.Single? = null,
            ) : Value()

            @Serializable
            @SerialName("VIVENDI")
            data class Vivendi(
                val percentage: Double? = null,
                val amount: Double? = null,
                val unit: DictionarySlotValue.Single? = null,
                val nutritionType: DictionarySlotValue.Single? = null,
                val description: String? = null,
            ) : Value()
        }
    }
}
