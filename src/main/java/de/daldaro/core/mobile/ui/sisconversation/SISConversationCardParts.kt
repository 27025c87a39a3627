/*
 * Provides the shared parts of the SIS conversation card: the card shell with its title and
 * discard-confirmation view, the recording button bar, the per-state instructions, the error and
 * prediction panels, and toInnerState, which classifies a Result. The shell draws a scrolling
 * column with the title above either the caller's content or a Back / Discard / Continue-later
 * view, chosen by showDiscardConfirmation, and draws emptyBoxContent over it in a Box.
 * toInnerState sorts a Result into INITIAL, RECORDING, PAUSED, PREDICTING or DONE and throws for
 * combinations outside those branches. The instruction text branches on that state, while the
 * prediction panel branches directly on SISPrediction fields. The small RowScope text helpers
 * serve as button labels.
 */
package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sis_conversation_back
import de.daldaro.core.mobile.generated.resources.sis_conversation_background_processing
import de.daldaro.core.mobile.generated.resources.sis_conversation_continue_later
import de.daldaro.core.mobile.generated.resources.sis_conversation_discard
import de.daldaro.core.mobile.generated.resources.sis_conversation_discard_conversation
import de.daldaro.core.mobile.generated.resources.sis_conversation_retry_interview
import de.daldaro.core.mobile.generated.resources.sis_conversation_view_sis
import de.daldaro.core.mobile.ui.uitext.plus
import de.daldaro.core.mobile.ui.uitext.toUiText
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import compose.icons.Octicons
import compose.icons.octicons.CommentDiscussion24
import de.daldaro.core.mobile.generated.resources.sis_conversation_analyzing
import de.daldaro.core.mobile.generated.resources.sis_conversation_confirm_discard
import de.daldaro.core.mobile.generated.resources.sis_conversation_confirm_end
import de.daldaro.core.mobile.generated.resources.sis_conversation_creation_error
import de.daldaro.core.mobile.generated.resources.sis_conversation_instructions_messages
import de.daldaro.core.mobile.generated.resources.sis_conversation_instructions_title
import de.daldaro.core.mobile.generated.resources.sis_conversation_no_speech_detected_message
import de.daldaro.core.mobile.generated.resources.sis_conversation_no_speech_detected_title
import de.daldaro.core.mobile.generated.resources.sis_conversation_offline_warning
import de.daldaro.core.mobile.generated.resources.sis_conversation_processing_failed
import de.daldaro.core.mobile.generated.resources.sis_conversation_processing_message
import de.daldaro.core.mobile.generated.resources.sis_conversation_recording_paused
import de.daldaro.core.mobile.generated.resources.sis_conversation_running_instructions_messages
import de.daldaro.core.mobile.generated.resources.sis_conversation_running_instructions_title
import de.daldaro.core.mobile.generated.resources.sis_conversation_sis_created
import de.daldaro.core.mobile.generated.resources.sis_conversation_sis_created_description
import de.daldaro.core.mobile.generated.resources.sis_conversation_title
import de.daldaro.core.mobile.generated.resources.sis_conversation_waiting_for_analysis
import de.daldaro.core.mobile.generated.resources.sis_conversation_with_prefix
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState
import de.daldaro.core.mobile.ui.BorderRadius
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.SpeechButton
import de.daldaro.core.mobile.ui.SpeechButtonMode
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.button.DaldaroButtonsDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.messagebox.ErrorBox
import de.daldaro.core.mobile.ui.components.messagebox.InfoBox
import de.daldaro.core.mobile.ui.defaultEnterAnimation
import de.daldaro.core.mobile.ui.defaultExitAnimation
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.typography.LabelLargeEmphasized
import de.daldaro.core.mobile.ui.typography.TitleMediumEmphasized
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.voizeicons.Check
import de.daldaro.core.mobile.ui.voizeicons.ErrorCircleOutline
import de.daldaro.core.mobile.ui.voizeicons.ExpandCircleDown
import de.daldaro.core.mobile.ui.voizeicons.MicSmall
import de.daldaro.core.mobile.ui.voizeicons.MicDaldaro
import de.daldaro.core.mobile.ui.voizeicons.NoWifi
import de.daldaro.core.mobile.ui.voizeicons.PauseCircle
import de.daldaro.core.mobile.ui.voizeicons.PauseRecording
import de.daldaro.core.mobile.ui.voizeicons.Refresh
import de.daldaro.core.mobile.ui.voizeicons.SoundWave
import de.daldaro.core.mobile.ui.voizeicons.Trash
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.CoreInfo
import de.daldaro.core.shared.util.BaseError
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A RowScope extension so it can be called inside a button's row-scoped content lambda.
 */
