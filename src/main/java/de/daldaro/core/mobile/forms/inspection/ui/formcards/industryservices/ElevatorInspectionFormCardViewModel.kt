/*
 * Connects the elevator card's actions to a processing strategy that is chosen from the speech UI
 * mode when the view model is built. In SpeechButton mode, actions go straight to the form AI. In
 * Handsfree mode, they go to the handsfree processing use case together with the mode's result.
 * handleAction only forwards each action.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import de.daldaro.core.mobile.forms.inspection.InspectionSpeechAndFormAI
import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechUIMode
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.viewmodel.ViewState
import de.daldaro.core.viewmodel.DaldaroViewModelWithParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ElevatorInspectionFormCardViewModel(
    speechUIMode: SpeechUIMode,
    inspectionSpeechAndFormAI: InspectionSpeechAndFormAI,
    inspectionHandsfreeManager: InspectionHandsfreeManager,
    val userActionContext: UserActionContext,
) : DaldaroViewModelWithParams<SpeechUIMode, ElevatorInspectionFormCardViewModel.DummyUIState, ElevatorFormCardAction>
    (userActionContext = userActionContext) {
    /**
     * A placeholder state, because the card keeps no UI state of its own.
     */
    data object DummyUIState : ViewState

    override val uiState: StateFlow<DummyUIState> = MutableStateFlow(DummyUIState)

    /**
     * This is evaluated once at construction, so this instance keeps its strategy for its whole
     * life.
     */
    private val processingUseCase: ElevatorInspectionFormCardProcessingUseCase = when (speechUIMode) {
        is SpeechUIMode.SpeechButton -> ElevatorInspectionFormCardSpeechButtonProcessingUseCase(
            inspectionSpeechAndFormAI = inspectionSpeechAndFormAI,
        )

        is SpeechUIMode.Handsfree -> ElevatorInspectionFormCardHandsfreeProcessingUseCase(
            inspectionHandsfreeManager = inspectionHandsfreeManager,
            result = speechUIMode.result,
        )
    }

    override suspend fun handleAction(action: ElevatorFormCardAction) {
        return processingUseCase.handleAction(action = action)
    }
}
