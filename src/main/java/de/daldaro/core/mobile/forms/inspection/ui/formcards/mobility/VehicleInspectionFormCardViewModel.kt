/*
 * Exposes vehicle inspection form card actions to the UI and hands each one to a processing use
 * case, chosen once from the speech UI mode in the params. The view model keeps no real UI state:
 * uiState always holds the single DummyUIState object.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.lifecycle.viewModelScope

import de.daldaro.core.mobile.forms.inspection.InspectionSpeechAndFormAI
import de.daldaro.core.mobile.forms.inspection.ui.MobilityInspectionFormCardAction
import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechUIMode
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.viewmodel.ViewState
import de.daldaro.core.viewmodel.DaldaroViewModelWithParams

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VehicleInspectionFormCardViewModel(
    params: VehicleInspectionFormCardParams,
    inspectionSpeechAndFormAI: InspectionSpeechAndFormAI,
    inspectionHandsfreeManager: InspectionHandsfreeManager,
    val userActionContext: UserActionContext
) : DaldaroViewModelWithParams<
    VehicleInspectionFormCardParams,
    VehicleInspectionFormCardViewModel.DummyUIState,
    MobilityInspectionFormCardAction
>(userActionContext) {

    data object DummyUIState : ViewState

    // The mode is read only at construction, and both variants get viewModelScope, so their flows
    // end when the view model is cleared; handsfree mode also receives the mode's result.
    private val processingUseCase: VehicleInspectionFormCardProcessingUseCase = when (val speechUIMode = params.speechUIMode) {
        is SpeechUIMode.Handsfree -> VehicleInspectionFormCardHandsfreeProcessingUseCase(
            viewModelScope,
            inspectionHandsfreeManager,
            params.inspectionId,
            userActionContext.userAnalytics,
            speechUIMode.result
        )
        is SpeechUIMode.SpeechButton -> VehicleInspectionFormCardSpeechButtonProcessingUseCase(
            viewModelScope,
            inspectionSpeechAndFormAI,
            params.inspectionId,
            userActionContext.userAnalytics
        )
    }

    // A MutableStateFlow is created here but never written, so observers see one constant value.
    override val uiState: StateFlow<DummyUIState> = MutableStateFlow(DummyUIState)

    override suspend fun handleAction(action: MobilityInspectionFormCardAction) {
        // Delegates without extra handling, so exceptions thrown by the use case reach the caller.
        processingUseCase.handleAction(action)
    }
}