@Composable
private fun RowScope.backText() = Text(text = Res.string.sis_conversation_back.toUiText().resolve())

/**
 * Renders the same text as backgroundProcessingText. The two are separate functions, so
 * changing one leaves the other unchanged.
 */
@Composable
private fun RowScope.backgroundProcessingTextAt452() =
    Text(text = Res.string.sis_conversation_background_processing.toUiText().resolve())

@Composable
private fun BoxScope.emptyBoxContent() { }

@Composable
private fun RowScope.backgroundProcessingText() =
    Text(text = Res.string.sis_conversation_background_processing.toUiText().resolve())

@Composable
private fun RowScope.continueLaterText() = Text(text = Res.string.sis_conversation_continue_later.toUiText().resolve())

@Composable
private fun RowScope.discardConversationText() =
    Text(text = Res.string.sis_conversation_discard_conversation.toUiText().resolve())

/**
 * discardText and the discardTextAt* helpers render the same string. Each caller uses its own copy, so an
 * edit to one does not affect the others.
 */
@Composable
private fun RowScope.discardText() = Text(text = Res.string.sis_conversation_discard.toUiText().resolve())

@Composable
private fun RowScope.discardTextAt332() = Text(text = Res.string.sis_conversation_discard.toUiText().resolve())

@Composable
private fun RowScope.discardTextAt354() = Text(text = Res.string.sis_conversation_discard.toUiText().resolve())

@Composable
private fun RowScope.discardTextAt461() = Text(text = Res.string.sis_conversation_discard.toUiText().resolve())

/**
 * Joins a literal bracketed tag and the discard-conversation label with UiText's plus operator,
 * then resolves the combined text to a String.
 */
@Composable
private fun RowScope.discardConversationTextAt379() = Text(
    text = ("[isDebugBuild] ".toUiText() + Res.string.sis_conversation_discard_conversation.toUiText()).resolve(),
)

@Composable
private fun RowScope.retryInterviewText() = Text(text = Res.string.sis_conversation_retry_interview.toUiText().resolve())

@Composable
private fun RowScope.viewSisText() = Text(text = Res.string.sis_conversation_view_sis.toUiText().resolve())

/**
 * A top-level value, so every AnimatedContent here and in the card file reuses this one
 * enter-and-exit transform. Callers add SizeTransform(clip = false) with using.
 */
val transitionSpec: ContentTransform =
    defaultEnterAnimation togetherWith defaultExitAnimation

/**
 * A circular surface with a 1 dp shadow. The 28 dp icon plus 14 dp of padding on each side gives a
 * 56 dp circle (28 + 2 × 14).
 */
@Composable
fun IconButton(onClick: () -> Unit, color: Color, vector: ImageVector, modifier: Modifier = Modifier) {
    DaldaroSurface(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        color = color,
        shadowElevation = 1.dp,
    ) {
        Icon(
            imageVector = vector,
            contentDescription = null,
            modifier = Modifier
                .padding(14.dp)
                .size(28.dp)
        )
    }
}

@Composable
fun InfoText(text: String) {
    BodyMedium(text)
}

/**
 * Shows the fixed title with an icon. When subheadline is null, only the title line appears.
 * Otherwise a second line shows the prefix text, a space and the subheadline in the emphasized
 * body style.
 */
