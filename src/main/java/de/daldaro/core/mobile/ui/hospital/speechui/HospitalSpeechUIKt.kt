/*
 * Draws the hospital speech overlay from a HospitalSpeechUiScreenState: a full-screen stack that
 * can dim and blur what lies beneath, a bottom-anchored content area chosen by the kind of content
 * state, and a layer above the speech button for a loading spinner and the live speech text.
 * Everything it draws comes from the state argument, and every user intent leaves through onAction
 * as a HospitalSpeechUiViewAction. bottomOffset and buttonSize only reserve room for the speech
 * button; the caller draws the button, as the preview does. The rest of the file holds sample
 * states and an interactive preview that derives a modified state from a chosen sample before
 * handing it to HospitalSpeechUI.
 */
@file:JvmName("HospitalSpeechUIKt")

package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.defaultEnterAnimation
import de.daldaro.core.mobile.ui.defaultExitAnimation
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.SpeechButton
import de.daldaro.core.mobile.ui.SpeechButtonAlignment
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.graphics.BlurRequester
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState.ContentState
import de.daldaro.core.mobile.ui.modeldownload.SpeechUiModelDownloadCard
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRadioGroup
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.speechui.views.AutoSubmitBar
import de.daldaro.core.mobile.ui.speechui.views.Backdrop
import de.daldaro.core.mobile.ui.speechui.views.SpeechTextBox
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiSubmitOrCancelFailedModal
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.fakeHospitalFormAiOutputState
import de.daldaro.core.shared.forms.hospital.logic.NumberValidation
import de.daldaro.modelinference.focuspoint.FocusPoint

import kotlinx.datetime.LocalDateTime

/**
 * Side inset used by both the error box and the speech text box, so their edges line up.
 */
val SPEECH_UI_CONTENT_HORIZONTAL_PADDING = 20.dp
val SPEECH_UI_BUTTONS_BAR_HEIGHT = 64.dp
/**
 * Used as the error box's top padding, keeping it clear of the top of the screen.
 */
val SPEECH_UI_OUTER_PADDING = Space.s12
/**
 * The error box's bottom padding is bottomOffset plus this value, without buttonSize, so unlike
 * the auto-submit bar and the overlay layer it reaches down into the button's height.
 */
val SPEECH_UI_ERROR_BOX_SPEECH_BUTTON_OVERHANG = Space.s16
/**
 * Gap between the speech button's top edge and content placed above it; the bottom padding there
 * is always buttonSize + bottomOffset + this value.
 */
val SPEECH_UI_CONTENT_OVER_SPEECH_BUTTON_PADDING_BOTTOM = Space.s12

/**
 * allowRecordingIndicator gates only the speech text box, so a caller can hide the live transcript
 * while recording goes on. bottomOffset is the button's distance from the bottom and buttonSize
 * its height; together they decide how far each piece of content is lifted.
 */
