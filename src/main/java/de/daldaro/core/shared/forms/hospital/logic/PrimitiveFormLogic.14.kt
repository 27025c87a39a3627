package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull

class PrimitiveFormLogic {
    companion object {
        // Each setter hands the form's values to setUserValue one slot at a time, in map order.
        suspend fun setFingertestFormUserValue(
            fingertestForm: UpdateUserState.UserFingertestForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // Bare names such as bodyRegions resolve against this group. Shared slots like comment
            // and documentedAt are written as SlotId.comment and SlotId.documentedAt, so every
            // form uses the same ids for them.
            with(SlotId.Fingertest) {
                // Null results are passed on to setUserValue, not skipped, so every slot listed
                // here is written on each call even when the form field is empty. If two entries
                // shared a key, mapOf would keep only the last one.
                mapOf(
                    bodyRegions to fingertestForm.bodyRegions.toMultiDictionaryValueOrNull(),
                    result to fingertestForm.result.toDictionaryValueOrNull(),
                    SlotId.comment to fingertestForm.comment.toTextValueOrNull(),
                ).forEach { (valueId, value) -> setUserValue(valueId, value) }
            }
        }

        suspend fun setFluidIntakeFormUserValue(
            fluidIntakeForm: UpdateUserState.UserFluidIntakeForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            with(SlotId.FluidIntake) {
                // mapOf keeps insertion order, so amount is always set first and documentedAt
                // last. Each suspend call finishes before the next starts.
                mapOf(
                    amount to fluidIntakeForm.amount.toNumberValueOrNull(),
                    type to fluidIntakeForm.fluidType.toDictionaryValueOrNull(),
                    rejected to fluidIntakeForm.wasRejected.toBooleanValueOrNull(),
                    mealType to fluidIntakeForm.mealType.toDictionaryValueOrNull(),
                    SlotId.comment to fluidIntakeForm.comment.toTextValueOrNull(),
                    SlotId.documentedAt to fluidIntakeForm.documentedAt.toDateTimeValueOrNull(),
                ).forEach { (valueId, value) -> setUserValue(valueId, value) }
            }
        }

        suspend fun setHygieneFormUserValue(
            hygieneForm: UpdateUserState.UserHygieneForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            with(SlotId.Hygiene) {
                mapOf(
                    type to hygieneForm.hygieneType.toDictionaryValueOrNull(),
                    characteristic to hygieneForm.characteristic.toDictionaryValueOrNull(),
                    SlotId.comment to hygieneForm.comment.toTextValueOrNull(),
                    SlotId.documentedAt to hygieneForm.documentedAt.toDateTimeValueOrNull(),
                ).forEach { (valueId, value) -> setUserValue(valueId, value) }
            }
        }

        suspend fun setIncontinenceFormUserValue(
            incontinenceForm: UpdateUserState.UserIncontinenceForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // With only one group slot, the id is qualified directly instead of using with.
            mapOf(
                SlotId.Incontinence.product to incontinenceForm.product.toDictionaryValueOrNull(),
                SlotId.comment to incontinenceForm.comment.toTextValueOrNull(),
            ).forEach { (valueId, value) -> setUserValue(valueId, value) }
        }
    }
}