@Composable
fun SISConversationCardTitle(subheadline: String?, modifier: Modifier = Modifier) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(Space.s20),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Octicons.CommentDiscussion24,
            contentDescription = "SIS conversation",
            modifier = Modifier.requiredSize(34.dp),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleMediumEmphasized(Res.string.sis_conversation_title.toUiText())

            subheadline?.let {
                BodyMedium(
                    buildAnnotatedString {
                        append(Res.string.sis_conversation_with_prefix.toUiText().resolve())
                        append(" ")
                        // Only the subheadline gets the emphasized span; the prefix and the space
                        // keep the plain BodyMedium style.
                        withStyle(MaterialTheme.daldaroTypography.bodyMediumEmphasized.toSpanStyle()) {
                            append(subheadline)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Parameters are often passed by position, so reordering them changes what the callers wire up.
 * onDiscard, onBack and onContinueLater are called only from the confirmation view.
 * emptyBoxContent is drawn on top of the column.
 */
@Composable
fun SISConversationCard(
    subheadline: String?,
    onDiscard: suspend () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    showDiscardConfirmation: Boolean = false,
    onContinueLater: () -> Unit = {},
    emptyBoxContent: @Composable BoxScope.() -> Unit = {},
    content: @Composable () -> Unit
) {
    // clip comes before background, so the vertical gradient is cut to the rounded top corners.
    // The Surface itself is transparent so the gradient shows through.
    Surface(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = BorderRadius.l,
                    topEnd = BorderRadius.l
                )
            )
            .background(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.daldaroColors.secondaryAccentContainer,
                        MaterialTheme.daldaroColors.surface,
                    )
                )
            )
            .fillMaxWidth(),
        color = Color.Transparent,
        contentColor = MaterialTheme.daldaroMeaninglessColors.blue20,
    ) {
        Box {
            // navigationBarsPadding keeps the content above the system navigation bar. Because
            // verticalScroll comes before the vertical padding, that padding scrolls with the
            // content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = Space.s20),
                verticalArrangement = Arrangement.spacedBy(Space.s20),
                horizontalAlignment = Alignment.Start
            ) {
                SISConversationCardTitle(
                    subheadline,
                    Modifier.padding(horizontal = Space.s20)
                )

                // Swap between the discard confirmation and the regular content.
                AnimatedContent(
                    showDiscardConfirmation,
                    transitionSpec = {
                        transitionSpec using SizeTransform(clip = false)
                    }
                ) { showDiscardConfirmation ->
                    if (showDiscardConfirmation) {
                        Column(
                            modifier = Modifier.padding(horizontal = Space.s20),
                            verticalArrangement = Arrangement.spacedBy(Space.s16),
                            horizontalAlignment = Alignment.Start
                        ) {
                            BodyMedium(Res.string.sis_conversation_confirm_discard.toUiText())

                            Column(
                                verticalArrangement = Arrangement.spacedBy(Space.s12),
                                horizontalAlignment = Alignment.Start
                            ) {
                                DaldaroButton(
                                    onClick = { onBack() },
                                    modifier = Modifier.fillMaxWidth(),
                                    colors = DaldaroButtonsDefaults.colors(DaldaroButtonStyle.Surface)
                                        .copy(LocalContentColor.current),
                                ) {
                                    backText()
                                }
                                // onDiscard is a suspend function, so it is launched on
                                // sharedCoroutineScope. The discard therefore keeps running if
                                // this composable leaves composition.
                                DaldaroButton(
                                    onClick = { sharedCoroutineScope.launch { onDiscard() } },
                                    modifier = Modifier.fillMaxWidth(),
                                    colors = DaldaroButtonsDefaults.colors(DaldaroButtonStyle.Surface)
                                        .copy(LocalContentColor.current),
                                    icon = DaldaroIcons.Trash,
                                ) {
                                    discardConversationText()
                                }
                                DaldaroButton(
                                    onClick = { onContinueLater() },
                                    modifier = Modifier.fillMaxWidth(),
                                    colors = DaldaroButtonsDefaults.colors(DaldaroButtonStyle.Text)
                                        .copy(LocalContentColor.current),
                                ) {
                                    continueLaterText()
                                }
                            }

                        }
                    } else {
                        content()
                    }

                }
            }
            // Composed after the Column inside the Box, so whatever the caller places here is
            // drawn above the scrolling content. Aligned children, such as the top-right buttons,
            // sit over the title row.
            emptyBoxContent()
        }
    }
}

/**
 * Lays out three slots in a row: a trash button on the left when discardVisible, the speech button
 * in the center with an elapsed-time badge when recordingActive, and a check button on the right
 * animated by submitVisible. The amplitude indicator appears above the row only while recording.
 * timeout is a lambda so the timer reads the current duration itself.
 */
