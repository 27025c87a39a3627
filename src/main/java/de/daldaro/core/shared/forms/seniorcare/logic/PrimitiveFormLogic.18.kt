package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull

// Suspending helpers that write the user values of the fingertest, fluid intake, hygiene and
// incontinence forms, one slot at a time through setUserValue.
class PrimitiveFormLogic {
    /**
     * Holds no state; the helpers are called on the class without an instance.
     */
    companion object {
        /**
         * Every listed slot is written on each call; a null result from a conversion is passed to
         * setUserValue as is rather than skipped.
         */
        suspend fun setFingertestFormUserValue(
            fingertestForm: UpdateUserState.UserFingertestForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // mapOf keeps insertion order, so slots are written in the listed order, each awaited
            // before the next starts. A repeated key would keep only its last value and drop the
            // earlier write.
            mapOf(
                SlotId.Fingertest.bodyRegions to fingertestForm.bodyRegions.toMultiDictionaryValueOrNull(),
                SlotId.Fingertest.result to fingertestForm.result.toDictionaryValueOrNull(),
                SlotId.comment to fingertestForm.comment.toTextValueOrNull(),
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }

        suspend fun setHygieneFormUserValue(
            hygieneForm: UpdateUserState.UserHygieneForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // One write per slot, in this order, nulls included; documentedAt is written last.
            mapOf(
                SlotId.Hygiene.type to hygieneForm.hygieneType.toDictionaryValueOrNull(),
                SlotId.Hygiene.characteristic to hygieneForm.characteristic.toDictionaryValueOrNull(),
                SlotId.comment to hygieneForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to hygieneForm.documentedAt.toDateTimeValueOrNull(),
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }

        suspend fun setFluidIntakeFormUserValue(
            fluidIntakeForm: UpdateUserState.UserFluidIntakeForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // Six slots written in order; a null amount or rejected flag still reaches
            // setUserValue.
            mapOf(
                SlotId.FluidIntake.amount to fluidIntakeForm.amount.toNumberValueOrNull(),
                SlotId.FluidIntake.type to fluidIntakeForm.fluidType.toDictionaryValueOrNull(),
                SlotId.FluidIntake.rejected to fluidIntakeForm.wasRejected.toBooleanValueOrNull(),
                SlotId.FluidIntake.mealType to fluidIntakeForm.mealType.toDictionaryValueOrNull(),
                SlotId.comment to fluidIntakeForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to fluidIntakeForm.documentedAt.toDateTimeValueOrNull(),
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }

        suspend fun setIncontinenceFormUserValue(
            incontinenceForm: UpdateUserState.UserIncontinenceForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // Only product and comment are written for this form.
            mapOf(
                SlotId.Incontinence.product to incontinenceForm.product.toDictionaryValueOrNull(),
                SlotId.comment to incontinenceForm.comment.toTextValueOrNull(),
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
    }
}
