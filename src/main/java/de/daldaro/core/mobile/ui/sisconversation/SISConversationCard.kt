/*
 * Renders the SIS conversation card from manager.activeSessionState, choosing a body by state
 * class. An Error state gets an error panel with a remove-session button, DataConsent gets the
 * consent flow and Result gets the recording and prediction flow. NoSessionActive gets an empty
 * styled panel, and null gets nothing. The Result body derives a SISConversationInnerState with
 * toInnerState and uses it to pick the tutorial text, the top-right button, and either the
 * recording controls or the prediction info. A local showSuccess flag switches the shared card
 * shell into its Back / Discard / Continue-later view. Manager calls run on the card's remembered
 * scope or on sharedCoroutineScope, and several actions call onClose right after starting their
 * call.
 */
package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sis_conversation_recording_error
import de.daldaro.core.mobile.generated.resources.sis_conversation_discard
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.chevronDownLarge
import de.daldaro.core.mobile.ui.voizeicons.close
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import de.daldaro.core.mobile.generated.resources.sis_conversation_error_occurred
import de.daldaro.core.mobile.generated.resources.sis_conversation_remove_session
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState
import de.daldaro.core.mobile.ui.utils.AnimatedValueVisibility
import de.daldaro.core.mobile.ui.BorderRadius
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.LargeIconButton
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.button.DaldaroButtonsDefaults
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.messagebox.ErrorBox
import de.daldaro.core.mobile.ui.launchUserAction
import de.daldaro.core.mobile.ui.voizeicons.Close
import de.daldaro.core.mobile.ui.voizeicons.ErrorCircleOutline
import de.daldaro.core.mobile.ui.voizeicons.Minimize
import de.daldaro.core.mobile.ui.voizeicons.Trash
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.mobile.util.daldaroTestTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Composable
private fun RowScope.discardButtonText() = Text(text = Res.string.sis_conversation_discard.toUiText().resolve())

@Composable
private fun minimizeButtonIcon() {
    Icon(
        imageVector = DaldaroIcons.chevronDownLarge,
        contentDescription = "mininize button",
    )
}

@Composable
private fun circularProgressIndicator() {
    CircularProgressIndicator(
        modifier = Modifier.requiredSize(30.dp),
        color = MaterialTheme.daldaroMeaninglessColors.white,
        strokeWidth = 3.dp,
    )
}

@Composable
private fun AnimatedContentScope.stateDescriptionContent(state: SISConversationInnerState) =
    SISConversationCardStateDescription(state = state)

@Composable
private fun closeButtonIcon() {
    Icon(
        imageVector = DaldaroIcons.close,
        contentDescription = "close button",
    )
}

/**
 * A getter rather than a stored value, so each read builds a new two-stop linear gradient brush.
 */
val sisFallbackShader: Brush
    get() = Brush.linearGradient(
        0f to Color(0xFF3FBBE0),
        1f to Color(0xFF9949F5),
    )

/**
 * The card only observes manager.activeSessionState. Every change it makes goes through manager
 * calls, and the card shows the result only when the flow emits a new state.
 */
