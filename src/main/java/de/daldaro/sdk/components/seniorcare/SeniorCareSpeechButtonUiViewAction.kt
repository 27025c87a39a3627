/*
 * Defines the closed set of UI actions for the senior-care speech button, as ViewAction subtypes,
 * so a when over them can be exhaustive. Every action is a singleton data object except
 * OnSisSessionSelected, which carries the chosen resident id.
 */
package de.daldaro.sdk.components.seniorcare

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.viewmodel.ViewAction

internal sealed interface SeniorCareSpeechButtonUiViewAction : ViewAction {
    data object OnSpeechButtonPressIn : SeniorCareSpeechButtonUiViewAction
    data object OnSpeechButtonPressOut : SeniorCareSpeechButtonUiViewAction
    data object OnHandsfreePress : SeniorCareSpeechButtonUiViewAction

    data object OnCloseGatesUI : SeniorCareSpeechButtonUiViewAction
    data object OnCloseSisConversationUI : SeniorCareSpeechButtonUiViewAction
    data object OnCloseAnySpeechUI : SeniorCareSpeechButtonUiViewAction

    data object OnStartOnboarding : SeniorCareSpeechButtonUiViewAction
    data object OnSkipOnboarding : SeniorCareSpeechButtonUiViewAction

    data object LaunchGates : SeniorCareSpeechButtonUiViewAction

    data object OnStopHandsfreeRecording : SeniorCareSpeechButtonUiViewAction
    /**
     * As a data class, two selections of the same resident id compare equal.
     */
    data class OnSisSessionSelected(val sessionId: SISConversationManager.ResidentId) : SeniorCareSpeechButtonUiViewAction
}
