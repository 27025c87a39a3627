/*
 * Drives the inspection speech screen by merging six flows into one State that the UI observes:
 * the debounced form AI output, feature flags, recording status with decoded speech text, the
 * discard signal, the add-form menu flag and the model-download popup flag. The form output is
 * mapped to a content state: blank, loading, downloading, results or error. Results carry form
 * cards and a session validation from InspectionFormSessionValidator. handleAction receives UI
 * actions and either changes the menu flag or calls InspectionSpeechAndFormAI to add a form, label
 * an error report, discard or submit. The formIdentifier extensions map each form variant and its
 * position to an identifier.
 */
package de.daldaro.core.mobile.forms.inspection.ui

import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.forms.inspection.InspectionSpeechAndFormAI
import de.daldaro.core.mobile.forms.inspection.ui.addForm.AddFormUseCase
import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.FormCardUIState
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.toFormCards
import de.daldaro.core.mobile.forms.inspection.usecase.GetVehicleInspectionFormFeatureFlagsUseCase
import de.daldaro.core.mobile.ui.modeldownload.ShowModelDownloadPopupUseCase
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.getOrNull
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.shared.util.FlowState
import de.daldaro.core.shared.util.debouncedState
import de.daldaro.core.viewmodel.ViewState
import de.daldaro.core.viewmodel.DaldaroViewModelWithParams
import de.daldaro.tokenization.PreTokenizer
import kotlin.time.Duration.Companion.ZERO
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Passes the form's index into the identifier for every variant except NoteValue, which ignores
 * the index and maps to the single Note identifier.
 */
internal fun MobilityInspectionForm.formIdentifier(formStateIndex: Int): InspectionFormIdentifier.MobilityInspection = when (this) {
    is MobilityInspectionForm.DefectValue -> InspectionFormIdentifier.MobilityInspection.Defect(formStateIndex)
    is MobilityInspectionForm.NoticeValue -> InspectionFormIdentifier.MobilityInspection.Notice(formStateIndex)
    is MobilityInspectionForm.MileageValue -> InspectionFormIdentifier.MobilityInspection.Mileage(formStateIndex)
    is MobilityInspectionForm.NoteValue -> InspectionFormIdentifier.MobilityInspection.Note
    is MobilityInspectionForm.TireDataAxleValue -> InspectionFormIdentifier.MobilityInspection.TireDataAxle(formStateIndex)
}

/**
 * Both industry service variants keep the index in their identifier.
 */
internal fun IndustryServiceInspectionForm.formIdentifier(formStateIndex: Int): InspectionFormIdentifier.IndustryServiceInspection = when (this) {
    is IndustryServiceInspectionForm.ElevatorDefectValue -> InspectionFormIdentifier.IndustryServiceInspection.ElevatorDefect(formStateIndex)
    is IndustryServiceInspectionForm.ElevatorNoticeValue -> InspectionFormIdentifier.IndustryServiceInspection.ElevatorNotice(formStateIndex)
}

/**
 * Dispatches on the form family to the matching extension above.
 */
internal fun InspectionForm.formIdentifier(formStateIndex: Int): InspectionFormIdentifier = when (this) {
    is InspectionForm.IndustryServiceInspection -> form.formIdentifier(formStateIndex)
    is InspectionForm.MobilityInspection -> form.formIdentifier(formStateIndex)
}

