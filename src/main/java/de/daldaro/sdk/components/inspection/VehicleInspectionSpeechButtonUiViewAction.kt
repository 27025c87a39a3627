/*
 * Defines the fixed set of parameterless actions that can be sent to a speech-button view model
 * through the core ViewAction contract.
 */
package de.daldaro.sdk.components.inspection

import de.daldaro.core.viewmodel.ViewAction

/**
 * Being sealed, all implementations sit in this module, so a when over these actions can be
 * exhaustive, and adding an object makes each such when handle it.
 */
sealed interface VehicleInspectionSpeechButtonUiViewAction : ViewAction {
    /**
     * Each case is a data object: a stateless singleton whose toString is its own name.
     */
    data object UpdateCatalogs : VehicleInspectionSpeechButtonUiViewAction
    data object LaunchGates : VehicleInspectionSpeechButtonUiViewAction
    data object CloseGates : VehicleInspectionSpeechButtonUiViewAction
    data object LaunchHandsfree : VehicleInspectionSpeechButtonUiViewAction
    data object EnableHandsfree : VehicleInspectionSpeechButtonUiViewAction
    data object DisableHandsfree : VehicleInspectionSpeechButtonUiViewAction
    data object StopHandsfreeRecording : VehicleInspectionSpeechButtonUiViewAction
    data object Close : VehicleInspectionSpeechButtonUiViewAction
    data object RefreshDeviceProperties : VehicleInspectionSpeechButtonUiViewAction
    data object SpeechButtonPressIn : VehicleInspectionSpeechButtonUiViewAction
    data object SpeechButtonPressOut : VehicleInspectionSpeechButtonUiViewAction
}