@Composable
fun SISConversationCard(
    manager: SISConversationManager,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsState starts with null, so nothing is drawn until the flow emits its first value.
    val state by manager.activeSessionState.collectAsState(null)
    // SizeTransform(clip = false) animates the size change between bodies of different height
    // without clipping the fading content. contentAlignment BottomCenter keeps the bottom edge
    // fixed while the card grows or shrinks.
    AnimatedContent(
        targetState = state,
        modifier = modifier.fillMaxWidth(),
        transitionSpec = {
            fadeIn() togetherWith fadeOut() using SizeTransform(clip = false)
        },
        contentAlignment = Alignment.BottomCenter,
        // Only animate when the kind of state changes, not on every update of the same kind.
        contentKey = { it?.let { it::class } },
    ) { state ->
        when (state) {
            is SISConversationState.Error -> Surface(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = BorderRadius.L,
                            topEnd = BorderRadius.L,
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
                    .fillMaxWidth()
                    .padding(Space.S40),
                color = Color.Transparent,
                contentColor = MaterialTheme.daldaroMeaninglessColors.white,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Space.S20),
                ) {
                    ErrorBox(
                        Res.string.sis_conversation_error_occurred.toUiText().resolve(),
                        icon = DaldaroIcons.ErrorCircleOutline,
                    )

                    // launchUserAction is given a description string and runs discardSession on
                    // sharedCoroutineScope. onClose is called right after the launch returns,
                    // without waiting for the discard to finish.
                    DaldaroButton(
                        onClick = {
                            sharedCoroutineScope.launchUserAction("Remove SIS session on non recoverable failure") {
                                manager.discardSession(state.residentId)
                            }
                            onClose()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        colors = DaldaroButtonsDefaults.colors(DaldaroButtonStyle.Text),
                        icon = DaldaroIcons.Trash,
                    ) {
                        Text(Res.string.sis_conversation_remove_session.toUiText().resolve())
                    }
                }
            }
            is SISConversationState.Result -> {
                // onSubmit and onCancel are suspend lambdas. They call submitSession or
                // discardSession and then onClose, in that order, inside whatever coroutine the
                // result content launches them in.
                SISConversationCardResultContent(
                    result = state,
                    manager = manager,
                    onSubmit = {
                        manager.submitSession(state.residentId)
                        onClose()
                    },
                    onCancel = {
                        manager.discardSession(state.residentId)
                        onClose()
                    },
                    onClose = onClose,
                )
            }
            is SISConversationState.NoSessionActive -> {
                // Uses the same clipped gradient surface and padding as the error panel but has
                // empty content. The card therefore keeps its styled background with no controls.
                Surface(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = BorderRadius.L,
                                topEnd = BorderRadius.L,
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
                        .fillMaxWidth()
                        .padding(Space.S40),
                    color = Color.Transparent,
                    contentColor = MaterialTheme.daldaroMeaninglessColors.white,
                ) { }
            }
            is SISConversationState.DataConsent -> SISConversationCardConsentContent(
                consent = state,
                manager = manager,
                onCancel = {
                    manager.discardSession(state.residentId)
                    onClose()
                },
                onClose = onClose,
            )
            // A null state draws nothing. Changing from a non-null state to null still fades out
            // the previous body, because null has its own content key.
            null -> {}
        }
    }
}

/**
 * Wraps the consent flow in the shared card shell, passing arguments by position.
 * showDiscardConfirmation keeps its default of false, so the shell's confirmation view, the only
 * place where the shell calls onDiscard and onBack, stays hidden here. The close button in the
 * top-right overlay is the way to cancel.
 */
@Composable
private fun SISConversationCardConsentContent(
    consent: SISConversationState.DataConsent,
    manager: SISConversationManager,
    onCancel: suspend () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This scope is tied to the composable's lifetime. A cancel launched on it is cancelled too if
    // the card leaves composition before the cancel finishes.
    val scope = rememberCoroutineScope()
    SISConversationCard(
        consent.residentName,
        onCancel,
        onClose,
        modifier,
        emptyBoxContent = {
            CloseIconButton(onClick = { scope.launch { onCancel() } })
        },
    ) {
        DataConsentSubmissionFlow(consent, manager)
    }
}