@Composable
fun HospitalSpeechUI(
    allowRecordingIndicator: Boolean,
    state: HospitalSpeechUiScreenState,
    bottomOffset: Dp,
    buttonSize: Dp,
    config: HospitalNamingConfig,
    onAction: (HospitalSpeechUiViewAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Shown whenever submitErrorMessage is non-null, whatever the content state, and composed
    // outside the main Box. Closing only sends CloseSubmitErrorModal, so the modal stays until the
    // caller clears the message in the state.
    state.submitErrorMessage?.let {
        SpeechUiSubmitOrCancelFailedModal(
            { onAction(HospitalSpeechUiViewAction.CloseSubmitErrorModal) },
            it
        )
    }

    // Children are stacked in call order, so the blur and backdrop come first and every later
    // layer draws above them.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Given the same showScrim flag as Backdrop, so the blur and the backdrop switch on and
        // off together.
        BlurRequester(state.showScrim)

        // Drawn below all content and tagged for UI tests.
        Backdrop(
            state.showScrim,
            Modifier.daldaroTestTag("hospital_speech_ui_backdrop")
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // contentKey is the state's class, so a new instance of the same kind (for example an
            // updated SpeechResults) redraws in place without a transition, and the animation runs
            // only when the kind changes. SizeTransform(clip = false) lets content outgrow its
            // bounds during the size change instead of being cut off.
            AnimatedContent(
                targetState = state.contentState,
                transitionSpec = {
                    (defaultEnterAnimation togetherWith fadeOut()) using SizeTransform(clip = false)
                },
                contentAlignment = Alignment.BottomCenter,
                contentKey = { it::class }
            ) { targetContentState ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Blank and Loading draw nothing here; the loading spinner lives in the
                    // overlay layer below, where it can also depend on isRecording.
                    when (targetContentState) {
                        is HospitalSpeechUiScreenState.ContentState.Blank -> {}

                        is HospitalSpeechUiScreenState.ContentState.Loading -> {}

                        is HospitalSpeechUiScreenState.ContentState.ModelDownloading -> {
                            SpeechUiModelDownloadCard(
                                {
                                    // Cancelling the model download is reported as Discard, the
                                    // same action the error box sends.
                                    onAction(HospitalSpeechUiViewAction.Discard)
                                },
                                SpeechButtonAlignment.Center,
                                buttonSize,
                                bottomOffset
                            )
                        }

                        is HospitalSpeechUiScreenState.ContentState.SpeechResults -> {
                            // Receives the whole SpeechResults state plus the button geometry, so
                            // it can do its own layout around the button.
                            HospitalSpeechResults(
                                targetContentState,
                                config,
                                buttonSize,
                                bottomOffset,
                                onAction
                            )
                        }

                        is HospitalSpeechUiScreenState.ContentState.Error -> {
                            // Padding is applied in order: navigation bar first, then the side
                            // inset, then top and bottom. With the preview's bottomOffset of 20dp
                            // the bottom padding is 20dp plus the overhang, on top of the
                            // navigation bar inset.
                            HospitalSpeechUiUnknownErrorBox(
                                targetContentState.error,
                                { onAction(HospitalSpeechUiViewAction.Discard) },
                                Modifier
                                    .navigationBarsPadding()
                                    .padding(
                                        horizontal = SPEECH_UI_CONTENT_HORIZONTAL_PADDING,
                                    )
                                    .padding(
                                        top = SPEECH_UI_OUTER_PADDING,
                                        bottom = bottomOffset +
                                                SPEECH_UI_ERROR_BOX_SPEECH_BUTTON_OVERHANG,
                                    )
                            )
                        }

                        is HospitalSpeechUiScreenState.ContentState.AutoSubmitting -> {
                            // Bottom padding uses the same formula as the overlay layer, so the
                            // bar sits just above the speech button.
                            AutoSubmitBar(
                                targetContentState.intentName,
                                Modifier
                                    .navigationBarsPadding()
                                    .padding(
                                        bottom = buttonSize + bottomOffset +
                                                SPEECH_UI_CONTENT_OVER_SPEECH_BUTTON_PADDING_BOTTOM
                                    )
                            )
                        }
                    }
                }
            }

            // Composed after AnimatedContent, so the spinner and speech text draw on top of
            // whatever content is showing. Its bottom padding keeps both just above the speech
            // button.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .padding(
                        bottom = buttonSize + bottomOffset +
                                SPEECH_UI_CONTENT_OVER_SPEECH_BUTTON_PADDING_BOTTOM
                    ),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Loading indicator
                AnimatedVisibility(
                    visible = state.contentState is HospitalSpeechUiScreenState.ContentState.Loading &&
                            !state.isRecording,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Visible only in Loading while not recording. It shares a bottom-centred slot
                    // with the speech text box, so while recording the spinner fades out instead
                    // of overlapping the transcript.
                    LoadingIndicator()
                }

                // Speech text box
                AnimatedVisibility(
                    visible = when (state.contentState) {
                        is HospitalSpeechUiScreenState.ContentState.AutoSubmitting,
                        is HospitalSpeechUiScreenState.ContentState.Error -> {
                            // Auto-submitting and error hide the transcript even while recording,
                            // so it never covers the bar or the error box.
                            false
                        }

                        is HospitalSpeechUiScreenState.ContentState.Loading,
                        is HospitalSpeechUiScreenState.ContentState.ModelDownloading,
                        is HospitalSpeechUiScreenState.ContentState.SpeechResults -> {
                            // In these states the transcript appears only while recording and only
                            // if the caller allows the indicator; if either is false nothing is
                            // shown here.
                            state.isRecording && allowRecordingIndicator
                        }

                        is HospitalSpeechUiScreenState.ContentState.Blank -> {
                            // Same rule as above. The preview passes allowRecordingIndicator =
                            // false, so there the box stays hidden even with "Is Recording"
                            // switched on.
                            state.isRecording && allowRecordingIndicator
                        }
                    },
                    enter = defaultEnterAnimation,
                    exit = defaultExitAnimation,
                ) {
                    // Final and partial results are passed separately in that order; the preview
                    // fills only the partial one.
                    SpeechTextBox(
                        state.finalSpeechResult,
                        state.partialSpeechResult,
                        Modifier
                            .padding(horizontal = SPEECH_UI_CONTENT_HORIZONTAL_PADDING)
                            .daldaroTestTag("hospital_speech_ui_speech_text_box"),
                    )
                }
            }
        }
    }
}

