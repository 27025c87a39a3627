/*
 * Drives the hands-free speech result screen for senior care, turning manager, feature-flag and
 * local modal state into one screen state and routing user actions back to the managers. uiState
 * combines sixteen top-level flows. When a result is selected and at least one result exists,
 * flatMapLatest switches to a per-result flow built from that result's recording, speech and
 * output flows. A wrapper spaces out early emissions before the state is shared. handleAction
 * first turns the action's index into a result ID, then changes local state flows or delegates to
 * the hands-free manager, the UI manager, analytics or speech button routing.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.seniorcare.SeniorCareNamingConfigManager
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.core.mobile.speech.handsfree.seniorcare.SeniorCareHandsfreeManager
import de.daldaro.core.mobile.speech.handsfree.seniorcare.SeniorCareHandsfreeUIManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.mobile.ui.modeldownload.ShowModelDownloadPopupUseCase
import de.daldaro.core.mobile.ui.seniorcare.speechui.usecase.SpeechUiPartialResultsEnabledUseCase
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.SingleShotEventBus
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.analytics.seniorcare.SeniorCareFormSubmitAnalytics
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.viewmodel.ViewAction
import de.daldaro.core.viewmodel.DaldaroViewModel
import de.daldaro.library.connectivity.ConnectivityManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * Several dependencies are internal because the view model hands itself to UiContext and to the
 * per-result combine flow, which can then reach them through this instance.
 */
