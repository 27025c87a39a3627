package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toFormSlotValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class PrimitiveFormLogic private constructor() {

    companion object {

        /**
         * If setUserValue throws, the later slots in the map are not written, so a partial update
         * is possible.
         */
        suspend fun setOxygenSaturationFormUserValue(
            oxygenSaturationForm: UpdateUserState.UserOxygenSaturationForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // mapOf keeps insertion order, so setUserValue runs once per slot in the listed order,
            // one call at a time. A null conversion result is still passed on rather than skipped.
            // Keys must stay distinct, because a repeated key keeps only its last value.
            mapOf(
                SlotId.OxygenSaturation.saturation to oxygenSaturationForm.saturation.toNumberValueOrNull(),
                SlotId.OxygenSaturation.measurementType to oxygenSaturationForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to oxygenSaturationForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to oxygenSaturationForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to oxygenSaturationForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            ).forEach { (slotId, value) -> setUserValue(slotId, value) }
        }

        suspend fun setPositioningFormUserValue(
            positioningForm: UpdateUserState.UserPositioningForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // This form has no importantForShiftTransition slot, unlike the oxygen saturation,
            // pulse and temperature forms. Tools goes through the form slot conversion, while
            // bodyRegions uses the multi dictionary conversion.
            mapOf(
                SlotId.Positioning.positioning to positioningForm.positioning.toDictionaryValueOrNull(),
                SlotId.Positioning.tools to positioningForm.tools.toFormSlotValueOrNull(),
                SlotId.Positioning.fingertest to positioningForm.fingerTest.toDictionaryValueOrNull(),
                SlotId.Positioning.bodyRegions to positioningForm.bodyRegions.toMultiDictionaryValueOrNull(),
                SlotId.comment to positioningForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to positioningForm.documentedAt.toDateTimeValueOrNull(),
            ).forEach { (slotId, value) -> setUserValue(slotId, value) }
        }

        suspend fun setPulseFormUserValue(
            pulseForm: UpdateUserState.UserPulseForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // Pulse has three dictionary slots, each converted separately, plus the shared
            // comment, documentedAt and shift flag slots.
            mapOf(
                SlotId.Pulse.pulse to pulseForm.pulse.toNumberValueOrNull(),
                SlotId.Pulse.quality to pulseForm.quality.toDictionaryValueOrNull(),
                SlotId.Pulse.rhythm to pulseForm.rhythm.toDictionaryValueOrNull(),
                SlotId.Pulse.measurementType to pulseForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to pulseForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to pulseForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to pulseForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            ).forEach { (slotId, value) -> setUserValue(slotId, value) }
        }

        suspend fun setTemperatureFormUserValue(
            temperatureForm: UpdateUserState.UserTemperatureForm,
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            mapOf(
                SlotId.Temperature.temperature to temperatureForm.temperature.toNumberValueOrNull(),
                SlotId.Temperature.measurementType to temperatureForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to temperatureForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to temperatureForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to temperatureForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            ).forEach { (slotId, value) -> setUserValue(slotId, value) }
        }

    }

}
