/*
 * Shows a card with model download information that sits above the speech button and is anchored
 * to the bottom of its container. The first overload collects the view model's UI state and passes
 * its update status, with the view model's dispatch as the action sink, to the second overload.
 * The second overload draws the surface, the title and ModelDownloadInfo, then draws a close
 * button bar with the same size and alignment as the speech button. The preview drives the second
 * overload from local state that buttons switch, and draws a SpeechButton at the chosen alignment
 * so the two can be compared.
 */
package de.daldaro.core.mobile.ui.modeldownload

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.model_download_dialog_title
import de.daldaro.core.mobile.modelmanager.ModelProgressStatus
import de.daldaro.core.mobile.modelmanager.UpdateStatus
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.SpeechButton
import de.daldaro.core.mobile.ui.SpeechButtonAlignment
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiCloseButtonBar
import de.daldaro.core.mobile.ui.typography.TitleMedium
import de.daldaro.core.mobile.ui.uitext.toUiText
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel

/**
 * Horizontal inset of the card from the sides of the outer box.
 */
private val CARD_HORIZONTAL_PADDING = 12.dp

/**
 * Top padding that keeps the card clear of whatever sits above it.
 */
private val CARD_TOP_PADDING = Space.s12

/**
 * Gap between the card's bottom edge and the top of the speech button. It is added to the button
 * size to get the card's bottom padding.
 */
private val CARD_TO_SPEECH_BUTTON_SPACING = 20.dp

/**
 * Overload that holds state: it reads the view model's state and delegates all layout to the
 * second overload.
 */
@Composable
fun SpeechUiModelDownloadCard(
    onClose: () -> Unit,
    speechButtonAlignment: SpeechButtonAlignment,
    speechButtonSize: Dp,
    bottomHeight: Dp,
    modifier: Modifier = Modifier,
    viewModel: ModelDownloadInfoViewModel = koinViewModel<ModelDownloadInfoViewModel>()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // state recomposes the card with the latest updateStatus.
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()
    SpeechUiModelDownloadCard(
        onClose = onClose,
        speechButtonAlignment = speechButtonAlignment,
        speechButtonSize = speechButtonSize,
        bottomHeight = bottomHeight,
        updateStatus = viewState.updateStatus,
        sendAction = viewModel::dispatch,
        modifier = modifier
    )
}

/**
 * Overload with no state of its own. The caller supplies the status and the action sink, so the
 * preview can drive it without a view model.
 */
@Composable
fun SpeechUiModelDownloadCard(
    onClose: () -> Unit,
    speechButtonAlignment: SpeechButtonAlignment,
    speechButtonSize: Dp,
    bottomHeight: Dp,
    updateStatus: UpdateStatus,
    sendAction: (ModelDownloadInfoViewModel.Action) -> Unit,
    modifier: Modifier = Modifier
) {
    // The bottom padding by bottomHeight and the navigation bar insets lift all children above
    // both. BottomCenter stacks the card and the close bar from that raised bottom edge.
    Box(
        modifier = modifier
            .padding(bottom = bottomHeight)
            .navigationBarsPadding(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The bottom padding leaves a strip below the card for the button. For example, a 64dp
        // button gives 20 + 64 = 84dp between the card's bottom and the box's padded bottom.
        DaldaroSurface(
            modifier = Modifier
                .padding(horizontal = CARD_HORIZONTAL_PADDING)
                .padding(
                    top = CARD_TOP_PADDING,
                    bottom = CARD_TO_SPEECH_BUTTON_SPACING + speechButtonSize,
                ),
            shape = MaterialTheme.shapes.large,
        ) {
            // The content fills the surface width, so the title and download info span the card
            // minus the 20dp inner padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Space.s20),
                verticalArrangement = Arrangement.spacedBy(Space.s16),
                horizontalAlignment = Alignment.Start,
            ) {
                TitleMedium(Res.string.model_download_dialog_title.toUiText())
                // Status and actions pass straight through. Any buttons inside ModelDownloadInfo
                // report to sendAction, which is the view model's dispatch in the first overload.
                ModelDownloadInfo(updateStatus, sendAction, modifier = Modifier.fillMaxWidth())
            }
        }
        // This bar is declared after the surface, so it draws on top within the Box. It sits at
        // the box's bottom, inside the strip the card's bottom padding leaves free.
        SpeechUiCloseButtonBar(
            onClick = onClose,
            size = speechButtonSize,
            alignment = speechButtonAlignment
        )
    }
}

/**
 * Preview that lets each update state and each button alignment be switched by hand.
 */