@Composable
private fun SISConversationCardResultContent(
    result: SISConversationState.Result,
    manager: SISConversationManager,
    onSubmit: suspend () -> Unit,
    onCancel: suspend () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The remembered scope is used for retries, submit and listening calls. sharedCoroutineScope
    // is used for the immediate discard passed to the prediction view.
    val scope = rememberCoroutineScope()
    // Recomputed whenever a result that is not equal to the previous one arrives. toInnerState
    // calls error() for combinations it does not classify.
    val state = remember(result) { result.toInnerState() }
    // When true, the shell replaces its content with the Back / Discard / Continue-later view.
    // Several things set it: the close button in the offline DONE state, the recording view's
    // trash button, the recording error's discard button, and the prediction view's onDiscard
    // slot. The Continue-later action clears it.
    var showSuccess by remember { mutableStateOf(false) }

    // Polls result.elapsedTime every 100 ms while result.isRecording is true. For example, 3 s of
    // recording yields about 30 updates. When not recording, the value is read once each time the
    // polling restarts, so a paused timer shows the elapsed time at the moment of pausing.
    val currentProgress by rememberPolledValue(interval = 0.1.seconds, shouldPoll = result.isRecording) {
        result.elapsedTime
    }

    val horizontalPadding = Space.S20

    // Arguments are positional. The shell's Back calls onClose, its Discard launches onCancel,
    // Continue later clears showSuccess, and the lambda is the top-right overlay.
    SISConversationCard(
        result.residentName,
        onCancel,
        onClose,
        modifier,
        showSuccess,
        { showSuccess = false },
        {
            // Exactly one top-right button shows at a time. INITIAL gets a close button that
            // discards the session. DONE gets a close button that only opens the confirmation
            // view, and only when the prediction is offline and the view is hidden. RECORDING and
            // PAUSED get a minimize button that closes without discarding. PREDICTING, and DONE
            // when online, get none.
            if (state == SISConversationInnerState.INITIAL) {
                CloseIconButton(onClick = { scope.launch { onCancel() } })
            }
            if (state == SISConversationInnerState.DONE && !result.sisPrediction.isOnline && !showSuccess) {
                CloseIconButton(onClick = { showSuccess = true })
            }
            if (state == SISConversationInnerState.RECORDING || state == SISConversationInnerState.PAUSED) {
                MinimizeIconButton(onClick = onClose)
            }
        },
    ) {
        Column {
            // Animates the instruction text whenever the inner state changes, using the shared
            // enter and exit transform without clipping.
            AnimatedContent(
                targetState = state,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                transitionSpec = { transitionSpec using SizeTransform(clip = false) },
            ) { innerState ->
                SISConversationCardStateDescription(innerState)
            }

            // Recording errors are only relevant for online predictions.
            val recordingError = if (result.sisPrediction.isOnline) result.recordingError else null
            // Shown only while recordingError is non-null, so an offline prediction never shows
            // it. Its retry launches retrySpeechPrediction for this resident, and its discard
            // opens the confirmation view.
            AnimatedValueVisibility(recordingError) { error ->
                SISConversationCardErrorMessage(
                    title = Res.string.sis_conversation_recording_error.toUiText().resolve(),
                    error = error,
                    onDiscard = { showSuccess = true },
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    onRetry = { scope.launch { manager.retrySpeechPrediction(result.residentId) } },
                )
            }

            // The target is the pair of submitted flag and recording flag, so a flip of either one
            // animates. The pair is then destructured back into the two flags.
            AnimatedContent(
                targetState = result.isSubmittedForPrediction to result.isRecording,
                transitionSpec = { transitionSpec using SizeTransform(clip = false) },
            ) { (isSubmittedForPrediction, isRecording) ->
                if (isSubmittedForPrediction) {
                    // Arguments are positional: the result, the remembered scope, the manager,
                    // onSubmit, a callback that opens the confirmation view, an immediate discard
                    // on sharedCoroutineScope, onClose and the padding.
                    SisSubmittedForPredictionView(
                        result,
                        scope,
                        manager,
                        onSubmit,
                        { showSuccess = true },
                        { sharedCoroutineScope.launch { onCancel() } },
                        onClose,
                        horizontalPadding,
                    )
                } else {
                    // isRecording comes from the animated pair, while state and currentProgress
                    // come from the enclosing composition.
                    SisRecordingView(
                        { showSuccess = true },
                        scope,
                        isRecording,
                        manager,
                        result,
                        state,
                        currentProgress,
                    )
                }
            }
        }
    }
}

/**
 * Maps manager calls onto the button bar's positional parameters. Trash opens the confirmation
 * view, check sets the submit flag, the toggle starts listening and pause pauses it. The
 * elapsed-time badge shows in RECORDING or PAUSED, while the trash and check buttons show only in
 * PAUSED.
 */
@Composable
private fun SisRecordingView(
    onShowSuccess: () -> Unit,
    scope: CoroutineScope,
    isRecording: Boolean,
    manager: SISConversationManager,
    result: SISConversationState.Result,
    state: SISConversationInnerState,
    elapsedTime: Duration,
) {
    val isPaused = state == SISConversationInnerState.PAUSED
    val isRecordingOrPaused =
        state == SISConversationInnerState.RECORDING || state == SISConversationInnerState.PAUSED

    // Both side buttons get isPaused, so discardVisible and submitVisible are always equal here.
    SISConversationCardButtonBar(
        onShowSuccess,
        {
            scope.launchUserAction("SISConversationCardButtonBar.onSubmit") {
                manager.setSubmitFlag(result.residentId)
            }
        },
        isRecording,
        { elapsedTime },
        {
            scope.launchUserAction("SISConversationCardButtonBar.onStartListening") {
                manager.startListening()
            }
        },
        {
            scope.launchUserAction("SISConversationCardButtonBar.onPauseListening") {
                manager.pauseListening()
            }
        },
        isRecordingOrPaused,
        isPaused,
        isPaused,
        manager.amplitude,
    )
}