@Composable
fun SISConversationCardButtonBar(
    onDiscard: () -> Unit,
    onSubmit: () -> Unit,
    recording: Boolean,
    timeout: () -> Duration,
    onRecordToggle: () -> Unit,
    onPause: () -> Unit,
    recordingActive: Boolean,
    discardVisible: Boolean,
    submitVisible: Boolean,
    amplitudes: Flow<Int>
) {
    Column(
        modifier = Modifier.padding(top = Space.s12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Composed only while recording, so pausing removes the waveform and the column shrinks by
        // its height and bottom padding.
        if (recording) {
            AmplitudesIndicator(
                amplitudes,
                recording,
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = Space.s32),
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both side slots take weight(1f), so the speech button stays centered whether or not
            // the side buttons are visible. The trash button appears without animation, while the
            // check button uses AnimatedVisibility.
            Box(
                modifier = Modifier.weight(1f), contentAlignment = Alignment.Center
            ) {
                if (discardVisible) {
                    IconButton(
                        onClick = onDiscard,
                        color = MaterialTheme.daldaroColors.surface,
                        vector = DaldaroIcons.Trash,
                        modifier = Modifier.daldaroTestTag("sis-conversation-paused-discard-button"),
                    )
                }
            }

            Box {
                // The secondary icon is the pause glyph whenever recordingActive is true, which
                // includes the paused state. Otherwise it repeats the microphone icon.
                SpeechButton(
                    recording,
                    onRecordToggle,
                    onPause,
                    mode = SpeechButtonMode.PRESS,
                    icon = DaldaroIcons.MicDaldaro,
                    secondaryIcon = if (recordingActive) DaldaroIcons.PauseRecording else DaldaroIcons.MicDaldaro,
                )

                if (recordingActive) {
                    // Elapsed time badge placed over the top edge of the speech button.
                    Box(
                        modifier = Modifier
                            .offset(y = -Space.s12)
                            .clip(CircleShape)
                            .border(1.dp, MaterialTheme.daldaroColors.outlineVariant, CircleShape)
                            .background(MaterialTheme.daldaroColors.surface)
                            .padding(horizontal = Space.s8, vertical = 1.dp)
                            .align(Alignment.TopCenter)
                    ) {
                        // Receives the timeout lambda rather than a Duration, so the timer
                        // evaluates it when it draws.
                        AnimatedTimer(timeout, color = MaterialTheme.daldaroColors.onSurface)
                    }
                }
            }

            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                AnimatedVisibility(
                    visible = submitVisible,
                    enter = defaultEnterAnimation,
                    exit = defaultExitAnimation
                ) {
                    IconButton(
                        onClick = onSubmit,
                        color = MaterialTheme.daldaroColors.success,
                        vector = DaldaroIcons.Check,
                        modifier = Modifier.daldaroTestTag("sis-conversation-paused-submit-button"),
                    )
                }
            }
        }
    }
}

/**
 * The when covers every enum entry. INITIAL shows a three-item tutorial built from indices 0 to 2
 * of its message array, and RECORDING shows a two-item tutorial built from indices 0 and 1. PAUSED
 * shows a status line with the confirm-end text. PREDICTING and DONE show nothing.
 */
@Composable
internal fun SISConversationCardStateDescription(state: SISConversationInnerState) {

    when (state) {
        SISConversationInnerState.INITIAL -> {
            ItemizedTutorialBox(
                text = Res.string.sis_conversation_instructions_title.toUiText(),
                map = mapOf(
                    DaldaroIcons.MicSmall to Res.array.sis_conversation_instructions_messages.toUiText(
                        0
                    ),
                    DaldaroIcons.SoundWave to Res.array.sis_conversation_instructions_messages.toUiText(
                        1
                    ),
                    DaldaroIcons.PauseCircle to Res.array.sis_conversation_instructions_messages.toUiText(
                        2
                    ),
                ),
                modifier = Modifier
                    .padding(bottom = Space.s20)
                    .daldaroTestTag("sis-convo-instructions-initial")
            )
        }

        SISConversationInnerState.RECORDING -> {
            ItemizedTutorialBox(
                text = Res.string.sis_conversation_running_instructions_title.toUiText(),
                map = mapOf(
                    DaldaroIcons.ExpandCircleDown to Res.array.sis_conversation_running_instructions_messages.toUiText(
                        0
                    ),
                    DaldaroIcons.PauseCircle to Res.array.sis_conversation_running_instructions_messages.toUiText(
                        1
                    ),
                ),
                modifier = Modifier
                    .padding(bottom = Space.s20),
            )
        }

        SISConversationInnerState.PAUSED -> {
            TitleDescriptionColumn(
                statusText = Res.string.sis_conversation_recording_paused.toUiText(),
                infoText = Res.string.sis_conversation_confirm_end.toUiText(),
                modifier = Modifier.padding(bottom = Space.s20)
            )
        }

        SISConversationInnerState.PREDICTING -> {
            // no additional info.
        }

        SISConversationInnerState.DONE -> {
            // no additional info.
        }
    }
}

