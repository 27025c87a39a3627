package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull

/**
 * Holds only companion functions and keeps no instance state.
 */
class PrimitiveFormLogic {
    companion object {
        // Pushes every field of the excretion form, paired with its slot, into the user values.
        suspend fun setMedifoxDanExcretionFormUserValue(
            medifoxDanExcretionForm: UpdateUserState.UserMedifoxDanExcretionForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, newValue: Value?) -> Unit,
        ) {
            // mapOf keeps insertion order, so slots are set in the order listed, with comment and
            // documentedAt last. Keys must stay distinct, since a repeated key keeps only its last
            // value and drops the earlier slot's call.
            mapOf(
                SlotId.MedifoxDanExcretion.withExcretion to toBooleanValueOrNull(medifoxDanExcretionForm.hasExcretion),
                SlotId.MedifoxDanExcretion.withUrination to toBooleanValueOrNull(medifoxDanExcretionForm.hasUrination),
                SlotId.MedifoxDanExcretion.urinationAmount to toNumberValueOrNull(medifoxDanExcretionForm.urinationAmount),
                SlotId.MedifoxDanExcretion.wasUrineBagEmptied to toBooleanValueOrNull(medifoxDanExcretionForm.urinationWasUrineBagEmptied),
                SlotId.MedifoxDanExcretion.withDefecation to toBooleanValueOrNull(medifoxDanExcretionForm.hasDefecation),
                SlotId.MedifoxDanExcretion.isDiarrhea to toBooleanValueOrNull(medifoxDanExcretionForm.defecationDiarrhea),
                SlotId.MedifoxDanExcretion.wasStomaBagEmptied to toBooleanValueOrNull(medifoxDanExcretionForm.defecationWasStomaBagEmptied),
                SlotId.MedifoxDanExcretion.vomiting to toBooleanValueOrNull(medifoxDanExcretionForm.vomiting),
                SlotId.MedifoxDanExcretion.incontinenceProduct to toDictionaryValueOrNull(medifoxDanExcretionForm.incontinenceProduct),
                SlotId.MedifoxDanExcretion.incontinencePadCondition to toDictionaryValueOrNull(medifoxDanExcretionForm.incontinencePadCondition),
                SlotId.MedifoxDanExcretion.wasStomaBagChanged to toBooleanValueOrNull(medifoxDanExcretionForm.incontinenceWasStomaBagChanged),
                SlotId.MedifoxDanExcretion.wasUrineBagChanged to toBooleanValueOrNull(medifoxDanExcretionForm.incontinenceWasUrineBagChanged),
                SlotId.comment to toTextValueOrNull(medifoxDanExcretionForm.comment),
                SlotId.documentedAt to toDateTimeValueOrNull(medifoxDanExcretionForm.documentedAt),
            ).forEach {
                // A null from a toXOrNull helper is still passed on rather than skipped. Calls run
                // one after another, so an exception stops the remaining slots while earlier ones
                // stay set.
                setUserValue(it.key, it.value)
            }
        }
    }
}