/**
 * Circular progress spinner on a circle-shaped surface whose colour is the theme surface at 90%
 * alpha, so the backdrop shows through slightly.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier
) {
    DaldaroSurface(
        modifier.daldaroTestTag("hospital_speech_ui_loading_indicator"),
        CircleShape,
        MaterialTheme.daldaroColors.surface.copy(alpha = 0.9f),
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Sample states built with positional arguments; the preview's State buttons compare the current
 * selection to these instances with ==.
 */
private val blankState = HospitalSpeechUiScreenState(
    false,
    false,
    false,
    "",
    "",
    ContentState.Blank,
    null
)

private val speechTextState = HospitalSpeechUiScreenState(
    false,
    false,
    true,
    "",
    "200 ml Wasser getrunken",
    ContentState.Blank,
    null
)

private val loadingState = HospitalSpeechUiScreenState(
    false,
    false,
    false,
    "",
    "",
    ContentState.Loading,
    null
)

private val autoSubmittingState = HospitalSpeechUiScreenState(
    false,
    false,
    false,
    "",
    "",
    ContentState.AutoSubmitting("Öffne Pflegeberichte"),
    null
)

/**
 * Its Throwable is created once here, so the preview shows the same error object each time this
 * state is chosen.
 */
private val errorState = HospitalSpeechUiScreenState(
    true,
    false,
    false,
    "",
    "",
    ContentState.Error(Throwable("Error")),
    null
)

/**
 * Starting state of the preview: results from the fake form AI output, marked valid. The preview
 * overrides patient selection, dirtiness, form list and modal visibility on top of it.
 */
private val resultsState = HospitalSpeechUiScreenState(
    true,
    true,
    false,
    "",
    "",
    ContentState.SpeechResults(
        fakeHospitalFormAiOutputState,
        fakeHospitalSpeechUICallbacks,
        false,
        FakeHospitalSpeechUiContext(),
        ContentState.SpeechResults.ValidationResult.Valid,
        false,
        null
    ),
    null
)

/**
 * Sample pulse form state with a fixed timestamp, a value of 80.0 and a comment, plus a matching
 * validation result.
 */
val pulseFormState = HospitalFormAI.HospitalFormState(
    HospitalForm.PulseForm(
        80.0,
        null,
        null,
        null,
        "this is a comment",
        LocalDateTime(2022, 1, 1, 12, 0),
        false
    ),
    HospitalFormValidation.PulseValidation(
        false,
        NumberValidation(true, true),
        true,
        true,
        true,
        true,
        true
    ),
    false,
    0,
    FocusPoint.empty,
    false
)