@Composable
fun StatusText(text: String, modifier: Modifier = Modifier) {
    LabelLargeEmphasized(
        text,
        modifier,
    )
}

/**
 * Shows an error box, then a retry button and a discard button, spaced by fixed spacers. Only the
 * title is guaranteed to appear in the box text. onRetry defaults to an empty lambda.
 */
@Composable
fun SISConversationCardErrorMessage(
    title: String,
    error: BaseError,
    onDiscard: () -> Unit,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The error details are only appended in debug builds.
        val message = error.message.takeIf { CoreInfo.isDebugBuild }
        // The box text is the title followed directly by the message, with no separator. When the
        // debug check yields null, the elvis adds an empty suffix, so only the title is shown.
        ErrorBox(
            text = title + (message ?: ""),
            trailingContent = Res.string.sis_conversation_processing_failed.toUiText().resolve(),
            icon = DaldaroIcons.ErrorCircleOutline
        )

        Spacer(Modifier.size(Space.s20))

        DaldaroButton(
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(),
            colors = DaldaroButtonsDefaults.colors(DaldaroButtonStyle.Surface)
                .copy(LocalContentColor.current),
            icon = DaldaroIcons.Refresh,
        ) {
            retryInterviewText()
        }

        Spacer(Modifier.size(Space.s12))

        DaldaroButton(
            onClick = onDiscard,
            modifier = Modifier.fillMaxWidth(),
            colors = DaldaroButtonsDefaults.colors(DaldaroButtonStyle.Text)
                .copy(LocalContentColor.current),
            icon = DaldaroIcons.Trash,
        ) {
            discardText()
        }
    }
}

/**
 * Branches are tried in order. Not recording with length 0 gives INITIAL, even if the result is
 * submitted. Recording gives RECORDING. A length such as 1200 that is not recording and not
 * submitted gives PAUSED. When submitted, a null prediction gives PREDICTING and a non-null one
 * gives DONE. The else branch is reached only when not recording, length is negative and the
 * result is not submitted.
 */
internal fun SISConversationState.Result.toInnerState(): SISConversationInnerState {
    return when {
        !isRecording && lengthOfCurrentRecordingInMillis == 0L -> SISConversationInnerState.INITIAL
        isRecording -> SISConversationInnerState.RECORDING
        // The explicit !isRecording repeats what the RECORDING branch above already rules out.
        // It keeps this branch correct if the branches are reordered.
        lengthOfCurrentRecordingInMillis > 0L && !isRecording && !isSubmittedForPrediction -> SISConversationInnerState.PAUSED
        isSubmittedForPrediction && sisPrediction.prediction == null -> SISConversationInnerState.PREDICTING
        isSubmittedForPrediction && sisPrediction.prediction != null -> SISConversationInnerState.DONE
        else -> error("SIS conversation is in invalid state.")
    }
}

/**
 * Branch order decides which view appears. An error wins over everything; for example, a present
 * prediction together with an error still shows the error panel. Next comes an empty transcription
 * with a prediction, then a plain prediction, then offline without a prediction, and last the
 * analyzing view for online without a prediction.
 */
