package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toFormSlotValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull

public class PrimitiveFormLogic {

    public companion object {

        /**
         * Copies each field of the oxygen saturation form into its slot through setUserValue.
         * Shared slots such as comment and documentedAt use the common SlotId entries.
         */
        public suspend fun setOxygenSaturationFormUserValue(
            oxygenSaturationForm: UpdateUserState.UserOxygenSaturationForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            // mapOf keeps insertion order, so slots are written one after another in the listed
            // order, each call finishing before the next starts. A null field still produces a
            // call with a null value, so every listed slot is written on each update. If two pairs
            // shared a key, the later value would win and the earlier one would never be written.
            mapOf(
                SlotId.OxygenSaturation.saturation to oxygenSaturationForm.saturation.toNumberValueOrNull(),
                SlotId.OxygenSaturation.measurementType to oxygenSaturationForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to oxygenSaturationForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to oxygenSaturationForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to oxygenSaturationForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }

        /**
         * Unlike the other forms, this one never writes importantForShiftTransition. Tools go
         * through the generic form-slot conversion, and bodyRegions through the multi-dictionary
         * conversion because it holds several entries.
         */
        public suspend fun setPositioningFormUserValue(
            positioningForm: UpdateUserState.UserPositioningForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            mapOf(
                SlotId.Positioning.positioning to positioningForm.positioning.toDictionaryValueOrNull(),
                SlotId.Positioning.tools to positioningForm.tools.toFormSlotValueOrNull(),
                SlotId.Positioning.fingertest to positioningForm.fingerTest.toDictionaryValueOrNull(),
                SlotId.Positioning.bodyRegions to positioningForm.bodyRegions.toMultiDictionaryValueOrNull(),
                SlotId.comment to positioningForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to positioningForm.documentedAt.toDateTimeValueOrNull()
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }

        /**
         * Pulse writes four measurement slots plus the three shared ones, in that order.
         */
        public suspend fun setPulseFormUserValue(
            pulseForm: UpdateUserState.UserPulseForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            mapOf(
                SlotId.Pulse.pulse to pulseForm.pulse.toNumberValueOrNull(),
                SlotId.Pulse.quality to pulseForm.quality.toDictionaryValueOrNull(),
                SlotId.Pulse.rhythm to pulseForm.rhythm.toDictionaryValueOrNull(),
                SlotId.Pulse.measurementType to pulseForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to pulseForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to pulseForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to pulseForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }

        /**
         * Same write order and null handling as the oxygen saturation form.
         */
        public suspend fun setTemperatureFormUserValue(
            temperatureForm: UpdateUserState.UserTemperatureForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            mapOf(
                SlotId.Temperature.temperature to temperatureForm.temperature.toNumberValueOrNull(),
                SlotId.Temperature.measurementType to temperatureForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to temperatureForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to temperatureForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to temperatureForm.isImportantForShiftTransition.toBooleanValueOrNull()
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
    }
}
