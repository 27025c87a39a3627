package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {
    @Serializable
    data class UserNutritionForm(val value: Value) {
        @Serializable
        sealed class Value {
            /**
             * JSON marks this variant by this name rather than the class name, so changing it
             * stops previously encoded values from decoding.
             */
            @Serializable
            @SerialName("MEDIFOX_DAN")
            data class MedifoxDan(
                val amount: DictionarySlotValue.Single? = null,
                val mealType: DictionarySlotValue.Single? = null,
                val offeredEnergyContent: Double? = null,
                val consumedEnergyContent: Double? = null,
                val comment: String? = null,
                val documentedAt: LocalDateTime? = null,
            ) : Value()
        }
    }
}
