/*
 * Shows a speech-driven inspection overlay in Compose, drawn on top of a speech button at the
 * bottom of the screen. The first overload gets its view model from Koin, keyed by the form id,
 * collects its state and hands that state to the second overload. The second overload works from
 * the state and a dispatch callback only. It picks a content layer from contentState: a result
 * sheet or an error box behind a backdrop, a model download card, or nothing. Above that layer it
 * stacks a loading indicator and a live transcript box, and it sends user actions back through
 * dispatch.
 */
@file:JvmName("InspectionSpeechUIKt")

package de.daldaro.core.mobile.forms.inspection.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionSpeechUIResultView
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.DeviceSpeechModalHeader
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleSpeechModalHeader
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.SpeechButtonAlignment
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.ui.animation.FadeInOut
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.SPEECH_UI_CONTENT_OVER_SPEECH_BUTTON_PADDING_BOTTOM
import de.daldaro.core.mobile.ui.modeldownload.SpeechUiModelDownloadCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiUnknownErrorBox
import de.daldaro.core.mobile.ui.speechui.views.Backdrop
import de.daldaro.core.mobile.ui.speechui.views.SpeechTextBox
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiCloseButtonBar
import de.daldaro.core.shared.forms.inspection.InspectionFormAI

/**
 * Horizontal inset used only for the live transcript box, not for the result or error content.
 */
private val SPEECH_UI_CONTENT_HORIZONTAL_PADDING = 12.dp

/**
 * Entry point that owns the view model; callers pass formId so that the injected view model is
 * built for that form.
 */
@Composable
public fun InspectionSpeechUI(
    formId: String,
    trackingPath: List<String>,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
    buttonSize: Dp = SpeechButtonDefaults.size,
    speechButtonBottomOffset: Dp = SpeechButtonDefaults.bottomOffset,
    viewModel: InspectionSpeechUIViewModel = koinViewModel {
        // The Koin factory receives formId as its definition parameter; this default runs only
        // when the caller does not supply a view model.
        parametersOf(formId)
    },
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
    // reading value here recomposes this overload whenever the state emits.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value

    // Arguments are positional, so speechButtonBottomOffset lands in buttonBottomOffset;
    // viewModel::dispatch routes every SpeechUIAction from the UI back into the view model.
    InspectionSpeechUI(
        state,
        trackingPath,
        viewModel::dispatch,
        onFinish,
        modifier,
        buttonSize,
        speechButtonBottomOffset,
    )
}

/**
 * Driven only by the state and callbacks it is given, so it can be rendered with any State and any
 * dispatch function without a view model.
 */
