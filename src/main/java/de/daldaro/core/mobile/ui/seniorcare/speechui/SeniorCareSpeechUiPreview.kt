/*
 * Builds an interactive Compose preview of the senior-care speech UI from fixed screen-state
 * presets and a set of toggles. The chosen preset and each toggle live in remembered state inside
 * SeniorCareSpeechUiPreview. A derived previewState is produced by copying the preset with the
 * toggles applied. Control rows at the top write back into that state through getter/setter lambda
 * pairs. Below them, SeniorCareSpeechUiRoot is drawn over a background title with a separate
 * speech button, and only the resident-selection view actions feed back into the toggles.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.SpeechButton
import de.daldaro.core.mobile.ui.SpeechButtonAlignment
import de.daldaro.core.mobile.ui.speechButtonDefaultSize
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRadioGroup
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState.ContentState
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.fakeSeniorCareFormAiOutputState
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.modelinference.focuspoint.FocusPoint

import kotlinx.datetime.LocalDateTime

/**
 * All presets below set isPreview = true, use ProcessedResult.empty and
 * SeniorCareNamingConfig.default, and otherwise differ in isRecording, currentSpeechText,
 * contentState and the first positional flag. That keeps them unequal to each other, which
 * stateButtons relies on when it compares by equality.
 */
private val blankState = SeniorCareSpeechUiScreenState(
    false,
    false,
    isRecording = false,
    speechText = "",
    currentSpeechText = "",
    contentState = ContentState.Blank,
    namingConfig = SeniorCareNamingConfig.default,
    null,
    false,
    ProcessedResult.empty,
    isPreview = true,
)

private val speechTextState = SeniorCareSpeechUiScreenState(
    false,
    false,
    isRecording = true,
    speechText = "",
    currentSpeechText = "200 ml Wasser getrunken",
    contentState = ContentState.Blank,
    namingConfig = SeniorCareNamingConfig.default,
    null,
    false,
    ProcessedResult.empty,
    isPreview = true,
)

private val loadingState = SeniorCareSpeechUiScreenState(
    false,
    false,
    isRecording = false,
    speechText = "",
    currentSpeechText = "",
    contentState = ContentState.Loading,
    namingConfig = SeniorCareNamingConfig.default,
    null,
    false,
    ProcessedResult.empty,
    isPreview = true,
)

private val autoSubmittingState = SeniorCareSpeechUiScreenState(
    false,
    false,
    isRecording = false,
    speechText = "",
    currentSpeechText = "",
    contentState = ContentState.AutoSubmitting(intentName = "Öffne Pflegeberichte"),
    namingConfig = SeniorCareNamingConfig.default,
    null,
    false,
    ProcessedResult.empty,
    isPreview = true,
)

/**
 * The Throwable is built once here, so the State buttons always compare against this same instance
 * rather than a freshly created error.
 */
private val errorState = SeniorCareSpeechUiScreenState(
    true,
    false,
    isRecording = false,
    speechText = "",
    currentSpeechText = "",
    contentState = ContentState.Error(error = Throwable("Error")),
    namingConfig = SeniorCareNamingConfig.default,
    null,
    false,
    ProcessedResult.empty,
    isPreview = true,
)

/**
 * Initial preset of the preview. Its SpeechResults content is the only one the resident, dirty and
 * form-card toggles act on. It takes its data from fakeSeniorCareFormAiOutputState and
 * fakeSpeechUICallbacks.
 */
private val resultsState = SeniorCareSpeechUiScreenState(
    true,
    false,
    isRecording = false,
    speechText = "",
    currentSpeechText = "",
    contentState = ContentState.SpeechResults(
        formAiOutputState = fakeSeniorCareFormAiOutputState,
        speechUiCallbacks = fakeSpeechUICallbacks,
        showResidentSelectionModal = false,
        false,
        uiContext = FakeSeniorCareSpeechUiContext(),
        validationResult = ContentState.SpeechResults.ValidationResult.Valid,
        false,
        null,
        slotDisclosureConfig = defaultSpeechUiSlotDisclosureConfig,
        true,
        false,
        false,
        true,
        unmatchedMeasureSelections = emptyList(),
    ),
    namingConfig = SeniorCareNamingConfig.default,
    null,
    false,
    ProcessedResult.empty,
    isPreview = true,
)

/**
 * Pulse form state with a fixed value of 80.0, every other form slot null, and a text validation
 * that is valid and highlighted.
 */
val pulseFormState = SeniorCareFormAI.SeniorCareFormState(
    formValidation = SeniorCareForm.PulseForm(value = 80.0, null, null, null, null, null, null),
    validation = SeniorCareFormValidation.PulseValidation(
        speechComplete = false,
        textValidation = NumberValidation(isValid = true, shouldHighlight = true),
        true,
        true,
        true,
        true,
        true,
    ),
    isPossiblyComplete = false,
    0,
    pendingSpotlight = FocusPoint.empty,
    adviceFailed = false,
)

