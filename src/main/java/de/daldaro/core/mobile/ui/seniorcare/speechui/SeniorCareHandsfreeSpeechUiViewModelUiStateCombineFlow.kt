/*
 * Builds the speech screen state by combining six source flows with values captured at
 * construction. Each time any source emits, the latest six values are read by position, the form
 * AI state decides the content state, and a full screen state is emitted downstream. The flows
 * array must hold, in this order, the recording flag, the partial processed result, the API
 * connection flag, the final processed result, the form AI state and the resident list. Captured
 * values stay fixed for this instance, so new selections or flags need a new flow.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Flow of [SeniorCareSpeechUiScreenState], combined from the view model's source flows
 * and the values captured when the flow was built.
 */
internal class SeniorCareHandsfreeSpeechUiViewModelUiStateCombineFlow(
    private val flows: Array<Flow<Any?>>,
    private val showModelDownloadPopup: Boolean,
    private val viewModel: SeniorCareHandsfreeSpeechUiViewModel,
    private val showResidentSelectionModal: Boolean,
    private val showAddAssessmentModal: Boolean,
    private val selectedResultId: String,
    private val namingConfig: SeniorCareNamingConfig,
    private val resultIdsWithReportedError: Set<String>,
    private val slotDisclosureConfig: SpeechUiSlotDisclosureConfig,
    private val isAddAssessmentButtonEnabled: Boolean,
    private val isRemovableCategoriesEnabled: Boolean,
    private val isAssessmentRevertToCareReportEnabled: Boolean,
    private val isShowUnmatchedMeasuresEnabled: Boolean,
    private val unmatchedMeasureSelectionState: UnmatchedMeasureSelectionState?,
    private val submitErrorMessage: UiText?,
    private val numResults: Int,
    private val selectedResultIndex: Int?,
    private val partialResultEnabled: Boolean
) : Flow<SeniorCareSpeechUiScreenState> {

    /**
     * Each collection runs its own combine, and combine emits nothing until every source flow has
     * emitted at least once.
     */
    override suspend fun collect(collector: FlowCollector<SeniorCareSpeechUiScreenState>) {
        combine(*flows) { data ->
            val isRecording = data[0] as Boolean
            // These casts depend on the flow order; a source in the wrong slot throws on the first
            // combined emission and ends collection.
            val partialProcessedResult = data[1] as ProcessedResult
            val isApiConnected = data[2] as Boolean
            val finalProcessedResult = data[3] as ProcessedResult
            // Type arguments are erased, so only the FormAiState type is checked here, not its
            // output state.
            @Suppress("UNCHECKED_CAST")
            val formAiState = data[4] as FormAiState<out SeniorCareFormAI.OutputState>
            // The element type is fixed by the functions the list is handed to.
            @Suppress("UNCHECKED_CAST")
            val residents = data[5] as List<Nothing>

            // Idle maps to Loading; an inactive error shows the download state while the popup
            // flag is set, otherwise the error itself; an active state yields the speech results
            // built from its output state and the captured values.
            val contentState: SeniorCareSpeechUiScreenState.ContentState = when (formAiState) {
                is FormAiState.Inactive.Idle -> SeniorCareSpeechUiScreenState.ContentState.Loading
                is FormAiState.Inactive.Error -> if (showModelDownloadPopup) {
                    SeniorCareSpeechUiScreenState.ContentState.ModelDownloading
                } else {
                    SeniorCareSpeechUiScreenState.ContentState.Error(formAiState.error)
                }

                is FormAiState.Active -> formAiState.state.let { state ->
                    SeniorCareSpeechUiScreenState.ContentState.SpeechResults(
                        state,
                        viewModel.seniorCareSpeechUiCallbacks,
                        showResidentSelectionModal,
                        showAddAssessmentModal,
                        viewModel.createUiContext(
                            selectedResultId,
                            state.text,
                        ),
                        state.toSpeechUiValidationResult(namingConfig),
                        resultIdsWithReportedError.contains(selectedResultId),
                        state.createRequiredResidentSelection(
                            residents,
                        ),
                        slotDisclosureConfig,
                        isAddAssessmentButtonEnabled,
                        isRemovableCategoriesEnabled,
                        isAssessmentRevertToCareReportEnabled,
                        isShowUnmatchedMeasuresEnabled,
                        unmatchedMeasureSelectionState,
                        residents,
                    )
                }
            }

            // The first argument is true for every content state except Loading; the partial
            // result's final and partial tokens are decoded into text, and a null selected index
            // falls back to 0.
            SeniorCareSpeechUiScreenState(
                contentState is SeniorCareSpeechUiScreenState.ContentState.SpeechResults ||
                    contentState is SeniorCareSpeechUiScreenState.ContentState.Error ||
                    contentState is SeniorCareSpeechUiScreenState.ContentState.ModelDownloading,
                true,
                isRecording,
                PreTokenizer.decode(partialProcessedResult.final),
                PreTokenizer.decode(partialProcessedResult.partial),
                contentState,
                namingConfig,
                submitErrorMessage,
                isApiConnected,
                finalProcessedResult,
                numResults,
                selectedResultIndex ?: 0,
                selectedResultId,
                partialResultEnabled,
            )
        }.collect {
            // Every combined state is passed on unchanged, one emission per change in any source.
            collector.emit(it)
        }
    }
}