@Preview
@Composable
private fun SpeechUiModelDownloadCardPreview() {
    // The start value matches the Downloading button: 30 of 100 bytes at 120 bytes per second.
    val updateStatusState = remember {
        mutableStateOf<UpdateStatus>(
            UpdateStatus.UpdateRunning(
                ModelProgressStatus(
                    currentBytes = 30, totalBytes = 100, bytesPerSecond = 120.0
                )
            )
        )
    }
    // Alignment state, shared by the card's close bar and the reference SpeechButton drawn below.
    val speechButtonAlignmentState = remember { mutableStateOf(SpeechButtonAlignment.Center) }
    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.colorScheme.surfaceContainer
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PreviewControls {
                    // Each control disables itself while its state is current. Idle and
                    // FetchingRemoteModel are compared with ==. The variants that carry data use
                    // `is`, so any UpdateRunning or Failure value disables their button.
                    Button(
                        onClick = {
                            updateStatusState.value = UpdateStatus.Idle
                        },
                        text = "Idle",
                        disabled = updateStatusState.value == UpdateStatus.Idle,
                    )
                    Button(
                        onClick = {
                            updateStatusState.value = UpdateStatus.FetchingRemoteModel
                        },
                        text = "FetchingRemoteModel",
                        disabled = updateStatusState.value == UpdateStatus.FetchingRemoteModel,
                    )
                    // This resets to the same fixed progress as the initial state, so the bar
                    // shows 30% each time.
                    Button(
                        onClick = {
                            updateStatusState.value = UpdateStatus.UpdateRunning(
                                ModelProgressStatus(
                                    currentBytes = 30,
                                    totalBytes = 100,
                                    bytesPerSecond = 120.0
                                )
                            )
                        },
                        text = "Downloading",
                        disabled = updateStatusState.value is UpdateStatus.UpdateRunning,
                    )
                    // A fixed exception gives the Failure view something to display.
                    Button(
                        onClick = {
                            updateStatusState.value = UpdateStatus.Failure(IllegalStateException("error"))
                        },
                        text = "Failure",
                        disabled = updateStatusState.value is UpdateStatus.Failure,
                    )
                    Button(
                        onClick = {
                            speechButtonAlignmentState.value = SpeechButtonAlignment.Start
                        },
                        text = "Align Start",
                        disabled = speechButtonAlignmentState.value == SpeechButtonAlignment.Start,
                    )
                    Button(
                        onClick = {
                            speechButtonAlignmentState.value = SpeechButtonAlignment.Center
                        },
                        text = "Align Center",
                        disabled = speechButtonAlignmentState.value == SpeechButtonAlignment.Center,
                    )
                    Button(
                        onClick = {
                            speechButtonAlignmentState.value = SpeechButtonAlignment.End
                        },
                        text = "Align End",
                        disabled = speechButtonAlignmentState.value == SpeechButtonAlignment.End,
                    )
                }
                // The card and the reference speech button are stacked in one box, so any overlap
                // shows directly.
                Box(contentAlignment = Alignment.TopStart) {

                    // bottomHeight is set to the same bottomOffset as the reference button's
                    // bottom padding, so the close bar and the button share one bottom line.
                    SpeechUiModelDownloadCard(
                        onClose = { },
                        speechButtonAlignment = speechButtonAlignmentState.value,
                        speechButtonSize = SpeechButtonDefaults.size,
                        bottomHeight = SpeechButtonDefaults.bottomOffset,
                        updateStatus = updateStatusState.value,
                        sendAction = { },
                        modifier = Modifier.Companion.align(Alignment.Companion.BottomCenter),
                    )
                    // Maps the three SpeechButtonAlignment values onto bottom-edge Compose
                    // alignments. The when is exhaustive, so a new enum value would fail to
                    // compile here.
                    val speechButtonAligment = when (speechButtonAlignmentState.value) {
                        SpeechButtonAlignment.Start -> Alignment.BottomStart
                        SpeechButtonAlignment.Center -> Alignment.BottomCenter
                        SpeechButtonAlignment.End -> Alignment.BottomEnd
                    }
                    // The horizontal offset is applied on both sides, so Start and End alignments
                    // keep the button away from the edge, and Center is unaffected by the
                    // symmetric padding.
                    Box(
                        modifier = Modifier.padding(
                            start = SpeechButtonDefaults.horizontalOffset,
                            end = SpeechButtonDefaults.horizontalOffset,
                            bottom = SpeechButtonDefaults.bottomOffset
                        ).align(speechButtonAligment),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A static, non-recording button with no-op press callbacks, used only as
                        // a visual reference.
                        SpeechButton(
                            recording = false,
                            onPressIn = { },
                            onPressOut = { },
                            modifier = Modifier
                        )
                    }
                }
            }
        }
    }
}
