/*
 * Renders the senior-care speech overlay that sits above the speech button, in Jetpack Compose.
 * The two entry composables collect a view model's uiState and provide a SpeechTextEditorContext
 * through LocalSpeechTextEditorContext. That context turns editor callbacks into view actions and
 * exposes the recording state and speech text as flows. Each entry also calls onClose on every
 * uiEvents emission, then hands drawing to SeniorCareSpeechUiRoot. The handsfree entry tags every
 * action with the currently shown result index and claims or releases the speech button for the
 * shown result through SpeechButtonRouting. SeniorCareSpeechUiRoot holds no state of its own: it
 * derives from the screen state which of results, error box, auto-submit bar, download card,
 * pagination, loading indicator and text box appear, and stacks them above the button.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.speech.editor.LocalSpeechTextEditorContext
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorContext
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.SpeechButton
import de.daldaro.core.mobile.ui.SpeechButtonAlignment
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.defaultEnterAnimation
import de.daldaro.core.mobile.ui.defaultExitAnimation
import de.daldaro.core.mobile.ui.graphics.BlurRequester
import de.daldaro.core.mobile.ui.modeldownload.SpeechUiModelDownloadCard
import de.daldaro.core.mobile.ui.speechui.views.AutoSubmitBar
import de.daldaro.core.mobile.ui.speechui.views.Backdrop
import de.daldaro.core.mobile.ui.speechui.views.SPEECH_UI_PAGINATION_HEIGHT
import de.daldaro.core.mobile.ui.speechui.views.SpeechTextBox
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiCloseButtonBar
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiPagination
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiSubmitOrCancelFailedModal
import de.daldaro.core.mobile.util.LaunchedEffectOnChange
import de.daldaro.core.mobile.util.debouncedValue
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.compose.koinInject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Shared layout sizes. The horizontal content padding is only applied when the speech button is
 * centered, because Start and End layouts are already inset by horizontalOffset.
 */
val SPEECH_UI_CONTENT_HORIZONTAL_PADDING = 12.dp
val SPEECH_UI_MAX_WIDTH = 500.dp
val SPEECH_UI_BUTTONS_BAR_HEIGHT = 64.dp
val SPEECH_UI_CONTENT_TOP_PADDING = Space.s12
val SPEECH_UI_SMALL_CONTENT_OVER_SPEECH_BUTTON_PADDING_BOTTOM = Space.s12

/**
 * A spinner with 8.dp padding, drawn on a circular surface in the theme's white at 90% opacity so
 * it stays readable over any backdrop.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    DaldaroSurface(
        modifier = modifier,
        shape = CircleShape,
        color = MaterialTheme.daldaroMeaninglessColors.white.copy(alpha = 0.9f),
    ) {
        CircularProgressIndicator(modifier = Modifier.padding(8.dp))
    }
}

/**
 * Builds a fixed screen state with Error content and draws it with Start alignment, so the error
 * box and close bar can be checked against a speech button placed at the same offsets.
 */
@Composable
private fun SeniorCareSpeechUiErrorStartAlignmentPreview() {
    val horizontalOffset = 20.dp
    AppTheme {
        Box {
            val speechUiViewState = SeniorCareSpeechUiScreenState(
                true,
                false,
                false,
                "",
                "",
                SeniorCareSpeechUiScreenState.ContentState.Error(
                    Throwable("This is a test error message to showcase how the error box looks like in the senior care speech UI."),
                ),
                SeniorCareNamingConfig.default,
                null,
                false,
                ProcessedResult.empty,
                0,
                0,
                null,
                true,
            )
            // The root and the button below use the same horizontalOffset and bottomOffset, so the
            // error content lines up with where the button is drawn.
            SeniorCareSpeechUiRoot(
                state = speechUiViewState,
                bottomOffset = SpeechButtonDefaults.bottomOffset,
                horizontalOffset = horizontalOffset,
                size = SpeechButtonDefaults.size,
                speechButtonAlignment = SpeechButtonAlignment.Start,
                onAction = {},
            )
            // The root never draws the SpeechButton itself, so the preview places one at the
            // bottom start with the offsets the root was given.
            Box(
                modifier = Modifier
                    .padding(start = horizontalOffset, bottom = SpeechButtonDefaults.bottomOffset)
                    .align(Alignment.BottomStart),
            ) {
                SpeechButton(false, {}, {}, Modifier)
            }
        }
    }
}

