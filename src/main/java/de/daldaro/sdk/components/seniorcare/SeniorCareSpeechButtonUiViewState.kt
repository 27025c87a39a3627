package de.daldaro.sdk.components.seniorcare

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import de.daldaro.core.viewmodel.ViewState
import de.daldaro.sdk.api.seniorcare.components.SeniorCareSpeechUIAlignment
import de.daldaro.sdk.components.seniorcare.sis.PausedSisConversationsItem

/**
 * Possible UI states for the SeniorCare speech UI.
 */
internal sealed interface SeniorCareSpeechButtonUiViewState : ViewState {
    /**
     * The initial state of the UI.
     */
    data object Initial : SeniorCareSpeechButtonUiViewState

    /**
     * The main content state of the UI.
     * Contains all the UI data needed to render the speech button and related interface elements.
     *
     * @property isVisible Whether the speech button is visible to the user
     * @property openSpeechUiMode Which form of open speech UI is displayed (speech UI, handsfree, or SIS conversation), if any
     * @property handsfreeResultsCount Number of results/messages available in handsfree mode
     * @property speechButtonBottomOffset Distance from the bottom edge of the screen to the speech button, in density-independent pixels (dp)
     * @property speechButtonHorizontalOffset Distance from the left or right edge of the screen to the speech button, in density-independent pixels (dp)
     * @property speechButtonColor Color of the speech button
     * @property speechButtonSize Size/dimension of the speech button, in density-independent pixels (dp)
     * @property alignment Horizontal alignment of the speech button on the screen
     * @property isSpeechButtonActive Whether the speech button is currently active/pressed
     * @property pausedSisSessions List of paused SIS conversation sessions
     * @property shouldReceiveOnboarding Whether onboarding should be shown
     * @property speechButtonPressInAction Action for when the speech button is pressed down
     * @property speechButtonPressOutAction Action for when the speech button is released, if any
     * @property areGatesShown Whether the gates are currently shown
     */
    @Suppress("detekt:LongParameterList")
    data class Content(
        val isVisible: Boolean,
        val openSpeechUiMode: UIMode?,
        val handsfreeResultsCount: Int,
        val speechButtonBottomOffset: Dp,
        val speechButtonHorizontalOffset: Dp,
        val speechButtonColor: Color,
        val speechButtonSize: Dp,
        val alignment: SeniorCareSpeechUIAlignment,
        val isSpeechButtonActive: Boolean,
        val pausedSisSessions: List<PausedSisConversationsItem>,
        val shouldReceiveOnboarding: Boolean,
        val speechButtonPressInAction: SeniorCareSpeechButtonUiViewAction,
        val speechButtonPressOutAction: SeniorCareSpeechButtonUiViewAction?,
        val areGatesShown: Boolean,
    ) : SeniorCareSpeechButtonUiViewState
}