class InspectionSpeechUIViewModel(
    inspectionId: String,
    private val inspectionSpeechAndFormAI: InspectionSpeechAndFormAI,
    showModelDownloadPopupUseCase: ShowModelDownloadPopupUseCase,
    getFeatureFlagsUseCase: GetVehicleInspectionFormFeatureFlagsUseCase,
    private val userActionContext: UserActionContext,
) : DaldaroViewModelWithParams<String, InspectionSpeechUIViewModel.State, SpeechUIAction>(
        userActionContext,
    ) {
    /**
     * Emits a SpeechState whenever recording status or speech text changes. A speech error becomes
     * an empty result instead of failing the flow, and distinctUntilChanged drops emissions whose
     * decoded strings are unchanged.
     */
    private val speechState =
        combine(
            inspectionSpeechAndFormAI.isRecording,
            inspectionSpeechAndFormAI.speechText,
        ) { isRecording, speechState ->
            val processedResult =
                when (speechState) {
                    is FlowState.Normal -> speechState.state
                    is FlowState.Error -> ProcessedResult.empty
                }
            SpeechState(
                isRecording = isRecording,
                partialSpeechResult = PreTokenizer.decode(processedResult.partial),
                finalSpeechResult = PreTokenizer.decode(processedResult.final),
            )
        }.distinctUntilChanged()

    /**
     * Each form AI state gets its own debounce timeout. Idle states, and active ones whose
     * matching has finished, use ZERO. Errors use one second. Active states with matching still
     * running use 200 ms.
     */
    private val formState =
        inspectionSpeechAndFormAI.formAI.outputState
            .debouncedState(timeout = { state ->
                when (state) {
                    is FormAiState.Inactive.Idle -> ZERO
                    is FormAiState.Inactive.Error -> 1.seconds
                    is FormAiState.Active -> {
                        if (state.state.isMatchingRunning) 200.milliseconds else ZERO
                    }
                }
            })
            .distinctUntilChanged()

    // True once recording has stopped, the speech result is complete and empty, and no form states exist.
    private val shouldBeDiscarded =
        inspectionSpeechAndFormAI.isRecording.distinctUntilChanged().flatMapLatest { isRecording ->
            when {
                // flatMapLatest cancels the inner combine as soon as recording starts again, so
                // the signal is false while recording.
                isRecording ->
                    flowOf(false)

                else ->
                    combine(
                        inspectionSpeechAndFormAI.speechText.filterIsInstance<FlowState.Normal<*>>(),
                        formState.filterIsInstance<FormAiState.Active<*>>(),
                    ) { _speechState, _formState ->
                        val speechState = _speechState.state as ProcessedResult
                        val formState = _formState.state as InspectionFormAI.OutputState
                        // Example: recording stopped, result complete, final empty and no form
                        // states gives true. Any final text or any form state gives false.
                        speechState.isComplete &&
                                speechState.final.isEmpty() &&
                                formState.formStates.isEmpty()
                    }.distinctUntilChanged()
            }
        }

    /**
     * Loading, Blank and ModelDownloading carry no data, while Result holds either the speech
     * results or a form AI error.
     */
    sealed interface ContentState {
        data object Loading : ContentState

        data object Blank : ContentState

        data object ModelDownloading : ContentState

        sealed interface Result : ContentState {
            /**
             * showAddFormMenu is copied from the menu flag on each combine, so toggling the menu
             * re-emits the results with the new value.
             */
            data class SpeechResults(
                val formCards: List<FormCardUIState>,
                val speechText: String,
                val formSessionValidation: FormSessionValidation,
                val useCase: InspectionFormAI.OutputState.UseCase,
                val showAddFormMenu: Boolean,
            ) : Result

            data class Error(
                val error: Throwable,
            ) : Result
        }
    }

    /**
     * Written only by handleAction: ToggleAddFormMenu sets the requested value and Discard resets
     * it to false.
     */
    private val showAddFormMenu = MutableStateFlow(false)

    /**
     * Boolean flow built from the form output and any speech-session error; speech text is mapped
     * to its error or null before being passed in.
     */
    private val showModelDownloadPopup =
        showModelDownloadPopupUseCase(
            outputState = inspectionSpeechAndFormAI.formAI.outputState,
            speechSessionError = inspectionSpeechAndFormAI.speechText.map { (it as? FlowState.Error)?.error },
        )

    /**
     * With six source flows the typed combine overloads do not apply, so the values arrive as an
     * array and are cast by position. The order of the flows here must match the indices below.
     * stateIn shares the result only while subscribed, drops the replayed value at once on stop,
     * and starts blank, not recording and not discarded.
     */
    private val uiStateFlow: StateFlow<State> =
        combine(
            formState,
            getFeatureFlagsUseCase(),
            speechState,
            shouldBeDiscarded,
            showAddFormMenu,
            showModelDownloadPopup,
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            val formState = values[0] as FormAiState<InspectionFormAI.OutputState>
            val formFlags = values[1] as VehicleInspectionFormFeatureFlags
            val speechState = values[2] as SpeechState
            val shouldBeDiscarded = values[3] as Boolean
            val showMobilityFormMenu = values[4] as Boolean
            val showModelDownloadPopup = values[5] as Boolean
            val speechResultState =
                when (formState) {
                    is FormAiState.Inactive.Idle -> {
                        // Idle output shows the download screen while the popup flag is set,
                        // otherwise nothing.
                        if (showModelDownloadPopup) {
                            ContentState.ModelDownloading
                        } else {
                            ContentState.Blank
                        }
                    }
                    is FormAiState.Active -> {
                        val state = formState.state
                        // Blank text has nothing to show yet: Loading while matching runs, Blank
                        // once matching has finished with no text.
                        when (state.text.isBlank()) {
                            true -> if (state.isMatchingRunning) ContentState.Loading else ContentState.Blank
                            // Cards and validation are both computed from this same emission's
                            // form states, so they always describe the same forms.
                            false ->
                                ContentState.Result.SpeechResults(
                                    formCards = state.toFormCards(formFlags, inspectionId),
                                    speechText = state.text,
                                    formSessionValidation = InspectionFormSessionValidator.validate(state.formStates),
                                    useCase = state.useCase,
                                    showAddFormMenu = showMobilityFormMenu,
                                )
                        }
                    }
                    is FormAiState.Inactive.Error -> {
                        // While the popup flag is set, the download screen replaces the error.
                        if (showModelDownloadPopup) {
                            ContentState.ModelDownloading
                        } else {
                            ContentState.Result.Error(formState.error)
                        }
                    }
                }

            State(
                contentState = speechResultState,
                speechState = speechState,
                shouldBeDiscarded = shouldBeDiscarded,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(replayExpiration = ZERO),
            State(
                contentState = ContentState.Blank,
                speechState = SpeechState(false, "", ""),
                shouldBeDiscarded = false,
            ),
        )

    /**
     * Recording flag plus the decoded partial and final parts of the latest processed speech
     * result.
     */
    data class SpeechState(
        val isRecording: Boolean,
        val partialSpeechResult: String,
        val finalSpeechResult: String,
    )

    /**
     * Snapshot the UI renders, combining the content, the speech state and the discard signal.
     */
    data class State(
        val contentState: ContentState,
        val speechState: SpeechState,
        val shouldBeDiscarded: Boolean,
    ) : ViewState

    override val uiState: StateFlow<State>
        get() = uiStateFlow

    /**
     * Each action is handled in turn; all but ToggleAddFormMenu work through
     * inspectionSpeechAndFormAI.
     */
    override suspend fun handleAction(action: SpeechUIAction) {
        when (action) {
            is SpeechUIAction.ToggleAddFormMenu -> {
                showAddFormMenu.value = action.show
                // Only opening the menu is logged, not closing it.
                if (action.show) userActionContext.userAnalytics.log("FEATURE_ADD_FORM_BUTTON_PRESS")
            }
            is SpeechUIAction.AddMobilityForm -> {
                // Reads the current, undebounced form output, so the new form is added against the
                // latest form states. If getOrNull returns null, no form is added, but the
                // analytics event below is still logged.
                inspectionSpeechAndFormAI.formAI.outputState.value.getOrNull()?.formStates?.let {
                    AddFormUseCase(inspectionSpeechAndFormAI).addForm(action.formID, it)
                }
                userActionContext.userAnalytics.log("FEATURE_ADD_FORM", mapOf("formType" to action.formID.name))
            }
            is SpeechUIAction.ReportAIError -> {
                // A missing reason is recorded as "-" both in the form entry label and in
                // analytics.
                inspectionSpeechAndFormAI.setFormEntryLabel("form-session/user-reported-ai-error", action.reason ?: "-")
                userActionContext.userAnalytics.log("FEATURE_ERROR_REPORT_SUBMIT", mapOf("report" to (action.reason ?: "-")))
            }
            is SpeechUIAction.Discard -> {
                // Resets the menu flag before the session is discarded.
                showAddFormMenu.value = false
                inspectionSpeechAndFormAI.discard()
            }
            is SpeechUIAction.Submit -> inspectionSpeechAndFormAI.submit()
        }
    }
}
