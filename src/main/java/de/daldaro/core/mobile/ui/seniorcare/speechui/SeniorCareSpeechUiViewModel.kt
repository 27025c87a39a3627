/*
 * Builds the screen state for the senior-care speech UI and handles the actions the screen sends.
 * Recording and speech text from the speech-and-form AI and the text editor, debounced form-AI
 * output, auto-submit state, device-property toggles and local modal flags are merged by
 * combineTransform, passed to emitScreenState, and kept by stateIn while collectors are
 * subscribed. handleAction forwards edits, filters and resident choices to the form AI, flips the
 * local MutableStateFlows that feed that merge, and logs analytics. Submit and Discard clear the
 * old error, run the operation, reset the report and measure-selection flags, and then post a
 * Close event. If the operation throws, they show its messages and rethrow. An init block discards
 * the session when recording has ended and nothing is left to submit.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.mobile.seniorcare.SeniorCareNamingConfigManager
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.mobile.ui.modeldownload.ShowModelDownloadPopupUseCase
import de.daldaro.core.mobile.ui.seniorcare.speechui.usecase.SpeechUiPartialResultsEnabledUseCase
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.SingleShotEventBus
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.analytics.seniorcare.SeniorCareFormSubmitAnalytics
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAIAutoSubmit
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.shared.util.FlowState
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.shared.util.debouncedState
import de.daldaro.core.viewmodel.DaldaroViewModel
import de.daldaro.library.connectivity.ConnectivityManager
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

/**
 * Constructor properties marked internal are readable anywhere in the module. The plain parameters
 * are used only while properties are initialized: the naming config, popup use case, resident-id
 * use case and partial-results use case feed uiState, and userActionContext goes to the base
 * class.
 */
