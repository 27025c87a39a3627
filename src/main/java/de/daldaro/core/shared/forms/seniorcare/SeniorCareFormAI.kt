package de.daldaro.core.shared.forms.seniorcare

import co.touchlab.kermit.Logger

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProvider
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.data.form.FormEntryFactory
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormMatching
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.defaultFocusPoint
import de.daldaro.core.shared.forms.excludeAll
import de.daldaro.core.shared.forms.filling.FormFilling
import de.daldaro.core.shared.forms.promptconfig.PromptConfigurationProvider
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.logic.ActionLogic
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.CareReportLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FocusedChartingLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NameCorrection
import de.daldaro.core.shared.forms.seniorcare.logic.NameSpeech
import de.daldaro.core.shared.forms.seniorcare.logic.NoteFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.PainLogic
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeech
import de.daldaro.core.shared.forms.seniorcare.logic.WoundCreationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.WoundDevelopmentLogic
import de.daldaro.core.shared.forms.seniorcare.logic.adl.AdlFormsLogic
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.withStateCache
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlin.time.TimeSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.datetime.TimeZone

class SeniorCareFormAI(
    parentCoroutineScope: CoroutineScope,
    private val modelManager: ModelManager,
    val devicePropertiesManager: DevicePropertiesManager,
    persistentConfig: PersistentConfig,
    private val seniorCareFormAIAnalytics: SeniorCareFormAIAnalytics,
    userProvider: UserProvider,
    private val analytics: Analytics,
    val tracer: Tracer,
    private val formSessionContext: FormSessionContext,
    private val formEntryFactory: FormEntryFactory,
    private val speechInput: Flow<SpeechInput>,
    data: Data,
    context: Flow<FormAiState<SeniorCareContext>>,
    private val callbacks: SeniorCareFormAICallbacks,
    private val clock: Clock,
    val enforceResidentSelection: Boolean,
    val timeZone: TimeZone,
    val modelPersonDetectionProvider: ModelPersonDetectionProvider,
    private val nameSpeechPersonDetectionProvider: NameSpeechPersonDetectionProvider,
    val promptConfigurationProvider: PromptConfigurationProvider,
) : IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {
    private val logger: Logger = logger("SeniorCareFormAI")

    /**
     * DISTANT_PAST serves as the "not set yet" value, since it is earlier than any real instant.
     */
    private val timeReference = MutableStateFlow(Instant.DISTANT_PAST)

    /**
     * Starts at DISTANT_PAST like the other timestamps, so the initial value is earlier than any
     * instant a trigger would set.
     */
    private val rerunFormAITrigger = MutableStateFlow(Instant.DISTANT_PAST)

    private val spanState = MutableStateFlow<Span?>(null)

    val overrideSelectedResidentId = MutableStateFlow<String?>(null)

    val nameSpeech =
        NameSpeech(
            nameSpeechPersonDetectionProvider,
        )
    val roomSpeech = RoomSpeech()
    val nameCorrection = NameCorrection()

    /**
     * The snapshot timestamp starts at DISTANT_PAST, which yields one initial snapshot before any
     * real timestamp is set.
     */
    private val snapshotTimestamp = MutableStateFlow(Instant.DISTANT_PAST)

    /**
     * Equal consecutive snapshots are dropped, so a new snapshot timestamp is what drives a new
     * input. The data object itself stays the same across snapshots.
     */
    private val inputSnapshot =
        snapshotTimestamp
            .map { timestamp ->
                SnapshotState(timestamp, data)
            }.distinctUntilChanged()

    val matchedFormTypesForFormConfigCallback = MutableStateFlow<List<SeniorCareFormTypeIdentifier>>(emptyList())

    /**
     * The initial parameters hold a DISTANT_PAST timestamp, null and an empty form type list, so
     * the cache has a value before any resident or matched forms are known.
     */
    val formConfigForResident: FunctionCacheFlow<SeniorCareFormConfig, ResidentFormConfigFunctionCacheParams> =
        FunctionCacheFlow(
            ResidentFormConfigFunctionCacheParams(
                Instant.DISTANT_PAST,
                null,
                emptyList(),
            ),
            null,
            tracer,
            parentCoroutineScope,
            "formConfigForResident",
        ) { params ->
            data.getFormConfigForResident(params)
        }

    val assessmentFormLogic =
        AssessmentFormLogic(
            tracer,
            parentCoroutineScope,
            data.getAssessmentsCallback,
        )

    val woundDevelopmentLogic =
        WoundDevelopmentLogic(
            devicePropertiesManager = devicePropertiesManager,
            getMatchableWounds = data.getMatchableWoundsForResident,
            tracer = tracer,
            parentCoroutineScope = parentCoroutineScope,
        )
    val woundCreationLogic = WoundCreationLogic()

    val fixationLogic =
        FixationLogic(
            getExistingFixations = data.getMatchableFixationsForResident,
            tracer = tracer,
            parentCoroutineScope = parentCoroutineScope,
        )

    /**
     * painLogic shares the assessmentFormLogic instance used by measureLogic and the filter chain.
     */
    val painLogic =
        PainLogic(
            assessmentFormLogic = assessmentFormLogic,
        )

    val primitiveFormLogic =
        PrimitiveFormLogic(
            getBodyHeightForResident = data.getBodyHeightForResident,
            tracer = tracer,
            parentCoroutineScope = parentCoroutineScope,
        )

    /**
     * measureLogic is handed the same assessment, wound, fixation, pain and primitive logic
     * instances used in the filter chain, so both sides work on shared state rather than separate
     * copies.
     */
    val measureLogic =
        MeasureLogic(
            getMatchableMeasures = data.getMatchableMeasuresForResident,
            getCareGiversForResident = data.getCareGiversForResident,
            assessmentFormLogic = assessmentFormLogic,
            woundDevelopmentLogic = woundDevelopmentLogic,
            fixationLogic = fixationLogic,
            painLogic = painLogic,
            primitiveFormLogic = primitiveFormLogic,
            devicePropertiesManager = devicePropertiesManager,
            tracer = tracer,
            parentCoroutineScope = parentCoroutineScope,
        )
    val careReportLogic = CareReportLogic(devicePropertiesManager)

    val focusedChartingLogic =
        FocusedChartingLogic(
            data.getExistingFocusNotesForResident,
            tracer = tracer,
            parentCoroutineScope = parentCoroutineScope,
        )

    val actionLogic =
        ActionLogic()

    val noteLogic =
        NoteFormLogic()

    val adlFormsLogic =
        AdlFormsLogic()

    val measurePlanningLogic =
        MeasurePlanningLogic(
            getMeasureCatalog = data.getMeasureCatalogForResident,
            tracer = tracer,
            parentCoroutineScope = parentCoroutineScope,
        )

    /**
     * The user form filters start empty, and every change to them re-emits the current Active
     * output.
     */
    val userFormFilters = MutableStateFlow<Map<FormIdentifier, UserFormFilter>>(emptyMap())

    val seniorCareFormFilling =
        SeniorCareFormFilling(
            modelManager,
            devicePropertiesManager,
            analytics,
            tracer,
        )

    /**
     * flatMapLatest drops the previous context's snapshot stream whenever the context changes.
     * Only an Active context produces input, and each snapshot takes a fresh clock.now()
     * timestamp.
     */
    private val genericFormAiInput: Flow<FormAiState<FormAIImpl.ConsistentInput<ConsistentState>>> =
        context.flatMapLatest { state ->
            when (state) {
                is FormAiState.Active ->
                    inputSnapshot.map { snapshot ->
                        FormAiState.Active(
                            FormAIImpl.ConsistentInput(
                                text = state.context.text,
                                input =
                                    ConsistentState(
                                        context = state.context,
                                        snapshot = snapshot,
                                    ),
                                timestamp = clock.now(),
                                timeZone = timeZone,
                            ),
                        )
                    }
                is FormAiState.Processing -> flowOf(FormAiState.Processing)
                else -> flowOf(FormAiState.Inactive.Idle)
            }
        }

    private val formAI =
        FormAIImpl(
            parentCoroutineScope = parentCoroutineScope,
            formMatching =
                FormMatching(
                    devicePropertiesManager = devicePropertiesManager,
                    modelManager = modelManager,
                    tracer = tracer,
                ),
            formFilling =
                FormFilling(
                    devicePropertiesManager = devicePropertiesManager,
                    modelManager = modelManager,
                    tracer = tracer,
                    formAIInvoker = { matchedFormTypes: List<SeniorCareFormTypeIdentifier> ->
                        matchedFormTypesForFormConfigCallback.value = matchedFormTypes
                        tracer.addEvent("matchedFormTypes") { builder: SpanBuilder ->
                            builder.setAttribute("matchedFormTypes", matchedFormTypes.joinToString())
                        }
                    },
                ),
            formSessionContext = formSessionContext,
            userProvider = userProvider,
            genericFormAiInput = genericFormAiInput,
            tracer = tracer,
            formAiProcessor = { state: ConsistentState -> state.text },
            postProcessorFactory = { formMatches, filterFormText, state ->
                // apply input state specific processing.
                (
                    if (state.context.disableMatching) {
                        // When matching is disabled, every match is turned into an exclusion
                        // before the logic filters run.
                        formMatches.mapValues { excludeAll(it.value) }
                    } else {
                        formMatches
                    }
                )
                    .let {
                        // The filters run in a fixed order, and each one receives the result of
                        // the one before, so changing the order changes which matches survive.
                        // Every `!!` here requires that sub-state to be set on the
                        // ConsistentState. A missing one throws a NullPointerException.
                        actionLogic.getLogicFormFilter(state.actionState!!, it, defaultFocusPoint)
                    }
                    .let {
                        measurePlanningLogic.getLogicFormFilter(state.measurePlanningState!!, it, defaultFocusPoint)
                    }
                    .let {
                        noteLogic.getLogicFormFilter(state.noteState!!, it, defaultFocusPoint)
                    }
                    .let {
                        measureLogic.getLogicFormFilter(state.measureState!!, it, defaultFocusPoint)
                    }
                    .let {
                        // Fixation filtering takes both the standalone and the regular fixation
                        // state.
                        fixationLogic.getLogicFormFilter(state.fixationStandaloneState!!, state.fixationState!!, it, defaultFocusPoint)
                    }
                    .let {
                        woundDevelopmentLogic.getLogicFormFilter(state.woundState!!, it, defaultFocusPoint)
                    }
                    .let {
                        woundCreationLogic.getLogicFormFilter(state.woundCreationState!!, it, defaultFocusPoint)
                    }
                    .let {
                        assessmentFormLogic.getLogicFormFilter(state.assessmentState!!, it)
                    }
                    .let {
                        primitiveFormLogic.getLogicFormFilter(state.formConfig!!, state.primitiveFormState!!, it, defaultFocusPoint)
                    }
                    .let {
                        adlFormsLogic.getLogicFormFilter(state.adlState!!, it, defaultFocusPoint)
                    }
                    .let {
                        // Pain filtering runs after the primitive form filter and receives the
                        // same form config.
                        painLogic.getLogicFormFilter(state.formConfig, state.painState!!, it, defaultFocusPoint)
                    }
                    .let {
                        // true when there is text and none of the other form types matched.
                        val disableNursingReport =
                            if (state.context.disableMatching) {
                                // With matching disabled, the nursing report is never suppressed.
                                false
                            } else {
                                // The nursing report is suppressed only when there is non-blank
                                // text, form text is not filtered, and no primitive form, fixation
                                // or pain entry matched. A null text throws here.
                                state.text!!.isNotBlank() &&
                                    filterFormText.not() &&
                                    primitiveFormLogic.hasMatchedAnyForm(state.primitiveFormState, it).not() &&
                                    fixationLogic.hasMatched(it).not() &&
                                    painLogic.hasMatched(it).not()
                            }
                        // The flag is carried forward in a pair, so the care report step sees both
                        // the focused charting result and the same decision.
                        focusedChartingLogic.getLogicFormFilter(state.focusedChartingState!!, it, disableNursingReport, defaultFocusPoint) to
                            disableNursingReport
                    }
                    .let { (previous, disableNursingReport) ->
                        careReportLogic.getLogicFormFilter(
                            state.careReportState!!,
                            when {
                                // Passes true only when the nursing report is suppressed and
                                // focused charting also did not match. In every other case it
                                // passes false.
                                disableNursingReport.not() || focusedChartingLogic.hasMatched(previous) -> false
                                else -> true
                            },
                            previous,
                            defaultFocusPoint,
                        )
                    }
            },
        )

    private val extraUserState = UserStateManagement<ExtraValue>()

    /**
     * Eager sharing starts collecting as soon as the object is built, and Idle is the value
     * readers see until the first state arrives.
     */
    private val internalOutputState: StateFlow<FormAiState<InternalOutputState>> =
        run {
            // Only Active states are combined with the user form filters. A filter change re-emits
            // the same context with the new filters, while Processing and Idle pass through
            // unchanged.
            val activeOutputStates =
                formAI.state.flatMapLatest { state ->
                    when (state) {
                        is FormAiState.Active ->
                            userFormFilters.map { filters ->
                                FormAiState.Active(InternalOutputState(state.context, filters))
                            }
                        is FormAiState.Processing -> flowOf(FormAiState.Processing)
                        else -> flowOf(FormAiState.Inactive.Idle)
                    }
                }
            val pollDuration = 1.seconds
            val pollResolution = 100.milliseconds
            // A monotonic source keeps the one-second window from stretching or shrinking when the
            // wall clock is adjusted.
            val timeSource = TimeSource.Monotonic
            // re-emits each state in short intervals for a while so that time dependent output gets refreshed
            flow {
                emitAll(
                    activeOutputStates.transformLatest { state ->
                        emit(state)
                        val start = timeSource.markNow()
                        // Each state is emitted once, then again every 100 ms until one second has
                        // passed on the monotonic clock, which is about ten repeats. Because of
                        // transformLatest, a new upstream state cancels this loop and starts a
                        // fresh one, so a stale state is never emitted after a newer one.
                        while (start.elapsedNow() < pollDuration) {
                            delay(pollResolution)
                            emit(state)
                        }
                    },
                )
            }.withStateCache(
                setUpdateCache = { update },
                shouldApplyCache = { shouldApplyUpdate },
            ).stateIn(parentCoroutineScope, SharingStarted.Eagerly, FormAiState.Inactive.Idle)
        }

    /**
     * Reduces the internal state to the output state. Processing and every non-active state map to
     * Processing and Idle respectively, so the filters never leave this class.
     */
    private val outputState: Flow<FormAiState<OutputState>> =
        internalOutputState.map { state ->
            when (state) {
                is FormAiState.Active -> FormAiState.Active(state.context.toOutputState())
                is FormAiState.Processing -> FormAiState.Processing
                else -> FormAiState.Inactive.Idle
            }
        }

    private val submitMutex = Mutex()
}
