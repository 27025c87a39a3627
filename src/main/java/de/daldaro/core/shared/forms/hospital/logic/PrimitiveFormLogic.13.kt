package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.toStuhlgangId
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull

class PrimitiveFormLogic {

    companion object {
        /**
         * Writes the five body-height slots through setUserValue. The shared comment, documentedAt
         * and shift-transition slots are written the same way as in the weight and breathing
         * forms.
         */
        suspend fun setBodyHeightFormUserValue(
            bodyHeightForm: UpdateUserState.UserBodyHeightForm,
            setUserValue: suspend (location: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit
        ) {
            // Every slot is passed to setUserValue, even when its converted value is null, so an
            // empty field is sent as null rather than skipped. mapOf keeps insertion order, so the
            // calls run one after another in the listed order, each awaited before the next.
            mapOf(
                SlotId.BodyHeight.height to bodyHeightForm.height.toNumberValueOrNull(),
                SlotId.BodyHeight.measurementType to bodyHeightForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bodyHeightForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bodyHeightForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bodyHeightForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            ).forEach { (dataLocation, value) ->
                setUserValue(
                    dataLocation,
                    value
                )
            }
        }

        suspend fun setBodyWeightFormUserValue(
            bodyWeightForm: UpdateUserState.UserBodyWeightForm,
            setUserValue: suspend (location: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit
        ) {
            // A repeated key in this map would keep only the last value, at the first key's
            // position, and drop the earlier call. The same holds for the other forms.
            mapOf(
                SlotId.BodyWeight.weight to bodyWeightForm.weight.toNumberValueOrNull(),
                SlotId.BodyWeight.measurementType to bodyWeightForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bodyWeightForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bodyWeightForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bodyWeightForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            ).forEach { (dataLocation, value) ->
                setUserValue(
                    dataLocation,
                    value
                )
            }
        }

        suspend fun setBreathingFrequencyFormUserValue(
            breathingFrequencyForm: UpdateUserState.UserBreathingFrequencyForm,
            setUserValue: suspend (location: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit
        ) {
            mapOf(
                SlotId.BreathingFrequency.frequency to breathingFrequencyForm.frequency.toNumberValueOrNull(),
                SlotId.BreathingFrequency.measurementType to breathingFrequencyForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to breathingFrequencyForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to breathingFrequencyForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to breathingFrequencyForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            ).forEach { (dataLocation, value) ->
                setUserValue(
                    dataLocation,
                    value
                )
            }
        }

        suspend fun setDefecationFormUserValue(
            defecationForm: UpdateUserState.UserDefecationForm,
            setUserValue: suspend (location: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit
        ) {
            // Only four slots are written here, so this form never touches the comment or
            // shift-transition slots. A null occurrence stays null before the dictionary
            // conversion.
            mapOf(
                SlotId.Defecation.stuhlgang to defecationForm.occurrence?.toStuhlgangId().toDictionaryValueOrNull(),
                SlotId.Defecation.amount to defecationForm.amount.toNumberValueOrNull(),
                SlotId.Defecation.categories to defecationForm.categories.toMultiDictionaryValueOrNull(),
                SlotId.documentedAt to defecationForm.documentedAt.toDateTimeValueOrNull(),
            ).forEach { (dataLocation, value) ->
                setUserValue(
                    dataLocation,
                    value
                )
            }
        }
    }
}