/**
 * Entry for the single-result view model. Its actions go straight to viewModel.dispatch without
 * any result index.
 */
@Composable
fun SeniorCareSpeechUI(
    onClose: () -> Unit,
    viewModel: SeniorCareSpeechUiViewModel,
    modifier: Modifier = Modifier,
    speechButtonAlignment: SpeechButtonAlignment = SpeechButtonAlignment.Center,
    size: Dp = SpeechButtonDefaults.size,
    bottomOffset: Dp = SpeechButtonDefaults.bottomOffset,
    horizontalOffset: Dp = SpeechButtonDefaults.horizontalOffset,
) {
    // collectAsState recomposes this composable on every uiState emission. The root then
    // re-derives all visibility from the new value.
    val state by viewModel.uiState.collectAsState()
    // Built once per composition with no keys, so it keeps the viewModel seen at first
    // composition. Every callback only dispatches an action, which leaves the view model to decide
    // who owns the speech button.
    val speechTextEditorContext = remember {
        object : SpeechTextEditorContext {
            /**
             * An editor asks for the speech button by id. The matching release below uses the same
             * id, so the view model can pair them.
             */
            override fun claimSpeechButton(editorId: String) {
                viewModel.dispatch(
                    SeniorCareSpeechUiViewAction.SpeechTextEditorClaimSpeechButton(
                        editorId,
                    ),
                )
            }

            override fun releaseSpeechButton(editorId: String) {
                viewModel.dispatch(
                    SeniorCareSpeechUiViewAction.SpeechTextEditorReleaseSpeechButton(
                        editorId,
                    ),
                )
            }

            override fun reset() {
                viewModel.dispatch(SeniorCareSpeechUiViewAction.SpeechTextEditorSpeechReset)
            }

            /**
             * The function is suspend only to match the interface. It dispatches the event and
             * properties as an action and does not wait on anything.
             */
            override suspend fun logUserAnalytics(
                event: String,
                properties: Map<String, Any>,
            ) {
                viewModel.dispatch(
                    SeniorCareSpeechUiViewAction.SpeechTextEditorLogUserAnalytics(
                        event = event,
                        properties = properties,
                    ),
                )
            }

            /**
             * Both flows are projections of the whole uiState. distinctUntilChanged stops editors
             * from receiving repeats when some other field of the state changes.
             */
            override val speechText: Flow<ProcessedResult> =
                viewModel.uiState.map { it.speechTextEditorSpeechResult }.distinctUntilChanged()

            override val isRecording: Flow<Boolean> =
                viewModel.uiState.map { it.isRecording }.distinctUntilChanged()
        }
    }
    // Keyed on onClose, so a new lambda restarts the collection. Every event on the stream calls
    // onClose, whatever its content.
    LaunchedEffect(onClose) {
        viewModel.uiEvents.events.collect { onClose() }
    }
    // Descendants, such as text editors inside the results, read this context to talk to the view
    // model without holding it directly.
    CompositionLocalProvider(
        LocalSpeechTextEditorContext provides speechTextEditorContext,
    ) {
        // Actions from the root are dispatched unchanged to the single-result view model.
        SeniorCareSpeechUiRoot(
            state = state,
            bottomOffset = bottomOffset,
            horizontalOffset = horizontalOffset,
            size = size,
            speechButtonAlignment = speechButtonAlignment,
            onAction = viewModel::dispatch,
            modifier = modifier,
        )
    }
}

/**
 * Handsfree entry. It works like SeniorCareSpeechUI, but every action is wrapped with the shown
 * result index, and the speech button is routed per shown result. The routing comes from Koin
 * unless it is passed in.
 */
