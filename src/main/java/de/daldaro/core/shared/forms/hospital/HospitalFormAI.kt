/*
 * Runs one hospital form session as a reactive pipeline over Kotlin flows. Each active context
 * starts a chain that snapshots form config, patients, speech, time and span, then enriches a
 * ConsistentState stage by stage (name correction, patient form config, logic states, internal
 * form config) and feeds it to a generic FormAIImpl that matches and fills forms and applies the
 * logic-specific form filters. The engine's results flow back through extra user state and dirty
 * tracking into an OutputState, which is throttled, cached and held in a StateFlow for the UI.
 * Setter methods write MutableStateFlows that re-trigger the chain and record events on the
 * session span. start opens that span, and submit or discard close it under a mutex.
 */
package de.daldaro.core.shared.forms.hospital

import co.touchlab.kermit.Logger
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProvider
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.data.form.FormEntryFactory
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormConfig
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
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.forms.getOrNull
import de.daldaro.core.shared.modelmanager.ModelTypeIdentifier
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.runWithSpan
import de.daldaro.core.shared.tracing.runWithSpanProduceFlow
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.LocalDateTime
import de.daldaro.core.shared.forms.getOrThrow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.LogicFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.logic.NameSpeechResult
import de.daldaro.core.shared.forms.hospital.logic.RoomSpeechResult
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.hospital.datamodel.WoundConfig
import de.daldaro.core.shared.forms.hospital.logic.MeasureSelection
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalSuggestion
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlin.Pair

