/*
 * Routes elevator form card actions to the handsfree inspection manager, sending every call for
 * the session identified by the `result` it was built with. A deletion becomes an EXCLUDE filter
 * on the form's identifier. Defect and notice edits each become an elevator user-state update that
 * fills only the edited field and leaves the other null.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import de.daldaro.core.mobile.forms.inspection.ui.formIdentifier
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState

class ElevatorInspectionFormCardHandsfreeProcessingUseCase(
    private val inspectionHandsfreeManager: InspectionHandsfreeManager,
    private val result: InspectionHandsfreeManager.Result.Success,
) : ElevatorInspectionFormCardProcessingUseCase {
    override suspend fun handleAction(action: ElevatorFormCardAction) =
        when (action) {
            is ElevatorFormCardAction.DeleteForm -> {
                // Deletion removes nothing here; it marks the form as excluded through a user
                // filter keyed by the identifier built from the form and its state index.
                inspectionHandsfreeManager.setUserFormFilter(
                    result.id,
                    action.form.formIdentifier(action.formStateIndex),
                    UserFormFilter.EXCLUDE,
                )
            }
            is ElevatorFormCardAction.UpdateDefectValue -> {
                // The notice slot stays null, so this update carries only the defect value.
                val userState = UpdateUserState.ElevatorInspectionUserState(
                    action.inspectionFormStateIndex,
                    action.defectValue,
                    null,
                )

                inspectionHandsfreeManager.updateUserState(
                    result.id,
                    userState,
                )
            }
            is ElevatorFormCardAction.UpdateNoticeValue -> {
                val userState = UpdateUserState.ElevatorInspectionUserState(
                    action.inspectionFormStateIndex,
                    null,
                    action.noticeValue,
                )

                inspectionHandsfreeManager.updateUserState(
                    result.id,
                    userState,
                )
            }
        }
}
