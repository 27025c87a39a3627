/*
 * In speech-button mode, handles card actions by writing each one straight to the form AI. A
 * delete does not remove the form: it sets the EXCLUDE user filter on the form's identifier. A
 * defect or notice update sends an elevator user state for the focus point at the action's index.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import de.daldaro.core.mobile.forms.inspection.InspectionSpeechAndFormAI
import de.daldaro.core.mobile.forms.inspection.ui.formIdentifier
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState

class ElevatorInspectionFormCardSpeechButtonProcessingUseCase(
    private val inspectionSpeechAndFormAI: InspectionSpeechAndFormAI,
) : ElevatorInspectionFormCardProcessingUseCase {
    override suspend fun handleAction(action: ElevatorFormCardAction) {
        when (action) {
            is ElevatorFormCardAction.DeleteForm -> {
                // The identifier is built from both the form and its state index.
                val formIdentifier = action.form.formIdentifier(action.formStateIndex)
                inspectionSpeechAndFormAI.formAI.setUserFormFilter(
                    formIdentifier,
                    UserFormFilter.EXCLUDE,
                )
            }

            is ElevatorFormCardAction.UpdateDefectValue -> {
                // Only the defect is set here and the notice is null; the notice branch below does
                // the reverse.
                return inspectionSpeechAndFormAI.formAI
                    .updateUserState(userState = UpdateUserState.ElevatorInspectionUserState(
                        focusPointIndex = action.inspectionFormStateIndex,
                        defect = action.defectValue,
                        notice = null,
                    ))
            }

            is ElevatorFormCardAction.UpdateNoticeValue -> {
                return inspectionSpeechAndFormAI.formAI
                    .updateUserState(userState = UpdateUserState.ElevatorInspectionUserState(
                        focusPointIndex = action.inspectionFormStateIndex,
                        defect = null,
                        notice = action.noticeValue,
                    ))
            }
        }
    }
}
