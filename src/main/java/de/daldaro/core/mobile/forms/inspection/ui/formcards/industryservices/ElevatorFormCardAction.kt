/*
 * Declares the three actions an elevator inspection form card can emit: changing a defect value,
 * changing a notice value, or deleting the form. Each carries the index of the form state it
 * targets, so a processing use case can route it.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.viewmodel.ViewAction

sealed interface ElevatorFormCardAction : ViewAction {
    data class UpdateDefectValue(
        val defectValue: UpdateUserState.ElevatorInspectionUserState.UserElevatorDefectValue,
        val inspectionFormStateIndex: Int,
    ) : ElevatorFormCardAction

    data class UpdateNoticeValue(
        val noticeValue: UpdateUserState.ElevatorInspectionUserState.UserElevatorNoticeValue,
        val inspectionFormStateIndex: Int,
    ) : ElevatorFormCardAction

    /**
     * Unlike the update actions, deletion also carries the whole form, not just its index.
     */
    data class DeleteForm(
        val form: IndustryServiceInspectionForm,
        val formStateIndex: Int,
    ) : ElevatorFormCardAction
}