@Composable
fun SeniorCareHandsfreeSpeechUI(
    onClose: () -> Unit,
    viewModel: SeniorCareHandsfreeSpeechUiViewModel,
    modifier: Modifier = Modifier,
    speechButtonAlignment: SpeechButtonAlignment = SpeechButtonAlignment.Center,
    size: Dp = SpeechButtonDefaults.size,
    bottomOffset: Dp = SpeechButtonDefaults.bottomOffset,
    horizontalOffset: Dp = SpeechButtonDefaults.horizontalOffset,
    speechButtonRouting: SpeechButtonRouting = koinInject(),
) {
    // A local delegated property. Code captured below reads it through its State at call time
    // rather than copying the value once.
    val uiState by viewModel.uiState.collectAsState()
    // Every editor action is dispatched for the result that is currently shown
    val speechTextEditorContext = remember {
        object : SpeechTextEditorContext {
            override fun claimSpeechButton(editorId: String) {
                // Because uiState is read when the method runs, the index is current even though
                // the object is remembered. For example, after paging from result 0 to 2, a claim
                // carries index 2.
                viewModel.dispatch(
                    SeniorCareHandsfreeSpeechUiViewModel.SeniorCareHandsfreeSpeechUiViewAction(
                        uiState.currentResultIndex,
                        SeniorCareSpeechUiViewAction.SpeechTextEditorClaimSpeechButton(
                            editorId,
                        ),
                    ),
                )
            }

            override fun releaseSpeechButton(editorId: String) {
                viewModel.dispatch(
                    SeniorCareHandsfreeSpeechUiViewModel.SeniorCareHandsfreeSpeechUiViewAction(
                        uiState.currentResultIndex,
                        SeniorCareSpeechUiViewAction.SpeechTextEditorReleaseSpeechButton(
                            editorId,
                        ),
                    ),
                )
            }

            override fun reset() {
                viewModel.dispatch(
                    SeniorCareHandsfreeSpeechUiViewModel.SeniorCareHandsfreeSpeechUiViewAction(
                        uiState.currentResultIndex,
                        SeniorCareSpeechUiViewAction.SpeechTextEditorSpeechReset,
                    ),
                )
            }

            override suspend fun logUserAnalytics(
                event: String,
                properties: Map<String, Any>,
            ) {
                viewModel.dispatch(
                    SeniorCareHandsfreeSpeechUiViewModel.SeniorCareHandsfreeSpeechUiViewAction(
                        uiState.currentResultIndex,
                        SeniorCareSpeechUiViewAction.SpeechTextEditorLogUserAnalytics(
                            event = event,
                            properties = properties,
                        ),
                    ),
                )
            }

            /**
             * These flows come from the view model's whole state, not from the result at a given
             * index. They carry whatever speechTextEditorSpeechResult and isRecording the state
             * currently holds.
             */
            override val speechText: Flow<ProcessedResult> =
                viewModel.uiState.map { it.speechTextEditorSpeechResult }.distinctUntilChanged()

            override val isRecording: Flow<Boolean> =
                viewModel.uiState.map { it.isRecording }.distinctUntilChanged()
        }
    }
    // As in the single-result entry, any event from the view model closes the UI.
    LaunchedEffect(onClose) {
        viewModel.uiEvents.events.collect { onClose() }
    }
    // Hand the speech button over when the shown result changes
    LaunchedEffectOnChange(uiState.currentResultId) { previousResultId, currentResultId ->
        if (previousResultId != null) {
            // Releases the item that was shown before the change. A null previous id, meaning no
            // result was shown, skips this step.
            speechButtonRouting.release(
                SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItem(previousResultId),
            )
        }
        // Claims the newly shown item. For example, paging from result A to result B releases
        // HandsfreeItem(A), then claims HandsfreeItem(B).
        if (currentResultId != null) {
            speechButtonRouting.claim(
                SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItem(currentResultId),
            )
        }
    }
    // Keyed on the result id, so a change disposes the old effect before running the new one.
    // Leaving composition also runs onDispose, which releases the item still held.
    DisposableEffect(uiState.currentResultId) {
        // Kept as a local so onDispose releases the id this effect claimed, not the id uiState
        // holds at the moment of disposal.
        val currentResultId = uiState.currentResultId
        if (currentResultId != null) {
            speechButtonRouting.claim(
                SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItem(currentResultId),
            )
        }
        onDispose {
            if (currentResultId != null) {
                speechButtonRouting.release(
                    SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItem(currentResultId),
                )
            }
        }
    }
    // Editors inside the handsfree results get the index-tagging context defined above.
    CompositionLocalProvider(
        LocalSpeechTextEditorContext provides speechTextEditorContext,
    ) {
        // The root's actions are wrapped with the index read at the moment of the click, so
        // PrevResult or Discard applies to the result the user is looking at.
        SeniorCareSpeechUiRoot(
            state = uiState,
            bottomOffset = bottomOffset,
            horizontalOffset = horizontalOffset,
            size = size,
            speechButtonAlignment = speechButtonAlignment,
            onAction = { action ->
                viewModel.dispatch(
                    SeniorCareHandsfreeSpeechUiViewModel.SeniorCareHandsfreeSpeechUiViewAction(
                        uiState.currentResultIndex,
                        action,
                    ),
                )
            },
            modifier = modifier,
        )
    }
}

