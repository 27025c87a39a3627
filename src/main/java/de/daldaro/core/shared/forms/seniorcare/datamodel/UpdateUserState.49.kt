package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {
    @Serializable
    data class UserWoundDevelopmentForm(
        val woundId: String,
        val data: UserWoundDevelopmentFormData,
    ) {
        /**
         * Every field defaults to null, so serialized input may omit any of them and still decode.
         */
        @Serializable
        data class UserWoundDevelopmentFormData(
            val photos: List<String>? = null,
            val length: Double? = null,
            val width: Double? = null,
            val depth: Double? = null,
            val area: Double? = null,
            val comment: String? = null,
            val documentedAt: LocalDateTime? = null,
            val property: Pair<WoundConfig.WoundProperty.Id, DictionarySlotValue>? = null,
        )
    }
}