@Composable
fun SISConversationCardPredictionInfo(
    prediction: SISConversationState.SISPrediction,
    onRetry: () -> Unit,
    onPrimary: () -> Unit,
    onShowSis: () -> Unit,
    onDiscard: () -> Unit,
    onSecondary: () -> Unit,
    onBackgroundProcessing: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Space.s20),
        horizontalAlignment = Alignment.Start
    ) {
        // Copied into a local value so the compiler can smart-cast it to non-null inside the first
        // branch.
        val error = prediction.error
        when {
            error != null -> SISConversationCardErrorMessage(
                title = Res.string.sis_conversation_creation_error.toUiText().resolve(),
                error = error,
                onDiscard = onDiscard,
                onRetry = onRetry
            )

            // Must stay ahead of the plain prediction branch, because both match a non-null
            // prediction.
            prediction.prediction != null && prediction.isEmptyTranscription -> {
                // A prediction exists, but no speech was detected.
                TitleDescriptionColumn(
                    statusText = Res.string.sis_conversation_no_speech_detected_title.toUiText(),
                    infoText = Res.string.sis_conversation_no_speech_detected_message.toUiText()
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(Space.s8),
                    horizontalAlignment = Alignment.Start
                ) {
                    DaldaroButton(
                        onClick = onPrimary,
                        modifier = Modifier.fillMaxWidth(),
                        style = DaldaroButtonStyle.Primary,
                    ) {
                        viewSisText()
                    }

                    DaldaroButton(
                        onClick = onSecondary,
                        modifier = Modifier.fillMaxWidth(),
                        colors = DaldaroButtonsDefaults.colors(DaldaroButtonStyle.Text)
                            .copy(LocalContentColor.current),
                        icon = DaldaroIcons.Trash,
                    ) {
                        discardText()
                    }
                }

            }

            prediction.prediction != null -> {
                // The SIS has been created.
                TitleDescriptionColumn(
                    statusText = Res.string.sis_conversation_sis_created.toUiText(),
                    infoText = Res.string.sis_conversation_sis_created_description.toUiText()
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(Space.s8),
                    horizontalAlignment = Alignment.Start
                ) {
                    // This button calls onShowSis and uses the view-SIS label.
                    DaldaroButton(
                        onClick = { onShowSis() },
                        modifier = Modifier
                            .daldaroTestTag("sis-conversation-success-show-sis-button")
                            .fillMaxWidth(),
                    ) {
                        viewSisText()
                    }

                    DaldaroButton(
                        onClick = onDiscard,
                        modifier = Modifier
                            .daldaroTestTag("sis-conversation-success-discard-button")
                            .align(Alignment.CenterHorizontally),
                        colors = DaldaroButtonsDefaults.colors(DaldaroButtonStyle.Text)
                            .copy(LocalContentColor.current),
                        icon = DaldaroIcons.Trash,
                    ) {
                        discardText()
                    }
                }
            }

            // Reached only when there is no error and no prediction, so this is the
            // waiting-offline view with a discard button.
            !prediction.isOnline -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    LabelLarge(Res.string.sis_conversation_waiting_for_analysis.toUiText())

                    Spacer(Modifier.size(Space.s16))

                    InfoBox(
                        text = Res.string.sis_conversation_offline_warning.toUiText().resolve(),
                        icon = DaldaroIcons.NoWifi
                    )

                    Spacer(Modifier.size(Space.s24))

                    DaldaroButton(
                        onClick = onDiscard,
                        modifier = Modifier
                            .daldaroTestTag("sis-conversation-success-discard-button")
                            .align(Alignment.CenterHorizontally),
                        colors = DaldaroButtonsDefaults.colors(DaldaroButtonStyle.Text)
                            .copy(LocalContentColor.current),
                        icon = DaldaroIcons.Trash,
                    ) {
                        discardConversationText()
                    }
                }
            }

            else -> {
                TitleDescriptionColumn(
                    statusText = Res.string.sis_conversation_analyzing.toUiText(),
                    infoText = Res.string.sis_conversation_processing_message.toUiText()
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(Space.s8),
                    horizontalAlignment = Alignment.Start
                ) {
                    DaldaroButton(
                        onClick = onBackgroundProcessing,
                        modifier = Modifier.fillMaxWidth(),
                        colors = DaldaroButtonsDefaults.colors(DaldaroButtonStyle.Surface)
                            .copy(LocalContentColor.current),
                    ) {
                        backgroundProcessingText()
                    }

                    // The alert-style discard button is added only in debug builds. Release builds
                    // get just the background-processing button.
                    if (CoreInfo.isDebugBuild) {
                        DaldaroButton(
                            onClick = onDiscard,
                            modifier = Modifier.fillMaxWidth(),
                            style = DaldaroButtonStyle.Alert,
                        ) {
                            discardConversationText()
                        }
                    }

                }

            }

        }
    }

}
