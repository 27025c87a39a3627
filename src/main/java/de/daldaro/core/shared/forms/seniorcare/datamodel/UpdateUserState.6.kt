package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {
    /**
     * Every field defaults to null, so decoding accepts a partly filled form with keys missing.
     */
    @Serializable
    data class UserAbsenceForm(
        val startsAt: LocalDateTime? = null,
        val endsAt: LocalDateTime? = null,
        val status: DictionarySlotValue.Single? = null,
        val location: String? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
}