/**
 * Animates on the whole sisPrediction value, so a change to its error, online flag or prediction
 * triggers a transition.
 */
@Composable
private fun SisSubmittedForPredictionView(
    result: SISConversationState.Result,
    scope: CoroutineScope,
    manager: SISConversationManager,
    onSubmit: suspend () -> Unit,
    onShowSuccess: () -> Unit,
    onCancel: () -> Unit,
    onClose: () -> Unit,
    horizontalPadding: Dp,
) {
    // SISConversationCardPredictionInfo takes its callbacks by position. onRetry retries the
    // retryable form prediction, onPrimary unsubmits the session, onShowSis runs onSubmit,
    // onDiscard opens the confirmation view, onSecondary discards immediately and
    // onBackgroundProcessing closes the card.
    AnimatedContent(
        targetState = result.sisPrediction,
        transitionSpec = { transitionSpec using SizeTransform(clip = false) },
    ) { prediction ->
        SISConversationCardPredictionInfo(
            prediction,
            { scope.launch { manager.retryRetryableFormPrediction(result.residentId) } },
            {
                scope.launchUserAction("SISConversationCardPredictionInfo.onRetryInterview") {
                    manager.unsubmitSession(result.residentId)
                }
            },
            {
                scope.launchUserAction("SISConversationCardPredictionInfo.onSubmit") {
                    onSubmit()
                }
            },
            onShowSuccess,
            onCancel,
            onClose,
            Modifier.padding(horizontal = horizontalPadding),
        )
    }
}

/**
 * As a BoxScope extension it can align to the top end of the shell's overlay Box. The offset moves
 * it S20 in from the right edge and S28 down.
 */
@Composable
private fun BoxScope.CloseIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    LargeIconButton(
        onClick,
        DaldaroIconButtonDefaults.lowEmphasisButtonColors(
            Color.Transparent,
            MaterialTheme.daldaroMeaninglessColors.blue20,
        ),
        modifier
            .align(Alignment.TopEnd)
            .offset(x = -Space.S20, y = Space.S28)
            .daldaroTestTag("sis-convo-close-button"),
    ) {
        Icon(DaldaroIcons.Close, contentDescription = null)
    }
}

/**
 * Uses the same colors, placement and test tag as CloseIconButton. Only the icon differs.
 */
@Composable
private fun BoxScope.MinimizeIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    LargeIconButton(
        onClick,
        DaldaroIconButtonDefaults.lowEmphasisButtonColors(
            Color.Transparent,
            MaterialTheme.daldaroMeaninglessColors.blue20,
        ),
        modifier
            .align(Alignment.TopEnd)
            .offset(x = -Space.S20, y = Space.S28)
            .daldaroTestTag("sis-convo-close-button"),
    ) {
        Icon(DaldaroIcons.Minimize, contentDescription = null)
    }
}

/**
 * Remembers the latest value of [producer]. While [shouldPoll] is `true` the value is
 * re-read every [interval]; otherwise it is read only once.
 */
@Composable
private fun <T> rememberPolledValue(
    interval: Duration,
    shouldPoll: Boolean,
    producer: () -> T
): State<T> {
    // rememberUpdatedState lets the running loop call the newest producer lambda without
    // restarting produceState. Polling therefore reads the latest result even though only
    // shouldPoll is a restart key.
    val wrappedProducer by rememberUpdatedState(producer)
    // The initial value is computed during composition, so the first frame already has a value
    // before the producer coroutine starts.
    return produceState(initialValue = wrappedProducer(), shouldPoll) {
        // Re-read once when the coroutine starts, because the producer may have changed since
        // composition or since the previous run.
        value = wrappedProducer()
        // When polling is off, that single read is the whole result until shouldPoll changes.
        if (!shouldPoll) return@produceState

        // The loop ends when produceState cancels it, either because shouldPoll changed or because
        // the caller left composition. delay is also a cancellation point.
        while (isActive) {
            delay(interval)
            value = wrappedProducer()
        }
    }
}
