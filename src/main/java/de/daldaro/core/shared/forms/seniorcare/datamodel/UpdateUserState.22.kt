package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {

    /**
     * Only fineGrainedType lacks a default, so decoding fails without it; absent fields default to
     * null.
     */
    @Serializable
    data class UserHygieneForm(
        val hygieneType: DictionarySlotValue.Single? = null,
        val characteristic: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val fineGrainedType: SeniorCareForm.HygieneForm.FineGrainedType
    )

    /**
     * Every field defaults to null, so an empty object decodes.
     */
    @Serializable
    data class UserIncontinenceForm(
        val product: DictionarySlotValue.Single? = null,
        val comment: String? = null
    )
}
