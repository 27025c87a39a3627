package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toHugeDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull

/**
 * Adapts typed user-state updates into slot writes on the shared FormAIImpl. Every write targets
 * the form, focus point and slot given by the update.
 */
class InspectionFormAI(
    private val formBuilder: FormBuilderUtil,
) : IndustryFormAI<InspectionFormAI.OutputState, UpdateUserState> {
    /**
     * Starts with no indications and no user values; the slots are filled only through
     * setUserValue calls.
     */
    private val formAI = FormAIImpl<State>(
        formBuilder = formBuilder,
        initialState = State(
            indicationState = IndicationState(mapOf()),
            userValues = mapOf(),
        ),
    )

    // Writes every non-null value of the vehicle user state as a user value into the matching mobility inspection form.
    private fun updateVehicleUserState(
        userState: UpdateUserState.VehicleInspectionUserState
    ) {

        // Each section is checked on its own, so one update can fill several forms, all at the
        // same focusPointIndex.
        if (userState.defect != null) {
            // Keys in one mapOf must be distinct, because a repeated slot ID would keep only its
            // last entry. The same slot IDs appear again under notice, and the formId keeps them
            // apart.
            mapOf(
                MobilityInspectionFormSlotID.wasFixedImmediately to toBooleanValueOrNull(
                    userState.defect.wasFixedImmediately
                ),
                MobilityInspectionFormSlotID.fixedAt to toDateTimeValueOrNull(userState.defect.fixedAt),
                MobilityInspectionFormSlotID.defect to toHugeDictionaryValueOrNull(userState.defect.selectedDefectId),
                MobilityInspectionFormSlotID.freeTextDescription to toTextValueOrNull(userState.defect.freeTextDescription),
                MobilityInspectionFormSlotID.documentedAt to toDateTimeValueOrNull(userState.defect.documentedAt),
                MobilityInspectionFormSlotID.compliance to toDictionaryValueOrNull(userState.defect.compliance),
                MobilityInspectionFormSlotID.operability to toDictionaryValueOrNull(userState.defect.operability),
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    // Null entries are skipped, so a field that is absent from the update leaves
                    // any earlier value in that slot as it was. Within this method, only
                    // isCommercial can clear a slot.
                    formAI.setUserValue(
                        formId = FormId.MobilityInspection.defect,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
        }

        if (userState.notice != null) {
            mapOf(
                MobilityInspectionFormSlotID.notice to toHugeDictionaryValueOrNull(userState.notice.selectedNoticeId),
                MobilityInspectionFormSlotID.freeTextDescription to toTextValueOrNull(userState.notice.freeTextDescription),
                MobilityInspectionFormSlotID.documentedAt to toDateTimeValueOrNull(userState.notice.documentedAt),
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    formAI.setUserValue(
                        formId = FormId.MobilityInspection.notice,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
        }

        if (userState.tireDataAxle != null) {
            mapOf(
                MobilityInspectionFormSlotID.axle to toDictionaryValueOrNull(userState.tireDataAxle.axle),
                MobilityInspectionFormSlotID.tireWidth to toNumberValueOrNull(userState.tireDataAxle.tireWidth),
                MobilityInspectionFormSlotID.tireHeightPercentage to toNumberValueOrNull(userState.tireDataAxle.tireHeightPercentage),
                MobilityInspectionFormSlotID.tireBuildType to toDictionaryValueOrNull(userState.tireDataAxle.tireBuildType),
                MobilityInspectionFormSlotID.rimDiameter to toNumberValueOrNull(userState.tireDataAxle.rimDiameter),
                MobilityInspectionFormSlotID.loadIndex to toNumberValueOrNull(userState.tireDataAxle.loadIndex),
                MobilityInspectionFormSlotID.speedIndex to toDictionaryValueOrNull(userState.tireDataAxle.speedIndex),
                MobilityInspectionFormSlotID.isMudAndSnowTire to toBooleanValueOrNull(userState.tireDataAxle.isMudAndSnowTire),
                MobilityInspectionFormSlotID.doubleTireLoadIndex to toNumberValueOrNull(userState.tireDataAxle.doubleTireLoadIndex),
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    formAI.setUserValue(
                        formId = FormId.MobilityInspection.tireDataAxle,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
            // A commercial tire is marked with "C"; a non-commercial one clears the value.
            if (userState.tireDataAxle.isCommercial != null) {
                // This call sits outside the loop because the loop drops null values, while a
                // false flag has to reach setUserValue as null. It runs for any non-null flag, so
                // true and false both overwrite the slot.
                formAI.setUserValue(
                    formId = FormId.MobilityInspection.tireDataAxle,
                    focusPointIndex = userState.focusPointIndex,
                    slotId = MobilityInspectionFormSlotID.isCommercial,
                    userValue = if (userState.tireDataAxle.isCommercial)
                        Value.SingleDictionary("C")
                    else
                        null
                )
            }
        }

        // Amount and unit are written separately. An update that carries only the amount keeps
        // whatever unit was set before.
        if (userState.mileage != null) {
            mapOf(
                MobilityInspectionFormSlotID.mileageAmount to toNumberValueOrNull(userState.mileage.amount),
                MobilityInspectionFormSlotID.mileageUnit to toDictionaryValueOrNull(userState.mileage.mileageUnit),
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    formAI.setUserValue(
                        formId = FormId.MobilityInspection.mileage,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
        }

        if (userState.note != null) {
            mapOf(
                MobilityInspectionFormSlotID.noteText to toTextValueOrNull(userState.note.note)
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    formAI.setUserValue(
                        formId = FormId.MobilityInspection.note,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
        }
    }

    // Writes every non-null value of the elevator user state as a user value into the matching elevator inspection form.
    private fun updateElevatorInspectionUserState(
        userState: UpdateUserState.ElevatorInspectionUserState
    ) {

        // Elevator forms use IndustryServiceDefectFormSlotID rather than the mobility slot IDs,
        // even though both have defect and freeTextDescription slots.
        if (userState.defect != null) {
            mapOf(
                IndustryServiceDefectFormSlotID.defect to toHugeDictionaryValueOrNull(userState.defect.selectedDefectId),
                IndustryServiceDefectFormSlotID.severity to toDictionaryValueOrNull(
                    when (userState.defect.severity) {
                        // Only these literal strings reach the form, so renaming an enum constant
                        // changes nothing stored, while editing a string here does.
                        IndustryServiceInspectionForm.ElevatorDefectValue.Severity.Dangerous -> "DANGEROUS"
                        IndustryServiceInspectionForm.ElevatorDefectValue.Severity.SafetyRelevant -> "SAFETY_RELEVANT"
                        IndustryServiceInspectionForm.ElevatorDefectValue.Severity.Minor -> "MINOR"
                        IndustryServiceInspectionForm.ElevatorDefectValue.Severity.Without -> "WITHOUT"
                        // A missing severity yields a null key here, so whether the severity slot
                        // is written depends on what toDictionaryValueOrNull returns for null.
                        null -> null
                    }
                ),
                IndustryServiceDefectFormSlotID.wasFixedImmediately to toBooleanValueOrNull(userState.defect.wasFixedImmediately),
                IndustryServiceDefectFormSlotID.freeTextDescription to toTextValueOrNull(userState.defect.freeTextDescription),
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    formAI.setUserValue(
                        formId = FormId.ElevatorInspection.defect,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
        }

        // Only the selected notice ID is written for elevators. Unlike the vehicle notice, no
        // description or date is taken over.
        if (userState.notice != null) {
            mapOf(
                IndustryServiceDefectFormSlotID.notice to toHugeDictionaryValueOrNull(userState.notice.selectedNoticeId),
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    formAI.setUserValue(
                        formId = FormId.ElevatorInspection.notice,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
        }
    }
}
