package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {
    /**
     * Every field defaults to null, so JSON with any keys omitted still decodes into this form.
     */
    @Serializable
    data class UserBodyWeightForm(
        val weight: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val bmi: Double? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
}
