/*
 * Maps one snapshot of the combined source values to a screen state and emits it to the collector.
 * The values array is read by fixed position, so it needs at least 21 entries in exactly this
 * order, and a wrong type at any position throws. The form-AI state, the auto-submit state and the
 * model-download popup flag choose the content state. Listening is derived from that content
 * state, and the recording and speech-text values pass through into the emitted state.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAIAutoSubmit
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SeniorCareSpeechUiViewModel.emitScreenState(
    collector: FlowCollector<SeniorCareSpeechUiScreenState>,
    values: Array<Any?>,
) {
    // Each index must hold the value of the matching flow in the combiner's array; a null at a
    // non-nullable position throws on the cast.
    val isRecording = values[0] as Boolean
    // A null speech result becomes ProcessedResult.empty, so the decode calls below never receive
    // null.
    val speechText = values[1] as ProcessedResult? ?: ProcessedResult.empty
    val editorIsRecording = values[2] as Boolean
    val editorSpeechText = values[3] as ProcessedResult? ?: ProcessedResult.empty
    val formState = values[4] as FormAiState<*>
    val hasDebouncedError = values[5] as Boolean
    val autoSubmitState = values[6] as SeniorCareFormAIAutoSubmit.State
    val showResidentSelectionModal = values[7] as Boolean
    val showAddAssessmentModal = values[8] as Boolean
    val namingConfig = values[9] as SeniorCareNamingConfig
    val didReportError = values[10] as Boolean
    val slotDisclosureConfig = values[11] as SpeechUiSlotDisclosureConfig
    val isAddAssessmentButtonEnabled = values[12] as Boolean
    val isRemovableCategoriesEnabled = values[13] as Boolean
    val isAssessmentRevertToCareReportEnabled = values[14] as Boolean
    val isShowUnmatchedMeasuresEnabled = values[15] as Boolean
    // Null passes through unchanged into the SpeechResults state.
    val unmatchedMeasureSelectionState = values[16] as UnmatchedMeasureSelectionState?
    // The element type is erased at runtime, so the elements are not checked here.
    val areaFilteredResidentIds = values[17] as List<String>
    val isPartialResultsEnabled = values[18] as Boolean
    val submitErrorMessage = values[19] as UiText?
    val showModelDownloadPopup = values[20] as Boolean

    // In both inactive cases the download popup takes priority, so an error while the popup is
    // shown yields ModelDownloading, not Error.
    val contentState = when (formState) {
        is FormAiState.Inactive.Error -> when {
            showModelDownloadPopup -> SeniorCareSpeechUiScreenState.ContentState.ModelDownloading

            // The error is shown only once hasDebouncedError is true; until then an error state
            // displays as Loading.
            hasDebouncedError -> SeniorCareSpeechUiScreenState.ContentState.Error(
                error = formState.error,
            )

            else -> SeniorCareSpeechUiScreenState.ContentState.Loading
        }

        is FormAiState.Inactive.Idle -> when {
            showModelDownloadPopup -> SeniorCareSpeechUiScreenState.ContentState.ModelDownloading

            else -> SeniorCareSpeechUiScreenState.ContentState.Loading
        }

        is FormAiState.Active<*> -> {
            // An active state's payload must be a SeniorCareFormAI.OutputState; any other payload
            // throws here.
            val safeMappingFormState = formState.state as SeniorCareFormAI.OutputState
            when (autoSubmitState) {
                is SeniorCareFormAIAutoSubmit.State.AutoSubmitting -> {
                    // getValue throws NoSuchElementException if the auto-submit intent has no
                    // entry in the form config's intent options.
                    val autoSubmitAction = safeMappingFormState.formConfig.action.simpleIntent.intentOptions
                        .getValue(autoSubmitState.intent)

                    SeniorCareSpeechUiScreenState.ContentState.AutoSubmitting(
                        intentName = autoSubmitAction.intent,
                    )
                }

                SeniorCareFormAIAutoSubmit.State.Pending -> SeniorCareSpeechUiScreenState.ContentState.Loading

                SeniorCareFormAIAutoSubmit.State.AutoSubmitted -> SeniorCareSpeechUiScreenState.ContentState.Blank

                // A failed auto-submit and a form that cannot auto-submit are handled alike: Blank
                // while there are no form states and no edits, otherwise the full results.
                SeniorCareFormAIAutoSubmit.State.FailedAutoSubmit,
                SeniorCareFormAIAutoSubmit.State.NotAutoSubmittable,
                -> when {
                    // Blank until the form has states or has been edited.
                    safeMappingFormState.formStates.isEmpty() && !safeMappingFormState.isDirty ->
                        SeniorCareSpeechUiScreenState.ContentState.Blank

                    else -> SeniorCareSpeechUiScreenState.ContentState.SpeechResults(
                        formAiOutputState = safeMappingFormState,
                        speechUiCallbacks = seniorCareSpeechUiCallbacks,
                        showResidentSelectionModal = showResidentSelectionModal,
                        showAddAssessmentModal = showAddAssessmentModal,
                        uiContext = createUiContext(speechText = safeMappingFormState.text),
                        validationResult = safeMappingFormState.toSpeechUiValidationResult(
                            namingConfig = namingConfig,
                        ),
                        didReportError = didReportError,
                        requiredResidentSelection = safeMappingFormState.createRequiredResidentSelection(
                            areaFilteredResidentIds = areaFilteredResidentIds,
                        ),
                        slotDisclosureConfig = slotDisclosureConfig,
                        isAddAssessmentButtonEnabled = isAddAssessmentButtonEnabled,
                        isRemovableCategoriesEnabled = isRemovableCategoriesEnabled,
                        isAssessmentRevertToCareReportEnabled = isAssessmentRevertToCareReportEnabled,
                        isShowUnmatchedMeasuresEnabled = isShowUnmatchedMeasuresEnabled,
                        unmatchedMeasureSelectionState = unmatchedMeasureSelectionState,
                        areaFilteredResidentIds = areaFilteredResidentIds,
                    )
                }
            }
        }
    }

    // Of the content states built above, SpeechResults, Error and ModelDownloading count as
    // listening, while Loading, Blank and AutoSubmitting do not.
    val listening = contentState is SeniorCareSpeechUiScreenState.ContentState.SpeechResults ||
            contentState is SeniorCareSpeechUiScreenState.ContentState.Error ||
            contentState is SeniorCareSpeechUiScreenState.ContentState.ModelDownloading

    // All arguments except showTextBox are positional, so their order must match the state's
    // constructor; the second argument is always false here.
    collector.emit(
        SeniorCareSpeechUiScreenState(
            listening,
            false,
            isRecording,
            PreTokenizer.decode(speechText.final),
            PreTokenizer.decode(speechText.partial),
            contentState,
            namingConfig,
            submitErrorMessage,
            editorIsRecording,
            editorSpeechText,
            showTextBox = isPartialResultsEnabled,
        ),
    )
}
