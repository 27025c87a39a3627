package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull

/**
 * Writes each user form state into form slots through a setter the caller supplies. The comment
 * and documentedAt slots are shared across forms.
 */
class PrimitiveFormLogic {
    companion object {
        //region USER STATE -> FORM VALUES
        suspend fun setBloodSugarFormUserValue(
            bloodSugarForm: UpdateUserState.UserBloodSugarForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            // Keys must stay distinct: with mapOf a repeated slot keeps only its last value, so
            // one setUserValue call would be lost.
            val valuesToSet = mapOf(
                SlotId.BloodSugar.glucose to bloodSugarForm.glucose.toNumberValueOrNull(),
                SlotId.BloodSugar.measurementType to bloodSugarForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bloodSugarForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bloodSugarForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bloodSugarForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            )
            // Calls run one at a time in the map's insertion order, since mapOf keeps key order. A
            // null value is still passed on, so every listed slot gets a call even when the user
            // field is empty.
            valuesToSet.forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }

        suspend fun setBloodPressureFormUserValue(
            bloodPressureForm: UpdateUserState.UserBloodPressureForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            val valuesToSet = mapOf(
                SlotId.BloodPressure.systolic to bloodPressureForm.systolic.toNumberValueOrNull(),
                SlotId.BloodPressure.diastolic to bloodPressureForm.diastolic.toNumberValueOrNull(),
                SlotId.BloodPressure.measurementType to bloodPressureForm.measurementType.toDictionaryValueOrNull(),
                SlotId.comment to bloodPressureForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to bloodPressureForm.documentedAt.toDateTimeValueOrNull(),
                SlotId.importantForShiftTransition to bloodPressureForm.isImportantForShiftTransition.toBooleanValueOrNull(),
            )
            valuesToSet.forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }

        /**
         * Blood loss writes only amount and documentedAt. No comment or shift-transition slot is
         * set.
         */
        suspend fun setBloodLossFormUserValue(
            bloodLossForm: UpdateUserState.UserBloodLossForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            val valuesToSet = mapOf(
                SlotId.BloodLoss.amount to bloodLossForm.amount.toNumberValueOrNull(),
                SlotId.documentedAt to bloodLossForm.documentedAt.toDateTimeValueOrNull(),
            )
            valuesToSet.forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }

        /**
         * startsAt and endsAt are written independently; nothing here checks their order.
         */
        suspend fun setAbsenceFormUserValue(
            absenceForm: UpdateUserState.UserAbsenceForm,
            setUserValue: suspend (slotId: de.daldaro.core.shared.forms.SlotId, value: Value?) -> Unit,
        ) {
            val valuesToSet = mapOf(
                SlotId.Absence.startsAt to absenceForm.startsAt.toDateTimeValueOrNull(),
                SlotId.Absence.endsAt to absenceForm.endsAt.toDateTimeValueOrNull(),
                SlotId.Absence.status to absenceForm.status.toDictionaryValueOrNull(),
                SlotId.Absence.location to absenceForm.location.toTextValueOrNull(),
                SlotId.comment to absenceForm.comment.toTextValueOrNull(),
                SlotId.documentedAt to absenceForm.documentedAt.toDateTimeValueOrNull(),
            )
            valuesToSet.forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
        //endregion
    }
}