/**
 * Sample blood sugar form state whose validation is tagged with the BLOOD_SUGAR type identifier.
 */
val bloodSugarFormState = HospitalFormAI.HospitalFormState(
    HospitalForm.BloodSugarForm(
        80.0,
        null,
        null,
        LocalDateTime(2022, 1, 1, 12, 0),
        false
    ),
    HospitalFormValidation.SimpleVitalValidation(
        HospitalFormTypeIdentifier.BLOOD_SUGAR,
        false,
        NumberValidation(true, true),
        true,
        true,
        true
    ),
    false,
    0,
    FocusPoint.empty,
    false
)

/**
 * Sample care report form state with a text result and no category chosen; the preview puts it
 * into formStates when "Form Card" is on.
 */
val careReportFormState = HospitalFormAI.HospitalFormState(
    HospitalForm.CareReportForm(
        HospitalForm.CareReportForm.TextSlot.Result(
            "Bewohner hat sich heute sehr wohl gefühlt.",
            false
        ),
        false,
        false,
        HospitalForm.CareReportForm.CategorySlot(
            DictionarySlotValue.Single(null),
            false
        ),
        LocalDateTime(2022, 1, 1, 12, 0)
    ),
    HospitalFormValidation.CareReportValidation(false, true, true, true),
    false,
    0,
    FocusPoint.empty,
    false
)

/**
 * Interactive preview. One state variable holds the chosen sample, and separate toggles are
 * applied on top of it to build previewState, so the samples themselves are never modified.
 */
