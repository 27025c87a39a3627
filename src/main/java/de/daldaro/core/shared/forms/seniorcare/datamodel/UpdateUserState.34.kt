package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Holds no state of its own and only groups nested serializable form types.
 */
@Serializable
class UpdateUserState {
    /**
     * Every field defaults to null, so a decoded form may omit any of them; null stays distinct
     * from false or zero.
     */
    @Serializable
    class UserMedifoxDanExcretionForm(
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
