/*
 * Turns a care session's context, a snapshot of form config and residents, speech input, a time
 * reference and a rerun trigger into a stream of form output states, and applies user edits,
 * suggestions, submit and discard. While the context is Active, each input is carried as a
 * ConsistentState through pipeline steps exposed here, such as name correction, form config
 * lookup, logic state and form states. FormAIImpl then matches and fills forms, narrowing the
 * matches through the per-domain logic objects in a fixed order. Its results are reduced to an
 * InternalOutputState, polled, cached and exposed as outputState. The session span, the user's
 * resident choice, the form filters and extra user values live in mutable state flows and
 * UserStateManagement, which reset() clears. submit() and discard() share a mutex.
 */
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
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.anonymizeGroupOfferingForms
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.runWithSpan
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.UpdateCache
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.datetime.LocalDateTime
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.analytics.seniorcare.getSuggestionLogType
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.toInstant
import de.daldaro.core.shared.forms.LogicFormFilter
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.logic.NameSpeechResult
import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeechResult
import de.daldaro.textprocessing.Language
import de.daldaro.anonymization.SalutationConfig
import de.daldaro.core.shared.forms.seniorcare.logic.ResidentNameRedaction
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver
import de.daldaro.core.shared.forms.seniorcare.datamodel.CoreMeasureCatalog
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import kotlinx.serialization.Serializable
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.FocusedCharting.ExistingFocusNote
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureSelection
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.modelinference.focuspoint.FocusPoint

/**
 * The constructor is internal, so instances come only from this module. The class implements
 * IndustryFormAI with OutputState as the published state and UpdateUserState as the user edit
 * type.
 */
