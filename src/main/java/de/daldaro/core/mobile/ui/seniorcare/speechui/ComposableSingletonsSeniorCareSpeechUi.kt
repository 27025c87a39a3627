/*
 * Renders design-time previews for the senior care speech screen. One preview shows a small
 * progress spinner by itself. The other stacks the speech UI root, which is fed a fixed screen
 * state holding an error content state, and overlays a speech button at the bottom center of the
 * same Box. The two previews share no state, and their calls can run in any order.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.SpeechButton
import de.daldaro.core.mobile.ui.SpeechButtonAlignment
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.core.shared.speech.session.ProcessedResult

internal object ComposableSingletonsSeniorCareSpeechUi {
    @Preview
    @Composable
    private fun ProgressIndicatorPreview() {
        // Space.s8 padding keeps the spinner off the preview edges. requiredSize pins it at
        // Size.s20 even if the parent offers a different size.
        Box(modifier = Modifier.padding(Space.s8)) {
            CircularProgressIndicator(
                modifier = Modifier.requiredSize(Size.s20),
                color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                strokeWidth = 2.2.dp,
            )
        }
    }

    @Preview
    @Composable
    private fun SpeechUiRootWithButtonPreview() {
        Box {
            // The state is fixed: listening, not paused, not finishing the mic, and empty status
            // and partial text. It has no feedback dialog, an empty processed result, and an Error
            // content state that wraps a long Throwable message, so the error content is shown
            // with lengthy text.
            SeniorCareSpeechUiRoot(
                state =
                    SeniorCareSpeechUiScreenState(
                        isListening = true,
                        isPaused = false,
                        isFinishingMic = false,
                        statusText = "",
                        localListeningPartialText = "",
                        contentState = SeniorCareSpeechUiScreenState.ContentState.Error(
                            Throwable("This is a test error message to showcase how the error box looks like in the senior care speech UI."),
                        ),
                        namingConfig = SeniorCareNamingConfig.default,
                        feedbackDialog = null,
                        allowUserCordoning = false,
                        processedResult = ProcessedResult.empty,
                        _isLoading = true,
                    ),
                bottomOffset = SpeechButtonDefaults.bottomOffset,
                horizontalOffset = SpeechButtonDefaults.horizontalOffset,
                size = SpeechButtonDefaults.size,
                speechButtonAlignment = SpeechButtonAlignment.Center,
                onAction = {},
            )

            // This Box is declared after the root, so it draws on top of it. Its bottom padding of
            // SpeechButtonDefaults.bottomOffset and its BottomCenter alignment match the
            // bottomOffset and Center alignment handed to the root above.
            Box(
                modifier =
                    Modifier
                        .padding(bottom = SpeechButtonDefaults.bottomOffset)
                        .align(Alignment.BottomCenter),
            ) {
                // The first argument is passed positionally as false. Every click handler is a
                // no-op because the preview has no behavior.
                SpeechButton(
                    false,
                    onClick = {},
                    onClickWhileLoading = {},
                    modifier = Modifier,
                )
            }
        }
    }
}
