/*
 * Turns live speech transcripts, the selected resident and a snapshot of the resident list into
 * SIS form predictions, and hands a finished prediction to a submit callback. Input flows are
 * combined into a ConsistentState, which is enriched with the resident's form config and fed to
 * FormAIImpl for matching and LLM-based filling. FormAIImpl's results come back with that same
 * state attached and are turned into an OutputState, spaced out when updates come quickly, cached
 * and exposed as an eagerly started StateFlow. updateInput must be called before the resident list
 * and the "now" time take effect, and submit and discard share one mutex so they never overlap.
 */
package de.daldaro.core.mobile.seniorcare.sis.formai

import de.daldaro.core.mobile.seniorcare.sis.logic.SISFormLogic
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager.ResidentId
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.FormMatching
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.Form
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.forms.filling.FormFilling
import de.daldaro.core.shared.forms.filling.llm.LLMFormFilling
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.core.shared.util.UpdateCache
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext
import de.daldaro.core.shared.util.withStateCache
import de.daldaro.modelinference.sis.SISExtractionModelOutputSemanticInformation
import kotlin.time.Clock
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * No state flows until speechInput and context have each emitted at least once; residents is read
 * only when a new snapshot is taken.
 */
class SISFormAI(
    parentCoroutineScope: CoroutineScope,
    devicePropertiesManager: DevicePropertiesManager,
    modelManager: ModelManager,
    userProvider: UserProvider,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val formSessionContext: FormSessionContext,
    private val clock: Clock,
    speechInput: Flow<List<String>>,
    context: Flow<SISContext>,
    private val getSisConfigForResident: suspend (ResidentId) -> SISFormConfig,
    private val callbacks: SISFormAICallbacks,
    internal val residents: Flow<List<Resident>>
) : IndustryFormAI<SISFormAI.OutputState, Unit> {

    data class SISContext(
        val selectedResidentId: ResidentId
    )

    data class SISFormState(
        val prediction: SISExtractionModelOutputSemanticInformation,
        val isFilling: Boolean,
    )

    /**
     * The nullable fields are filled in two stages: formConfig and internalFormConfig in
     * formConfigState, then formStates, isFillingRunning and formAIState in stateWithFormStates;
     * makeOutputState relies on both stages having run.
     */
    data class ConsistentState(
        val text: String,
        val rawSpeechInput: List<String>,
        val context: SISContext,
        val now: LocalDateTime,
        val residents: List<Resident>,
        val rerunFormAITrigger: Instant,
        val formConfig: SISFormConfig? = null,
        val internalFormConfig: Map<FormId, FormConfig.Form>? = null,
        val formStates: List<SISFormState>? = null,
        val isFillingRunning: Boolean? = null,
        val formAIState: FormAI.ConsistentResult<*>? = null,
    )

    data class OutputState(
        val text: String,
        val rawSpeechInput: List<String>,
        val context: SISContext,
        val formConfig: SISFormConfig?,
        val formStates: List<SISFormState>,
        val now: LocalDateTime,
        val isSubmittable: Boolean,
        val isDirty: Boolean,
    )

    /**
     * Shared by config building, form state extraction and the custom form filter, so one instance
     * keeps them consistent.
     */
    internal val sisLogic: SISFormLogic = SISFormLogic()

    /**
     * Setting a new Instant changes the combined input, so the whole pipeline runs again even when
     * speech and context are unchanged; an equal Instant is conflated by StateFlow and triggers
     * nothing.
     */
    private val rerunFormAITrigger: MutableStateFlow<Instant> =
        MutableStateFlow(Instant.DISTANT_PAST)

    internal data class SnapshotState(
        val residents: List<Resident>,
        val timestamp: Instant
    )

    /**
     * DISTANT_PAST until updateInput is called, so the first states carry a "now" of the distant
     * past.
     */
    private val snapshotTimestamp = MutableStateFlow(Instant.DISTANT_PAST)

    /**
     * The resident list is sampled only when the timestamp changes, so later resident updates stay
     * invisible until the next updateInput; distinctUntilChanged drops a snapshot equal to the
     * previous one.
     */
    private val inputSnapshot: Flow<SnapshotState> =
        snapshotTimestamp
            .map { timestamp -> SnapshotState(residents = residents.first(), timestamp = timestamp) }
            .distinctUntilChanged()

    /**
     * Speech fragments are joined with single spaces, e.g. ["left", "knee"] gives "left knee"; the
     * raw list is kept alongside for LLM filling.
     */
    private val incomingState: Flow<ConsistentState> = combine(
        speechInput,
        context,
        inputSnapshot,
        rerunFormAITrigger,
    ) { rawSpeechInput, sisContext, snapshot, rerunTrigger ->
        ConsistentState(
            text = rawSpeechInput.joinToString(" "),
            rawSpeechInput = rawSpeechInput,
            context = sisContext,
            now = snapshot.timestamp.toLocalDateTime(TimeZone.currentSystemDefault()),
            residents = snapshot.residents,
            rerunFormAITrigger = rerunTrigger,
        )
    }

    internal val sisFormConfigForResident: FunctionCacheFlow<SISFormConfig?, ResidentId?> = FunctionCacheFlow(
        null,
        null,
        tracer,
        parentCoroutineScope,
        "sisConfigForResident"
    ) { residentId: ResidentId? ->
        if (residentId == null) return@FunctionCacheFlow null
        // A null resident id yields a null config without calling the lookup.
        getSisConfigForResident(residentId)
    }

    /**
     * flatMapLatest drops the config lookup of an older state as soon as a newer state arrives.
     * Each result copies the incoming state; the selected resident must be among the snapshot's
     * residents, and a null form config gives an empty internal config.
     */
    private val formConfigState: Flow<ConsistentState> = incomingState.flatMapLatest { state ->
        sisFormConfigForResident.get(state.context.selectedResidentId).map { result ->
            val formConfig = result.value
            val selectedResidentId = state.context.selectedResidentId
            // A missing resident throws IllegalArgumentException inside the flow, so the snapshot
            // must contain the selected resident.
            val selectedResident = requireNotNull(
                state.residents.firstOrNull { it.id == selectedResidentId.value },
            ) { "Resident ${selectedResidentId.value} not found" }
            state.copy(
                formConfig = formConfig,
                internalFormConfig = formConfig?.let { sisLogic.getFormConfig(it, selectedResident) }.orEmpty(),
            )
        }
    }

    /**
     * Used only as the additional filling step inside FormFilling below.
     */
    private val llmFormFilling = LLMFormFilling(
        modelManager = modelManager,
        globalQuirks = emptyList(),
        analytics = analytics,
        tracer = tracer,
    )

    /**
     * Each ConsistentState is passed as externalState, so it comes back with FormAIImpl's results
     * and the custom filter and stateWithFormStates can read it.
     */
    private val formAI = FormAIImpl(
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
            additionalFilling = { rawSpeechInput: List<String>,
                                  config: FormConfig,
                                  focusPoints: Map<FormId, List<FocusPoint?>>,
                                  now: LocalDateTime,
                                  _: ConsistentState ->
                llmFormFilling.fillFormsWithFocusPoints(
                    modelType = DaldaroModelType.LLM_SIS_CONVERSATION_V2,
                    text = rawSpeechInput,
                    formConfig = config,
                    focusPoints = focusPoints,
                    now = now,
                ).map { results -> results.mapValues { (_, instances) -> instances.map { it.orEmpty() } } }
            }
        ),
        formSessionContext = formSessionContext,
        userProvider = userProvider,
        input = formConfigState.map { state ->
            FormAiState.Active(
                FormAIImpl.ConsistentInput(
                    formConfig = FormConfig(state.internalFormConfig!!),
                    speechText = state.text,
                    now = state.now,
                    span = null,
                    externalState = state,
                ),
            )
        },
        tracer = tracer,
        // Every slot default depends only on the slot id.
        getDefaultValue = { identifier, _ -> SISFormLogic.defaultValueForSlotId(identifier.slot) },
        // Every internal form counts as a match with an empty focus point; on a duplicate FormId
        // the single CUSTOM match replaces the upstream list.
        applyCustomFormFilters = { matches, _, state ->
            matches + state.internalFormConfig.orEmpty().mapValues {
                listOf(
                    FormMatchingResult(
                        FormMatchingResult.Result.Match(FocusPoint.empty),
                        Form.Source.CUSTOM,
                    ),
                )
            }
        },
    )

    /**
     * mapLatest abandons the mapping of an older FormAI state once a newer one arrives; inactive
     * states pass through unchanged.
     */
    override val outputState: StateFlow<FormAiState<OutputState>> = formAI
        .state
        .mapLatest { state ->
            when (state) {
                is FormAiState.Active -> FormAiState.Active(
                    state = makeOutputState(
                        state = stateWithFormStates(state.state)
                    )
                )

                is FormAiState.Inactive -> state
            }
        }
        .let { mappedState ->
            val idleTimeout = 1.toDuration(DurationUnit.SECONDS)
            // With a 1 s idle timeout and 100 ms delay: an update 300 ms after the last emission
            // is emitted at about 400 ms, while one arriving after 2 s of quiet goes out at once.
            // Every state is still emitted, only later.
            val batchDelay = 100.toDuration(DurationUnit.MILLISECONDS)
            val timeSource = TimeSource.Monotonic
            // Updates that follow shortly after the previous one are delayed so rapid changes are batched.
            flow {
                var lastEmission: TimeSource.Monotonic.ValueTimeMark? = null
                mappedState.collect { state ->
                    if (lastEmission?.let { it.elapsedNow() < idleTimeout } == true) {
                        delay(batchDelay)
                    }
                    emit(state)
                    // Marked after emit, so the idle window counts from when a state was
                    // delivered, not when it arrived.
                    lastEmission = timeSource.markNow()
                }
            }
        }
        .withStateCache(
            { state ->
                when (state) {
                    is FormAiState.Active -> if (state.state.isDirty) UpdateCache.Keep() else UpdateCache.Clear()
                    is FormAiState.Inactive.Idle -> UpdateCache.Clear()
                    is FormAiState.Inactive.Error -> UpdateCache.Set(state)
                }
            },
            { state -> state is FormAiState.Active && state.state.isDirty },
        )
        .stateIn(parentCoroutineScope, SharingStarted.Eagerly, FormAiState.Inactive.Idle)

    /**
     * Serialises submit and discard so a session is not cleared while the other is still using it.
     */
    private val submitMutex = Mutex()


    private fun makeOutputState(state: ConsistentState): OutputState {
        val formStates = state.formStates!!
        // A null isFillingRunning counts as not running; e.g. null with one form whose isFilling
        // is false gives isSubmittable true.
        val isFilling = state.isFillingRunning == true || formStates.any { it.isFilling }
        return OutputState(
            text = state.text,
            rawSpeechInput = state.rawSpeechInput,
            context = state.context,
            formConfig = state.formConfig,
            formStates = formStates,
            now = state.now,
            isSubmittable = !isFilling,
            isDirty = state.formAIState!!.isMatchingRunning
        )
    }

    /**
     * Adds the per-form predictions from sisLogic, the overall filling flag and the raw FormAI
     * result to the state that was passed in as externalState.
     */
    private fun stateWithFormStates(state: FormAI.ConsistentResult<ConsistentState>): ConsistentState =
        state.externalState.copy(
            formStates = sisLogic.getFormStates(state),
            isFillingRunning = state.isFillingRunning,
            formAIState = state
        )

    private suspend fun finishDataCollection(wasCanceled: Boolean) {
    }

    /**
     * Errors from finishing data collection are logged and ignored, cancellation is rethrown, and
     * the form session is cleared whenever no exception escapes.
     */
    override suspend fun discard() {
        submitMutex.withLock {
            runCatching {
                finishDataCollection(wasCanceled = true)
            }.onFailure {
                it.rethrowCancellationException()
                analytics.logIfFailure(it.withContext("Ignore error in finishDataCollection"))
            }
            formSessionContext.clearFormSession()
        }
    }

    override suspend fun start() {
    }

    /**
     * Uses the injected clock, so two calls returning the same Instant count as one rerun.
     */
    fun manuallyRerunFormAI() {
        rerunFormAITrigger.update { clock.now() }
    }

    override fun reset() {
        formAI.reset()

        // Puts the snapshot back to its initial timestamp; if it was already DISTANT_PAST the
        // StateFlow does not emit and no new snapshot is taken.
        snapshotTimestamp.update { Instant.DISTANT_PAST }
    }

    override suspend fun updateUserState(userState: Unit) {
    }

    override suspend fun submit() {
        submitMutex.withLock {
            // Reads the current value of the eagerly started StateFlow instead of waiting for a
            // new one.
            val state = outputState.first().getOrThrow()
            // Throws IllegalArgumentException while any filling is in progress.
            require(state.isSubmittable) { "Current state is not submittable" }

            finishDataCollection(wasCanceled = false)

            // single() throws unless exactly one form state exists, so submission needs exactly
            // one form; the session start time is the last snapshot time converted back with the
            // system time zone.
            callbacks.onSubmit(
                residentId = state.context.selectedResidentId,
                prediction = state.formStates.map { it.prediction }.single(),
                transcription = state.text,
                formSessionStartedAt = state.now.toInstant(TimeZone.currentSystemDefault()),
                status = SISFormConfig.SISEntry.Status.IN_PROGRESS
            )
            // Reached only if the callback returns normally; if it throws, the session stays and
            // the lock is released by withLock.
            formSessionContext.clearFormSession()
        }
    }

    fun updateInput() {
        // Takes a fresh snapshot: the resident list is read again and this time becomes "now" for
        // filling and the session start time passed on submit.
        snapshotTimestamp.update { clock.now() }
    }
}
