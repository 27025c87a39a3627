/*
 * Converts a three-state boolean (true, false, null) to and from the string values of a dictionary
 * form slot, and builds that slot. All three functions draw on UnspecifiableOptions, so converted
 * values always match the slot's options.
 */
package de.daldaro.sdk.hospital.logic

import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.Value
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer
import de.daldaro.core.shared.util.logger

internal class NullableBooleanHelper {
    /**
     * Each entry pairs the string stored as a slot value with an option identifier; the
     * conversions below compare only the value strings.
     */
    enum class UnspecifiableOptions(val identifier: String, val value: String) {
        Yes(identifier = "nullableYes", value = "yes"),
        No(identifier = "nullableNo", value = "no"),
        Unspecified(identifier = "nullable", value = "unspecified"),
    }

    companion object {
        fun answerToValue(value: Boolean?): Value {
            return Value.SingleDictionary(
                when (value) {
                    true -> UnspecifiableOptions.Yes.value
                    false -> UnspecifiableOptions.No.value
                    null -> UnspecifiableOptions.Unspecified.value
                },
            )
        }

        fun slotValueToFieldAnswer(value: String?): FieldAnswer.UnspecifiableBoolean? {
            return when (value) {
                UnspecifiableOptions.Yes.value -> FieldAnswer.UnspecifiableBoolean(true)
                UnspecifiableOptions.No.value -> FieldAnswer.UnspecifiableBoolean(false)
                // A missing slot value is treated like "unspecified", so both give an answer
                // holding null rather than no answer.
                UnspecifiableOptions.Unspecified.value, null -> FieldAnswer.UnspecifiableBoolean(null)
                else -> {
                    // Unrecognised slot values are reported and yield no answer
                    logger("NullableBooleanHelper").e { "Unknown value: $value" }
                    null
                }
            }
        }

        fun configFieldIdToSlot(
            prompt: String,
            fillingStrategy: FillingStrategy,
        ): FormConfig.Form.Slot.Dictionary {
            return FormConfig.Form.Slot.Dictionary(
                prompt = prompt,
                fillingStrategy = fillingStrategy,
                options =
                    UnspecifiableOptions.entries.associate { options -> options.value to options.identifier },
            )
        }
    }
}
