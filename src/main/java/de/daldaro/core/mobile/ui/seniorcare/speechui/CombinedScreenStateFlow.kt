/*
 * Turns sixteen input flows into a flow of per-recording screen-state flows. Each time any input
 * emits, the latest values are read by array position. If a recording id is present, the emitted
 * inner flow combines the recording's speech, editor and output flows with the area-filtered
 * residents, and reads the rest from the view model. Without an id, a single blank state is
 * emitted. Collectors receive inner flows, not states, so they must flatten them to get the
 * states.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flowOf

/**
 * Combines the screen inputs and emits, for every combination, the flow of screen states
 * for the current recording.
 */
class CombinedScreenStateFlow(
    private val flows: Array<Flow<Any?>>,
    private val viewModel: SeniorCareHandsfreeSpeechUiViewModel,
) : Flow<Flow<SeniorCareSpeechUiScreenState>> {
    /**
     * Each collection starts a new combineTransform over the same array, so nothing is subscribed
     * until collect is called.
     */
    override suspend fun collect(collector: FlowCollector<Flow<SeniorCareSpeechUiScreenState>>) {
        // combineTransform waits until every flow in flows has emitted once. It then passes the
        // latest values in array order, so the index reads below must match the order the array
        // was built in. An array with fewer than sixteen flows fails on the first out-of-range
        // read.
        combineTransform<Any?, Flow<SeniorCareSpeechUiScreenState>>(*flows) {
            val recordingId = it[0] as String?
            val areaTabIndex = it[1] as Int?
            val selectedHandoverTabIndex = (it[2] as Number).toInt()
            val isAreaTabVisible = it[3] as Boolean
            val isHandoverTabVisible = it[4] as Boolean
            val namingConfig = it[5] as SeniorCareNamingConfig
            // The cast to Set<Int> is unchecked. A set holding other element types passes here and
            // fails only when an element is used.
            val cachedAreaResidents = it[6] as Set<Int>
            val slotDisclosureConfig = it[7] as SpeechUiSlotDisclosureConfig
            val hasCameraPermission = it[8] as Boolean
            val isTextEditorOpen = it[9] as Boolean
            val shouldNavigateToHandoverSnapshots = it[10] as Boolean
            val shouldNavigateToMeasureSessionPreView = it[11] as Boolean
            val unmatchedMeasureSelectionState = it[12] as UnmatchedMeasureSelectionState
            val hasMicrophonePermission = it[13] as Boolean
            // This is the only input besides recordingId and areaTabIndex that may be null, and it
            // is passed through unchanged.
            val errorSnackbarData = it[14] as UiText?
            val showExtractionSheet = it[15] as Boolean

            // Only a non-null id can be passed to the manager's per-recording flows. A null id
            // takes the blank branch, where a null areaTabIndex falls back to 0.
            if (recordingId != null) {
                // combine emits nothing until all six flows have emitted once. The view-model
                // values read through .value, and the plain properties, are sampled only when one
                // of these six flows emits. A change to them alone does not produce a new state.
                combine(
                    viewModel.seniorCareHandsfreeManager.isRecording(recordingId),
                    viewModel.seniorCareHandsfreeManager.speechResult(recordingId),
                    viewModel.seniorCareHandsfreeManager.speechTextEditorIsRecording(recordingId),
                    viewModel.seniorCareHandsfreeManager.speechTextEditorSpeechResult(recordingId),
                    viewModel.seniorCareHandsfreeManager.outputState.mapUiState(recordingId),
                    viewModel.areaFilteredResidentIds,
                ) { args ->
                    SeniorCareSpeechUiScreenState(
                        isRecording = args[0] as Boolean,
                        processedResult = args[1] as ProcessedResult,
                        isSpeechTextEditorRecording = args[2] as Boolean,
                        editorProcessedResult = args[3] as ProcessedResult,
                        contentState = args[4] as SeniorCareSpeechUiScreenState.ContentState,
                        hasCameraPermission = hasCameraPermission,
                        isTextEditorOpen = isTextEditorOpen,
                        shouldNavigateToHandoverSnapshots = shouldNavigateToHandoverSnapshots,
                        shouldNavigateToMeasureSessionPreView = shouldNavigateToMeasureSessionPreView,
                        selectedMeasureType = viewModel.selectedMeasureType,
                        selectedMeasureValue = viewModel.selectedMeasureValue,
                        selectedProductTime = viewModel.selectedProductTime,
                        selectedProductAmount = viewModel.selectedProductAmount,
                        residents = args[5] as List<Resident>,
                        selectedAreaTabIndex = areaTabIndex,
                        selectedHandoverTabIndex = selectedHandoverTabIndex,
                        isAreaTabVisible = isAreaTabVisible,
                        namingConfig = namingConfig,
                        cachedAreaResidents = cachedAreaResidents,
                        pendingMeasureResidentId = viewModel.pendingMeasureResidentId,
                        captureNoteId = viewModel.captureNoteId,
                        recordingId = recordingId,
                        slotDisclosureConfig = slotDisclosureConfig,
                        isHandoverTabVisible = isHandoverTabVisible,
                        snapshots = viewModel.snapshots.value,
                        voiceCommandResidentId = viewModel.voiceCommandResidentId.value,
                        hasMicrophonePermission = hasMicrophonePermission,
                        unmatchedMeasureSelectionState = unmatchedMeasureSelectionState,
                        errorSnackbarData = errorSnackbarData,
                        isUploadingHandover = viewModel.isUploadingHandover.value,
                        handoverUploadError = viewModel.handoverUploadError.value,
                        showExtractionSheet = showExtractionSheet,
                        uiUtterances = viewModel.uiUtterances.value,
                        lastActiveSpeaker = viewModel.lastActiveSpeaker.value,
                        micIsActive = viewModel.micIsActive.value,
                    )
                }
            } else {
                // No recording yet: a single blank screen state.
                flowOf(
                    SeniorCareSpeechUiScreenState(
                        true,
                        true,
                        false,
                        "",
                        "",
                        SeniorCareSpeechUiScreenState.ContentState.Blank,
                        namingConfig,
                        null,
                        false,
                        ProcessedResult.empty,
                        selectedHandoverTabIndex,
                        areaTabIndex ?: 0,
                        recordingId,
                        hasMicrophonePermission,
                    ),
                )
            }.let { emit(it) }
        }.collect(collector)
    }
}
