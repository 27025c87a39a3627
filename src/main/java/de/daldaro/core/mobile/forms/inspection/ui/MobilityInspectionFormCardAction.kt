/*
 * Defines the closed set of actions a mobility inspection form card can raise as a ViewAction.
 * Because the interface is sealed, a `when` over it can cover every case without an else branch.
 * Most variants pair one user-entered vehicle inspection value with the index of the form state it
 * targets.
 */
package de.daldaro.core.mobile.forms.inspection.ui

import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.viewmodel.ViewAction

sealed interface MobilityInspectionFormCardAction : ViewAction {
    /**
     * Picks the form by its identifier, not by a state index.
     */
    data class DeleteMobilityInspectionForm(val formIdentifier: InspectionFormIdentifier.MobilityInspection) :
        MobilityInspectionFormCardAction

    /**
     * The index selects which inspection form state the mileage value applies to.
     */
    data class UpdateMileageValue(
        val mileageValue: UpdateUserState.VehicleInspectionUserState.UserMileageValue,
        val inspectionFormStateIndex: Int,
    ) : MobilityInspectionFormCardAction

    data class UpdateTireDataValue(
        val tireDataValue: UpdateUserState.VehicleInspectionUserState.UserTireDataAxleValue,
        val inspectionFormStateIndex: Int,
    ) : MobilityInspectionFormCardAction

    /**
     * Carries only the form state index and no value.
     */
    data class ReportIncompleteTireData(val formStateIndex: Int) : MobilityInspectionFormCardAction

    data class UpdateDefectValue(
        val defectValue: UpdateUserState.VehicleInspectionUserState.UserDefectValue,
        val inspectionFormStateIndex: Int,
    ) :
        MobilityInspectionFormCardAction

    data class UpdateNoticeValue(
        val noticeValue: UpdateUserState.VehicleInspectionUserState.UserNoticeValue,
        val inspectionFormStateIndex: Int,
    ) :
        MobilityInspectionFormCardAction

    data class UpdateNoteValue(
        val noteValue: UpdateUserState.VehicleInspectionUserState.UserNoteValue,
        val inspectionFormStateIndex: Int,
    ) : MobilityInspectionFormCardAction
}