/**
 * Implements IndustryFormAI with OutputState as the UI output and UpdateUserState as the user
 * input. parentCoroutineScope hosts the function cache, the logic components and the eagerly
 * started output StateFlow, so the pipeline runs as long as that scope lives. Properties are
 * initialized top to bottom, and several of them capture earlier ones.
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
    /**
     * Base instant for date-related form items. It starts at DISTANT_PAST and is written by
     * setTimeReference and reset. As a combine input, each new value produces a new incoming
     * state. Setting the same instant again emits nothing, because StateFlow drops equal values.
     */
    private val timeReference = MutableStateFlow(Instant.DISTANT_PAST)
    /**
     * Set to clock.now() by manuallyRerunFormAI. The combined value reaches incomingState, so a
     * rerun can produce a new state even when every other input is unchanged.
     */
    private val rerunFormAITrigger = MutableStateFlow(Instant.DISTANT_PAST)
    /**
     * Session span, which is null before start and after finishDataCollection. Every event call
     * reaches it through ?., so events sent while it is null are dropped. It is also a combine
     * input, so opening or closing the span produces a new incoming state.
     */
    private val spanState = MutableStateFlow<Span?>(null)
    /**
     * Manual patient choice, where null means none. setSelectedPatientId writes it and reset
     * clears it.
     */
    internal val overrideSelectedPatientId = MutableStateFlow<String?>(null)
    internal val nameSpeech = NameSpeech(nameSpeechPersonDetectionProvider)
    internal val roomSpeech = RoomSpeech()
    internal val nameCorrection = NameCorrection()
    /**
     * Tick for re-reading the input data. updateInput sets it to clock.now().
     */
    private val snapshotTimestamp = MutableStateFlow(Instant.DISTANT_PAST)
    /**
     * On each tick this reads only the current first value of the config and patient flows, so
     * later changes in those flows stay invisible until updateInput ticks again. The initial
     * DISTANT_PAST value gives one read as soon as the flow is collected. distinctUntilChanged
     * drops a snapshot that is equal to the previous one by data-class equality.
     */
    private val inputSnapshot: Flow<SnapshotState> =
        snapshotTimestamp
            .map { SnapshotState(data.hospitalFormConfig.first(), data.patients.first()) }
            .distinctUntilChanged()
    /**
     * Caches a form config per PatientFunctionCacheParams. The initial value is null, and the
     * function itself returns null when patientId is null; otherwise it returns whatever
     * data.getFormConfigForPatient gives for that id.
     */
    internal val formConfigForPatient: FunctionCacheFlow<HospitalFormConfig?, PatientFunctionCacheParams> =
        FunctionCacheFlow(
            initialParameter = PatientFunctionCacheParams.initial,
            initialValue = null,
            tracer = tracer,
            coroutineScope = parentCoroutineScope,
            name = "formConfigForPatient",
            function = { params -> params.patientId?.let { data.getFormConfigForPatient(it) } },
        )
    /**
     * Each logic component below handles one kind of form, takes its patient lookups from data and
     * shares the tracer and the parent scope.
     */
    internal val assessmentFormLogic =
        AssessmentFormLogic(
            tracer = tracer,
            coroutineScope = parentCoroutineScope,
            getAssessmentsCallback = data.getAssessmentsCallback,
        )
    internal val woundLogic =
        WoundLogic(
            devicePropertiesManager = devicePropertiesManager,
            getMatchableWounds = data.getMatchableWoundsForPatient,
            tracer = tracer,
            coroutineScope = parentCoroutineScope,
        )
    internal val fixationLogic =
        FixationLogic(
            getMatchableFixations = data.getMatchableFixationsForPatient,
            tracer = tracer,
            coroutineScope = parentCoroutineScope,
        )
    internal val primitiveFormLogic =
        PrimitiveFormLogic(
            getBodyHeightForResident = data.getBodyHeightForPatient,
            tracer = tracer,
            coroutineScope = parentCoroutineScope,
        )
    /**
     * Receives the four logic components declared above it, so it must stay declared after them.
     * If it were moved earlier, it would read those properties before their initializers ran.
     */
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
            coroutineScope = parentCoroutineScope,
        )
    internal val careReportLogic = CareReportLogic(devicePropertiesManager = devicePropertiesManager)
    internal val actionLogic = ActionLogic()
    internal val noteLogic = NoteFormLogic()
    /**
     * When a user manually selects/unselects forms, we keep track of it in this map.
     */
    internal val userFormFilters = MutableStateFlow<Map<FormIdentifier, UserFormFilter>>(mapOf())
    /**
     * Holds the last Active InternalOutputState that left the output pipeline. dirtyStates
     * compares against it and finishDataCollection falls back to it; start and reset clear it.
     */
    private val lastActiveState = MutableStateFlow<InternalOutputState?>(null)
    /**
     * For an Active context, the nested calls build the enrichment chain inside out: incomingState
     * runs first and internalFormConfig runs last. flatMapLatest cancels the whole chain when the
     * context changes. The !! on internalFormConfig and text requires both to be set by the
     * earlier stages, or the map throws. An Inactive context passes through unchanged.
     */
    private val genericFormAiInput: Flow<FormAiState<FormAIImpl.ConsistentInput<ConsistentState>>> =
        context.flatMapLatest { contextState ->
            when (contextState) {
                is FormAiState.Active ->
                    internalFormConfig(
                        logicState(formConfigForPatientState(nameCorrectionState(incomingState(contextState.state)))),
                    ).map { state ->
                        FormAiState.Active(
                            FormAIImpl.ConsistentInput(
                                formConfig = FormConfig(with(InternalFormConfig) { state.internalFormConfig!!.toFormConfig() }),
                                speechText = state.text!!,
                                now = state.now,
                                span = state.span,
                                externalState = state,
                            ),
                        )
                    }
                is FormAiState.Inactive -> flowOf(contextState)
            }
        }
    /**
     * Used by the engine's additionalFilling below, together with the selected patient.
     */
    internal val hospitalFormFilling = HospitalFormFilling(
        modelManager = modelManager,
        devicePropertiesManager = devicePropertiesManager,
        analytics = analytics,
        tracer = tracer,
    )
    /**
     * Generic matching and filling engine. It consumes genericFormAiInput and hands each
     * ConsistentState back to the lambdas below as their last argument. In additionalFilling, the
     * patient is the one whose id equals selectedPatientId, or null when none is selected or none
     * matches.
     */
    private val formAI = FormAIImpl<ConsistentState>(
        parentCoroutineScope = parentCoroutineScope,
        formMatching = FormMatching(
            devicePropertiesManager = devicePropertiesManager,
            modelManager = modelManager,
            tracer = tracer,
        ),
        formFilling = FormFilling(
            devicePropertiesManager = devicePropertiesManager,
            modelManager = modelManager,
            tracer = tracer,
            additionalFilling = { text, formConfig, focusPoints, now, consistentState ->
                hospitalFormFilling.fillFormsWithFocusPoints(
                    text,
                    formConfig,
                    focusPoints,
                    consistentState.patients.firstOrNull { it.id == consistentState.selectedPatientId },
                    now,
                )
            },
        ),
        formSessionContext = formSessionContext,
        userProvider = userProvider,
        input = genericFormAiInput,
        tracer = tracer,
        getDefaultValue = { valueIdentifier, consistentState ->
            with(InternalFormConfig) { consistentState.internalFormConfig!!.getDefaultValue(valueIdentifier) }
        },
        applyCustomFormFilters = { matchings, isCleanup, consistentState ->
            val focusPoint = defaultFocusPoint
            with(consistentState) {
                // Each logic filter takes the matchings returned by the previous one, so the order
                // decides which filter sees which result. Every logic state is read with !!, so
                // all of them must be set by logicState before the engine calls this lambda.
                matchings
                    .let { actionLogic.getLogicFormFilter(actionState!!, it, focusPoint) }
                    .let { noteLogic.getLogicFormFilter(noteState!!, it, focusPoint) }
                    .let { measureLogic.getLogicFormFilter(measureState!!, it, focusPoint) }
                    .let {
                        // Fixation filtering needs both the standalone and the regular fixation
                        // state.
                        fixationLogic.getLogicFormFilter(fixationStandaloneState!!, fixationState!!, it, focusPoint)
                    }
                    .let { woundLogic.getLogicFormFilter(woundState!!, it, focusPoint) }
                    .let { assessmentFormLogic.getLogicFormFilter(assessmentState!!, it) }
                    .let { primitiveFormLogic.getLogicFormFilter(primitiveFormState!!, it, focusPoint) }
                    .let { matchings ->
                        // if we are in fallback mode on a cleanup, we don't want to show the care report
                        val shouldShowFallback =
                            text!!.isNotBlank() &&
                                !isCleanup &&
                                primitiveFormLogic.shouldShowFallbackCareReport(primitiveFormState!!, matchings) &&
                                fixationLogic.shouldShowFallbackCareReport(matchings)
                        // The care report goes last because its fallback decision depends on the
                        // fully filtered matchings. For example, blank text or a cleanup run makes
                        // shouldShowFallback false, whatever the two logic checks return.
                        careReportLogic.getLogicFormFilter(careReportState!!, shouldShowFallback, matchings, focusPoint)
                    }
            }
        },
    )
    /**
     * Stores user-entered ExtraValues keyed by form, focus point index and slot. updateUserState
     * writes it, combinedState reads it and reset clears it.
     */
    private val extraUserState = UserStateManagement<ExtraValue>()
    /**
     * Output side of the pipeline. For each Active engine state, combinedState, formStates,
     * dirtyStates and makeInternalOutputState turn the engine result into an InternalOutputState;
     * Inactive states pass through. stateIn with SharingStarted.Eagerly starts collecting at
     * construction with Inactive.Idle as the initial value. This keeps the value current for
     * submit and finishDataCollection even when no UI is collecting.
     */
    private val internalOutputState: StateFlow<FormAiState<InternalOutputState>> =
        formAI.state
            .flatMapLatest { state ->
                when (state) {
                    is FormAiState.Active ->
                        makeInternalOutputState(dirtyStates(formStates(combinedState(state.state))))
                            .map { FormAiState.Active(it) }
                    is FormAiState.Inactive -> flowOf(state)
                }
            }
            .let { upstream ->
                val throttleWindow: Duration = 1.toDuration(DurationUnit.SECONDS)
                // Example: after an emission at 0 s, a state arriving at 0.4 s is emitted at about
                // 0.5 s, while one arriving at 1.2 s goes out at once. The delay suspends this
                // collector instead of dropping the state, so no update is lost at this step.
                val minInterval = 100.toDuration(DurationUnit.MILLISECONDS)
                val timeSource = TimeSource.Monotonic
                flow {
                    // This variable is local to each collection, so every collector of this flow
                    // tracks its own timing.
                    var lastEmission: TimeSource.Monotonic.ValueTimeMark? = null
                    upstream.collect { state ->
                        // Updates that follow the previous emission within a second are delayed by 100 ms.
                        val sinceLastEmission = lastEmission?.elapsedNow()
                        if (sinceLastEmission != null && sinceLastEmission < throttleWindow) {
                            delay(minInterval)
                        }
                        emit(state)
                        // The mark is taken after emit returns, so time spent downstream counts
                        // toward the one-second window.
                        lastEmission = timeSource.markNow()
                    }
                }
            }
            .withStateCache(
                // As in FormAIImpl: settled states are cached and shown while matching runs again;
                // an inactive state clears the cache.
                { state ->
                    when (state) {
                        is FormAiState.Active ->
                            if (state.state.output.isMatchingRunning) UpdateCache.Keep() else UpdateCache.Set(state)
                        is FormAiState.Inactive -> UpdateCache.Clear()
                    }
                },
                { state -> state is FormAiState.Active && state.state.output.isMatchingRunning },
            )
            .onEach { state ->
                if (state is FormAiState.Active) {
                    // Recorded after the cache step, so it holds the last Active value that passed
                    // the cache.
                    lastActiveState.update { state.state }
                }
            }
            .stateIn(parentCoroutineScope, SharingStarted.Eagerly, FormAiState.Inactive.Idle)
    /**
     * Strips the ConsistentState so that callers see only the OutputState.
     */
    override val outputState: Flow<FormAiState<OutputState>> =
        internalOutputState.map { state ->
            when (state) {
                is FormAiState.Active -> FormAiState.Active(state.state.output)
                is FormAiState.Inactive -> state
            }
        }
    /**
     * Serializes submit and discard, so their data collection and session clearing never overlap.
     * The mutex is not reentrant, so code running under it must not call submit or discard.
     */
    private val submitMutex = Mutex()
    /**
     * Builds the extra form config from the internal config and the recognized text, then merges
     * the user's extra values with the engine's formMatchingResults. Every emission of the extra
     * state yields a new copy of the engine's external state.
     */
    internal fun combinedState(state: FormAI.ConsistentResult<ConsistentState>): Flow<ConsistentState> {
        val extraFormConfig =
            with(InternalFormConfig) { state.externalState.internalFormConfig!!.toExtraFormConfig(state.text) }
        return extraUserState.state(extraFormConfig, state.formMatchingResults)
            .map { extraState -> state.externalState.copy(extraState = extraState) }
    }
    /**
     * isDirty is true when the state differs from the last Active one by data-class equality. It
     * is also true whenever lastActiveState is null, as after start or reset. mapLatest cancels an
     * unfinished comparison when a newer state arrives.
     */
    private fun dirtyStates(flow: Flow<ConsistentState>): Flow<ConsistentState> =
        flow.mapLatest { state ->
            state.span.runWithSpan() {
                state.copy(isDirty = state != lastActiveState.value?.consistentState)
            }
        }
    /**
     * Called by submit with false and by discard with true. It gathers the engine's form entry for
     * the three model types, stores it when collection is enabled and reports the session to
     * analytics. It always ends the span, even when one of these steps throws.
     */
    private suspend fun finishDataCollection(wasCanceled: Boolean) {
        val isFormEntryCollectionEnabled = devicePropertiesManager.getBooleanDeviceProperty(
            "SENIOR_CARE_FORM_ENTRY_COLLECTION_ENABLED",
            true,
        )
        val isAnonymizationEnabled = devicePropertiesManager.getBooleanDeviceProperty(
            "IS_RAW_FORM_ENTRY_ANONYMIZATION_ENABLED",
            true,
        )
        val modelTypes: List<ModelTypeIdentifier> = listOf(
            DaldaroModelType.SIMILARITY.identifier,
            DaldaroModelType.QA.identifier,
            DaldaroModelType.TOPIC_CLASSIFICATION.identifier,
        )
        try {
            // Any exception from this point on skips storage and analytics but still reaches the
            // finally block.
            val formEntry = formAI.getFormEntry(wasCanceled, modelManager, modelTypes)
            // The measure filter form is not part of the collected form entry
            val filteredFormEntry = formEntry.copy(
                forms = formEntry.forms.filterKeys { it != "measureFilter" }
            )
            if (isFormEntryCollectionEnabled) {
                formEntryFactory.createV2(filteredFormEntry)
            }

            // When getOrNull yields null, the last Active state is used instead, so analytics can
            // still report a session whose output has already gone inactive. If neither state
            // exists, analytics is skipped.
            val outputState = internalOutputState.value.getOrNull() ?: lastActiveState.value
            if (outputState != null) {
                val consistentState = outputState.consistentState
                // formAIState and suggestionStates are read with !!, so an output state that lacks
                // either of them makes this call throw.
                hospitalFormAIAnalytics.finishFormSession(
                    wasCanceled,
                    consistentState.formAIState!!,
                    consistentState.suggestionStates!!,
                    consistentState.context,
                    filteredFormEntry,
                )
            }
        } finally {
            // Ending and clearing the span in finally means later events are dropped and the next
            // start creates a fresh span. Clearing it also feeds a null span into incomingState.
            spanState.value?.end()
            spanState.value = null
        }
    }
    /**
     * For each incoming state, opens a traced flow named "formConfigForPatient". flatMapLatest
     * abandons the flow for an older state once a newer one arrives.
     */
    private fun formConfigForPatientState(flow: Flow<ConsistentState>): Flow<ConsistentState> =
        flow.flatMapLatest { state ->
            tracer.flowWithSpan("formConfigForPatient") { span -> FormConfigForPatientStateSpanLambda(this, state)(span) }
        }
    private fun formStates(flow: Flow<ConsistentState>): Flow<ConsistentState> =
        flow.flatMapLatest { state ->
            flowOf(state.copy(formAIState = state.formAIState))
        }
    /**
     * Example: for ["a", "b"] the result is "a" when selection is enforced and null otherwise. For
     * ["a"] it is "a" in both modes, and for an empty list it is null.
     */
    internal fun List<String>.getSelectedPatientId(enforcePatientSelection: Boolean): String? =
        if (enforcePatientSelection) {
            firstOrNull()
        } else {
            singleOrNull()
        }
    /**
     * combine emits only after all five flows have emitted once. A change to the rerun trigger
     * forces a new state.
     */
    private fun incomingState(context: HospitalContext): Flow<ConsistentState> =
        combine(inputSnapshot, speechInput, timeReference, rerunFormAITrigger, spanState) { snapshot, speech, time, rerun, span ->
            incomingState(context, snapshot, speech, time, rerun, span)
        }
    private fun internalFormConfig(flow: Flow<ConsistentState>): Flow<ConsistentState> =
        InternalFormConfigMap(flow)
    /**
     * Runs BuildLogicStateBlock inside the state's span. The flow it produces replaces the one
     * built for the previous state.
     */
    private fun logicState(flow: Flow<ConsistentState>): Flow<ConsistentState> =
        flow.flatMapLatest { state ->
            state.span.runWithSpanProduceFlow { BuildLogicStateBlock(this, state)(it) }
        }
    /**
     * Builds each output inside the state's span. mapLatest cancels a build that is still running
     * when a newer state arrives.
     */
    private fun makeInternalOutputState(flow: Flow<ConsistentState>): Flow<InternalOutputState> =
        flow.mapLatest { state ->
            state.span.runWithSpan { span -> internalOutputState(state, span) }
        }
    /**
     * emitNameCorrectionFlow receives the collector itself, so it decides how many states to emit
     * for one input state.
     */
    private fun nameCorrectionState(flow: Flow<ConsistentState>): Flow<ConsistentState> =
        flow.flatMapLatest { state ->
            flow { emitNameCorrectionFlow(this, state) }
        }
    /**
     * What the UI shows for one settled state; built by internalOutputState.
     */
    data class OutputState(
        val formConfig: HospitalFormConfig,
        val patients: List<Patient>,
        val selectedPatientId: String?,
        val isPatientSelectable: Boolean,
        val isPatientManuallySelected: Boolean,
        val nameSpeechResult: NameSpeechResult,
        val roomSpeechResult: RoomSpeechResult,
        val topSpeechMatchedPatients: List<Patient>,
        val text: String,
        val canBeSimpleIntentSpeech: Boolean,
        val isMatchingRunning: Boolean,
        val isDirty: Boolean,
        val dirtyStates: Set<String>,
        val forms: List<Pair<FormIdentifier, UserFormFilter>>,
        val formStates: List<HospitalFormState>,
        val suggestionStates: List<HospitalSuggestionState>,
        val now: LocalDateTime,
        val shouldCancelBecauseOfNoRemainingForms: Boolean,
        val externalValidationError: String?,
        val isSubmittable: Boolean,
        val predefinedFormsAvailable: Boolean,
        val allMeasures: List<MeasureConfig>,
        val matchableMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>,
        val scoredSpeechMeasures: Map<String, Float>?,
    )
    /**
     * One form instance as shown to the user: its value, its validation result and whether filling
     * is running, together with its index and focus point.
     */
    data class HospitalFormState(
        val value: HospitalForm,
        val validation: HospitalFormValidation,
        val isFilling: Boolean,
        val index: Int,
        val focusPoint: FocusPoint,
        val isPreselected: Boolean,
    )
    /**
     * Keeps the ConsistentState beside the output so that dirtyStates and finishDataCollection can
     * reach it. It is not a data class, so two instances are equal only when they are the same
     * object.
     */
    internal class InternalOutputState(
        val consistentState: ConsistentState,
        val output: OutputState,
    )
    /**
     * Collects the ids of parts that are active in the next round. The first three calls return an
     * id or null, and setOfNotNull drops the nulls. The map pairs fixed ids with Boolean results
     * and keeps only the true ones. Example: measure returns "m1", action and care report return
     * null, wounds return true and the four feature setters return false, giving {"m1",
     * "active-wound"}. All calls run in source order, and any failure is rethrown with the given
     * context message.
     */
    internal fun setNextRoundState(state: ConsistentState): Set<String> = runCatching {
        // ids of the parts that are active in the next round
        val toShow: Set<String> = setOfNotNull(
            measureLogic.matchAndSetActiveMeasure(
                state.measureState!!,
                state.woundState!!,
                state.formAIState!!,
                state.formConfig!!,
                state.now
            ),
            actionLogic.matchAndSetActiveAssessment(state.actionState!!, state.formAIState!!, state.context.initialAssessments.isNotEmpty()),
            careReportLogic.setFollowUpActions(state.formAIState!!, state.formStates!!, state.formConfig!!)
        ) + mapOf(
            WOUND_ACTIVE_ID to woundLogic.matchAndSetActiveWounds(state.woundState!!, state.formAIState!!),
            NO_DEFECATION_ACTIVE_ID to primitiveFormLogic.setNoDefecationFeatureActive(
                state.formAIState!!, state.formConfig!!
            ),
            POSITIONING_REJECTED_ID to primitiveFormLogic.setPositioningRejectedFeatureActive(
                state.formAIState!!,
                state.primitiveFormState!!,
                state.formConfig!!
            ),
            FLUID_INTAKE_REJECTED_ID to primitiveFormLogic.setFluidIntakeRejectedFeatureActive(
                state.formAIState!!,
                state.primitiveFormState!!,
                state.formConfig!!
            ),
            WASHING_REJECTED_ID to primitiveFormLogic.setWashingRejectedFeatureActive(
                state.formAIState!!
            ),
        ).filterValues {
            it
        }.keys
        toShow
    }.getOrRethrowWithContext("setting state for next round failed")
    /**
     * Returns true when [previousPatientId] is not empty, nothing is dirty, no forms remain
     * and at least one form is excluded by a user filter.
     */
    internal fun shouldCancelBecauseOfNoRemainingForms(previousPatientId: String, isDirty: Boolean, filteredForms: List<HospitalFormState>, userFormFilters: Map<FormIdentifier, UserFormFilter>): Boolean {
        // Only EXCLUDE entries count, so a map holding only other filters yields false.
        fun hasExcludedFilter(userFormFilters: Map<FormIdentifier, UserFormFilter>): Boolean {
            return userFormFilters.entries.any { it.value == UserFormFilter.EXCLUDE }
        }

        // Example: with previousPatientId "p1", a clean state, no filtered forms and one excluded
        // form, the result is true. An empty id or a dirty state makes it false.
        return previousPatientId.isNotEmpty() && !isDirty && filteredForms.isEmpty()
                && hasExcludedFilter(userFormFilters)
    }
    /**
     * Holds submitMutex for the whole discard. A failure in finishDataCollection is logged and
     * then ignored, except for cancellation, which is rethrown. As a result, the callbacks and
     * session clearing still run after an ordinary error.
     */
    override suspend fun discard() {
        submitMutex.withLock {
            runCatching {
                finishDataCollection(wasCanceled = true)
            }.onFailure {
                it.rethrowCancellationException()
                analytics.logIfFailure(it.withContext("Ignore error in finishDataCollection"))
            }

            callbacks.onDiscard()
            careReportLogic.onSessionEnd()
            formSessionContext.clearFormSession()
        }
    }
    /**
     * Bumps the rerun trigger. Two calls at the same clock instant cause only one rerun, because
     * StateFlow drops equal values.
     */
    fun manuallyRerunFormAI() {
        rerunFormAITrigger.update { clock.now() }
        spanState.value?.addEvent("manuallyRerunFormAI", emptyMap())
    }
    /**
     * Clears the engine, analytics, extra user values, action state, filters, manual patient
     * choice and last output, and resets the time reference. spanState is left as it is, so a
     * running span keeps receiving events.
     */
    override fun reset() {
        formAI.reset()
        hospitalFormAIAnalytics.reset()
        extraUserState.reset()
        actionLogic.reset()
        setTimeReference(Instant.DISTANT_PAST)
        userFormFilters.update { emptyMap() }
        overrideSelectedPatientId.update { null }
        lastActiveState.update { null }
    }
    /**
     * Ids returned by setNextRoundState for parts that are enabled by a Boolean feature check.
     */
    companion object {
        private const val WOUND_ACTIVE_ID = "active-wound"
        private const val NO_DEFECATION_ACTIVE_ID = "no-defecation-feature"
        private const val POSITIONING_REJECTED_ID = "positioning-rejected-feature"
        private const val FLUID_INTAKE_REJECTED_ID = "fluid-intake-rejected-feature"
        private const val WASHING_REJECTED_ID = "washing-rejected-feature"
    }
    /**
     * The action state is reset only when the choice actually changes. A null choice is recorded
     * as "-" on the span.
     */
    fun setSelectedPatientId(patientId: String?) {
        if (overrideSelectedPatientId.value != patientId) {
            actionLogic.reset()
        }
        overrideSelectedPatientId.update { patientId }
        spanState.value?.addEvent(name = "setSelectedPatientId", mapOf("patientId" to (patientId ?: "-")))
    }
    /** Sets the timestamp that the date related items on the form will be based on. */
    fun setTimeReference(timestamp: Instant) {
        timeReference.update { timestamp }
        spanState.value?.addEvent(name = "setTimeReference", emptyMap())
    }
    /**
     * Sets a filter for the given form.
     *
     * @param formIdentifier Identifies the form the filter is set for.
     * @param filter The new filter for this form.
     */
    suspend fun setUserFormFilter(formIdentifier: FormIdentifier, filter: UserFormFilter) {
        // A new filter for the same identifier replaces the old one. Nothing here removes an
        // entry; only reset empties the map.
        userFormFilters.update { it + (formIdentifier to filter) }
        spanState.value?.addEvent(
            name = "setUserFormFilter",
            mapOf(
                "formIdentifier" to formIdentifier.toString(),
                "filter" to filter.toString(),
            ),
        )
    }
    /**
     * Clearing lastActiveState first makes the first output of the session dirty. The analytics
     * session reuses the existing form session id, and the span becomes a child of the session's
     * span when one exists. Assigning spanState also triggers a new incoming state.
     */
    override suspend fun start() {
        lastActiveState.update { null }
        val existingSession = formSessionContext.getFormSession()
        hospitalFormAIAnalytics.startFormSession(formSessionId = existingSession.id)
        spanState.value =
            tracer
                .spanBuilder("HospitalFormAI")
                .let { builder -> existingSession.span?.let { builder.setParent(it) } ?: builder }
                .startSpan()
    }
    /**
     * lock and unlock are paired through finally, so an exception anywhere below still releases
     * the mutex.
     */
    override suspend fun submit() {
        submitMutex.lock()
        try {
            // Reads the current output through first(). getOrThrow and require both throw before
            // any data is collected, so an unsubmittable state leaves the session untouched.
            val state = outputState.first().getOrThrow()
            require(state.isSubmittable) { "Current state is not submittable" }

            // If this throws, onSubmit is not called and the session is not cleared, but the mutex
            // is still released.
            finishDataCollection(wasCanceled = false)

            // The start time passed along is state.now, interpreted in the system default time
            // zone.
            callbacks.onSubmit(
                forms = state.formStates.map { it.value },
                formConfig = state.formConfig,
                selectedPatientId = state.selectedPatientId,
                formSessionStartedAt = state.now.toInstant(TimeZone.currentSystemDefault()),
            )

            careReportLogic.onSessionEnd()

            formSessionContext.clearFormSession()
        } finally {
            submitMutex.unlock()
        }
    }
    /**
     * Makes inputSnapshot re-read the config and the patients.
     */
    fun updateInput() {
        snapshotTimestamp.update { clock.now() }
        spanState.value?.addEvent(name = "updateInput", emptyMap())
    }
    /**
     * Hands one user update to every logic component in turn, and each one writes through the two
     * local setters. A Value goes to the engine and an ExtraValue goes to extraUserState, both at
     * the update's focus point index. Each write is logged to analytics and to the span. A null
     * value is skipped without any logging.
     */
    override suspend fun updateUserState(userState: UpdateUserState) {
        suspend fun setExtraUserValue(formId: FormId, key: SlotId, value: ExtraValue?) {
            if (value == null) {
                return
            }
            extraUserState.setUserValue(formId, userState.focusPointIndex, key, value)
            hospitalFormAIAnalytics.logUserValue(formId, userState.focusPointIndex, key)
            spanState.value?.addEvent("setUserValue", mapOf("formId" to formId.value, "key" to key.value))
        }
        suspend fun setUserValue(formId: FormId, key: SlotId, value: Value?) {
            if (value == null) {
                return
            }
            formAI.setUserValue(formId, userState.focusPointIndex, key, value)
            hospitalFormAIAnalytics.logUserValue(formId, userState.focusPointIndex, key)
            spanState.value?.addEvent("setUserValue", mapOf("formId" to formId.value, "key" to key.value))
        }

        // Notes only carry extra values, so no plain value setter is passed.
        noteLogic.setUserState(userState, ::setExtraUserValue)

        primitiveFormLogic.setUserState(
            userState,
            ::setUserValue,
            ::setExtraUserValue,
        )

        woundLogic.setUserState(userState, ::setUserValue, ::setExtraUserValue)

        assessmentFormLogic.setUserState(
            userState,
            ::setUserValue,
            ::setExtraUserValue,
        )
        fixationLogic.setUserState(userState, ::setUserValue, ::setExtraUserValue)

        measureLogic.setUserState(
            userState,
            ::setUserValue,
            ::setExtraUserValue,
        )

        actionLogic.setUserState(
            userState,
            ::setUserValue,
            ::setExtraUserValue,
        )

        careReportLogic.setUserState(
            userState,
            ::setUserValue,
            ::setExtraUserValue,
        )
    }
    /**
     * Two states that differ only in patients, topSpeechMatchedPatients or rerunFormAITrigger are
     * not equal. Every field after
     * topSpeechMatchedPatients defaults to null or false, so a state built from the required
     * fields alone has no patient selected and no form, logic or suggestion state.
     */
    data class ConsistentState @OptIn(ExperimentalTime::class) constructor(
        val inputFormConfig: HospitalFormConfig,
        val inputText: List<String>,
        val context: HospitalContext,
        val now: LocalDateTime,
        val span: Span?,
        val patients: List<Patient>,
        val rerunFormAITrigger: Instant,
        val topSpeechMatchedPatients: List<Patient>,
        val selectedPatientId: String? = null,
        val isPatientManuallySelected: Boolean = false,
        val nameSpeechResult: NameSpeechResult? = null,
        val roomSpeechResult: RoomSpeechResult? = null,
        val text: String? = null,
        val textTokens: List<String>? = null,
        val formConfig: HospitalFormConfig? = null,
        val isFormConfigForPatientDirty: Boolean? = null,
        val userFormFilters: Map<FormIdentifier, UserFormFilter>? = null,
        val primitiveFormState: PrimitiveFormLogic.State? = null,
        val measureState: MeasureLogic.State? = null,
        val woundState: WoundLogic.State? = null,
        val fixationState: FixationLogic.State? = null,
        val fixationStandaloneState: FixationLogic.StandaloneState? = null,
        val assessmentState: AssessmentFormLogic.State? = null,
        val actionState: ActionLogic.State? = null,
        val noteState: NoteFormLogic.State? = null,
        val careReportState: CareReportLogic.State? = null,
        val internalFormConfig: Map<FormId, InternalFormConfig.Form>? = null,
        val logicFormFilters: Map<FormId, Map<Int, LogicFormFilter>>? = null,
        val formAIState: FormAI.ConsistentResult<HospitalFormAI.ConsistentState>? = null,
        val extraState: Map<FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>? = null,
        val isDirty: Boolean? = null,
        val dirtyStates: Set<String>? = null,
        val formStates: List<HospitalFormState>? = null,
        val suggestionStates: List<HospitalSuggestionState>? = null
    )
    /**
     * Inputs supplied by the host. The two flows are read only through first(), when updateInput
     * ticks. The suspend lookups take a patient id.
     */
    data class Data(
        val hospitalFormConfig: Flow<HospitalFormConfig>,
        val patients: Flow<List<Patient>>,
        val getFormConfigForPatient: suspend (String) -> HospitalFormConfig,
        val getMatchableMeasuresForPatient: suspend (String) -> List<MeasureConfig>,
        val getMatchableWoundsForPatient: suspend (String) -> List<WoundConfig>,
        val getMatchableFixationsForPatient: suspend (String) -> List<FixationTypeConfig>,
        val getBodyHeightForPatient: suspend (String) -> VitalValue.BodyHeight,
        val getAssessmentsCallback: suspend (
            String,
            List<AssessmentConfig.Id>
        ) -> Map<AssessmentConfig.Id, AssessmentFormLogic.AssessmentFormCreationCommand>
    )
    data class HospitalContext(
        val selectedPatientId: String?,
        val initialWounds: List<WoundConfig>,
        val initialAssessments: List<AssessmentConfig>,
        val measureSelections: List<MeasureSelection>,
        val isNote: Boolean,
        val isPatientSelectable: Boolean
    ) {
        // Example: a note context with no selections and no initial items still counts as
        // predefined, while a non-note context with all three lists empty does not.
        fun hasPredefinedForms(): Boolean =
            isNote ||
                    measureSelections.isNotEmpty() ||
                    initialWounds.isNotEmpty() ||
                    initialAssessments.isNotEmpty()

        companion object {
            // A fresh context on every access: no patient chosen, nothing predefined.
            val initial: HospitalContext
                get() = HospitalContext(
                    selectedPatientId = null,
                    initialWounds = emptyList(),
                    initialAssessments = emptyList(),
                    measureSelections = emptyList(),
                    isNote = false,
                    isPatientSelectable = true
                )
        }
    }
    data class HospitalSuggestionState(
        val value: HospitalSuggestion,
        val index: Int,
        val focusPoint: FocusPoint,
    )
    /**
     * Data-class equality of this pair decides whether inputSnapshot emits.
     */
    data class SnapshotState(
        val hospitalFormConfig: HospitalFormConfig,
        val patients: List<Patient>
    )
    data class SpeechInput(val text: String, val topPatients: List<Patient>) {
        companion object {
            /**
             * Carries no text and no top patients.
             */
            val empty = SpeechInput("", emptyList())
        }
    }
}