@Composable
public fun InspectionSpeechUI(
    uiState: InspectionSpeechUIViewModel.State,
    trackingPath: List<String>,
    dispatch: (SpeechUIAction) -> Unit,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
    buttonSize: Dp = SpeechButtonDefaults.size,
    buttonBottomOffset: Dp = SpeechButtonDefaults.bottomOffset,
) {
    // Wrapping onFinish keeps long-lived lambdas such as the download card's close handler calling
    // the newest callback after recomposition, not the one captured first.
    val updatedOnFinish = rememberUpdatedState(onFinish)

    // Children are drawn in order, so the speech button layer declared last always sits above the
    // backdrop and content.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Binding contentState to a val allows a smart cast to the Result subtypes in the branches
        // below.
        when (val contentState = uiState.contentState) {
            is InspectionSpeechUIViewModel.ContentState.Result ->
                FadeInOut(
                    updatedOnFinish.value,
                    content = { onClose ->
                        val updatedDispatch = rememberUpdatedState(dispatch)

                        LaunchedEffect(uiState.shouldBeDiscarded) {
                            // The effect restarts whenever shouldBeDiscarded changes, but it acts
                            // only when the flag is true. It dispatches Discard before calling
                            // onClose, so the view model hears about the discard before the close
                            // path runs.
                            if (uiState.shouldBeDiscarded) {
                                updatedDispatch.value(SpeechUIAction.Discard)
                                onClose.invoke()
                            }
                        }

                        Backdrop(true)

                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .animateEnterExit(
                                    enter = slideInVertically { it },
                                    exit = slideOutVertically { it },
                                ),
                            contentAlignment = Alignment.BottomCenter,
                        ) {
                            // Splits a Result into the form card sheet or the error box; both
                            // share the backdrop, the slide animation and the onClose supplied by
                            // FadeInOut.
                            when (val result = contentState) {
                                is InspectionSpeechUIViewModel.ContentState.Result.SpeechResults -> {
                                    // The sheet gets trackingPath as its reportReasons and the
                                    // button size and bottom offset as spacing and extraHeight.
                                    // Its actions go through the updated dispatch, and onDone
                                    // closes through FadeInOut.
                                    InspectionSpeechUIResultView(
                                        cards = result.formCards,
                                        sessionTitle = result.speechText,
                                        validation = result.formSessionValidation,
                                        reportReasons = trackingPath,
                                        useCase = result.useCase,
                                        onAction = updatedDispatch.value,
                                        onDone = onClose,
                                        spacing = buttonSize,
                                        extraHeight = buttonBottomOffset,
                                        addMenuExpanded = result.showAddFormMenu,
                                        content = {
                                            InspectionSpeechUIHeader(
                                                useCase = result.useCase,
                                                modifier = Modifier.padding(
                                                    horizontal = Space.s16,
                                                    vertical = Space.s4,
                                                ),
                                            )
                                        },
                                    )
                                }

                                is InspectionSpeechUIViewModel.ContentState.Result.Error -> {
                                    // The three paddings add up: the bottom inset is buttonSize +
                                    // buttonBottomOffset + Space.s20. For example, a 56dp button
                                    // with a 16dp offset and a 20dp step gives 92dp.
                                    SpeechUiUnknownErrorBox(
                                        result.error,
                                        modifier = Modifier
                                            .padding(bottom = buttonSize + buttonBottomOffset)
                                            .padding(horizontal = Space.s12)
                                            .padding(top = Space.s12, bottom = Space.s20),
                                    )

                                    // The close bar takes the same size and bottom offset as the
                                    // speech button, centered, so it lines up with the button's
                                    // position.
                                    SpeechUiCloseButtonBar(
                                        onClose,
                                        Modifier.padding(bottom = buttonBottomOffset),
                                        buttonSize,
                                        SpeechButtonAlignment.Center,
                                    )
                                }
                            }
                        }
                    },
                )

            // This case sits outside FadeInOut, so its close handler dispatches Discard itself and
            // then calls the latest onFinish directly.
            InspectionSpeechUIViewModel.ContentState.ModelDownloading -> {
                Backdrop(true)

                SpeechUiModelDownloadCard(
                    onClose = {
                        dispatch(SpeechUIAction.Discard)
                        updatedOnFinish.value.invoke()
                    },
                    speechButtonAlignment = SpeechButtonAlignment.Center,
                    speechButtonSize =  buttonSize,
                    bottomHeight = buttonBottomOffset,
                )
            }

            // Blank draws no content layer at all.
            InspectionSpeechUIViewModel.ContentState.Blank -> {}

            // Loading draws nothing here; its feedback is the indicator in the speech button layer
            // below.
            InspectionSpeechUIViewModel.ContentState.Loading -> {}
        }

        // speech button content (on top of backdrop)
        Box(
            modifier = Modifier.padding(
                bottom = SPEECH_UI_CONTENT_OVER_SPEECH_BUTTON_PADDING_BOTTOM + (buttonSize + buttonBottomOffset),
            ),
            contentAlignment = Alignment.Center,
        ) {
            // The enclosing layer's bottom padding is
            // SPEECH_UI_CONTENT_OVER_SPEECH_BUTTON_PADDING_BOTTOM plus buttonSize plus
            // buttonBottomOffset, which keeps the indicator and transcript above the button. This
            // indicator fades in only while contentState is Loading.
            AnimatedVisibility(
                visible = uiState.contentState is InspectionSpeechUIViewModel.ContentState.Loading,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Called without a modifier, so it uses the indicator's default Modifier.
                LoadingIndicator()
            }

            // Both AnimatedVisibility blocks are centered in the same Box, so the transcript
            // overlaps the indicator if recording and Loading happen together.
            AnimatedVisibility(
                visible = uiState.speechState.isRecording,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The committed text and the interim partial text are passed separately, so the
                // box can show a result that is still changing next to the fixed text.
                SpeechTextBox(
                    text = uiState.speechState.finalSpeechResult,
                    interimText = uiState.speechState.partialSpeechResult,
                    modifier = Modifier.padding(horizontal = SPEECH_UI_CONTENT_HORIZONTAL_PADDING),
                )
            }
        }
    }
}

/**
 * A mobility use case gets a vehicle or a device header depending on its inner type.
 * IndustryServiceInspection yields Unit, so no header is drawn for it.
 */
@Composable
private fun InspectionSpeechUIHeader(
    useCase: InspectionFormAI.OutputState.UseCase,
    modifier: Modifier = Modifier,
) {
    when (useCase) {
        is InspectionFormAI.OutputState.UseCase.MobilityInspection ->
            when (val inner = useCase.inner) {
                is InspectionFormAI.OutputState.UseCase.MobilityInspection.VehicleInspection ->
                    VehicleSpeechModalHeader(inner.vehicleMetadata, modifier)
                is InspectionFormAI.OutputState.UseCase.MobilityInspection.DeviceInspection ->
                    DeviceSpeechModalHeader(inner.deviceMetadata, modifier)
            }
        is InspectionFormAI.OutputState.UseCase.IndustryServiceInspection ->
            Unit
    }
}

/**
 * A circular surface filled with white at 90% opacity and no content; its size and placement come
 * only from the modifier it is given.
 */
@Composable
internal fun LoadingIndicator(modifier: Modifier = Modifier) {
    DaldaroSurface(
        modifier = modifier,
        shape = CircleShape,
        color = MaterialTheme.daldaroMeaninglessColors.white.copy(alpha = 0.9f),
    ) {
    }
}

@Composable
private fun Preview() {
    AppTheme {
    }
}

@Composable
private fun InspectionSpeechUIPreview() {
    AppTheme {
    }
}