class SeniorCareSpeechUiViewModel internal constructor(
    internal val seniorCareSpeechAndFormAI: SeniorCareSpeechAndFormAI,
    private val speechTextEditorManager: SpeechTextEditorManager,
    internal val seniorCareSpeechUiCallbacks: SeniorCareSpeechUiCallbacks,
    private val speechButtonRouting: SpeechButtonRouting,
    internal val connectivityManager: ConnectivityManager,
    internal val modelManager: ModelManager,
    internal val devicePropertiesManager: DevicePropertiesManager,
    namingConfigManager: SeniorCareNamingConfigManager,
    private val seniorCareFormSubmitAnalytics: SeniorCareFormSubmitAnalytics,
    private val trackUnmatchedMeasuresAnalytics: TrackUnmatchedMeasuresAnalyticsUseCase,
    showModelDownloadPopupUseCase: ShowModelDownloadPopupUseCase,
    userActionContext: UserActionContext,
    areaFilteredResidentIdsUseCase: GetAreaFilteredResidentIdsUseCase,
    partialResultsEnabledUseCase: SpeechUiPartialResultsEnabledUseCase,
) : DaldaroViewModel<SeniorCareSpeechUiScreenState, SeniorCareSpeechUiViewAction>(
    userActionContext
) {
    /**
     * The use case is invoked once, at construction, and the flow it returns is one of the uiState
     * sources.
     */
    private val areaFilteredResidentIds = areaFilteredResidentIdsUseCase()
    /**
     * Set by ShowResidentSelection and cleared by CloseResidentSelection or by manually selecting
     * a resident.
     */
    private val showResidentSelectionModal = MutableStateFlow(false)
    private val showAddAssessmentModal = MutableStateFlow(false)
    /**
     * Null means no error modal. It is cleared at the start of Submit and Discard and by
     * CloseSubmitErrorModal, and set only when one of those two operations throws.
     */
    private val submitErrorMessage = MutableStateFlow<UiText?>(null)
    /**
     * Set to true by ReportError and reset to false only after a successful Submit or Discard.
     */
    private val didReportError = MutableStateFlow(false)
    /**
     * Null means the all-measures modal is closed. When non-null, it holds the deduplicated list
     * of measures sorted by id, built in ShowAllMeasuresModal.
     */
    private val unmatchedMeasureSelectionState = MutableStateFlow<UnmatchedMeasureSelectionState?>(null)

    /**
     * The lambda picks a debounce time for each output value. Inactive states pass at once. An
     * Active state waits 100 ms while dirty, otherwise 200 ms while matching runs, otherwise not
     * at all. A state that is both dirty and matching takes the dirty branch and gets 100 ms.
     */
    private val formState = seniorCareSpeechAndFormAI.formAI.outputState
        .debouncedState {
            when (it) {
                is FormAiState.Inactive -> Duration.ZERO
                is FormAiState.Active -> when {
                    it.state.isDirty -> 100.milliseconds
                    it.state.isMatchingRunning -> 200.milliseconds
                    else -> Duration.ZERO
                }
            }
        }

    /**
     * Tracks whether the form AI is in its Inactive.Error state. onStart puts a false in front so
     * the merged state has a value before the AI emits. After the 3 s debounce, the second
     * distinctUntilChanged drops a false that directly follows that seeded false.
     */
    private val hasDebouncedError =
        seniorCareSpeechAndFormAI.formAI.outputState
            .map {
                it is FormAiState.Inactive.Error
            }
            .distinctUntilChanged()
            .onStart {
                emit(false)
            }
            .debouncedState {
                3.seconds
            }
            .distinctUntilChanged()

    private val slotDisclosureConfig = devicePropertiesManager.getSeniorCareSpeechUiSlotDisclosureConfig()
    /**
     * Four device-property toggles feed uiState as flows. Add-assessment and removable categories
     * default to on; revert-to-care-report and unmatched-measures default to off.
     */
    private val isAddAssessmentButtonEnabled =
        devicePropertiesManager.getBooleanDevicePropertyAsFlow(
            "SENIOR_CARE_SPEECH_UI_ADD_ASSESSMENT_BUTTON_ENABLED",
            defaultValue = true
        )
    private val isRemovableCategoriesEnabled =
        devicePropertiesManager.getBooleanDevicePropertyAsFlow(
            "SENIOR_CARE_SPEECH_UI_REMOVABLE_CATEGORIES_ENABLED",
            defaultValue = true
        )
    private val isAssessmentRevertToCareReportEnabled =
        devicePropertiesManager.getBooleanDevicePropertyAsFlow(
            "SENIOR_CARE_SPEECH_UI_ASSESSMENT_REVERT_TO_CARE_REPORT_ENABLED",
            defaultValue = false
        )
    private val isShowUnmatchedMeasuresEnabled =
        devicePropertiesManager.getBooleanDevicePropertyAsFlow(
            "IS_SHOW_UNMATCHED_MEASURES_ENABLED",
            defaultValue = false
        )

    /**
     * One-shot events for the screen. Only Close is posted here, after a successful Submit or
     * Discard.
     */
    val uiEvents = SingleShotEventBus<SeniorCareSpeechUiViewEvent>()

    /**
     * Wraps this view model together with the given speech text in a new context object on each
     * call.
     */
    internal fun createUiContext(speechText: String): SeniorCareSpeechUiContext =
        SeniorCareSpeechUiContextImpl(this, speechText)

    /**
     * Only speech-text errors reach the popup use case. Normal and other FlowState values map to
     * null.
     */
    private val showModelDownloadPopup = showModelDownloadPopupUseCase(
        seniorCareSpeechAndFormAI.formAI.outputState,
        seniorCareSpeechAndFormAI.speechText.map { if (it is FlowState.Error) it.error else null },
    )

    /**
     * The flows listed here and the value indices read by emitScreenState must stay in the same order. The values
     * are cast unchecked, so a mismatch compiles and only fails with a ClassCastException when the
     * screen state is built.
     */
    override val uiState = combineTransform<Any?, SeniorCareSpeechUiScreenState>(
        seniorCareSpeechAndFormAI.isRecording,
        seniorCareSpeechAndFormAI.speechText
            .map { if (it is FlowState.Normal) it.state else null }
            .distinctUntilChanged(),
        speechTextEditorManager.isRecording,
        speechTextEditorManager.speechText
            .map { if (it is FlowState.Normal) it.state else null }
            .distinctUntilChanged(),
        formState,
        hasDebouncedError,
        seniorCareSpeechAndFormAI.formAIAutoSubmit.state,
        showResidentSelectionModal,
        showAddAssessmentModal,
        namingConfigManager.config,
        didReportError,
        slotDisclosureConfig,
        isAddAssessmentButtonEnabled,
        isRemovableCategoriesEnabled,
        isAssessmentRevertToCareReportEnabled,
        isShowUnmatchedMeasuresEnabled,
        unmatchedMeasureSelectionState,
        areaFilteredResidentIds,
        partialResultsEnabledUseCase(),
        submitErrorMessage,
        showModelDownloadPopup,
    ) { values ->
        emitScreenState(this, values)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = SeniorCareSpeechUiScreenState.initial,
    )

    init {
        // Discards the session once recording ended without any speech or form content that could be submitted
        combine(
            seniorCareSpeechAndFormAI.isRecording,
            seniorCareSpeechAndFormAI.speechText,
            seniorCareSpeechAndFormAI.formAI.outputState,
            seniorCareSpeechAndFormAI.formAIAutoSubmit.state,
        ) { isRecording, speechText, formState, autoSubmitState ->
            val daldaroResultsCompleteAndEmpty = speechText is FlowState.Normal && speechText.state.isComplete && speechText.state.final.isEmpty()
            // Only an Active form AI can count as empty. It must be clean and have zero form
            // states, so an Inactive AI never triggers the discard.
            val formAICompleteAndEmpty = formState is FormAiState.Active && !formState.state.isDirty && formState.state.formStates.isEmpty()
            // Both a failed auto-submit and a not-auto-submittable state count as "will not submit
            // on its own".
            val autoSubmitFailed = autoSubmitState is SeniorCareFormAIAutoSubmit.State.FailedAutoSubmit ||
                    autoSubmitState is SeniorCareFormAIAutoSubmit.State.NotAutoSubmittable
            // All four conditions must hold at once. For example, recording has stopped, the
            // speech text is complete with an empty final text, the form AI is clean with no
            // forms, and auto-submit is NotAutoSubmittable: then discard runs. If recording is
            // still on, nothing happens. The check repeats on every emission of any of the four
            // flows.
            if (!isRecording && daldaroResultsCompleteAndEmpty && formAICompleteAndEmpty && autoSubmitFailed) {
                seniorCareSpeechAndFormAI.discard()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The when is used as an expression and ends in run { Unit }, so every branch result is
     * dropped. Actions this screen does not support throw IllegalStateException through error().
     */
    override suspend fun handleAction(action: SeniorCareSpeechUiViewAction) {
        when (action) {
            is SeniorCareSpeechUiViewAction.UpdateState -> {
                seniorCareSpeechAndFormAI.formAI.updateUserState(action.update)
            }

            is SeniorCareSpeechUiViewAction.AcceptSuggestion -> {
                seniorCareSpeechAndFormAI.formAI.acceptSuggestion(action.suggestionState)
            }

            is SeniorCareSpeechUiViewAction.SetUserFormFilter -> {
                val formIdentifier = action.formIdentifier
                val userFormFilter = action.userFormFilter

                // Analytics tracking for quick button interactions
                val contentState = uiState.value.contentState
                trackUnmatchedMeasuresAnalytics.trackQuickButtonSelectionIfNeeded(
                    formIdentifier = formIdentifier,
                    userFormFilter = userFormFilter,
                    currentContentState = contentState,
                )

                seniorCareSpeechAndFormAI.formAI.setUserFormFilter(
                    formIdentifier = formIdentifier,
                    filter = userFormFilter
                )
            }

            SeniorCareSpeechUiViewAction.ShowResidentSelection -> {
                showResidentSelectionModal.value = true
            }

            SeniorCareSpeechUiViewAction.CloseResidentSelection -> {
                showResidentSelectionModal.value = false
            }

            is SeniorCareSpeechUiViewAction.ManuallySelectResident -> {
                // The resident is applied first, and then the modal closes.
                seniorCareSpeechAndFormAI.formAI.setSelectedResidentId(action.residentId)
                showResidentSelectionModal.value = false
            }

            SeniorCareSpeechUiViewAction.Submit -> {
                // Any earlier error is cleared so a stale message is not shown while the retry
                // runs.
                submitErrorMessage.value = null
                val error = try {
                    // The summary is logged before submitting, so it is logged even when submit
                    // fails. If logging itself throws, submit is never attempted.
                    trackUnmatchedMeasuresAnalytics.logSessionSummaryIfNeeded()

                    // The flag resets and the Close event come after submit returns. A throwing
                    // submit leaves the flags unchanged and keeps the screen open.
                    seniorCareSpeechAndFormAI.submit()
                    didReportError.value = false
                    unmatchedMeasureSelectionState.value = null

                    uiEvents.postEvent(SeniorCareSpeechUiViewEvent.Close)

                    null
                } catch (error: Throwable) {
                    error
                }
                if (error != null) {
                    // The error's messages are shown in the modal, and the error is then rethrown
                    // so it still propagates out of handleAction.
                    submitErrorMessage.value = error.allMessages().toUiText()
                    throw error
                } else Unit
            }

            SeniorCareSpeechUiViewAction.ShowAddAssessmentModal -> {
                showAddAssessmentModal.value = true
            }

            SeniorCareSpeechUiViewAction.CloseAddAssessmentModal -> {
                showAddAssessmentModal.value = false
            }

            is SeniorCareSpeechUiViewAction.AddAssessment -> {
                // The available assessments are read only from SpeechResults content. Any other
                // content state yields an empty list for the analytics call.
                val contentState = uiState.value.contentState
                val modalAvailableAssessments =
                    (contentState as? SeniorCareSpeechUiScreenState.ContentState.SpeechResults)?.formAiOutputState?.availableAssessments
                        ?: emptyList()

                seniorCareSpeechAndFormAI.logAddAssessmentAnalytics(
                    modalAvailableAssessments,
                    action.formIdentifier.id,
                )
                // Adding an assessment is done by forcing the INCLUDE filter on its form
                // identifier, and then the modal closes.
                seniorCareSpeechAndFormAI.formAI.setUserFormFilter(
                    formIdentifier = action.formIdentifier,
                    filter = UserFormFilter.INCLUDE
                )
                showAddAssessmentModal.value = false
            }

            is SeniorCareSpeechUiViewAction.ReportError -> {
                // The flag is set before analytics and the form AI are notified, so the state
                // updates even if either call throws.
                didReportError.value = true
                seniorCareFormSubmitAnalytics.logSubmitAiError(action.reason)
                seniorCareSpeechAndFormAI.onReportError(action.reason)
            }

            is SeniorCareSpeechUiViewAction.ScrimClick -> error("Scrim click is not supported in SeniorCareSpeechUiViewModel")

            // Follows the same order and error handling as Submit, but discards the session
            // instead of submitting it.
            SeniorCareSpeechUiViewAction.Discard -> {
                submitErrorMessage.value = null
                val error = try {
                    trackUnmatchedMeasuresAnalytics.logSessionSummaryIfNeeded()

                    seniorCareSpeechAndFormAI.discard()
                    didReportError.value = false
                    unmatchedMeasureSelectionState.value = null

                    uiEvents.postEvent(SeniorCareSpeechUiViewEvent.Close)

                    null
                } catch (error: Throwable) {
                    error
                }
                if (error != null) {
                    submitErrorMessage.value = error.allMessages().toUiText()
                    throw error
                } else Unit
            }

            SeniorCareSpeechUiViewAction.CloseSubmitErrorModal -> {
                submitErrorMessage.value = null
            }

            is SeniorCareSpeechUiViewAction.PrevResult -> error("Multiple results are not supported in SeniorCareSpeechUiViewModel")

            is SeniorCareSpeechUiViewAction.NextResult -> error("Multiple results are not supported in SeniorCareSpeechUiViewModel")

            is SeniorCareSpeechUiViewAction.SpeechTextEditorLogUserAnalytics -> {
                speechTextEditorManager.logUserAnalytics(action.event, action.properties)
            }

            SeniorCareSpeechUiViewAction.SpeechTextEditorSpeechReset -> {
                speechTextEditorManager.reset()
            }

            is SeniorCareSpeechUiViewAction.SpeechTextEditorClaimSpeechButton -> {
                // Claim and release both build the same identifier from editorId, so a release
                // only matches the claim for that same editor.
                speechButtonRouting.claim(SpeechButtonRouting.SpeechControllerIdentifier.SpeechUISpeechTextEditor(action.editorId))
            }

            is SeniorCareSpeechUiViewAction.SpeechTextEditorReleaseSpeechButton -> {
                speechButtonRouting.release(SpeechButtonRouting.SpeechControllerIdentifier.SpeechUISpeechTextEditor(action.editorId))
            }

            is SeniorCareSpeechUiViewAction.ShowAllMeasuresModal -> {
                val matchableMeasureGroups = action.matchableMeasureGroups

                trackUnmatchedMeasuresAnalytics.trackAllMeasuresModalOpened(matchableMeasureGroups)

                // For example, groups with measures [3,1] and [1,2] flatten to [3,1,1,2].
                // distinctBy keeps the first occurrence of each id, giving [3,1,2], and sorting
                // gives [1,2,3].
                val measureConfigsList = matchableMeasureGroups.flatMap { it.measures }
                    .distinctBy { it.measureId }
                    .sortedBy { it.measureId }

                unmatchedMeasureSelectionState.value = UnmatchedMeasureSelectionState(
                    measureConfigsList,
                )
            }

            is SeniorCareSpeechUiViewAction.CloseUnmatchedMeasureModal -> {
                // Closing without finishing only clears the selection state; no filters change.
                trackUnmatchedMeasuresAnalytics.trackAllMeasuresModalClosed()

                unmatchedMeasureSelectionState.value = null
            }

            is SeniorCareSpeechUiViewAction.FinishUnmatchedMeasureSelection -> {
                val selectedMeasures = action.selectedMeasures
                val measuresWithSearchInfo = action.measuresWithSearchInfo

                trackUnmatchedMeasuresAnalytics.trackMeasuresSelectedFromModal(selectedMeasures, measuresWithSearchInfo)

                val contentState = uiState.value.contentState
                val speechResults =
                    contentState as? SeniorCareSpeechUiScreenState.ContentState.SpeechResults
                // Builds a map from measure id to group id out of the current content. If a
                // measure id appears in several groups, toMap keeps the pair that comes last.
                // Content that is not SpeechResults gives an empty map, so no groups are included.
                val measureIdToGroupId = speechResults?.formAiOutputState
                    ?.matchableMeasureGroups
                    ?.flatMap { group ->
                        group.measures.map { measure ->
                            measure.measureId to group.groupId
                        }
                    }
                    ?.toMap()
                    ?: emptyMap()

                // Selected measures with no known group are skipped, and distinct ensures each
                // group gets one call. For example, measures 1 and 2 that both belong to group G
                // produce a single INCLUDE for G.
                val groupIdsToInclude = selectedMeasures
                    .mapNotNull { measureIdToGroupId[it.measureId] }
                    .distinct()

                for (groupId in groupIdsToInclude) {
                    seniorCareSpeechAndFormAI.formAI.setUserFormFilter(
                        formIdentifier = FormIdentifier.MeasureGroup(groupId),
                        filter = UserFormFilter.INCLUDE,
                    )
                }

                // The modal closes only after all group filters have been set.
                unmatchedMeasureSelectionState.value = null
            }

            is SeniorCareSpeechUiViewAction.UnmatchedMeasuresShown -> {
                trackUnmatchedMeasuresAnalytics.trackUnmatchedMeasuresShown(action.unmatchedMeasureGroups)
            }

            is SeniorCareSpeechUiViewAction.AllMeasuresSearchUsed -> {
                // Only forwards the search details to analytics; no screen state changes.
                trackUnmatchedMeasuresAnalytics.trackSearchUsed(
                    searchQuery = action.searchQuery,
                    resultsCount = action.resultsCount,
                    totalMeasures = action.totalMeasures
                )
            }
        }.run { Unit }
    }
}

// Reads one combined flow value with the type expected at the call site
@Suppress("UNCHECKED_CAST")
private fun <T> Array<*>.valueAt(index: Int): T = this[index] as T
