package de.daldaro.core.shared.forms.hospital

import co.touchlab.kermit.Logger

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProvider
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.data.form.FormEntryFactory
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormMatching
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.defaultFocusPoint
import de.daldaro.core.shared.forms.filling.FormFilling
import de.daldaro.core.shared.forms.hospital.datamodel.ExtraValue
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.logic.ActionLogic
import de.daldaro.core.shared.forms.hospital.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.hospital.logic.CareReportLogic
import de.daldaro.core.shared.forms.hospital.logic.FixationLogic
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.NameCorrection
import de.daldaro.core.shared.forms.hospital.logic.NameSpeech
import de.daldaro.core.shared.forms.hospital.logic.NoteFormLogic
import de.daldaro.core.shared.forms.hospital.logic.PatientFunctionCacheParams
import de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic
import de.daldaro.core.shared.forms.hospital.logic.RoomSpeech
import de.daldaro.core.shared.forms.hospital.logic.WoundLogic
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.core.shared.util.UpdateCache
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.withStateCache

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.TimeSource
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

/**
 * Hospital form AI that turns speech input and the hospital context into form matching and filling
 * state. The per-form logic objects share this instance's scope and tracer.
 */
class HospitalFormAI(
    parentCoroutineScope: CoroutineScope,
    private val modelManager: ModelManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    persistentConfig: PersistentConfig,
    private val hospitalFormAIAnalytics: HospitalFormAIAnalytics,
    userProvider: UserProvider,
    private val analytics: Analytics,
    internal val tracer: Tracer,
    private val formSessionContext: FormSessionContext,
    private val formEntryFactory: FormEntryFactory,
    private val speechInput: Flow<SpeechInput>,
    data: Data,
    context: Flow<FormAiState<HospitalContext>>,
    internal val callbacks: HospitalFormAICallbacks,
    private val clock: Clock,
    internal val enforcePatientSelection: Boolean,
    internal val modelPersonDetectionProvider: ModelPersonDetectionProvider,
    private val nameSpeechPersonDetectionProvider: NameSpeechPersonDetectionProvider,
) : IndustryFormAI<HospitalFormAI.OutputState, UpdateUserState> {
    private val logger: Logger = logger("HospitalFormAI")

    private val timeReference = MutableStateFlow(Instant.DISTANT_PAST)

    private val rerunFormAITrigger = MutableStateFlow(Instant.DISTANT_PAST)

    private val spanState = MutableStateFlow<Span?>(null)

    internal val overrideSelectedPatientId = MutableStateFlow<String?>(null)

    internal val nameSpeech = NameSpeech(nameSpeechPersonDetectionProvider)

    internal val roomSpeech = RoomSpeech()

    internal val nameCorrection = NameCorrection()

    private val snapshotTimestamp = MutableStateFlow(Instant.DISTANT_PAST)

    /**
     * A new snapshot reaches the form AI only when the SnapshotState differs by equals from the
     * previous one. Setting the same timestamp again produces no new input.
     */
    private val inputSnapshot: Flow<SnapshotState> =
        snapshotTimestamp
            .map { timestamp -> SnapshotState(timestamp, data) }
            .distinctUntilChanged()

    /**
     * A cached loader of the patient's form config. It starts from
     * PatientFunctionCacheParams.initial and reloads through data when its parameters change.
     */
    internal val formConfigForPatient: FunctionCacheFlow<HospitalFormConfig, PatientFunctionCacheParams> =
        FunctionCacheFlow(
            initialParam = PatientFunctionCacheParams.initial,
            onError = null,
            tracer = tracer,
            scope = parentCoroutineScope,
            name = "formConfigForPatient",
            loader = { params -> data.getFormConfigForPatient(params) },
        )

    internal val assessmentFormLogic =
        AssessmentFormLogic(
            tracer = tracer,
            parentCoroutineScope = parentCoroutineScope,
            getAssessmentsCallback = data.getAssessmentsCallback,
        )

    internal val woundLogic =
        WoundLogic(
            devicePropertiesManager = devicePropertiesManager,
            getMatchableWoundsForPatient = data.getMatchableWoundsForPatient,
            tracer = tracer,
            parentCoroutineScope = parentCoroutineScope,
        )

    internal val fixationLogic =
        FixationLogic(
            getMatchableFixationsForPatient = data.getMatchableFixationsForPatient,
            tracer = tracer,
            parentCoroutineScope = parentCoroutineScope,
        )

    internal val primitiveFormLogic =
        PrimitiveFormLogic(
            getBodyHeightForPatient = data.getBodyHeightForPatient,
            tracer = tracer,
            parentCoroutineScope = parentCoroutineScope,
        )

    internal val measureLogic =
        MeasureLogic(
            getMatchableMeasuresForPatient = data.getMatchableMeasuresForPatient,
            assessmentFormLogic = assessmentFormLogic,
            woundLogic = woundLogic,
            fixationLogic = fixationLogic,
            primitiveFormLogic = primitiveFormLogic,
            devicePropertiesManager = devicePropertiesManager,
            persistentConfig = persistentConfig,
            tracer = tracer,
            parentCoroutineScope = parentCoroutineScope,
        )

    internal val careReportLogic = CareReportLogic(devicePropertiesManager = devicePropertiesManager)

    internal val actionLogic = ActionLogic()

    internal val noteLogic = NoteFormLogic()

    /**
     * When a user manually selects/unselects forms, we keep track of it in this map.
     */
    internal val userFormFilters = MutableStateFlow<Map<FormIdentifier, UserFormFilter>>(mapOf())

    /**
     * The last Active internal state seen by internalOutputState. It is null before any Active
     * state has arrived.
     */
    private val lastActiveState = MutableStateFlow<InternalOutputState?>(null)

    /**
     * Switching context cancels the previous combine. While Active, nothing is emitted until
     * speechInput and inputSnapshot have each produced at least one value. An Inactive context is
     * passed through unchanged.
     */
    private val genericFormAiInput: Flow<FormAiState<FormAIImpl.ConsistentInput<ConsistentState>>> =
        context.flatMapLatest { contextState ->
            when (contextState) {
                is FormAiState.Active ->
                    combine(speechInput, inputSnapshot) { speech, snapshot ->
                        FormAiState.Active(
                            FormAIImpl.ConsistentInput(
                                text = speech.text,
                                externalState = ConsistentState(contextState.state, snapshot),
                            ),
                        )
                    }
                is FormAiState.Inactive -> flowOf(contextState)
            }
        }

    internal val hospitalFormFilling = HospitalFormFilling(
        modelManager = modelManager,
        devicePropertiesManager = devicePropertiesManager,
        analytics = analytics,
        tracer = tracer,
    )
    /**
     * Form filling is delegated to hospitalFormFilling, and the matchable filter is built from the
     * per-form logic chain below.
     */
    private val formAI = FormAIImpl<ConsistentState>(
        parentCoroutineScope = parentCoroutineScope,
        formMatching = FormMatching(
            devicePropertiesManager = devicePropertiesManager,
            modelManager = modelManager,
            tracer = tracer,
        ),
        formEntryFilling = FormFilling(
            devicePropertiesManager = devicePropertiesManager,
            modelManager = modelManager,
            tracer = tracer,
            callbacks = { forms, formConfig, matchings, time, consistentState ->
                hospitalFormFilling.fillForms(forms, formConfig, matchings, time, consistentState)
            },
        ),
        formSessionContext = formSessionContext,
        userProvider = userProvider,
        context = genericFormAiInput,
        tracer = tracer,
        callbacks = {},
        updateMatchableWithUserFilter = { matchings, isCleanup, consistentState ->
            val focusPoint = defaultFocusPoint
            with(consistentState) {
                // Each filter receives the previous filter's output, so the order of this chain
                // decides which filter sees which matchings.
                matchings
                    .let { actionLogic.getLogicFormFilter(actionState, it, focusPoint) }
                    .let { noteLogic.getLogicFormFilter(noteState, it, focusPoint) }
                    .let { measureLogic.getLogicFormFilter(measureState, it, focusPoint) }
                    .let {
                        fixationLogic.getLogicFormFilter(fixationStandaloneState, fixationState, it, focusPoint)
                    }
                    .let { woundLogic.getLogicFormFilter(woundState, it, focusPoint) }
                    .let { assessmentFormLogic.getLogicFormFilter(assessmentState, it) }
                    .let { primitiveFormLogic.getLogicFormFilter(primitiveFormState, it, focusPoint) }
                    .let { matchings ->
                        // if we are in fallback mode on a cleanup, we don't want to show the care report
                        val shouldShowFallback =
                            text.isNotBlank() &&
                                !isCleanup &&
                                primitiveFormLogic.shouldShowFallbackCareReport(primitiveFormState, matchings) &&
                                fixationLogic.shouldShowFallbackCareReport(matchings)
                        // The care report filter runs last because its fallback decision reads the
                        // matchings after every other filter has applied.
                        careReportLogic.getLogicFormFilter(careReportState, shouldShowFallback, matchings, focusPoint)
                    }
            }
        },
    )

    private val extraUserState = UserStateManagement<ExtraValue>()

    /**
     * Each new formAI state cancels the combinedState flow of the previous result, so extra user
     * state is always combined with the latest matching results.
     */
    private val internalOutputState: StateFlow<FormAiState<InternalOutputState>> =
        formAI.state
            .flatMapLatest { state ->
                when (state) {
                    is FormAiState.Active ->
                        combinedState(state.state).map { consistentState ->
                            FormAiState.Active(InternalOutputState(state.state, consistentState))
                        }
                    is FormAiState.Inactive -> flowOf(state)
                }
            }
            .let { upstream ->
                val throttleWindow: Duration = 1.toDuration(DurationUnit.SECONDS)
                // The first emission is never delayed. With emissions at 0 s and 0.5 s, the second
                // is held until about 0.6 s. An update arriving 2 s after the last one passes at
                // once.
                val minInterval = 100.toDuration(DurationUnit.MILLISECONDS)
                val timeSource = TimeSource.Monotonic
                flow {
                    var lastEmission: TimeSource.Monotonic.ValueTimeMark? = null
                    upstream.collect { state ->
                        // Updates that follow the previous emission within a second are delayed by 100 ms.
                        val sinceLastEmission = lastEmission?.elapsedNow()
                        if (sinceLastEmission != null && sinceLastEmission < throttleWindow) {
                            delay(minInterval)
                        }
                        emit(state)
                        // The mark is taken after emit returns, so the one-second window counts
                        // from when the collector finished handling the previous state.
                        lastEmission = timeSource.markNow()
                    }
                }
            }
            .withStateCache(
                { state -> if (state is FormAiState.Active) UpdateCache.Update else UpdateCache.Keep },
                { state -> state is FormAiState.Active },
            )
            .onEach { state ->
                if (state is FormAiState.Active) {
                    // Only Active states are recorded. After the state goes Inactive, this still
                    // holds the last Active value, and it stays null until the first Active state.
                    lastActiveState.update { state.state }
                }
            }
            .stateIn(parentCoroutineScope, SharingStarted.Eagerly, FormAiState.Inactive.Idle)

    /**
     * Removes the internal consistent state so that callers receive only the public OutputState.
     * Inactive states pass through unchanged.
     */
    private val outputState: Flow<FormAiState<OutputState>> =
        internalOutputState.map { state ->
            when (state) {
                is FormAiState.Active -> FormAiState.Active(state.state.outputState)
                is FormAiState.Inactive -> state
            }
        }

    private val submitMutex = Mutex()

    /**
     * Combines a form AI result with the extra user state derived from its form config and
     * recognised text. A new ConsistentState is emitted every time that extra state changes.
     */
    internal fun combinedState(state: FormAI.ConsistentResult<ConsistentState>): Flow<ConsistentState> {
        val extraFormConfig =
            InternalFormConfig.toExtraFormConfig(state.externalState.internalFormConfig, state.text)
        return extraUserState.state(extraFormConfig, state.formMatchingResults)
            .map { extraState -> state.externalState.copy(extraState = extraState) }
    }
}
