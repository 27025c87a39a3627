package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull

class PrimitiveFormLogic {

    companion object {

        /**
         * Writes each field of the form to its slot through setUserValue. The other three methods
         * follow the same pattern with their own measurement slots.
         */
        suspend fun setBodyHeightFormUserValue(
            bodyHeightForm: UpdateUserState.UserBodyHeightForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit
        ) {
            // mapOf keeps insertion order, so setUserValue sees the measurement slots first and
            // the shared slots after them. A repeated key would silently keep only its last value.
            mapOf(
                SlotId.BodyHeight.height to bodyHeightForm.height.toNumberValueOrNull(),
                SlotId.BodyHeight.measurementType to bodyHeightForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bodyHeightForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bodyHeightForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bodyHeightForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach {
                // Each call is awaited before the next one starts. A field whose conversion yields
                // null is still handed on as null rather than skipped, so every listed slot
                // reaches setUserValue on every call.
                setUserValue(it.key, it.value)
            }
        }

        suspend fun setBodyWeightFormUserValue(
            bodyWeightForm: UpdateUserState.UserBodyWeightForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit
        ) {
            // Same order as for body height: the value, the measurement type, then comment,
            // documentation time and shift-transition flag.
            mapOf(
                SlotId.BodyWeight.weight to bodyWeightForm.weight.toNumberValueOrNull(),
                SlotId.BodyWeight.measurementType to bodyWeightForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bodyWeightForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bodyWeightForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bodyWeightForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach {
                setUserValue(it.key, it.value)
            }
        }

        suspend fun setBloodSugarFormUserValue(
            bloodSugarForm: UpdateUserState.UserBloodSugarForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit
        ) {
            mapOf(
                SlotId.BloodSugar.glucose to bloodSugarForm.glucose.toNumberValueOrNull(),
                SlotId.BloodSugar.measurementType to bloodSugarForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bloodSugarForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bloodSugarForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bloodSugarForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach {
                setUserValue(it.key, it.value)
            }
        }

        suspend fun setBreathingFrequencyFormUserValue(
            breathingFrequencyForm: UpdateUserState.UserBreathingFrequencyForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit
        ) {
            mapOf(
                SlotId.BreathingFrequency.frequency to breathingFrequencyForm.frequency.toNumberValueOrNull(),
                SlotId.BreathingFrequency.measurementType to breathingFrequencyForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to breathingFrequencyForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to breathingFrequencyForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to breathingFrequencyForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach {
                setUserValue(it.key, it.value)
            }
        }

    }

}