class SeniorCareFormAI internal constructor(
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
    internal val callbacks: SeniorCareFormAICallbacks,
    private val clock: Clock,
    val enforceResidentSelection: Boolean,
    val timeZone: TimeZone,
    val modelPersonDetectionProvider: ModelPersonDetectionProvider,
    private val nameSpeechPersonDetectionProvider: NameSpeechPersonDetectionProvider,
    val promptConfigurationProvider: PromptConfigurationProvider,
) : IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {
    private val logger: Logger = logger("SeniorCareFormAI")
    /**
     * One of the five inputs combined in incomingState. It starts at DISTANT_PAST, and reset()
     * returns it there through setTimeReference.
     */
    private val timeReference = MutableStateFlow(Instant.DISTANT_PAST)
    /**
     * Holds an Instant rather than a flag, so each rerun with a new clock reading changes the
     * value and emits again.
     */
    private val rerunFormAITrigger = MutableStateFlow(Instant.DISTANT_PAST)
    /**
     * Null until start() opens the session span, and set back to null when finishDataCollection
     * ends it. Every addEvent call goes through ?., so events sent while no span is open are
     * dropped.
     */
    private val spanState = MutableStateFlow<Span?>(null)
    /**
     * The resident the user picked by hand; null means none. nameCorrectedState combines it with
     * the name speech result, and it only wins while the context allows resident selection.
     */
    val overrideSelectedResidentId = MutableStateFlow<String?>(null)
    val nameSpeech =
        NameSpeech(
            nameSpeechPersonDetectionProvider,
        )
    val roomSpeech = RoomSpeech()
    val nameCorrection = NameCorrection()
    /**
     * Bumped to clock.now() by updateInput. Together with data it drives SnapshotStateMap, and
     * distinctUntilChanged drops a snapshot equal to the previous one.
     */
    private val snapshotTimestamp = MutableStateFlow(Instant.DISTANT_PAST)
    private val inputSnapshot =
        SnapshotStateMap(snapshotTimestamp, data).distinctUntilChanged()
    /**
     * Holds the distinct form types of the current form states. It is written only through
     * setMatchedFormTypesForFormConfigCallback, and only while its device property is enabled.
     */
    val matchedFormTypesForFormConfigCallback = MutableStateFlow<List<SeniorCareFormTypeIdentifier>>(emptyList())
    /**
     * Cached resident form config lookup keyed by time, resident id and matched form types. The
     * first key is DISTANT_PAST, no resident and no types, with a null value; each computation is
     * delegated to FormConfigForResidentLookup over data.
     */
    val formConfigForResident: FunctionCacheFlow<SeniorCareFormConfig?, ResidentFormConfigFunctionCacheParams> =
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
            FormConfigForResidentLookup(data)(params)
        }
    /**
     * When no resident is selected, the assessment callback returns an empty map without calling
     * data. Pain and measure logic below share this same instance.
     */
    val assessmentFormLogic =
        AssessmentFormLogic(
            tracer,
            parentCoroutineScope,
            { residentId, ids -> residentId?.let { data.getAssessmentsCallback(it, ids) } ?: emptyMap() },
        )
    /**
     * Property initializers run in declaration order. This and the other logic objects must be
     * built before measureLogic, which receives them.
     */
    val woundDevelopmentLogic =
        WoundDevelopmentLogic(
            devicePropertiesManager = devicePropertiesManager,
            getMatchableWounds = data.getMatchableWoundsForResident,
            tracer = tracer,
            coroutineScope = parentCoroutineScope,
        )
    val woundCreationLogic = WoundCreationLogic()
    val fixationLogic =
        FixationLogic(
            getMatchableFixations = data.getMatchableFixationsForResident,
            tracer = tracer,
            coroutineScope = parentCoroutineScope,
        )
    val painLogic =
        PainLogic(
            assessmentFormLogic = assessmentFormLogic,
        )
    /**
     * Looks up body height for the resident through data.
     */
    val primitiveFormLogic =
        PrimitiveFormLogic(
            getBodyHeightForResident = data.getBodyHeightForResident,
            tracer = tracer,
            coroutineScope = parentCoroutineScope,
        )
    /**
     * Combines the assessment, wound, fixation, pain and primitive logic objects, so its decisions
     * can depend on theirs.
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
            coroutineScope = parentCoroutineScope,
        )
    val actionLogic =
        ActionLogic()
    val noteLogic =
        NoteFormLogic()
    val adlFormsLogic =
        AdlFormsLogic()
    val measurePlanningLogic =
        MeasurePlanningLogic(
            getMeasureCatalogForResident = data.getMeasureCatalogForResident,
            tracer = tracer,
            coroutineScope = parentCoroutineScope,
        )
    /**
     * One filter per form identifier. setUserFormFilter adds with Map plus, so a new filter for
     * the same identifier replaces the old one; reset() empties the map.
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
     * flatMapLatest drops the previous context's input stream whenever the context changes. Only
     * an Active context runs the input pipeline (FormAiStateFlatMapLatest); Inactive passes through.
     */
    private val genericFormAiInput: Flow<FormAiState<FormAIImpl.ConsistentInput<ConsistentState>>> =
        context.flatMapLatest { state ->
            flow { FormAiStateFlatMapLatest(this@SeniorCareFormAI)(this, state) }
        }
    /**
     * Generic matching and filling engine. It reads genericFormAiInput, fills through FormFilling
     * plus this class's formFillingFlow, and narrows matches in applyCustomFormFilters. Its state
     * feeds internalOutputState.
     */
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
                    additionalFilling = ::formFillingFlow,
                ),
            formSessionContext = formSessionContext,
            userProvider = userProvider,
            input = genericFormAiInput,
            tracer = tracer,
            getDefaultValue = { identifier, state -> DefaultFormValueLookup()(identifier, state) },
            applyCustomFormFilters = { formMatches, filterFormText, state ->
                // apply input state specific processing.
                (
                    if (state.context.disableMatching) {
                        // With matching disabled, every match starts excluded. The logic filters
                        // below still run, so they can include their own forms again from that
                        // base.
                        formMatches.mapValues { it.value.excludeAll() }
                    } else {
                        formMatches
                    }
                )
                    .let {
                        // Each step takes the previous step's filter map and returns a new one, so
                        // later logic sees what earlier logic decided. Every per-logic state read
                        // here must already be set on the state; a null one throws here.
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
                        // Fixation is the only step that receives both its standalone state and
                        // its regular state.
                        fixationLogic.getLogicFormFilter(state.fixationStandaloneState!!, state.fixationState!!, it, defaultFocusPoint)
                    }
                    .let {
                        woundDevelopmentLogic.getLogicFormFilter(state.woundState!!, it, defaultFocusPoint)
                    }
                    .let {
                        woundCreationLogic.getLogicFormFilter(state.woundCreationState!!, it, defaultFocusPoint)
                    }
                    .let {
                        // Assessment filtering takes no default focus point, unlike every other
                        // step.
                        assessmentFormLogic.getLogicFormFilter(state.assessmentState!!, it)
                    }
                    .let {
                        // Primitive and pain filtering also read the resolved formConfig.
                        primitiveFormLogic.getLogicFormFilter(state.formConfig!!, state.primitiveFormState!!, it, defaultFocusPoint)
                    }
                    .let {
                        adlFormsLogic.getLogicFormFilter(state.adlState!!, it, defaultFocusPoint)
                    }
                    .let {
                        painLogic.getLogicFormFilter(state.formConfig!!, state.painState!!, it, defaultFocusPoint)
                    }
                    .let {
                        // true when there is text and none of the other form types matched.
                        val disableNursingReport =
                            if (state.context.disableMatching) {
                                // With matching disabled, the nursing report is never suppressed
                                // by this rule.
                                false
                            } else {
                                // For example, with text "drank two glasses" that primitive logic
                                // matches, hasMatchedAnyForm is true, so the flag is false. With
                                // blank text the flag is false as well.
                                state.text!!.isNotBlank() &&
                                    filterFormText.not() &&
                                    primitiveFormLogic.hasMatchedAnyForm(state.primitiveFormState!!, it).not() &&
                                    fixationLogic.hasMatched(it).not() &&
                                    painLogic.hasMatched(it).not()
                            }
                        // The filter result is paired with the flag so that the care report step
                        // can use both.
                        focusedChartingLogic.getLogicFormFilter(state.focusedChartingState!!, it, disableNursingReport, defaultFocusPoint) to
                            disableNursingReport
                    }
                    .let { (previous, disableNursingReport) ->
                        careReportLogic.getLogicFormFilter(
                            state.careReportState!!,
                            when {
                                // The care report is disabled only when disableNursingReport is
                                // true and focused charting did not match. For example, if the
                                // flag is true but a focus note matched, the care report stays
                                // enabled.
                                disableNursingReport.not() || focusedChartingLogic.hasMatched(previous) -> false
                                else -> true
                            },
                            previous,
                            defaultFocusPoint,
                        )
                    }
            },
        )
    /**
     * User-entered ExtraValue values, kept per form, focus point index and slot, apart from the
     * FormAIImpl's own user values. reset() clears it.
     */
    private val extraUserState = UserStateManagement<ExtraValue>()
    /**
     * Shared, eagerly started output state. It begins at Inactive.Idle and is collected from
     * construction onward, whether or not anyone observes outputState.
     */
    private val internalOutputState: StateFlow<FormAiState<InternalOutputState>> =
        run {
            // Only Active states run the output pipeline (InternalOutputFlatMapLatest); Inactive
            // states pass through unchanged.
            val activeOutputStates =
                formAI.state.flatMapLatest { state ->
                    flow { InternalOutputFlatMapLatest(this@SeniorCareFormAI)(this, state) }
                }
            // With a 1 second window and 100 ms steps, each state is re-emitted about ten times
            // after its first emission.
            val pollDuration = 1.seconds
            val pollResolution = 100.milliseconds
            val timeSource = TimeSource.Monotonic
            // re-emits each state in short intervals for a while so that time dependent output gets refreshed
            flow {
                // transformLatest cancels the polling loop of the previous state as soon as a new
                // state arrives, so only the latest state is repeated.
                emitAll(
                    activeOutputStates.transformLatest { state ->
                        emit(state)
                        val start = timeSource.markNow()
                        while (start.elapsedNow() < pollDuration) {
                            delay(pollResolution)
                            emit(state)
                        }
                    },
                )
            }.backoff(100.milliseconds, 10.seconds, timeSource).withStateCache(
                updateCache = { internalOutputStateUpdate(it) },
                useCacheIfAvailable = { isInternalOutputDirty(it) },
            ).stateIn(parentCoroutineScope, SharingStarted.Eagerly, FormAiState.Inactive.Idle)
        }
    /**
     * Reduces the internal state to its output state; inactive states pass through, so the
     * consistent state never leaves this class.
     */
    override val outputState: Flow<FormAiState<OutputState>> =
        internalOutputState.map { state ->
            when (state) {
                is FormAiState.Active -> FormAiState.Active(state.state.output)
                is FormAiState.Inactive -> state
            }
        }
    /**
     * Serializes submit and discard, so only one session ending runs at a time.
     */
    private val submitMutex = Mutex()
    /**
     * Finds the selected resident among the state's residents; an unknown or null id gives a null
     * resident. It derives extra-value form states from the internal form config, the text and the
     * matching results, and emits a copy of the external state carrying the FormAI result and the
     * extra states. internalFormConfig must already be set.
     */
    internal fun combinedState(state: FormAI.ConsistentResult<ConsistentState>): Flow<ConsistentState> {
        val selectedResidentId = state.externalState.selectedResidentId
        val resident = state.externalState.residents.find { it.id == selectedResidentId }
        val extraFormStates =
            extraUserState.state(
                with(InternalFormConfig) {
                    state.externalState.internalFormConfig!!.toExtraFormConfig(
                        state.text,
                        resident,
                    )
                },
                state.formMatchingResults,
            )
        return extraFormStates.map { extraStates ->
            state.externalState.copy(formAIState = state, extraState = extraStates)
        }
    }
    /**
     * mapLatest cancels the dirty-state computation for an older state when a newer one arrives.
     */
    internal fun dirtyStates(state: Flow<ConsistentState>): Flow<ConsistentState> {
        return state.mapLatest { newState ->
            newState.span.runWithSpan {
                // The dirty states (next round and input) are computed inside the state's span, so
                // that work is attributed to the current session's trace.
                dirtyStates(newState)
            }
        }
    }
    /**
     * Builds the session's form entry, optionally stores it, reports the session to analytics and
     * closes the session span. It is called by submit and by discard.
     */
    private suspend fun finishDataCollection(wasCanceled: Boolean) {
        // Storing the form entry is on unless the device property turns it off.
        val isEnabled =
            devicePropertiesManager.getBooleanDeviceProperty(
                "SENIOR_CARE_FORM_ENTRY_COLLECTION_ENABLED",
                true,
            )
        // Anonymization of group offering forms is on unless the device property turns it off.
        val anonymize =
            devicePropertiesManager.getBooleanDeviceProperty(
                "IS_RAW_FORM_ENTRY_ANONYMIZATION_ENABLED",
                true,
            )

        // Model types whose identifiers are passed to getFormEntry for the entry.
        val measures =
            listOf(
                DaldaroModelType.SIMILARITY.identifier,
                DaldaroModelType.QA.identifier,
                DaldaroModelType.TOPIC_CLASSIFICATION.identifier,
            )
        val formEntry = formAI.getFormEntry(wasCanceled, modelManager, measures).let {
            // Drops the form keyed "measureFilter" from the entry and keeps every other form.
            it.copy(forms = it.forms.mapNotNull { (k, v) ->
                if(k != "measureFilter"){
                    k to v
                } else {
                    null
                }
            }.toMap())
        }.let {
            it.copy(forms = if (anonymize) {
                it.forms.anonymizeGroupOfferingForms()
            } else {
                it.forms
            })
        }

        // Only storage depends on the flag; the analytics call below runs either way.
        if (isEnabled) {
            formEntryFactory.createV2(formEntry)
        }

        // Reads the consistent state behind the current output. If the output is not Active,
        // getOrThrow throws before the span is ended; discard catches that, submit does not.
        with(internalOutputState.value.getOrThrow().consistentState) {
            seniorCareFormAIAnalytics.finishFormSession(
                wasCanceled,
                formAIState!!,
                suggestionStates!!,
                context,
                formEntry,
            )
        }

        // Ends the span once and clears it, so later events are no longer recorded on it.
        spanState.value?.run { end() }
        spanState.value = null
    }
    /**
     * Passed to FormFilling as additionalFilling. For each FormId it yields a list of slot maps,
     * one per focus point, where null marks a focus point with no result; the filling itself runs
     * in FormFillingSpanFunction.
     */
    private fun formFillingFlow(
        texts: List<String>,
        formConfig: FormConfig,
        focusPoints: Map<FormId, List<FocusPoint?>>,
        time: LocalDateTime,
        state: ConsistentState,
    ): Flow<Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>?>>> {
        // The filling runs inside its own span, and text.size records how many texts went in.
        return tracer.flowWithSpan(
            "seniorCareFormFilling",
            configureSpan = { setAttribute("text.size", texts.size) },
            action = FormFillingSpanFunction(this, texts, formConfig, focusPoints, state, time)::invoke,
        )
    }
    /**
     * A new state cancels the form-config lookup of the previous one, so results for an outdated
     * resident or text are not emitted.
     */
    internal fun formConfigForResidentState(state: Flow<ConsistentState>): Flow<ConsistentState> {
        return state.flatMapLatest { newState ->
            flow { FormConfigForResidentStateFlatMap(this@SeniorCareFormAI).transform(this, newState) }
        }
    }
    /**
     * A new state drops the form-state computation of the previous one through flatMapLatest.
     */
    internal fun formStates(state: Flow<ConsistentState>): Flow<ConsistentState> =
        state.flatMapLatest { newState ->
            flow { FormStatesFlatMap(this@SeniorCareFormAI)(this, newState) }
        }
    /**
     * With enforcement the first candidate is chosen; without it the list must hold exactly one.
     * For example, ["a","b"] gives "a" when enforced and null otherwise, ["a"] gives "a" either
     * way, and an empty list gives null.
     */
    internal fun List<String>.getSelectedResidentId(
        enforceResidentSelection: Boolean,
    ): String? {
        return if (enforceResidentSelection) {
            firstOrNull()
        } else {
            singleOrNull()
        }
    }
    /**
     * combine emits nothing until each of the five flows has emitted once. A new rerunFormAITrigger
     * Instant forces a fresh ConsistentState, and setting the same Instant again does not, since a
     * MutableStateFlow skips equal values.
     */
    internal fun incomingState(context: SeniorCareContext): Flow<ConsistentState> =
        combine(
            inputSnapshot,
            speechInput,
            timeReference,
            rerunFormAITrigger,
            spanState,
        ) { snapshot, input, time, trigger, span ->
            IncomingStateFunction(context, this)(snapshot, input, time, trigger, span)
        }
    /**
     * flatMapLatest drops the logic-state work of an outdated state.
     */
    internal fun logicState(state: Flow<ConsistentState>): Flow<ConsistentState> {
        return state.flatMapLatest { newState ->
            flow { LogicStateFlatMapTransform(this@SeniorCareFormAI).transform(this, newState) }
        }
    }
    /**
     * Delegates to InternalFormConfigFlow, which sets internalFormConfig that combinedState
     * requires.
     */
    internal fun internalFormConfig(state: Flow<ConsistentState>): Flow<ConsistentState> =
        InternalFormConfigFlow(state)
    /**
     * Each state is turned into an InternalOutputState inside that state's span; mapLatest cancels
     * the build for an older state.
     */
    internal fun makeInternalOutputState(state: Flow<ConsistentState>): Flow<InternalOutputState> {
        return state.mapLatest { newState ->
            newState.span.runWithSpan {
                MakeInternalOutputSpanBlock(newState, this@SeniorCareFormAI)(it)
            }
        }
    }
    /**
     * A new state cancels the name combine of the previous state, so overrides and name results
     * apply only to the latest text.
     */
    internal fun nameCorrectionState(state: Flow<ConsistentState>): Flow<ConsistentState> {
        return state.flatMapLatest { newState ->
            nameCorrectedState(newState)
        }
    }
    /**
     * The state with the resident found by name or room speech selected and the resident's name
     * corrected in the text. A resident picked by the user (overrideSelectedResidentId) wins while
     * residents are selectable; a name match wins over a room match, and without either the
     * context's resident stays. Emits again whenever the override or the name result changes.
     */
    private suspend fun nameCorrectedState(state: ConsistentState): Flow<ConsistentState> {
        // Name speech yields a flow that can emit more than once, while room speech below is
        // computed once per state.
        val nameSpeechResult = tracer.flowWithSpan("nameSpeechResult") {
            nameSpeech.getResult(
                NameSpeech.ConsistentInput(
                    state.inputText,
                    state.residents.associateBy { it.id },
                    state.context.isResidentSelectable,
                    state.promptConfiguration,
                    if (state.language == Language.EN) SalutationConfig.english else null,
                ),
            )
        }
        val roomSpeechResult = tracer.withSpan("roomSpeechResult") {
            roomSpeech.getResult(
                RoomSpeech.ConsistentInput(
                    state.inputText,
                    state.residents.mapNotNull { resident -> resident.room?.let { resident.id to it } }.toMap(),
                    state.context.isResidentSelectable,
                    state.promptConfiguration,
                ),
            )
        }
        return combine(overrideSelectedResidentId, nameSpeechResult) { overrideResidentId, nameResult ->
            combinedNameState(overrideResidentId, nameResult, roomSpeechResult, state)
        }
    }
    private suspend fun combinedNameState(
        overrideResidentId: String?,
        nameSpeechResult: NameSpeechResult,
        roomSpeechResult: RoomSpeechResult,
        state: ConsistentState,
    ): ConsistentState {
        // Precedence is name match, then room match, then the context's resident. For example,
        // names matching ["r1"] and rooms matching ["r2"] give "r1"; no name match and rooms
        // ["r2"] give "r2".
        val detectedResidentId = nameSpeechResult.residentIds.getSelectedResidentId(enforceResidentSelection)
            ?: roomSpeechResult.residentIdsFromRoom.getSelectedResidentId(enforceResidentSelection)
            ?: state.context.selectedResidentId
        // When residents are not selectable, the context's resident is kept and both the override
        // and detection are ignored.
        val selectedResidentId = if (state.context.isResidentSelectable) {
            overrideResidentId ?: detectedResidentId
        } else {
            state.context.selectedResidentId
        }
        // A resident chosen by the user that differs from the detected one overrides the name
        // in the text.
        val forceOverride = overrideResidentId != null && overrideResidentId != detectedResidentId
        // With no selected resident the text stays unchanged. English text is redacted using
        // entity detection; other languages get name correction using person detection and the
        // override flag.
        val correctedText = when {
            selectedResidentId == null -> state.inputText
            state.language == Language.EN -> tracer.withSpan("redactResidentName") {
                ResidentNameRedaction.applyResidentNameRedaction(
                    state.inputText,
                    state.residents,
                    selectedResidentId,
                    modelPersonDetectionProvider.getModelAnonymizationEntityDetection(),
                )
            }
            else -> tracer.withSpan("applyNameCorrection") {
                nameCorrection.applyNameCorrection(
                    residents = state.residents,
                    inputText = state.inputText,
                    selectedResidentId = selectedResidentId,
                    personDetection = modelPersonDetectionProvider.getModelPersonDetection(),
                    forceOverride = forceOverride,
                )
            }
        }
        // isResidentManuallySelected is true whenever an override is set, even if it equals the
        // detected resident. text is the decoded form of the corrected token list, which also
        // replaces textTokens and inputText.
        return state.copy(
            selectedResidentId = selectedResidentId,
            isResidentManuallySelected = overrideResidentId != null,
            nameSpeechResult = nameSpeechResult,
            roomSpeechResult = roomSpeechResult,
            text = PreTokenizer.decode(correctedText),
            textTokens = correctedText,
            inputText = correctedText,
        )
    }
    /**
     * Lets the assessment and care report logic drop per-session data after submit or discard.
     */
    private fun onSessionEnd() {
        assessmentFormLogic.onSessionEnd()
        careReportLogic.onSessionEnd()
    }
    /**
     * Returns false while its device property is off, which is the default. Otherwise it returns
     * the result of setNextRoundState on the distinct form types of the current form states, which
     * requires formStates to be set.
     */
    private fun setMatchedFormTypesForFormConfigCallback(state: ConsistentState): Boolean {
        return if (
            !devicePropertiesManager.getBooleanDeviceProperty(
                "IS_MATCH_FORM_TYPES_FOR_FORM_CONFIG_CALLBACK_ENABLED",
                false,
            )
        )
            false
        else
            matchedFormTypesForFormConfigCallback.setNextRoundState(
                state.formStates!!.map { it.value.formTypeIdentifier }.distinct()
            )
    }
    private companion object {
        // Keeps the cached output while it is dirty, keeps errors and drops everything else.
        private fun internalOutputStateUpdate(
            state: FormAiState<InternalOutputState>,
        ): UpdateCache<FormAiState<InternalOutputState>> =
            when (state) {
                is FormAiState.Active -> {
                    // A dirty Active output keeps the cached value, and a clean one clears it.
                    if (state.state.output.isDirty) (UpdateCache.Keep()) else (UpdateCache.Clear())
                }

                is FormAiState.Inactive.Idle -> UpdateCache.Clear()

                is FormAiState.Inactive.Error -> UpdateCache.Set(state)
            }

        /**
         * True only for an Active state whose output is dirty; this decides when the cache is
         * used.
         */
        private fun isInternalOutputDirty(state: FormAiState<InternalOutputState>) =
            state is FormAiState.Active && state.state.output.isDirty
    }
    /**
     * Runs every next-round setter and returns the names of those that changed something. The
     * first three return nullable values, and each non-null value is added. Each named setter
     * returns a Boolean, and only keys whose value is true are kept. For example, if only the
     * wound setter reports true and the first three return null, the result is {"active-wound"}.
     * Any failure is rethrown with context.
     */
    internal fun setNextRoundState(state: ConsistentState): Set<String> {
        return runCatching {
            setOfNotNull(
                measureLogic.matchAndSetActiveMeasure(
                    state.measureState!!,
                    state.woundState!!,
                    state.formAIState!!,
                    state.formConfig!!,
                    state.now,
                    state.promptConfiguration,
                ),
                measureLogic.setGroupOfferingsSelectedParticipantIds(
                    state.measureState!!,
                    state.formAIState!!,
                ),
                careReportLogic.setFollowUpActions(
                    state.formAIState!!,
                    state.formStates!!,
                    state.formConfig!!,
                ),
            ) + mapOf(
                "active-wound" to woundDevelopmentLogic.matchAndSetActiveWounds(
                    state.woundState!!,
                    state.formAIState!!,
                ),
                "active-wound-type" to woundCreationLogic.setWoundType(state.formAIState!!),
                "no-defecation-feature" to primitiveFormLogic.setNoDefecationFeatureActive(
                    state.formAIState!!,
                    state.formConfig!!,
                    state.promptConfiguration.hygiene,
                ),
                "positioning-rejected-feature" to primitiveFormLogic.setPositioningRejectedFeatureActive(
                    state.formAIState!!,
                    state.primitiveFormState!!,
                    state.formConfig!!,
                    state.promptConfiguration.positioning,
                ),
                "fluid-intake-rejected-feature" to primitiveFormLogic.setFluidIntakeRejectedFeatureActive(
                    state.formAIState!!,
                    state.primitiveFormState!!,
                    state.formConfig!!,
                    state.promptConfiguration.fluidIntake,
                ),
                "washing-rejected-feature" to primitiveFormLogic.setWashingRejectedFeatureActive(
                    state.formAIState!!,
                ),
                "medifox-dan-nutrition-offered-energy-from-plan" to primitiveFormLogic.setMedifoxDanNutritionOfferedEnergyFromPlan(
                    state.formAIState!!,
                ),
                "medifox-dan-nutrition-consumed-energy" to primitiveFormLogic.setMedifoxDanNutritionCalculatedConsumedEnergy(
                    state.formAIState!!,
                ),
                "matched-form-types-for-form-config-callback" to setMatchedFormTypesForFormConfigCallback(
                    state
                ),
                "measure-planning-active-measure" to measurePlanningLogic.setActiveMeasureId(
                    state.measurePlanningState!!,
                    state.formAIState!!,
                ),
                "focused-charting-target-type" to focusedChartingLogic.setSelectedTargetType(
                    state.formAIState!!,
                ),
                "sticky-auto-started-assessments" to assessmentFormLogic.setStickyAutoStartedAssessments(
                    state.assessmentState!!,
                ),
            ).filterValues { it }.keys
        }.getOrRethrowWithContext("setting state for next round failed")
    }
    /**
     * True only when there is a transcript, the state is not dirty, no forms remain and the user
     * has excluded at least one form. For example, the text "done" with no forms and one EXCLUDE
     * filter gives true; an empty transcript gives false.
     */
    internal fun shouldCancelBecauseOfNoRemainingForms(
        transcript: String,
        isDirty: Boolean,
        formStates: List<SeniorCareFormState>,
        userFormFilters: Map<FormIdentifier, UserFormFilter?>,
    ): Boolean {
        return transcript.isNotEmpty() &&
                !isDirty &&
                formStates.isEmpty() &&
                userFormFilters.hasExcludedFilter()
    }
    /**
     * True when any entry holds EXCLUDE; an empty map gives false.
     */
    private fun Map<FormIdentifier, UserFormFilter?>.hasExcludedFilter() = this.isNotEmpty() &&
            this.any { it.value == UserFormFilter.EXCLUDE }
    /**
     * Clears a FormAIImpl user value by setting null, then logs and records the change as an
     * autoClearUserValue event.
     */
    private suspend fun updateUserStateAutoClearUserValue(
        ai: SeniorCareFormAI,
        state: UpdateUserState,
        formId: FormId,
        key: SlotId
    ) {
        ai.formAI.setUserValue(formId, state.focusPointIndex, key, null)
        ai.seniorCareFormAIAnalytics.logUserValue(
            formId.value,
            state.focusPointIndex,
            key.value
        )
        ai.spanState.value?.addEvent(
            "autoClearUserValue",
            mapOf("formId" to formId.value, "key" to key.value)
        )
    }
    private suspend fun updateUserStateSetExtraUserValue(
        ai: SeniorCareFormAI,
        state: UpdateUserState,
        formId: FormId,
        key: SlotId,
        value: ExtraValue?
    ) {
        // A null value is ignored, so this path never clears an extra value.
        if (value == null) return
        ai.extraUserState.setUserValue(formId, state.focusPointIndex, key, value)
        ai.seniorCareFormAIAnalytics.logUserValue(
            formId.value,
            state.focusPointIndex,
            key.value
        )
        ai.spanState.value?.addEvent(
            "setUserValue",
            mapOf("formId" to formId.value, "key" to key.value)
        )
    }
    private suspend fun updateUserStateSetUserValue(
        ai: SeniorCareFormAI,
        state: UpdateUserState,
        formId: FormId,
        key: SlotId,
        value: Value?
    ) {
        // A null value is ignored; clearing goes through updateUserStateAutoClearUserValue
        // instead.
        if (value == null) return
        ai.formAI.setUserValue(formId, state.focusPointIndex, key, value)
        ai.seniorCareFormAIAnalytics.logUserValue(
            formId.value,
            state.focusPointIndex,
            key.value
        )
        ai.spanState.value?.addEvent(
            "setUserValue",
            mapOf("formId" to formId.value, "key" to key.value)
        )
    }
    /**
     * Maps the suggestion to a form identifier and includes that form through a user filter. Pain
     * and nutrition are keyed by the suggestion's index, assessments by the assessment id,
     * follow-up and ad-hoc measures by measure id, and measure suggestions by group id.
     */
    suspend fun acceptSuggestion(suggestionState: SeniorCareSuggestionState) {
        val identifier = when (val value = suggestionState.value) {
            SeniorCareSuggestion.PainSuggestion -> FormIdentifier.Pain(suggestionState.index)
            SeniorCareSuggestion.NutritionSuggestion -> FormIdentifier.Nutrition(suggestionState.index)
            is SeniorCareSuggestion.AssessmentSuggestion -> FormIdentifier.Assessment(
                value.assessmentConfig.id,
            )

            is SeniorCareSuggestion.FollowUpMeasureSuggestion -> FormIdentifier.MeasureGroup(
                value.measureConfig.measureId
            )

            is SeniorCareSuggestion.AdHocMeasureSuggestion -> FormIdentifier.MeasureGroup(
                value.measureConfig.measureId
            )

            is SeniorCareSuggestion.MeasureSuggestion -> FormIdentifier.MeasureGroup(
                value.measureGroup.groupId
            )
        }
        val suggestionType = suggestionState.value.getSuggestionLogType()
        seniorCareFormAIAnalytics.logAcceptSuggestion(suggestionType)
        spanState.value?.addEvent(
            "acceptSuggestion",
            mapOf("suggestionType" to suggestionType.name)
        )
        setUserFormFilter(identifier, UserFormFilter.INCLUDE)
    }
    /**
     * Every logic object receives the same update and decides for itself what to write. The local
     * helpers bind this instance and the update, so each write is logged and traced the same way.
     */
    override suspend fun updateUserState(userState: UpdateUserState) {
        suspend fun setUserValue(formId: FormId, slotId: SlotId, value: Value?) =
            updateUserStateSetUserValue(this, userState, formId, slotId, value)
        suspend fun setExtraUserValue(formId: FormId, slotId: SlotId, value: ExtraValue?) =
            updateUserStateSetExtraUserValue(this, userState, formId, slotId, value)
        suspend fun autoClearUserValue(formId: FormId, slotId: SlotId) =
            updateUserStateAutoClearUserValue(this, userState, formId, slotId)
        noteLogic.setUserState(
            userState = userState,
            setFormUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        primitiveFormLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        woundCreationLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        woundDevelopmentLogic.setUserState(
            userState = userState,
            setFormUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        assessmentFormLogic.setUserState(
            userState = userState,
            setFormUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        fixationLogic.setUserState(
            userState = userState,
            setFormUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        painLogic.setUserState(
            userState = userState,
            setFormUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        measureLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        measurePlanningLogic.setUserState(
            userState = userState,
            setFormUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
        )

        actionLogic.setUserState(
            userState = userState,
            setFormUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        careReportLogic.setUserState(
            userState = userState,
            setUserValue = { formId, slotId, value ->
                setUserValue(formId, slotId, value)
            },
            setExtraUserValue = { formId, slotId, value ->
                setExtraUserValue(formId, slotId, value)
            },
        )

        adlFormsLogic.setUserState(userState) { formId, slotId, value ->
            setUserValue(formId, slotId, value)
        }

        focusedChartingLogic.setUserState(userState) { formId, slotId, value ->
            setUserValue(formId, slotId, value)
        }

        // nutrition
        PrimitiveFormLogic.clearMedifoxDanNutritionDependentSlotsOnMealTypeChange(
            nutritionForm = userState.nutritionForm,
            clearAt = { formId, slot ->
                autoClearUserValue(formId, slot)
            },
        )
        // For a measure group form, nutrition slots are cleared under the prefix built from the
        // group id.
        userState.measureGroupForm?.also { measureGroupForm ->
            PrimitiveFormLogic.clearMedifoxDanNutritionDependentSlotsOnMealTypeChange(
                nutritionForm = measureGroupForm.subform?.nutritionForm,
                clearAt = { formId, slot ->
                    autoClearUserValue(formId, slot)
                },
                formIdPrefix = MeasureLogic.toMeasureGroupFormIdPrefix(measureGroupForm.groupId),
            )
        }
    }
  /**
   * Same trigger as manuallyRerunFormAI, but it logs instead of adding a span event.
   */
  fun rerunFormAI() {
    logger.v { "Rerunning" }
    rerunFormAITrigger.value = clock.now()
  }
  /**
   * The state passed through every pipeline step. The first ten fields come from the inputs; the
   * nullable fields start null and are filled by later steps, which read them with !! and so
   * depend on that order. ConsistentCopyVisibility gives copy the constructor's internal
   * visibility.
   */
  @ConsistentCopyVisibility
  data class ConsistentState internal constructor(
    val inputFormConfig: SeniorCareFormConfig,
    val inputText: List<String>,
    val context: SeniorCareContext,
    val now: LocalDateTime,
    val span: Span?,
    val residents: List<Resident>,
    val rerunFormAITrigger: Instant,
    val topSpeechMatchedResidents: List<Resident>,
    val language: Language,
    val promptConfiguration: PromptConfiguration,
    val selectedResidentId: String? = null,
    /** True when the current resident was manually selected by the user. */
    val isResidentManuallySelected: Boolean? = null,
    val nameSpeechResult: NameSpeechResult? = null,
    val roomSpeechResult: RoomSpeechResult? = null,
    val text: String? = null,
    val textTokens: List<String>? = null,
    val formConfig: SeniorCareFormConfig? = null,
    val isFormConfigForResidentDirty: Boolean? = null,
    val userFormFilters: Map<FormIdentifier, UserFormFilter>? = null,
    val primitiveFormState: PrimitiveFormLogic.State? = null,
    val measureState: MeasureLogic.State? = null,
    val woundState: WoundDevelopmentLogic.State? = null,
    val woundCreationState: WoundCreationLogic.State? = null,
    val fixationState: FixationLogic.State? = null,
    val fixationStandaloneState: FixationLogic.StandaloneState? = null,
    val assessmentState: AssessmentFormLogic.State? = null,
    val actionState: ActionLogic.State? = null,
    val noteState: NoteFormLogic.State? = null,
    val careReportState: CareReportLogic.State? = null,
    val measurePlanningState: MeasurePlanningLogic.State? = null,
    val painState: PainLogic.State? = null,
    val internalFormConfig: Map<FormId, InternalFormConfig.Form>? = null,
    val logicFormFilters: Map<FormId, Map<Int, LogicFormFilter>>? = null,
    val formAIState: FormAI.ConsistentResult<ConsistentState>? = null,
    val extraState: Map<FormId, Map<Int, UserStateManagement.FormState<ExtraValue>>>? = null,
    val isDirty: Boolean? = null,
    val dirtyStates: Set<String>? = null,
    val formStates: List<SeniorCareFormState>? = null,
    val suggestionStates: List<SeniorCareSuggestionState>? = null,
    val unmatchedMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>? = null,
    val adlState: AdlFormsLogic.State? = null,
    val focusedChartingState: FocusedChartingLogic.State? = null,
  )
    /**
     * Inputs from the caller. The two flows feed the snapshot, and the lookups, all keyed by
     * resident id, are handed to the logic objects and to the form config lookup.
     */
    data class Data(
        val seniorCareFormConfig: Flow<SeniorCareFormConfig?>,
        val residents: Flow<List<Resident>>,
        val getFormConfigForResident: suspend (
            residentId: String,
            ifHasAnyPendingFormTypes: List<SeniorCareFormTypeIdentifier>,
        ) -> SeniorCareFormConfig?,
        val getMatchableMeasuresForResident: suspend (residentId: String) -> List<MeasureConfig>?,
        val getCareGiversForResident: suspend (residentId: String) -> List<CareGiver>?,
        val getMatchableWoundsForResident: suspend (residentId: String) -> List<WoundConfig>?,
        val getMatchableFixationsForResident: suspend (residentId: String) -> List<FixationTypeConfig>?,
        val getBodyHeightForResident: suspend (residentId: String) -> Double?,
        val getAssessmentsCallback: suspend (
            residentId: String,
            openAssessmentIds: List<AssessmentConfig.Id>,
        ) -> Map<AssessmentConfig.Id, AssessmentFormLogic.AssessmentFormCreationCommand>,
        val getMeasureCatalogForResident: suspend (residentId: String) -> CoreMeasureCatalog?,
        val getExistingFocusNotesForResident: suspend (
            residentId: String,
        ) -> Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>>,
    )
  /**
   * Only the properties the form AI and its auto-submit read are visible; the rest is read
   * through the serialized form. Any new property must have a serializable type, as Pair and
   * kotlinx.datetime LocalDateTime already do.
   */
  @Serializable
  class OutputState(
    val formConfig: SeniorCareFormConfig,
    val residents: List<Resident>,
    val selectedResidentId: String?,
    val isResidentSelectable: Boolean,
    val isResidentManuallySelected: Boolean,
    val nameSpeechResult: NameSpeechResult,
    val roomSpeechResult: RoomSpeechResult,
    private val residentSuggestions: List<Resident>,
    val text: String,
    val canBeSimpleIntentSpeech: Boolean,
    val isMatchingRunning: Boolean,
    val isDirty: Boolean,
    private val dirtyStates: Set<String>,
    private val userFormFilters: List<Pair<FormIdentifier, UserFormFilter>>,
    val formStates: List<SeniorCareFormState>,
    val suggestionStates: List<SeniorCareSuggestionState>,
    val unmatchedMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>?,
    val now: LocalDateTime,
    private val shouldCancelBecauseOfNoRemainingForms: Boolean,
    val externalValidation: String?,
    val isSubmittable: Boolean,
    val hasPredefinedForms: Boolean,
    private val usedMeasures: List<MeasureConfig>,
    val matchableMeasureGroups: List<MeasureLogic.MatchableMeasureGroup>,
    private val measureSpeechScores: Map<String, Float?>?,
    val availableAssessments: List<AssessmentConfig>,
    val focusedChartingOpenFocusNotes: Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>>,
  )
  /**
   * Keeps the full consistent state next to its output. outputState publishes only the output,
   * while finishDataCollection reads the consistent state.
   */
  data class InternalOutputState(
    val consistentState: ConsistentState,
    val output: OutputState,
  )
    /**
     * data class used as key for caching resident form config lookups
     */
    data class ResidentFormConfigFunctionCacheParams(
        val now: Instant,
        val residentId: String?,
        val matchedFormTypes: List<SeniorCareFormTypeIdentifier>
    )
    /**
     * Serializable session context, read by the pipeline for resident selection, predefined forms
     * and whether matching runs.
     */
    @Serializable
    data class SeniorCareContext(
        val selectedResidentId: String?,
        val initialWounds: List<WoundConfig>,
        val initialAssessments: List<AssessmentConfig>,
        val measureSelections: List<MeasureSelection>,
        val isNote: Boolean,
        val isResidentSelectable: Boolean,
        val isWoundCreation: Boolean,
        val isNewPlannedMeasure: Boolean,
        val disableMatching: Boolean,
    ) {
        // Both getters build the same default: no resident, nothing predefined, resident
        // selectable and matching on.
        companion object {
            // a new instance on every access
            val initial: SeniorCareContext
                get() = SeniorCareContext(
                    selectedResidentId = null,
                    initialWounds = emptyList(),
                    initialAssessments = emptyList(),
                    measureSelections = emptyList(),
                    isNote = false,
                    isResidentSelectable = true,
                    isWoundCreation = false,
                    isNewPlannedMeasure = false,
                    disableMatching = false
                )
        
			/**
			 * Without JvmName, this getter and the one for initial would both be named getInitial
			 * on the JVM; the annotation gives this one the name getInitialContext.
			 */
			@get:JvmName("getInitialContext")
			val Initial: SeniorCareContext
				get() = SeniorCareContext(
					selectedResidentId = null,
					initialWounds = emptyList(),
					initialAssessments = emptyList(),
					measureSelections = emptyList(),
					isNote = false,
					isResidentSelectable = true,
					isWoundCreation = false,
					isNewPlannedMeasure = false,
					disableMatching = false
				)
		
        }
    
		// Indicates that predefined forms have been provided that should be shown.
		fun hasPredefinedForms(): Boolean =
			isNote || measureSelections.isNotEmpty() || initialWounds.isNotEmpty() || initialAssessments.isNotEmpty()
    }
    /**
     * index and focusPoint identify the form instance within its form.
     */
    @Serializable
    data class SeniorCareFormState(
        val value: SeniorCareForm,
        val formValidation: SeniorCareFormValidation,
        val isFilling: Boolean,
        val index: Int,
        val focusPoint: FocusPoint,
        val isPreselected: Boolean,
    )
    /**
     * For pain and nutrition suggestions, acceptSuggestion uses this index as the form
     * identifier's index.
     */
    @Serializable
    data class SeniorCareSuggestionState(
        val value: SeniorCareSuggestion,
        val index: Int,
        val focusPoint: FocusPoint,
    )
    data class SpeechInput(
                val text: String,
                val topResidents: List<Resident>,
        ) {
        companion object {
            /**
             * A shared empty speech input with no text and no top residents.
             */
            val empty: SpeechInput = SpeechInput("", emptyList())
        }
    }
    data class SnapshotState(
        val seniorCareFormConfig: SeniorCareFormConfig,
            val residents: List<Resident>,
    )


    /**
     * Starts the analytics session for the current form session and opens the session span, as a
     * child of the session's span when it has one.
     */
    override suspend fun start() {
        val formSession = formSessionContext.getFormSession()
        seniorCareFormAIAnalytics.startFormSession(formSession.id)
        spanState.value =
            tracer
                .spanBuilder("SeniorCareFormAI")
                .let { spanBuilder ->
                    formSession.span?.let {
                        spanBuilder.setParent(it)
                    } ?: spanBuilder
                }.startSpan()
    }

    fun updateInput() {
        // Changing the timestamp makes the snapshot input emit again, which pushes a new state
        // through the pipeline.
        snapshotTimestamp.update { clock.now() }
        spanState.value?.addEvent("updateInput", mapOf())
    }

    override suspend fun submit() {
        submitMutex.withLock {
            // Waits for the first output; if it is not Active, the failure is rethrown with
            // context.
            val state = runCatching { outputState.first().getOrThrow() }
                .getOrRethrowWithContext("Getting output state for submit failed")
            if (!state.isSubmittable) {
                // An unsubmittable state throws IllegalArgumentException before anything is stored
                // or ended.
                throw IllegalArgumentException("Current state is not submittable")
            }
            // Data collection finishes before the caller's onSubmit runs, and the form session is
            // cleared last. The state's local time is converted to an Instant using timeZone.
            finishDataCollection(wasCanceled = false)
            callbacks.onSubmit(
                state.formStates.map { it.value },
                state.formConfig,
                state.selectedResidentId,
                state.now.toInstant(timeZone),
            )
            onSessionEnd()
            formSessionContext.clearFormSession()
        }
    }

    override suspend fun discard() {
        submitMutex.withLock {
            // A failure while finishing is only logged so that discarding still completes.
            runCatching { finishDataCollection(wasCanceled = true) }.onFailure {
                // Cancellation is rethrown, so a cancelled discard stops; any other error is
                // logged and the discard callbacks still run.
                it.rethrowCancellationException()
                analytics.logIfFailure(
                    it.withContext("Ignore error in finishDataCollection"),
                )
            }
            callbacks.onDiscard()
            onSessionEnd()
            formSessionContext.clearFormSession()
        }
    }

    public fun manuallyRerunFormAI() {
        // The event is added only while a session span is open.
        rerunFormAITrigger.update { clock.now() }
        spanState.value?.addEvent("manuallyRerunFormAI", mapOf())
    }

    public fun setSelectedResidentId(residentId: String?) {
        // Null removes the override, so the detected or context resident applies again. The event
        // records "-" for null.
        overrideSelectedResidentId.update { residentId }
        spanState.value?.addEvent("setSelectedResidentId", mapOf("residentId" to (residentId ?: "-")))
    }

    public fun setTimeReference(timestamp: Instant) {
        timeReference.update { timestamp }
        spanState.value?.addEvent("setTimeReference", mapOf())
    }

    public suspend fun setUserFormFilter(
        formIdentifier: FormIdentifier,
        filter: UserFormFilter,
    ) {
        seniorCareFormAIAnalytics.logUserFormFilter(formIdentifier, filter)
        // A new filter replaces any earlier filter for the same identifier.
        userFormFilters.update { it + (formIdentifier to filter) }
        spanState.value?.addEvent(
            "setUserFormFilter",
            mapOf("formIdentifier" to formIdentifier.toString(), "filter" to filter.toString()),
        )
    }

    /**
     * Resets the form engine, analytics, extra user values, time reference, user filters and
     * resident override. It neither ends the span nor clears the rerun trigger.
     */
    override fun reset() {
        formAI.reset()
        seniorCareFormAIAnalytics.reset()
        extraUserState.reset()
        setTimeReference(Instant.DISTANT_PAST)
        userFormFilters.update { emptyMap() }
        overrideSelectedResidentId.update { null }
    }
}