/**
 * Blood-sugar counterpart of pulseFormState with the same value of 80.0 and a validation typed
 * with BLOOD_SUGAR.
 */
val bloodSugarFormState = SeniorCareFormAI.SeniorCareFormState(
    formValidation = SeniorCareForm.BloodSugarForm(value = 80.0, null, null, null, null),
    validation = SeniorCareFormValidation.SimpleVitalValidation(
        typeIdentifier = SeniorCareFormTypeIdentifier.BLOOD_SUGAR,
        speechComplete = false,
        textValidation = NumberValidation(isValid = true, shouldHighlight = true),
        true,
        true,
        true,
    ),
    isPossiblyComplete = false,
    0,
    pendingSpotlight = FocusPoint.empty,
    adviceFailed = false,
)

/**
 * Care-report form that the Form Card toggle puts into the results. The date and time are fixed,
 * so the preview renders the same on every run.
 */
val careReportFormState = SeniorCareFormAI.SeniorCareFormState(
    formValidation = SeniorCareForm.CareReportForm(
        text = SeniorCareForm.CareReportForm.TextSlot.Result(
            value = "Bewohner hat sich heute sehr wohl gefühlt.",
            isSpeechResult = false,
        ),
        isMultipleResult = false,
        resultsMerged = false,
        category = SeniorCareForm.CareReportForm.CategorySlot(value = DictionarySlotValue.Single(null), false),
        dateTime = LocalDateTime(year = 2022, month = 1, day = 1, hour = 12, minute = 0),
    ),
    validation = SeniorCareFormValidation.CareReportValidation(
        speechComplete = false,
        text = true,
        isCategoryValid = true,
        categoryRequired = true,
    ),
    isPossiblyComplete = false,
    0,
    pendingSpotlight = FocusPoint.empty,
    adviceFailed = false,
)