@Composable
private fun HospitalSpeechUiPreview() {
    // Always holds one of the sample instances unchanged, which lets the buttons below disable the
    // active choice by comparing with ==.
    var state by remember {
        mutableStateOf(resultsState)
    }

    // Toggle values survive switching samples; they are reapplied to whichever sample is chosen
    // next.
    var isRecording by remember { mutableStateOf(false) }
    var isPatientSelected by remember { mutableStateOf(false) }
    var isPatientSelectionModalOpen by remember { mutableStateOf(false) }
    var hasSpeechText by remember { mutableStateOf(false) }
    var isDirty by remember { mutableStateOf(false) }
    var showFormCard by remember { mutableStateOf(true) }

    // Shared by HospitalSpeechUI and the padding around the preview's SpeechButton, so the
    // reserved space and the drawn button line up.
    val bottomOffset = 20.dp

    // Applies the preview controls to the selected screen state
    val previewState = remember(
        state,
        isRecording,
        hasSpeechText,
        isDirty,
        showFormCard,
        isPatientSelected,
        isPatientSelectionModalOpen
    ) {
        // isRecording and the partial text are overridden for every sample; the remaining
        // overrides apply only to SpeechResults, and other content states pass through unchanged.
        state.copy(
            isRecording = isRecording,
            partialSpeechResult = if (hasSpeechText) "200 ml Wasser getrunken" else "",
            contentState = when (val contentState = state.contentState) {
                is ContentState.SpeechResults -> contentState.copy(
                    formAiOutputState = contentState.formAiOutputState.copy(
                        selectedPatientId = if (isPatientSelected) {
                            // Takes the first patient from the fake output, so this needs that
                            // list to be non-empty; first() throws on an empty list.
                            contentState.formAiOutputState.patients.first().id
                        } else {
                            null
                        },
                        isDirty = isDirty,
                        formStates = if (showFormCard) listOf(careReportFormState) else emptyList(),
                    ),
                    showPatientSelectionModal = isPatientSelectionModalOpen,
                )

                else -> contentState
            },
        )
    }

    // Controls are placed above the speech UI in one column inside the app theme.
    AppTheme {
        DaldaroSurface {
            Column {
                // Controls
                PreviewControls {
                    PreviewControlRow("Is Recording") {
                        DaldaroSwitch(isRecording, { isRecording = it })
                    }

                    // Shown only while recording. Its value is kept while hidden and takes effect
                    // again once recording is switched back on.
                    if (isRecording) {
                        PreviewControlRow("Has Speech Text") {
                            DaldaroSwitch(hasSpeechText, { hasSpeechText = it })
                        }
                    }

                    // Each button is disabled while its sample is the current one; this works
                    // because state always holds the sample itself and never the derived
                    // previewState.
                    PreviewControlRadioGroup("State") {
                        Button(
                            onClick = { state = blankState },
                            text = "Blank",
                            disabled = state == blankState,
                        )

                        Button(
                            onClick = { state = loadingState },
                            text = "Loading",
                            disabled = state == loadingState,
                        )

                        Button(
                            onClick = { state = autoSubmittingState },
                            text = "Auto Submitting",
                            disabled = state == autoSubmittingState,
                        )

                        Button(
                            onClick = { state = errorState },
                            text = "Error",
                            disabled = state == errorState,
                        )

                        Button(
                            onClick = { state = resultsState },
                            text = "Result",
                            disabled = state == resultsState,
                        )
                    }

                    // These toggles change only SpeechResults content, so they are shown just for
                    // that state.
                    if (state.contentState is ContentState.SpeechResults) {
                        PreviewControlRow("Is Dirty") {
                            DaldaroSwitch(isDirty, { isDirty = it })
                        }
                        PreviewControlRow("Patient selected") {
                            DaldaroSwitch(isPatientSelected, { isPatientSelected = it })
                        }
                        PreviewControlRow("Patient Selection Modal") {
                            DaldaroSwitch(isPatientSelectionModalOpen, { isPatientSelectionModalOpen = it })
                        }

                        PreviewControlRow("Form Card") {
                            DaldaroSwitch(showFormCard, { showFormCard = it })
                        }
                    }
                }

                // The red title behind the speech UI makes the backdrop and blur visible in the
                // preview.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Some content to demonstrate the backdrop blur
                    TitleSmall(
                        "Text in the background",
                        Modifier.background(
                            color = MaterialTheme.colorScheme.error
                        )
                    )

                    DummySpeechTextEditorCompositionLocalProvider {
                        // Speech UI
                        HospitalSpeechUI(
                            allowRecordingIndicator = false,
                            state = previewState,
                            bottomOffset = bottomOffset,
                            buttonSize = SpeechButtonDefaults.size,
                            config = HospitalNamingConfig.default,
                            onAction = { action ->
                                when (action) {
                                    // Only the patient-selection actions change preview state
                                    // here; all other actions are ignored.
                                    HospitalSpeechUiViewAction.ClosePatientSelection -> {
                                        isPatientSelectionModalOpen = false
                                    }

                                    HospitalSpeechUiViewAction.CloseSubmitErrorModal,
                                    HospitalSpeechUiViewAction.Discard -> {}

                                    is HospitalSpeechUiViewAction.ManuallySelectPatient -> {
                                        // A manual selection marks a patient as selected and
                                        // closes the modal, which mirrors what the toggles can set
                                        // by hand.
                                        isPatientSelected = true
                                        isPatientSelectionModalOpen = false
                                    }

                                    is HospitalSpeechUiViewAction.SetUserFormFilter -> {}

                                    HospitalSpeechUiViewAction.ShowPatientSelection -> {
                                        isPatientSelectionModalOpen = true
                                    }

                                    HospitalSpeechUiViewAction.Submit,
                                    is HospitalSpeechUiViewAction.UpdateState,
                                    is HospitalSpeechUiViewAction.ReportError -> {}
                                }
                            }
                        )

                        // Composed after HospitalSpeechUI so the button draws on top of the
                        // overlay, placed bottomOffset above the bottom edge.
                        Box(
                            modifier = Modifier
                                .padding(bottom = bottomOffset)
                                .align(Alignment.BottomCenter)
                        ) {
                            // The recording flag follows the "Is Recording" toggle; both callbacks
                            // do nothing in the preview.
                            SpeechButton(
                                isRecording,
                                {},
                                {},
                                Modifier,
                            )
                        }
                    }
                }
            }
        }
    }
}