class SeniorCareHandsfreeSpeechUiViewModel internal constructor(
    internal val seniorCareHandsfreeManager: SeniorCareHandsfreeManager,
    internal val seniorCareSpeechUiCallbacks: SeniorCareSpeechUiCallbacks,
    private val seniorCareHandsfreeUIManager: SeniorCareHandsfreeUIManager,
    private val speechButtonRouting: SpeechButtonRouting,
    internal val connectivityManager: ConnectivityManager,
    internal val modelManager: ModelManager,
    internal val devicePropertiesManager: DevicePropertiesManager,
    namingConfigManager: SeniorCareNamingConfigManager,
    private val seniorCareFormSubmitAnalytics: SeniorCareFormSubmitAnalytics,
    private val partialResultEnabledUseCase: SpeechUiPartialResultsEnabledUseCase,
    showModelDownloadPopupUseCase: ShowModelDownloadPopupUseCase,
    userActionContext: UserActionContext,
    areaFilteredResidentIdsUseCase: GetAreaFilteredResidentIdsUseCase,
) : DaldaroViewModel<SeniorCareSpeechUiScreenState, SeniorCareHandsfreeSpeechUiViewModel.SeniorCareHandsfreeSpeechUiViewAction>(userActionContext) {
    /**
     * The use case is invoked once at construction, and the same result is placed last in the flow
     * array of every per-result combine.
     */
    private val areaFilteredResidentIds = areaFilteredResidentIdsUseCase()

    /**
     * Set true by ShowResidentSelection; set false by CloseResidentSelection and after a manual
     * resident pick.
     */
    private val showResidentSelectionModalState = MutableStateFlow(false)
    private val showAddAssessmentModalState = MutableStateFlow(false)
    /**
     * Holds the combined exception messages of the last failed Submit or Discard; both actions
     * clear it before trying again, as does CloseSubmitErrorModal.
     */
    private val submitErrorMessageState = MutableStateFlow<UiText?>(null)
    /**
     * handleAction only adds to this set, once per ReportError, so reporting the same result twice
     * leaves it unchanged.
     */
    private val resultIdsWithReportedErrorState = MutableStateFlow<Set<String>>(setOf())
    /**
     * Non-null exactly while the all-measures modal is open: ShowAllMeasuresModal fills it, and
     * both closing and finishing the selection reset it to null.
     */
    private val unmatchedMeasureSelectionState = MutableStateFlow<UnmatchedMeasureSelectionState?>(null)

    /**
     * distinctUntilChanged means a change to the ID list that keeps its size, such as one ID
     * replaced by another, does not re-trigger the outer combine through this flow.
     */
    private val numResultsFlow = seniorCareHandsfreeManager.resultIds.map { it.size }.distinctUntilChanged()
    private val selectedResultIdOrNullFlow = seniorCareHandsfreeUIManager.selectedResultId

    private val selectedResultIndexFlow = seniorCareHandsfreeUIManager.selectedResultIndex

    private val slotDisclosureConfigFlow = devicePropertiesManager.getSeniorCareSpeechUiSlotDisclosureConfig()
    private val isAddAssessmentButtonEnabledFlow = devicePropertiesManager.getBooleanDevicePropertyAsFlow("SENIOR_CARE_SPEECH_UI_ADD_ASSESSMENT_BUTTON_ENABLED", true)
    private val isRemovableCategoriesEnabledFlow = devicePropertiesManager.getBooleanDevicePropertyAsFlow("SENIOR_CARE_SPEECH_UI_REMOVABLE_CATEGORIES_ENABLED", true)
    private val isAssessmentRevertToCareReportEnabledFlow = devicePropertiesManager.getBooleanDevicePropertyAsFlow("SENIOR_CARE_SPEECH_UI_ASSESSMENT_REVERT_TO_CARE_REPORT_ENABLED", false)
    private val isShowUnmatchedMeasuresEnabledFlow = devicePropertiesManager.getBooleanDevicePropertyAsFlow("IS_SHOW_UNMATCHED_MEASURES_ENABLED", false)

    /**
     * Carries one-shot events to the screen; here only Close is posted, from
     * closeIfNoRemainingResults and on a scrim click.
     */
    val uiEvents = SingleShotEventBus<SeniorCareSpeechUiViewEvent>()

    /**
     * Feeds the popup use case the output state of the selected result; filterNotNull drops pairs
     * where nothing is selected or the output map has no entry for that ID.
     */
    private val showModelDownloadPopup: Flow<Boolean> = showModelDownloadPopupUseCase(
        combine(
            seniorCareHandsfreeManager.outputState,
            selectedResultIdOrNullFlow,
        ) { outputState, selectedResultId ->
            if (selectedResultId == null) null else outputState[selectedResultId]
        }.filterNotNull(),
        flowOf(null),
    ).onStart {
        // combine waits until every source has emitted once, so this initial false keeps the whole
        // screen state from stalling until the use case produces its first value.
        emit(false)
    }

    /**
     * stateIn shares the throttled flow in viewModelScope and keeps it running for five seconds
     * after the last subscriber leaves, so a brief unsubscribe does not rebuild the chain; new
     * subscribers first see the initial state.
     */
    override val uiState: StateFlow<SeniorCareSpeechUiScreenState> = run {
        // With sixteen sources this combine uses the array form, so the lambda receives untyped
        // values and must cast them by position.
        val combinedUiState = combine(
            selectedResultIdOrNullFlow,
            selectedResultIndexFlow,
            numResultsFlow,
            showResidentSelectionModalState,
            showAddAssessmentModalState,
            namingConfigManager.config,
            resultIdsWithReportedErrorState,
            slotDisclosureConfigFlow,
            isAddAssessmentButtonEnabledFlow,
            isRemovableCategoriesEnabledFlow,
            isAssessmentRevertToCareReportEnabledFlow,
            isShowUnmatchedMeasuresEnabledFlow,
            unmatchedMeasureSelectionState,
            partialResultEnabledUseCase(),
            submitErrorMessageState,
            showModelDownloadPopup,
        ) { results ->
            val selectedResultId = results[0] as String?
            val selectedResultIndex = results[1] as Int?
            val numResults = results[2] as Int
            // Each cast index must match the position of its source in the combine call above;
            // adding or reordering a source means updating these casts to the same order.
            val showResidentSelectionModal = results[3] as Boolean
            val showAddAssessmentModal = results[4] as Boolean
            val namingConfig = results[5] as SeniorCareNamingConfig
            val resultIdsWithReportedError = results[6] as Set<String>
            val slotDisclosureConfig = results[7] as SpeechUiSlotDisclosureConfig
            val isAddAssessmentButtonEnabled = results[8] as Boolean
            val isRemovableCategoriesEnabled = results[9] as Boolean
            val isAssessmentRevertToCareReportEnabled = results[10] as Boolean
            val isShowUnmatchedMeasuresEnabled = results[11] as Boolean
            val unmatchedMeasureSelectionState = results[12] as UnmatchedMeasureSelectionState?
            val partialResultsEnabled = results[13] as Boolean
            val submitErrorMessage = results[14] as UiText?
            val showModelDownloadPopup = results[15] as Boolean

            // Falls back to the initial state when nothing is selected or the result count is
            // zero, even if a stale selected ID is still present.
            if (selectedResultId == null || numResults <= 0) {
                flowOf(SeniorCareSpeechUiScreenState.initial)
            } else {
                // flatMapLatest cancels this inner flow whenever any outer input changes, so
                // opening a modal rebuilds the per-result flow for the same result with the new
                // snapshot values.
                SeniorCareHandsfreeSpeechUiViewModelUiStateCombineFlow(
                    flows = arrayOf(
                        seniorCareHandsfreeManager.isRecording(selectedResultId),
                        seniorCareHandsfreeManager.speechResult(selectedResultId),
                        seniorCareHandsfreeManager.speechTextEditorIsRecording(selectedResultId),
                        seniorCareHandsfreeManager.speechTextEditorSpeechResult(selectedResultId),
                        SeniorCareHandsfreeSpeechUiViewModelUiStateMapFlow(
                            seniorCareHandsfreeManager.outputState,
                            selectedResultId,
                        ),
                        areaFilteredResidentIds,
                    ),
                    showModelDownloadPopup = showModelDownloadPopup,
                    viewModel = this,
                    showResidentSelectionModal = showResidentSelectionModal,
                    showAddAssessmentModal = showAddAssessmentModal,
                    selectedResultId = selectedResultId,
                    namingConfig = namingConfig,
                    resultIdsWithReportedError = resultIdsWithReportedError,
                    slotDisclosureConfig = slotDisclosureConfig,
                    isAddAssessmentButtonEnabled = isAddAssessmentButtonEnabled,
                    isRemovableCategoriesEnabled = isRemovableCategoriesEnabled,
                    isAssessmentRevertToCareReportEnabled = isAssessmentRevertToCareReportEnabled,
                    isShowUnmatchedMeasuresEnabled = isShowUnmatchedMeasuresEnabled,
                    unmatchedMeasureSelectionState = unmatchedMeasureSelectionState,
                    submitErrorMessage = submitErrorMessage,
                    numResults = numResults,
                    selectedResultIndex = selectedResultIndex,
                    partialResultEnabled = partialResultsEnabled,
                )
            }
        }.flatMapLatest { it }

        // Emissions are rate-limited only during the first ten seconds of each collection; after
        // that, states pass straight through.
        val throttlePeriod = 10.seconds
        val minEmitInterval = 100.milliseconds
        val timeSource = TimeSource.Monotonic
        // Within the first period after collection starts, emissions are spaced by at least minEmitInterval
        flow<SeniorCareSpeechUiScreenState> {
            // The start mark is taken per collection, so every restart of the shared flow gets a
            // fresh ten-second window.
            val startMark = timeSource.markNow()
            var lastEmitMark: TimeMark? = null
            combinedUiState.collect { state ->
                val previousEmitMark = lastEmitMark
                // The first state is never delayed. Example: a state at 0 ms and another at 30 ms
                // gives remaining = 100 − 30 = 70 ms, so the second is emitted around 100 ms.
                if (previousEmitMark != null && startMark.elapsedNow() < throttlePeriod) {
                    val remaining = minEmitInterval - previousEmitMark.elapsedNow()
                    if (remaining.isPositive()) {
                        delay(remaining)
                    }
                }
                // The mark is taken after any delay and right before emitting, so the interval is
                // measured between actual emissions.
                lastEmitMark = timeSource.markNow()
                emit(state)
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5.seconds.inWholeMilliseconds),
            initialValue = SeniorCareSpeechUiScreenState.initial,
        )
    }


    /**
     * resultIndex is a position in the manager's current resultIds list, not an ID; handleAction
     * resolves it to the ID.
     */
    data class SeniorCareHandsfreeSpeechUiViewAction(
        val resultIndex: Int,
        val action: SeniorCareSpeechUiViewAction,
    ) : ViewAction

    /**
     * Reads the pending count once rather than observing it, and posts Close only when that count
     * is exactly zero.
     */
    private suspend fun closeIfNoRemainingResults() {
        val pendingResultsCount = seniorCareHandsfreeManager.pendingResultsCount.first()
        if (pendingResultsCount != 0) {
            return
        }
        uiEvents.postEvent(SeniorCareSpeechUiViewEvent.Close)
    }

    /**
     * Bundles this view model with the speech text and result ID so per-result code can call back
     * into it.
     */
    internal fun createUiContext(resultId: String, speechText: String): SeniorCareSpeechUiContext =
        UiContext(this, speechText, resultId)

    /**
     * Flattens all groups, keeps the first measure for each measureId, then sorts by title.
     * Example: A[m1 "Walk"] and B[m1 "Walk", m2 "Bath"] give [m2 Bath, m1 Walk]. sortedBy is
     * stable, so equal titles keep their group order.
     */
    private fun getAllMeasuresSorted(
        matchableMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>,
    ): List<MeasureConfig> {
        return matchableMeasureGroups.flatMap { group ->
            group.measures
        }.distinctBy { measure ->
            measure.measureId
        }.sortedBy { measure ->
            measure.measureTitle
        }
    }

    /**
     * The ID is looked up in the current list before any branch runs, so an index outside that
     * list throws from the list access and no branch is reached.
     */
    override suspend fun handleAction(action: SeniorCareHandsfreeSpeechUiViewAction) {
        val resultId = seniorCareHandsfreeManager.resultIds.first()[action.resultIndex]
        when (action.action) {
            SeniorCareSpeechUiViewAction.Discard -> {
                // Clearing first stops an older error from showing after a retry.
                // closeIfNoRemainingResults runs only if discard returns normally.
                submitErrorMessageState.value = null
                try {
                    seniorCareHandsfreeManager.discard(resultId)
                    closeIfNoRemainingResults()
                } catch (throwable: Throwable) {
                    // The error is stored for the screen and then rethrown, so the caller still
                    // sees the failure.
                    submitErrorMessageState.value = throwable.allMessages().toUiText()
                    throw throwable
                }
            }
            SeniorCareSpeechUiViewAction.Submit -> {
                submitErrorMessageState.value = null
                try {
                    // Same order as Discard: clear the error, submit, close only if nothing is
                    // pending, and on failure store the message and rethrow.
                    seniorCareHandsfreeManager.submit(resultId)
                    closeIfNoRemainingResults()
                } catch (throwable: Throwable) {
                    submitErrorMessageState.value = throwable.allMessages().toUiText()
                    throw throwable
                }
            }
            is SeniorCareSpeechUiViewAction.UpdateState -> {
                seniorCareHandsfreeManager.updateUserState(resultId, action.action.update)
            }
            SeniorCareSpeechUiViewAction.CloseSubmitErrorModal -> {
                submitErrorMessageState.value = null
            }
            is SeniorCareSpeechUiViewAction.ManuallySelectResident -> {
                // The resident is stored on the manager before the modal is hidden, so the sheet
                // closes only after the selection has been handed over.
                seniorCareHandsfreeManager.setSelectedResidentId(resultId, action.action.residentId)
                showResidentSelectionModalState.value = false
            }
            SeniorCareSpeechUiViewAction.CloseResidentSelection -> {
                showResidentSelectionModalState.value = false
            }
            SeniorCareSpeechUiViewAction.ShowResidentSelection -> {
                showResidentSelectionModalState.value = true
            }
            is SeniorCareSpeechUiViewAction.AcceptSuggestion -> {
                seniorCareHandsfreeManager.acceptSuggestion(resultId, action.action.suggestionState)
            }
            is SeniorCareSpeechUiViewAction.SetUserFormFilter -> {
                seniorCareHandsfreeManager.setUserFormFilter(
                    resultId = resultId,
                    formIdentifier = action.action.formIdentifier,
                    filter = action.action.userFormFilter,
                )
            }
            is SeniorCareSpeechUiViewAction.ReportError -> {
                // The local set marks the result for the UI; the reason then goes to analytics and
                // to the manager.
                resultIdsWithReportedErrorState.value = resultIdsWithReportedErrorState.value + resultId
                seniorCareFormSubmitAnalytics.logSubmitAiError(action.action.reason)
                seniorCareHandsfreeManager.onReportError(resultId, action.action.reason)
            }
            is SeniorCareSpeechUiViewAction.ShowAllMeasuresModal -> {
                // The measure list comes from the groups carried by the action, not from the
                // current screen state.
                unmatchedMeasureSelectionState.value = UnmatchedMeasureSelectionState(
                    allMeasures = getAllMeasuresSorted(action.action.matchableMeasureGroups),
                )
            }
            is SeniorCareSpeechUiViewAction.CloseUnmatchedMeasureModal -> {
                unmatchedMeasureSelectionState.value = null
            }
            is SeniorCareSpeechUiViewAction.FinishUnmatchedMeasureSelection -> {
                // Reads the current uiState value once. If the content is not SpeechResults or has
                // no groups, no filter is set, but the modal still closes.
                val speechResults = uiState.value.contentState as? SeniorCareSpeechUiScreenState.ContentState.SpeechResults
                val matchableMeasureGroups = speechResults?.formAiOutputState?.matchableMeasureGroups
                for (selectedMeasure in action.action.selectedMeasures) {
                    // Include the group that contains the selected measure
                    val group = matchableMeasureGroups?.firstOrNull { group ->
                        group.measures.any { measure -> measure.measureId == selectedMeasure.measureId }
                    }
                    if (group != null) {
                        seniorCareHandsfreeManager.setUserFormFilter(
                            resultId = resultId,
                            formIdentifier = FormIdentifier.MeasureGroup(group.groupId),
                            filter = UserFormFilter.INCLUDE,
                        )
                    }
                }
                unmatchedMeasureSelectionState.value = null
            }
            is SeniorCareSpeechUiViewAction.UnmatchedMeasuresShown,
            is SeniorCareSpeechUiViewAction.AllMeasuresSearchUsed -> Unit
            SeniorCareSpeechUiViewAction.ShowAddAssessmentModal -> {
                showAddAssessmentModalState.value = true
            }
            SeniorCareSpeechUiViewAction.CloseAddAssessmentModal -> {
                showAddAssessmentModalState.value = false
            }
            is SeniorCareSpeechUiViewAction.AddAssessment -> {
                // Uses an empty assessment list for analytics when the current content is not
                // SpeechResults.
                val speechResults = uiState.value.contentState as? SeniorCareSpeechUiScreenState.ContentState.SpeechResults
                val availableAssessments = speechResults?.formAiOutputState?.availableAssessments ?: emptyList()
                // Analytics are logged only when the form identifier has an id, but the INCLUDE
                // filter below is set with the identifier as passed, even when it is null.
                val assessmentId = action.action.formIdentifier?.id
                if (assessmentId != null) {
                    seniorCareHandsfreeManager.logAddAssessmentAnalytics(resultId, availableAssessments, assessmentId.value)
                }
                seniorCareHandsfreeManager.setUserFormFilter(
                    resultId = resultId,
                    formIdentifier = action.action.formIdentifier,
                    filter = UserFormFilter.INCLUDE,
                )
                showAddAssessmentModalState.value = false
            }
            is SeniorCareSpeechUiViewAction.NextResult -> {
                // Moving the selection in the UI manager changes selectedResultId and its index,
                // which feed back into uiState and rebuild the per-result flow.
                seniorCareHandsfreeUIManager.next()
            }
            is SeniorCareSpeechUiViewAction.PrevResult -> {
                seniorCareHandsfreeUIManager.previous()
            }
            is SeniorCareSpeechUiViewAction.ScrimClick -> {
                // Unlike Submit and Discard, a scrim click posts Close without checking for
                // pending results.
                uiEvents.postEvent(SeniorCareSpeechUiViewEvent.Close)
            }
            is SeniorCareSpeechUiViewAction.SpeechTextEditorLogUserAnalytics -> {
                seniorCareHandsfreeManager.speechTextEditorLogUserAnalytics(
                    resultId = resultId,
                    event = action.action.event,
                    properties = action.action.properties,
                )
            }
            SeniorCareSpeechUiViewAction.SpeechTextEditorSpeechReset -> {
                seniorCareHandsfreeManager.speechTextEditorResetSpeech(
                    resultId = resultId,
                )
            }
            is SeniorCareSpeechUiViewAction.SpeechTextEditorClaimSpeechButton -> {
                // The claim is keyed by editor ID and result ID, and the later release builds the
                // same pair so it matches this claim.
                speechButtonRouting.claim(
                    identifier = SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor(
                        editorId = action.action.editorId,
                        resultId = resultId,
                    ),
                )
            }
            is SeniorCareSpeechUiViewAction.SpeechTextEditorReleaseSpeechButton -> {
                speechButtonRouting.release(
                    identifier = SpeechButtonRouting.SpeechControllerIdentifier.HandsfreeItemSpeechTextEditor(
                        editorId = action.action.editorId,
                        resultId = resultId,
                    ),
                )
            }
        }
    }
}