@Composable
private fun SeniorCareSpeechUiPreview() {
    // Holds the unmodified preset chosen in the State group. Toggle values are kept in separate
    // variables and merged later, so switching presets does not reset them.
    var screenState by remember { mutableStateOf(resultsState) }
    var speechButtonAlignment by remember { mutableStateOf(SpeechButtonAlignment.Center) }
    var isRecording by remember { mutableStateOf(false) }
    var multipleResults by remember { mutableStateOf(false) }
    var residentSelected by remember { mutableStateOf(false) }
    var residentSelectionModal by remember { mutableStateOf(false) }
    var hasSpeechText by remember { mutableStateOf(false) }
    var isDirty by remember { mutableStateOf(false) }
    var formCard by remember { mutableStateOf(true) }
    val screenPadding = 20.dp

    // The block is recomputed whenever one of the listed keys changes. speechButtonAlignment is
    // not a key because it goes straight to the root and never enters the state. Example: with
    // multipleResults on and hasSpeechText on, the copy gets resultCount 3 and currentSpeechText
    // "200 ml Wasser getrunken". With both off it gets 1 and "".
    val previewState = remember(screenState, isRecording, multipleResults, hasSpeechText, isDirty, formCard, residentSelected, residentSelectionModal) {
        screenState.copy(
            isRecording = isRecording,
            currentSpeechText = if (hasSpeechText) "200 ml Wasser getrunken" else "",
            contentState = screenState.contentState.let { contentState ->
                if (contentState is ContentState.SpeechResults) {
                    // Only SpeechResults content gets the resident, dirty and form overrides.
                    // residents.first() throws NoSuchElementException on an empty list, so the
                    // fake output state must hold at least one resident whenever Resident selected
                    // is on. With Form Card off, forms becomes an empty list.
                    contentState.copy(
                        formAiOutputState = contentState.formAiOutputState.copy(
                            selectedResident = if (residentSelected) contentState.formAiOutputState.residents.first().id else null,
                            isDirty = isDirty,
                            forms = if (formCard) listOf(careReportFormState) else emptyList(),
                        ),
                        isResidentSelectionModal = residentSelectionModal,
                    )
                } else {
                    // Blank, Loading, AutoSubmitting and Error content passes through untouched.
                    // The dirty, resident and form-card toggles therefore have no effect there,
                    // even if they were switched on earlier.
                    contentState
                }
            },
            resultCount = if (multipleResults) 3 else 1,
        )
    }
    AppTheme {
        Column {
            PreviewControls {
                PreviewControlRow("Is Recording") {
                    showStateButtons({ isRecording }, { isRecording = it })
                }
                PreviewControlRow("Multiple results") {
                    multipleResultsSwitch({ multipleResults }, { multipleResults = it })
                }
                // The row is hidden while not recording, but hasSpeechText keeps its value.
                // previewState still applies it to currentSpeechText, whatever isRecording is.
                if (isRecording) {
                    PreviewControlRow("Has Speech Text") {
                        hasSpeechTextSwitch({ hasSpeechText }, { hasSpeechText = it })
                    }
                }
                PreviewControlRadioGroup("State") {
                    stateButtons({ screenState }, { screenState = it })
                }
                PreviewControlRadioGroup("Alignment") {
                    alignmentButtons({ speechButtonAlignment }, { speechButtonAlignment = it })
                }
                // Checks the raw preset rather than previewState. This is equivalent because copy
                // keeps the content type unchanged.
                if (screenState.contentState is ContentState.SpeechResults) {
                    PreviewControlRow("Is Dirty") {
                        isDirtySwitch({ isDirty }, { isDirty = it })
                    }
                    PreviewControlRow("Resident selected") {
                        residentSelectedSwitch({ residentSelected }, { residentSelected = it })
                    }
                    PreviewControlRow("Resident Selection Modal") {
                        residentSelectionModalSwitch({ residentSelectionModal }, { residentSelectionModal = it })
                    }
                    PreviewControlRow("Form Card") {
                        formCardSwitch({ formCard }, { formCard = it })
                    }
                }
            }
            DaldaroSurface {
                Box {
                    // Composed first in the Box, so it lies underneath the speech UI. Any area the
                    // UI leaves uncovered shows this error-coloured title.
                    TitleSmall(
                        text = "Text in the background",
                        modifier = Modifier.background(MaterialTheme.colorScheme.error),
                    )

                    DummySpeechTextEditorCompositionLocalProvider {
                        // Positional arguments are, in order: the derived state, the 20 dp screen
                        // padding, a 0.dp value, the default speech button size, the selected
                        // alignment, and the action handler.
                        SeniorCareSpeechUiRoot(
                            previewState,
                            screenPadding,
                            0.dp,
                            speechButtonDefaultSize,
                            speechButtonAlignment,
                            { action ->
                                when (action) {
                                    // Only the resident-selection actions change local state:
                                    // Close and Show set the modal flag. Every other action is
                                    // answered with Unit, so submitting, paging results or editing
                                    // speech does nothing in the preview.
                                    SeniorCareSpeechUiViewAction.CloseResidentSelection -> residentSelectionModal = false
                                    SeniorCareSpeechUiViewAction.CloseSubmitErrorModal,
                                    SeniorCareSpeechUiViewAction.Discard -> Unit
                                    is SeniorCareSpeechUiViewAction.ManuallySelectResident -> {
                                        // Any manual selection turns the toggle on, and
                                        // previewState then selects the first resident's id, not
                                        // the resident carried by the action. The modal is also
                                        // closed.
                                        residentSelected = true
                                        residentSelectionModal = false
                                    }
                                    is SeniorCareSpeechUiViewAction.AcceptSuggestion,
                                    is SeniorCareSpeechUiViewAction.SetUserFormFilter -> Unit
                                    SeniorCareSpeechUiViewAction.ShowResidentSelection -> residentSelectionModal = true
                                    SeniorCareSpeechUiViewAction.Submit,
                                    is SeniorCareSpeechUiViewAction.UpdateState,
                                    is SeniorCareSpeechUiViewAction.ShowAllMeasuresModal,
                                    SeniorCareSpeechUiViewAction.CloseUnmatchedMeasureModal,
                                    is SeniorCareSpeechUiViewAction.FinishUnmatchedMeasureSelection,
                                    is SeniorCareSpeechUiViewAction.ReportError,
                                    is SeniorCareSpeechUiViewAction.PrevResult,
                                    is SeniorCareSpeechUiViewAction.NextResult,
                                    is SeniorCareSpeechUiViewAction.SpeechTextEditorLogUserAnalytics,
                                    SeniorCareSpeechUiViewAction.SpeechTextEditorSpeechReset,
                                    SeniorCareSpeechUiViewAction.ScrimClick,
                                    is SeniorCareSpeechUiViewAction.SpeechTextEditorClaimSpeechButton,
                                    is SeniorCareSpeechUiViewAction.SpeechTextEditorReleaseSpeechButton,
                                    is SeniorCareSpeechUiViewAction.AddAssessment,
                                    SeniorCareSpeechUiViewAction.CloseAddAssessmentModal,
                                    SeniorCareSpeechUiViewAction.ShowAddAssessmentModal,
                                    is SeniorCareSpeechUiViewAction.UnmatchedMeasuresShown,
                                    is SeniorCareSpeechUiViewAction.AllMeasuresSearchUsed -> Unit
                                }
                            },
                        )
                        // The speech button is placed on its own, bottom-centred with
                        // screenPadding below it. The Alignment radio group therefore never moves
                        // this button; it only reaches SeniorCareSpeechUiRoot.
                        Box(
                            modifier = Modifier
                                .padding(bottom = screenPadding)
                                .align(Alignment.BottomCenter),
                        ) {
                            // Reflects the Is Recording toggle. Both click callbacks are empty
                            // lambdas, so pressing it changes no state.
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

/**
 * Each click replaces the preset held in screenState. The resulting state is unmodified, which
 * keeps the equality checks below valid. The toggles are applied afterwards only in previewState.
 */
@Composable
private fun stateButtons(state: () -> SeniorCareSpeechUiScreenState, setState: (SeniorCareSpeechUiScreenState) -> Unit) {
    // Each button compares the current preset with its own preset by equality. Only the button for
    // the preset now in use is disabled.
    Button(
        text = "Blank",
        disabled = state() == blankState,
        onClick = { setState(blankState) },
    )
    Button(
        text = "Loading",
        disabled = state() == loadingState,
        onClick = { setState(loadingState) },
    )
    Button(
        text = "Auto Submitting",
        disabled = state() == autoSubmittingState,
        onClick = { setState(autoSubmittingState) },
    )
    Button(
        text = "Error",
        disabled = state() == errorState,
        onClick = { setState(errorState) },
    )
    Button(
        text = "Result",
        disabled = state() == resultsState,
        onClick = { setState(resultsState) },
    )
}

/**
 * Same disable-the-current-choice scheme as the State buttons, applied to the three
 * SpeechButtonAlignment values. Equality here is plain comparison of the selected value.
 */
@Composable
private fun alignmentButtons(alignment: () -> SpeechButtonAlignment, setAlignment: (SpeechButtonAlignment) -> Unit) {
    Button(
        text = "Center",
        disabled = alignment() == SpeechButtonAlignment.Center,
        onClick = { setAlignment(SpeechButtonAlignment.Center) },
    )

    Button(
        text = "Start",
        disabled = alignment() == SpeechButtonAlignment.Start,
        onClick = { setAlignment(SpeechButtonAlignment.Start) },
    )

    Button(
        text = "End",
        disabled = alignment() == SpeechButtonAlignment.End,
        onClick = { setAlignment(SpeechButtonAlignment.End) },
    )
}

/**
 * Renders one switch bound to isRecording. Turning it off also hides the Has Speech Text row,
 * though that flag keeps its value.
 */
@Composable
private fun showStateButtons(recording: () -> Boolean, setRecording: (Boolean) -> Unit) {
    DaldaroSwitch(
        checked = recording(),
        onCheckedChange = { checked -> setRecording(checked) },
    )
}

@Composable
private fun multipleResultsSwitch(multipleResults: () -> Boolean, setMultipleResults: (Boolean) -> Unit) {
    // Turning this on makes previewState report three results instead of one. The Prev and Next
    // actions it may enable are ignored by the handler.
    DaldaroSwitch(
        checked = multipleResults(),
        onCheckedChange = { checked -> setMultipleResults(checked) },
    )
}

@Composable
private fun hasSpeechTextSwitch(hasSpeechText: () -> Boolean, setHasSpeechText: (Boolean) -> Unit) {
    // Only visible while recording. When on, previewState fills currentSpeechText with "200 ml
    // Wasser getrunken"; when off, it uses "".
    DaldaroSwitch(
        checked = hasSpeechText(),
        onCheckedChange = { checked -> setHasSpeechText(checked) },
    )
}

@Composable
private fun isDirtySwitch(isDirty: () -> Boolean, setIsDirty: (Boolean) -> Unit) {
    // Sets isDirty on the form AI output state, and only while the content is SpeechResults.
    DaldaroSwitch(
        checked = isDirty(),
        onCheckedChange = { checked -> setIsDirty(checked) },
    )
}

@Composable
private fun residentSelectedSwitch(residentSelected: () -> Boolean, setResidentSelected: (Boolean) -> Unit) {
    // On selects the first resident's id; off sets selectedResident back to null.
    // ManuallySelectResident can also switch it on.
    DaldaroSwitch(
        checked = residentSelected(),
        onCheckedChange = { setResidentSelected(it) },
    )
}

@Composable
private fun residentSelectionModalSwitch(modal: () -> Boolean, setModal: (Boolean) -> Unit) {
    // Shares its flag with the ShowResidentSelection and CloseResidentSelection actions, so the
    // switch and the modal's own buttons stay in sync.
    DaldaroSwitch(
        checked = modal(),
        onCheckedChange = { setModal(it) },
    )
}

@Composable
private fun formCardSwitch(formCard: () -> Boolean, setFormCard: (Boolean) -> Unit) {
    // On puts careReportFormState as the single entry of forms; off leaves forms empty.
    // pulseFormState and bloodSugarFormState are never used by the preview.
    DaldaroSwitch(
        checked = formCard(),
        onCheckedChange = { setFormCard(it) },
    )
}
