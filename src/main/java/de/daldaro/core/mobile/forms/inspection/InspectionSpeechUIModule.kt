/*
 * Registers Koin factory definitions for the inspection speech view models and the form-card view
 * models. Each call to get or inject returns a new instance. Each definition takes one value that
 * the caller must pass as a parameter. Everything else is resolved from the container with get.
 * Loading this module also loads the searchable-list definitions.
 */
package de.daldaro.core.mobile.forms.inspection

import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIViewModel
import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechUIMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorInspectionFormCardViewModel
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardParams
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardViewModel
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.searchableListModule
import de.daldaro.core.mobile.forms.inspection.usecase.GetVehicleInspectionFormFeatureFlagsUseCase
import de.daldaro.core.mobile.inspection.HandsfreePendingModalViewModel
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.mobile.ui.modeldownload.ShowModelDownloadPopupUseCase
import de.daldaro.core.shared.ui.UserActionContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun inspectionSpeechUIModule(): Module = module {
  // Parameters are destructured by position, so the caller must pass the id first, as in
  // parametersOf(id); resolving without it fails. The id is handed on as inspectionId.
  factory { (inspectionARId: String) ->
    InspectionSpeechUIViewModel(
      inspectionId = inspectionARId,
      inspectionSpeechAndFormAI = get<InspectionSpeechAndFormAI>(),
      showModelDownloadPopupUseCase = get<ShowModelDownloadPopupUseCase>(),
      getFeatureFlagsUseCase = get<GetVehicleInspectionFormFeatureFlagsUseCase>(),
      userActionContext = get<UserActionContext>(),
    )
  }
  // Takes the same id as the definition above, but is wired to the handsfree manager rather than
  // the speech AI.
  factory { (inspectionARId: String) ->
    HandsfreePendingModalViewModel(
      inspectionId = inspectionARId,
      inspectionHandsfreeManager = get<InspectionHandsfreeManager>(),
      getFeatureFlagsUseCase = get<GetVehicleInspectionFormFeatureFlagsUseCase>(),
      userActionContext = get<UserActionContext>(),
    )
  }
  // The params object is passed through whole to the card view model.
  factory { (params: VehicleInspectionFormCardParams) ->
    VehicleInspectionFormCardViewModel(
      params = params,
      inspectionSpeechAndFormAI = get<InspectionSpeechAndFormAI>(),
      inspectionHandsfreeManager = get<InspectionHandsfreeManager>(),
      userActionContext = get<UserActionContext>()
    )
  }
  // The speech UI mode is chosen by the caller for each card.
  factory { (speechUIMode: SpeechUIMode) ->
    ElevatorInspectionFormCardViewModel(
      speechUIMode = speechUIMode,
      inspectionSpeechAndFormAI = get<InspectionSpeechAndFormAI>(),
      inspectionHandsfreeManager = get<InspectionHandsfreeManager>(),
      userActionContext = get<UserActionContext>()
    )
  }

  // Nested so that callers only need to load this one module.
  includes(searchableListModule())
}
