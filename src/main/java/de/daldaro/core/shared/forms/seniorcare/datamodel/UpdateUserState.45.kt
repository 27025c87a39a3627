package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.Serializable

/**
 * Holds no state of its own and only groups the nested form; every form field defaults to null, so
 * input lacking any key still decodes.
 */
@Serializable
class UpdateUserState {

    // A serializable form holding a user's pulse measurement fields.
    @Serializable
    data class UserPulseForm(
        val pulse: Double? = null,
        val quality: DictionarySlotValue.Single? = null,
        val rhythm: DictionarySlotValue.Single? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        @Serializable(with = LocalDateTimeSerializer::class) val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
}