/**
 * Draws the overlay from state alone. Every user input goes out through onAction, and the caller
 * decides where it is dispatched.
 */
@Composable
fun SeniorCareSpeechUiRoot(
    state: SeniorCareSpeechUiScreenState,
    bottomOffset: Dp,
    horizontalOffset: Dp,
    size: Dp,
    speechButtonAlignment: SpeechButtonAlignment,
    onAction: (SeniorCareSpeechUiViewAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Show the loading indicator only if loading takes a moment, hide it at once
    val showLoadingIndicator = debouncedValue(
        state.contentState == SeniorCareSpeechUiScreenState.ContentState.Loading && !state.isRecording,
        false,
    ) { isLoading -> if (isLoading) 200.milliseconds else Duration.ZERO }
    // The live text box only appears while recording, and only in the Loading, SpeechResults and
    // Blank states. Error, auto-submit and download screens hide it even while recording.
    // state.showTextBox gates it further below.
    val showSpeechTextBox = when (state.contentState) {
        is SeniorCareSpeechUiScreenState.ContentState.Loading,
        is SeniorCareSpeechUiScreenState.ContentState.SpeechResults,
        SeniorCareSpeechUiScreenState.ContentState.Blank,
        -> state.isRecording

        is SeniorCareSpeechUiScreenState.ContentState.ModelDownloading,
        is SeniorCareSpeechUiScreenState.ContentState.AutoSubmitting,
        is SeniorCareSpeechUiScreenState.ContentState.Error,
        -> false
    }
    // Pagination needs at least two results. With numResults 1 it stays hidden, and with 3 it can
    // show.
    val hasMultipleResults = state.numResults > 1
    // Shown only for result and error screens. It is also held back while the debounced loading
    // flag is true, so the pager and spinner do not appear together. For example, Error with two
    // results and no spinner gives true.
    val showPagination = when (state.contentState) {
        is SeniorCareSpeechUiScreenState.ContentState.Loading,
        is SeniorCareSpeechUiScreenState.ContentState.AutoSubmitting,
        SeniorCareSpeechUiScreenState.ContentState.Blank,
        SeniorCareSpeechUiScreenState.ContentState.ModelDownloading,
        -> false

        is SeniorCareSpeechUiScreenState.ContentState.SpeechResults,
        is SeniorCareSpeechUiScreenState.ContentState.Error,
        -> hasMultipleResults && !showLoadingIndicator
    }

    // Drawn outside the layout box whenever a message is set. It stays until the state clears the
    // message, which the close callback asks for through CloseSubmitErrorModal.
    if (state.submitErrorMessage != null) {
        SpeechUiSubmitOrCancelFailedModal(
            { onAction(SeniorCareSpeechUiViewAction.CloseSubmitErrorModal) },
            state.submitErrorMessage,
        )
    }

    // Fills the screen. The test tag lets UI tests find the overlay.
    Box(
        modifier = modifier
            .fillMaxSize()
            .daldaroTestTag("senior-care-speech-ui"),
    ) {
        // Blur and backdrop both follow showScrim. A tap on the backdrop dispatches ScrimClick
        // only when isScrimClickable allows it.
        BlurRequester(state.showScrim)
        Backdrop(
            state.showScrim,
            onClick = { onAction(SeniorCareSpeechUiViewAction.ScrimClick) },
            isClickEnabled = state.isScrimClickable,
        )
        // Keeps content below the status bar. Each button alignment maps to the matching bottom
        // corner or center, so the content column sits over the button.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            contentAlignment = when (speechButtonAlignment) {
                SpeechButtonAlignment.Start -> Alignment.BottomStart
                SpeechButtonAlignment.Center -> Alignment.BottomCenter
                SpeechButtonAlignment.End -> Alignment.BottomEnd
            },
        ) {
            // Caps the content column at SPEECH_UI_MAX_WIDTH. It is inset by horizontalOffset on
            // the button's side for Start and End, and centered without inset otherwise, mirroring
            // the button's own placement.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .widthIn(max = SPEECH_UI_MAX_WIDTH)
                    .padding(
                        when (speechButtonAlignment) {
                            SpeechButtonAlignment.Start -> PaddingValues(start = horizontalOffset)
                            SpeechButtonAlignment.Center -> PaddingValues()
                            SpeechButtonAlignment.End -> PaddingValues(end = horizontalOffset)
                        },
                    ),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // contentKey uses the state's class, so new data of the same kind, such as fresh
                // results, updates in place. Only a change of kind runs the enter and fade-out
                // transition. SizeTransform without clipping lets content overflow while the size
                // animates.
                AnimatedContent(
                    targetState = state.contentState,
                    transitionSpec = {
                        defaultEnterAnimation togetherWith fadeOut() using SizeTransform(clip = false)
                    },
                    contentAlignment = Alignment.BottomCenter,
                    contentKey = { it::class },
                ) { contentState ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        when (contentState) {
                            is SeniorCareSpeechUiScreenState.ContentState.SpeechResults -> {
                                // When pagination is visible, the results reserve Space.s16 plus
                                // the pager height above the discard and report-error buttons so
                                // the pager does not cover them.
                                SpeechResults(
                                    contentState,
                                    state.namingConfig,
                                    size,
                                    bottomOffset,
                                    discardReportErrorButtonTopInset = if (showPagination) {
                                        Space.s16 + SPEECH_UI_PAGINATION_HEIGHT
                                    } else {
                                        0.dp
                                    },
                                    alignButtons = speechButtonAlignment,
                                    onAction = onAction,
                                    replaceScreenAfterDiscard = horizontalOffset,
                                )
                            }

                            is SeniorCareSpeechUiScreenState.ContentState.Error -> {
                                // The error screen keeps clear of the speech button and navigation
                                // bar. Inside it, the close bar and the padded error box share the
                                // bottom-center position.
                                Box(
                                    modifier = Modifier
                                        .padding(bottom = bottomOffset)
                                        .navigationBarsPadding(),
                                    contentAlignment = Alignment.BottomCenter,
                                ) {
                                    // Bottom padding stacks the space to the button, the button
                                    // size and, if paging, the pager reserve. For example, with
                                    // size 80.dp and pagination shown, it is
                                    // SPEECH_UI_RESULTS_SPACE_TO_SPEECH_BUTTON + 80.dp + Space.s16
                                    // + SPEECH_UI_PAGINATION_HEIGHT.
                                    SpeechUiUnknownErrorBox(
                                        contentState.error,
                                        Modifier
                                            .padding(
                                                horizontal = if (speechButtonAlignment == SpeechButtonAlignment.Center) {
                                                    SPEECH_UI_CONTENT_HORIZONTAL_PADDING
                                                } else {
                                                    0.dp
                                                },
                                            )
                                            .padding(
                                                top = SPEECH_UI_CONTENT_TOP_PADDING,
                                                bottom = SPEECH_UI_RESULTS_SPACE_TO_SPEECH_BUTTON + size +
                                                    if (showPagination) {
                                                        Space.s16 + SPEECH_UI_PAGINATION_HEIGHT
                                                    } else {
                                                        0.dp
                                                    },
                                            ),
                                    )
                                    // Closing the error dispatches Discard. Size and alignment
                                    // place the close bar in line with the button.
                                    SpeechUiCloseButtonBar(
                                        onClick = { onAction(SeniorCareSpeechUiViewAction.Discard) },
                                        size = size,
                                        alignment = speechButtonAlignment,
                                    )
                                }
                            }

                            is SeniorCareSpeechUiScreenState.ContentState.AutoSubmitting -> {
                                // Sits above the button by its size, its bottom offset and a small
                                // gap, plus the navigation bar. It is aligned to the same side as
                                // the button.
                                AutoSubmitBar(
                                    contentState.intentName,
                                    Modifier
                                        .padding(
                                            bottom = size + bottomOffset +
                                                SPEECH_UI_SMALL_CONTENT_OVER_SPEECH_BUTTON_PADDING_BOTTOM,
                                        )
                                        .navigationBarsPadding()
                                        .align(
                                            when (speechButtonAlignment) {
                                                SpeechButtonAlignment.Start -> Alignment.BottomStart
                                                SpeechButtonAlignment.Center -> Alignment.BottomCenter
                                                SpeechButtonAlignment.End -> Alignment.BottomEnd
                                            },
                                        ),
                                )
                            }

                            SeniorCareSpeechUiScreenState.ContentState.ModelDownloading -> {
                                // The download card's dismiss dispatches Discard. It receives
                                // alignment, size and offset to place itself relative to the
                                // button.
                                SpeechUiModelDownloadCard(
                                    { onAction(SeniorCareSpeechUiViewAction.Discard) },
                                    speechButtonAlignment,
                                    size,
                                    bottomOffset,
                                )
                            }

                            // Blank and Loading draw nothing in the content area. Loading feedback
                            // comes only from the debounced spinner in the overlay below.
                            SeniorCareSpeechUiScreenState.ContentState.Blank -> {}

                            SeniorCareSpeechUiScreenState.ContentState.Loading -> {}
                        }
                    }
                }
                // Declared after the animated content, so it stacks on top. Its bottom padding of
                // size + bottomOffset keeps pager, spinner and text box just above the button.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = size + bottomOffset)
                        .then(
                            if (speechButtonAlignment == SpeechButtonAlignment.Center) {
                                Modifier.padding(horizontal = SPEECH_UI_CONTENT_HORIZONTAL_PADDING)
                            } else {
                                Modifier
                            },
                        )
                        .navigationBarsPadding(),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // The pager shows the result count and current index. Its arrows dispatch
                    // PrevResult and NextResult, and the view model moves the index.
                    AnimatedVisibility(
                        visible = showPagination,
                        modifier = Modifier
                            .padding(bottom = SPEECH_UI_RESULTS_SPACE_TO_SPEECH_BUTTON)
                            .align(Alignment.BottomCenter),
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        SpeechUiPagination(
                            state.numResults,
                            state.currentResultIndex,
                            { onAction(SeniorCareSpeechUiViewAction.PrevResult) },
                            { onAction(SeniorCareSpeechUiViewAction.NextResult) },
                        )
                    }
                    // The spinner sits on the button's side. The row below is as wide as the
                    // button, so the spinner is centered over it even at Start or End.
                    AnimatedVisibility(
                        visible = showLoadingIndicator,
                        modifier = Modifier
                            .padding(bottom = SPEECH_UI_SMALL_CONTENT_OVER_SPEECH_BUTTON_PADDING_BOTTOM)
                            .align(
                                when (speechButtonAlignment) {
                                    SpeechButtonAlignment.Start -> Alignment.BottomStart
                                    SpeechButtonAlignment.Center -> Alignment.BottomCenter
                                    SpeechButtonAlignment.End -> Alignment.BottomEnd
                                },
                            ),
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        Row(
                            modifier = Modifier.width(size),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            LoadingIndicator()
                        }
                    }
                    // When showTextBox is false, the text box is not composed at all, so no exit
                    // animation plays.
                    if (state.showTextBox) {
                        AnimatedVisibility(
                            visible = showSpeechTextBox,
                            modifier = Modifier
                                .padding(bottom = SPEECH_UI_SMALL_CONTENT_OVER_SPEECH_BUTTON_PADDING_BOTTOM)
                                .align(
                                    when (speechButtonAlignment) {
                                        SpeechButtonAlignment.Start -> Alignment.BottomStart
                                        SpeechButtonAlignment.Center -> Alignment.BottomCenter
                                        SpeechButtonAlignment.End -> Alignment.BottomEnd
                                    },
                                ),
                            enter = defaultEnterAnimation,
                            exit = defaultExitAnimation,
                        ) {
                            // Shows the final and partial speech text from the current state
                            // together.
                            SpeechTextBox(state.finalSpeechResult, state.partialSpeechResult)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview wrapper that renders the Start-alignment error preview inside the app theme.
 */
@Composable
private fun SeniorCareSpeechUiErrorPreview() = AppTheme {
    SeniorCareSpeechUiErrorStartAlignmentPreview()
}
