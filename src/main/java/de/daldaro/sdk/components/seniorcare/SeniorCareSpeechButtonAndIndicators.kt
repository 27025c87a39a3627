/*
 * Draws a bottom-anchored column of speech controls: an indicator for paused SIS conversations, a
 * button for open handsfree results and the speech button itself. Every visual choice (offsets,
 * color, size, alignment, which parts show) is read from the Content state. Every user gesture is
 * sent back as a SeniorCareSpeechButtonUiViewAction through the single dispatch callback, so the
 * composable holds no state of its own. The previews at the end render the column with a fixed
 * sample state and a no-op dispatch.
 */
package de.daldaro.sdk.components.seniorcare

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.SpeechButton
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.ui.defaultEnterAnimation
import de.daldaro.core.mobile.ui.defaultExitAnimation
import de.daldaro.sdk.api.seniorcare.components.SeniorCareSpeechUIAlignment
import de.daldaro.sdk.components.OpenHandsfreeItemsButton
import de.daldaro.sdk.components.seniorcare.sis.PausedSisConversationsIndicator
import de.daldaro.sdk.components.seniorcare.sis.PausedSisConversationsItem

@Composable
internal fun SeniorCareSpeechButtonAndIndicators(
    content: SeniorCareSpeechButtonUiViewState.Content,
    voiceLevelMeterProvider: () -> Float,
    isHandsfreeActive: Boolean,
    dispatch: (SeniorCareSpeechButtonUiViewAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The horizontal offset pads both sides, so the button keeps the same inset whether it is
    // aligned left or right. Bottom-aligned spacing stacks the children upward from the bottom
    // edge with 12 dp between them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = content.speechButtonHorizontalOffset,
                end = content.speechButtonHorizontalOffset,
                bottom = content.speechButtonBottomOffset,
            ),
        verticalArrangement = Arrangement.spacedBy(12.dp, alignment = Alignment.Bottom),
        horizontalAlignment = when (content.alignment) {
            // Maps the SDK alignment enum onto Compose horizontal alignment, and the when is
            // exhaustive over the three shown values.
            SeniorCareSpeechUIAlignment.LEFT -> Alignment.Start
            SeniorCareSpeechUIAlignment.CENTER -> Alignment.CenterHorizontally
            SeniorCareSpeechUIAlignment.RIGHT -> Alignment.End
        },
    ) {
        // The paused-session indicator needs two things at once: no speech UI mode may be open,
        // and at least one paused session must exist. An empty list hides it even when no mode is
        // open.
        AnimatedVisibility(
            visible = content.openSpeechUiMode == null &&
                content.pausedSisSessions.isNotEmpty(),
            enter = defaultEnterAnimation,
            exit = defaultExitAnimation,
        ) {
            // A tap on a resident forwards only that resident's id inside OnSisSessionSelected.
            PausedSisConversationsIndicator(
                items = content.pausedSisSessions,
                onResidentClick = { residentId ->
                    dispatch(
                        SeniorCareSpeechButtonUiViewAction.OnSisSessionSelected(residentId),
                    )
                },
            )
        }
        // Uses the same closed-mode check as the indicator above, but gates on a positive count.
        // With the preview count of 3 and a null mode, the button shows the number 3.
        AnimatedVisibility(
            visible = content.openSpeechUiMode == null && content.handsfreeResultsCount > 0,
            enter = defaultEnterAnimation,
            exit = defaultExitAnimation,
        ) {
            OpenHandsfreeItemsButton(
                count = content.handsfreeResultsCount,
                color = content.speechButtonColor,
                onClick = { dispatch(SeniorCareSpeechButtonUiViewAction.OnHandsfreePress) },
            )
        }

        // Only the SIS conversation mode hides the speech button. A null mode and any other mode
        // keep it on screen.
        AnimatedVisibility(
            visible = content.openSpeechUiMode != UIMode.SIS_CONVERSATION,
            enter = defaultEnterAnimation,
            exit = defaultExitAnimation,
        ) {
            val speechButtonSize = content.speechButtonSize
            SpeechButton(
                modifier = Modifier.requiredSize(speechButtonSize),
                recording = content.isSpeechButtonActive,
                onPressIn = {
                    dispatch(
                        content.speechButtonPressInAction,
                    )
                },
                onPressOut = {
                    if (content.speechButtonPressOutAction != null) {
                        // A release is dispatched only when a press-out action is set. With a null
                        // action, a press sends press-in alone.
                        dispatch(content.speechButtonPressOutAction)
                    }
                },
                recordingBrush = SolidColor(
                    content.speechButtonColor,
                ),
                idleBrush = SolidColor(
                    content.speechButtonColor.darken(),
                ),
            )
        }
    }
}

// Scales the RGB channels by the factor and keeps the alpha.
private fun Color.darken(factor: Float = 0.8f): Color {
    // Example with the default factor 0.8: a color with red 0.5, green 1.0, blue 0.25 and alpha
    // 0.6 becomes red 0.4, green 0.8, blue 0.2 and keeps alpha 0.6.
    return Color(
        red = this.red * factor,
        green = this.green * factor,
        blue = this.blue * factor,
        alpha = this.alpha,
    )
}

/**
 * The preview feeds a constant zero voice level and discards every dispatched action, so presses
 * in the preview change nothing.
 */
@Composable
@Preview
private fun SpeechButtonAndIndicatorsPreview() {
    AppTheme {
        SeniorCareSpeechButtonAndIndicators(
            content = previewState,
            voiceLevelMeterProvider = { 0f },
            isHandsfreeActive = true,
            dispatch = {},
        )
    }
}

/**
 * Copies the shared sample state and changes only the alignment, which shows the column pinned to
 * the start edge.
 */
@Composable
@Preview
private fun SpeechButtonAndIndicatorsLeftAlignmentPreview() {
    AppTheme {
        SeniorCareSpeechButtonAndIndicators(
            content = previewState.copy(alignment = SeniorCareSpeechUIAlignment.LEFT),
            voiceLevelMeterProvider = { 0f },
            isHandsfreeActive = false,
            dispatch = {},
        )
    }
}

/**
 * Mirrors the left preview with end alignment.
 */
@Composable
@Preview
private fun SpeechButtonAndIndicatorsRightAlignmentPreview() {
    AppTheme {
        SeniorCareSpeechButtonAndIndicators(
            content = previewState.copy(alignment = SeniorCareSpeechUIAlignment.RIGHT),
            voiceLevelMeterProvider = { 0f },
            isHandsfreeActive = false,
            dispatch = {},
        )
    }
}

/**
 * Sample state built from positional arguments, so its argument order must follow the Content
 * constructor. It holds two paused SIS items and sets both the press-in and the press-out action.
 */
private val previewState = SeniorCareSpeechButtonUiViewState.Content(
    true,
    null,
    3,
    SpeechButtonDefaults.bottomOffset,
    SpeechButtonDefaults.horizontalOffset,
    speechButtonDefaultColor,
    SpeechButtonDefaults.size,
    SeniorCareSpeechUIAlignment.CENTER,
    false,
    listOf(
        PausedSisConversationsItem(
            "John Doe",
            SISConversationManager.ResidentId("1"),
            "pausiert",
        ),
        PausedSisConversationsItem(
            "Maria Doe",
            SISConversationManager.ResidentId("2"),
            "läuft...",
        ),
    ),
    false,
    SeniorCareSpeechButtonUiViewAction.OnSpeechButtonPressIn,
    SeniorCareSpeechButtonUiViewAction.OnSpeechButtonPressOut,
    false,
)
