package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every form field is nullable and defaults to null, so a partial or empty form still decodes, and
 * with kotlinx.serialization's default settings null fields are left out when encoding.
 */
@Serializable
class UpdateUserState {
    // Excretion documentation fields of a user update.
    @Serializable
    data class UserMedifoxDanExcretionForm(
        val hasExcretion: Boolean? = null,
        val hasUrination: Boolean? = null,
        val urinationAmount: Double? = null,
        val urinationWasUrineBagEmptied: Boolean? = null,
        val hasDefecation: Boolean? = null,
        val defecationDiarrhea: Boolean? = null,
        val defecationWasStomaBagEmptied: Boolean? = null,
        val vomiting: Boolean? = null,
        val incontinenceProduct: DictionarySlotValue.Single? = null,
        val incontinencePadCondition: DictionarySlotValue.Single? = null,
        val incontinenceWasStomaBagChanged: Boolean? = null,
        val incontinenceWasUrineBagChanged: Boolean? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
}
