/*
 * Turns a stream of form input (config, speech text, time, external state) into per-form results
 * by chaining stages: speaker lookup, focus point prediction, form matching with custom filters,
 * model form filling, then merging with values the user set. Each stage copies a ConsistentState
 * and fills in more of its nullable fields, and the latest-wins operators cancel outdated work
 * when new input arrives. User values live in one MutableStateFlow that setUserValue and reset
 * update, and combine re-merges them without re-running matching or filling. The merged output
 * passes through a cache, a short delay, a retry with backoff and stateIn, and getFormEntry and
 * the public state read from that result.
 */
package de.daldaro.core.shared.forms

import de.daldaro.core.shared.forms.filling.FormFillingResult
import co.touchlab.kermit.Logger
import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.forms.filling.FormFilling
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.forms.session.getFormEntryLabels
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.ModelTypeIdentifier
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.runWithSpan
import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.UpdateCache
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.withStateCacheTransform
import de.daldaro.inferenceservice.UseCaseContext
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDateTime
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * Maps a filled slot to its ResultValue one subtype at a time, carrying scores, reranking scores,
 * alternatives and text metadata along; being a when expression, it must cover each Slot subtype.
 */
private fun FormFillingResult.Slot.resultToResultValue(): ResultValue = when (this) {
    is FormFillingResult.Slot.Boolean -> ResultValue.Boolean(value)
    is FormFillingResult.Slot.Dictionary -> ResultValue.SingleDictionary(value)
    is FormFillingResult.Slot.MultiDictionary -> ResultValue.MultiDictionary(value, scores, rerankingScores)
    is FormFillingResult.Slot.HugeDictionary -> ResultValue.HugeDictionary(value, alternatives)
    is FormFillingResult.Slot.Number -> ResultValue.Number(value)
    is FormFillingResult.Slot.Text -> ResultValue.Text(value, metadata)
    is FormFillingResult.Slot.Time -> ResultValue.Time(value)
    is FormFillingResult.Slot.Date -> ResultValue.Date(value)
    is FormFillingResult.Slot.DateTime -> ResultValue.DateTime(value)
}

/**
 * Converts a user or default Value; the model slot contributes only MultiDictionary scores and
 * HugeDictionary alternatives, and Text keeps no metadata. A HugeDictionary value paired with a
 * non-null model slot of another type makes the cast throw ClassCastException.
 */
internal fun Value.toResultValue(modelValue: FormFillingResult.Slot?): ResultValue = when (this) {
    is Value.Boolean -> ResultValue.Boolean(value)
    is Value.SingleDictionary -> ResultValue.SingleDictionary(value)
    is Value.MultiDictionary -> modelValue.let {
        // A non-null model slot of another type throws IllegalStateException here, so the slot
        // types of user and model values must agree.
        check(
            it == null || it is FormFillingResult.Slot.MultiDictionary
        ) {
            "Expected model value to be MultiDictionary or null but was $it"
        }
        val multiDictionary = it
        ResultValue.MultiDictionary(value, multiDictionary?.scores, multiDictionary?.rerankingScores)
    }
    is Value.HugeDictionary -> ResultValue.HugeDictionary(
        value,
        (modelValue as FormFillingResult.Slot.HugeDictionary?)?.alternatives
    )
    is Value.Text -> ResultValue.Text(value)
    is Value.Number -> ResultValue.Number(value)
    is Value.Time -> ResultValue.Time(value)
    is Value.Date -> ResultValue.Date(value)
    is Value.DateTime -> ResultValue.DateTime(value)
}

/**
 * Reuses cached slot values while filling is still running, so results do not flicker back to
 * empty. Forms are paired with cached forms by form id and list index. Example: cached A[0] is
 * Match(fp1, s=Result(5)) and current A[0] is Match(fp1, s=Result(null, filling)); the output
 * keeps s as Result(5, filling). Forms without a cached partner stay as they are.
 */
internal fun Map<FormId, List<Form>>.useStateFromCache(cache: Map<FormId, List<Form>>) =
    mapValues { (id, forms) ->
        val firstTurnForms = cache[id] ?: emptyList()
        // Pairing by index assumes focus point i of this turn is the same instance as focus point
        // i of the cached turn; the focus point check below guards that.
        forms.mapIndexed { index, form ->
                var result = form
                val firstTurnForm = firstTurnForms.getOrNull(index)
                // A cached Suggestion or Exclude, or a missing cached form, leaves the current
                // form unchanged.
                val firstTurnState = firstTurnForm?.state as? FormState.Match

                if (firstTurnState != null) {
                    val slotStates = firstTurnState.slots
                    val overwroteState = when (val state = form.state) {
                        is FormState.Match -> {
                            // A different focus point means a different instance, so cached values
                            // from the other instance are not carried over.
                            if (firstTurnState.focusPoint == state.focusPoint) {
                                // Keep the slot results of the cached form for slots that are still filling
                                val overwroteSlots = state.slots.mapValues { (slotId, slotState) ->
                                    var result = slotState
                                    val firstTurnSlot = slotStates[slotId]
                                    // Only a cached Result is reused; a cached RetryableError
                                    // never replaces a slot.
                                    if (firstTurnSlot is SlotState.Result) {
                                        if (slotState is SlotState.Result && slotState.isFilling) {
                                            // copy replaces only the slot, so isFilling stays true
                                            // and the running flag remains visible downstream.
                                            result = slotState.copy(slot = firstTurnSlot.slot)
                                        }
                                    }
                                    result
                                }

                                state.copy(slots = overwroteSlots)
                            } else {
                                state
                            }
                        }
                        else -> state
                    }
                    result = result.copy(state = overwroteState)
                }

                result
            }
    }

/**
 * Implementation of [FormAI] combining form matching, form filling and values set by the user.
 */
@Suppress("TooManyFunctions")
@OptIn(ExperimentalCoroutinesApi::class)
class FormAIImpl<E>(
    parentCoroutineScope: CoroutineScope,
    private val formMatching: FormMatching,
    private val formFilling: FormFilling<E>,
    private val formSessionContext: FormSessionContext,
    private val userProvider: UserProvider,
    private val input: Flow<FormAiState<ConsistentInput<E>>>,
    private val tracer: Tracer,
    private val getDefaultValue: suspend (ValueIdentifier, E) -> Value?,
    private val applyCustomFormFilters: suspend (Map<FormId, List<FormMatchingResult>>, Boolean, E) -> Map<FormId, List<FormMatchingResult>>,
) : FormAI<E> {

    // -- Permanent Fields/Variables --

    private val coroutineScope = parentCoroutineScope.createChildScope(
        CoroutineName("FormAI") + (
            parentCoroutineScope.coroutineContext[UseCaseContext.Key]
                ?: UseCaseContext("form-ai")
            ),
    )

    private val logger: Logger = logger("FormAIImpl")

    // -- User State --

    private val userState: MutableStateFlow<Map<FormId, Map<Int, Map<SlotId, Value?>>>> =
        MutableStateFlow(emptyMap())

    // -- Output --

    internal val output: Flow<FormAiState<ConsistentState<E>>> =
        input.flatMapLatest { inputState ->
            when (inputState) {
                is FormAiState.Inactive -> flowOf<FormAiState<ConsistentState<E>>>(inputState)
                is FormAiState.Active -> mergeWithUserState(
                    userState = userState,
                    flow = modelState(focusPoints(modelPredictedFormFocusPoints(initialState(inputState.state)))),
                ).map { FormAiState.Active(it) }
            }
        }

    /**
     * Hot state started at Idle; getFormEntry reads its current value and the public state maps
     * it.
     */
    private val _state: Flow<FormAiState<ConsistentState<E>>>

    override val state: Flow<FormAiState<FormAI.ConsistentResult<E>>>

    init {
        // Going by the two lambdas, the first decides per emission whether to clear, set or keep
        // the cached state, and the second builds the emitted value from the cached and the
        // current state.
        val cachedOutput = output.withStateCacheTransform(
            { formAiState: FormAiState<ConsistentState<E>> ->
                when (formAiState) {
                    is FormAiState.Inactive.Error, FormAiState.Inactive.Idle -> UpdateCache.Clear()
                    is FormAiState.Active -> {
                        val consistentState = formAiState.state
                        // Only settled states (neither matching nor filling running) are cached
                        if (consistentState.isFillingRunning == false && consistentState.isMatchingRunning == false) {
                            // A null flag fails the == false checks, so states from before
                            // matching or filling finished are never cached.
                            UpdateCache.Set(formAiState)
                        } else {
                            UpdateCache.Keep()
                        }
                    }
                }
            },
            { cached: FormAiState<ConsistentState<E>>?, formAiState: FormAiState<ConsistentState<E>> ->
                val cachedState = cached?.getOrNull()
                // Inactive states pass through unchanged; the first lambda has already cleared the
                // cache for them.
                when (formAiState) {
                    is FormAiState.Inactive -> formAiState
                    is FormAiState.Active -> {
                        val consistentState = formAiState.state
                        // While matching runs the cached state is shown, while filling runs cached results are reused
                        val mergedState = if (consistentState.isMatchingRunning == true) {
                            // With no settled state cached yet, the matching marker itself is
                            // emitted.
                            cachedState?.copy(isMatchingRunning = true) ?: consistentState
                        } else if (consistentState.isFillingRunning == true && cachedState != null) {
                            // Both results must be non-null here; a null one throws
                            // NullPointerException.
                            consistentState.copy(
                                result = (consistentState.result!!).useStateFromCache(cachedState.result!!),
                            )
                        } else {
                            consistentState
                        }
                        FormAiState.Active(mergedState)
                    }
                }
            },
        )
        // Not a drop-based throttle: every value is emitted, but one arriving less than
        // throttleWindow after the previous emission waits throttleDelay first.
        val throttleWindow = 1.seconds
        val throttleDelay = 100.milliseconds
        val timeSource = TimeSource.Monotonic
        val throttledOutput: Flow<FormAiState<ConsistentState<E>>> = flow {
            // Null before the first value, so the first emission is never delayed.
            var lastEmission: TimeMark? = null
            cachedOutput.collect { value ->
                val sinceLastEmission = lastEmission?.elapsedNow()
                // Example: emissions at 0 s and a value at 0.3 s; 0.3 s is under 1 s, so it goes
                // out at about 0.4 s and the window restarts from there.
                if (sinceLastEmission != null && sinceLastEmission < throttleWindow) {
                    delay(throttleDelay)
                }
                emit(value)
                // The mark is taken after emit returns, so time spent downstream counts toward the
                // next window.
                lastEmission = timeSource.markNow()
            }
        }
        // A failing pipeline (no user set yet, a missing model) is run again after a backoff; each
        // failure reaches the state as Inactive.Error instead of cancelling the form AI's scope.
        // Started eagerly with Idle, so subscribers and getFormEntry always find a value.
        @Suppress("UNCHECKED_CAST")
        _state = (flow<Any?> { emitWithBackoff(throttledOutput, 100.milliseconds, 10.seconds, timeSource) }
            as Flow<FormAiState<ConsistentState<E>>>)
            .stateIn(coroutineScope, SharingStarted.Eagerly, FormAiState.Inactive.Idle)

        // Public view of the state. Active states must carry matchedTopics, formMatchingResults,
        // both running flags and result; a null in any of them throws NullPointerException.
        state = _state.map { formAiState ->
            when (formAiState) {
                is FormAiState.Inactive -> formAiState
                is FormAiState.Active -> {
                    val consistentState = formAiState.state
                    FormAiState.Active(
                        FormAI.ConsistentResult(
                            text = consistentState.speechText,
                            formConfig = consistentState.formConfig,
                            matchedTopics = consistentState.matchedTopics!!,
                            formMatchingResults = consistentState.formMatchingResults!!,
                            isMatchingRunning = consistentState.isMatchingRunning!!,
                            isFillingRunning = consistentState.isFillingRunning!!,
                            forms = consistentState.result!!,
                            externalState = consistentState.externalState,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Builds one Form for the focus point at focusPointIndex. Only a Match carries slots, and each
     * slot takes the user value first, then the model result, then the external default.
     */
    private suspend fun FormAIImpl<E>.createFormState(
        formMatchingResult: FormMatchingResult,
        formConfig: FormConfig.Form,
        userFormInstanceSlots: Map<SlotId, Value?>,
        modelFormInstanceSlots: Map<SlotId, FormFillingResult.SlotState>,
        form: FormId,
        focusPointIndex: Int,
        consistentState: ConsistentState<E>,
    ): Form {
        val formState = when (val result = formMatchingResult.result) {
            is FormMatchingResult.Result.Match -> {
                val focusPoint = result.focusPoint
                // Iterating the config's slots gives each configured slot a state and drops model
                // or user values for slots the config lacks.
                val formInstanceSlots = formConfig.slots.mapValues { (slotId, _) ->
                    val userState = userFormInstanceSlots[slotId]

                    val modelState = modelFormInstanceSlots[slotId]
                    // Only a Result carries a model slot; it supplies scores and alternatives when
                    // a user or default value is converted.
                    val modelSlot = (modelState as? FormFillingResult.SlotState.Result)?.slot

                    // Slot filled with the externally provided default value, if there is one
                    suspend fun useDefault(fact: FormFillingResult.Slot?): Slot {
                        val valueIdentifier = ValueIdentifier(form, focusPointIndex, slotId)
                        // Called on each rebuild, including each user value change, so
                        // getDefaultValue should return consistent values.
                        val defaultValue = getDefaultValue(
                            valueIdentifier,
                            consistentState.externalState,
                        )
                        // With no default the slot has a null value and source NONE.
                        return Slot(
                            defaultValue?.toResultValue(fact),
                            if (defaultValue != null) {
                                Slot.ValueSource.DEFAULT
                            } else {
                                Slot.ValueSource.NONE
                            },
                        )
                    }

                    val slotState = when {
                        // A user value explicitly set to null equals a missing one here, so it
                        // falls back to the model or default instead of clearing the slot.
                        userState != null ->
                            SlotState.Result(
                                Slot(
                                    userState.toResultValue(modelSlot),
                                    Slot.ValueSource.USER,
                                ),
                                false,
                            )

                        modelState != null ->
                            when (modelState) {
                                is FormFillingResult.SlotState.Result -> {
                                    // When the model finished a slot without a value, the default
                                    // is used but the model's isFilling flag is kept.
                                    if (modelState.slot != null) {
                                        SlotState.Result(
                                            Slot(
                                                modelState.slot.resultToResultValue(),
                                                Slot.ValueSource.MODEL,
                                            ),
                                            modelState.isFilling,
                                        )
                                    } else {
                                        SlotState.Result(
                                            useDefault(modelSlot),
                                            modelState.isFilling,
                                        )
                                    }
                                }

                                is FormFillingResult.SlotState.RetryableError ->
                                    if (modelState.fallback != null) {
                                        // The fallback value is shown with source NONE rather than
                                        // MODEL, and the error state is kept so the slot can be
                                        // retried.
                                        SlotState.RetryableError(
                                            Slot(
                                                modelState.fallback.resultToResultValue(),
                                                Slot.ValueSource.NONE,
                                            ),
                                        )
                                    } else {
                                        // Without a fallback the default fills the error state.
                                        SlotState.RetryableError(
                                            useDefault(modelSlot),
                                        )
                                    }
                            }

                        else ->
                            SlotState.Result(
                                useDefault(modelSlot),
                                false,
                            )
                    }

                    slotState
                }
                FormState.Match(
                    formInstanceSlots,
                    focusPoint,
                )
            }

            // Exclude and Suggestion carry no slot values, so user values for these instances are
            // kept in userState but not shown.
            FormMatchingResult.Result.Exclude -> FormState.Exclude
            is FormMatchingResult.Result.Suggestion -> FormState.Suggestion(
                result.focusPoint,
            )
        }
        // The Form keeps the source reported by matching.
        return Form(
            formState,
            formMatchingResult.source,
        )
    }

    /**
     * A state without focus points passes through without matching results; the matching stage
     * gives every state focus points (empty ones for the matching-running marker).
     */
    private fun focusPoints(modelPredicted: Flow<ConsistentState<E>>): Flow<ConsistentState<E>> =
        modelPredicted.map { consistentState ->
            val modelPredictedFormFocusPoints = consistentState.modelPredictedFormFocusPoints
                ?: return@map consistentState
            // The matching marker arrives with empty focus points and is matched too; the filters
            // are told whether matching is still running.
            val formMatchingResults = formMatching.match(consistentState.formConfig, modelPredictedFormFocusPoints)
            consistentState.copy(
                formMatchingResults = applyCustomFormFilters(
                    formMatchingResults,
                    consistentState.isMatchingRunning == true,
                    consistentState.externalState,
                ),
            )
        }

    /**
     * A new state is built for each speaker id emission, so a speaker change re-runs the whole
     * pipeline. Splitting on single spaces gives empty tokens for repeated spaces, and [""] for
     * empty text.
     */
    private fun initialState(inputState: ConsistentInput<E>): Flow<ConsistentState<E>> =
        userProvider.speakerId.map { speakerId ->
            ConsistentState(
                formConfig = inputState.formConfig,
                speechText = inputState.speechText,
                speechTextTokens = inputState.speechText.split(" "),
                speakerId = speakerId,
                now = inputState.now,
                span = inputState.span,
                externalState = inputState.externalState,
                startOfPipeline = TimeSource.Monotonic.markNow(),
            )
        }.distinctUntilChanged()

    /**
     * combine re-runs on a new pipeline state or a user value change, so setUserValue updates
     * results without new matching or filling. Result stays null while formMatchingResults is
     * null.
     */
    private fun mergeWithUserState(
        userState: Flow<Map<FormId, Map<Int, Map<SlotId, Value?>>>>,
        flow: Flow<ConsistentState<E>>,
    ): Flow<ConsistentState<E>> =
        combine(userState, flow) { userState, consistentState ->
            consistentState.span.runWithSpan() {
                // getValue throws NoSuchElementException if matching returns a form id the config
                // lacks.
                val result = consistentState.formMatchingResults?.mapValues { (formId, formMatchingResults) ->
                    val formConfig = consistentState.formConfig.forms.getValue(formId)
                    // The index of a matching result is the focus point index that keys both user
                    // values and filled instances.
                    formMatchingResults.mapIndexed { focusPointIndex, formMatchingResult ->
                        createFormState(
                            formMatchingResult,
                            formConfig,
                            userState[formId]?.get(focusPointIndex).orEmpty(),
                            consistentState.modelState?.get(formId)?.getOrNull(focusPointIndex)?.slots.orEmpty(),
                            formId,
                            focusPointIndex,
                            consistentState,
                        )
                    }
                }
                // The user map is stored with the state, so getFormEntry sees the values the
                // result was built from.
                consistentState.copy(userState = userState, result = result)
            }
        }

    /**
     * transformLatest cancels a running prediction when new input arrives. The matching-running
     * marker is emitted first, with no focus points and no topics, so that the cache layer can
     * keep showing the last settled state. The matched topics are the prompts of the matched forms
     * (the keys of the predicted focus points).
     */
    private fun modelPredictedFormFocusPoints(flow: Flow<ConsistentState<E>>): Flow<ConsistentState<E>> =
        flow.transformLatest { consistentState ->
            consistentState.span.runWithSpan() {
                // The marker goes out before the suspending prediction, so downstream sees that
                // matching started even if the prediction is later cancelled.
                emit(consistentState.copy(isMatchingRunning = true, modelPredictedFormFocusPoints = emptyMap(), matchedTopics = emptySet()))
                // Suspends; transformLatest cancels it when a newer state arrives.
                val modelPredictedFormFocusPoints = formMatching.predictFormFocusPoints(
                    consistentState.formConfig,
                    consistentState.speechText,
                )
                emit(
                    consistentState.copy(
                        isMatchingRunning = false,
                        modelPredictedFormFocusPoints = modelPredictedFormFocusPoints,
                        matchedTopics = consistentState.formConfig.forms
                            .filterKeys { it in modelPredictedFormFocusPoints }
                            .map { (_, form) -> form.prompt }.toSet(),
                    ),
                )
            }
        }.conflate()

    /**
     * flatMapLatest cancels filling for an outdated state. States without matching results pass
     * through unchanged; the matching-running marker carries empty ones and is filled as well.
     */
    private fun modelState(flow: Flow<ConsistentState<E>>): Flow<ConsistentState<E>> =
        flow.flatMapLatest { consistentState ->
            val formMatchingResults = consistentState.formMatchingResults
            // States before matching (null results) reach the merge unchanged and yield a null
            // result.
            if (formMatchingResults == null) {
                flowOf(consistentState)
            } else {
                // Each emission of the filling flow replaces modelState with the forms filled so
                // far, so partial results with isFilling flags flow downstream.
                formFilling.fillFormsWithFocusPoints(
                    consistentState.speechTextTokens,
                    consistentState.formConfig,
                    // Every result keeps its position: only a Match passes its focus point, so the
                    // filled instances line up with the matching results by index.
                    formMatchingResults.mapValues { (_, results) ->
                        results.map { (it.result as? FormMatchingResult.Result.Match)?.focusPoint }
                    },
                    consistentState.now,
                    consistentState.externalState,
                ).map { modelState ->
                    consistentState.copy(modelState = modelState.forms)
                }
            }
        }.conflate()

    /**
     * Reads the current state without waiting for a settled one: Idle throws
     * FormAINotActiveException and Error rethrows its error. The session labels are joined with
     * the labels of the given model types.
     */
    override suspend fun getFormEntry(
        wasCanceled: Boolean,
        modelManager: ModelManager,
        formAIModelTypes: List<ModelTypeIdentifier>,
    ): FormEntryDataV2 {
        val consistentState = _state.first().getOrThrow()
        val formSession = formSessionContext.getFormSession()
        val formEntryLabels = formSession.getFormEntryLabels()
        return consistentState.getFormEntry(
            wasCanceled,
            formEntryLabels + modelManager.getFormAIModelLabels(formAIModelTypes),
        )
    }

    /**
     * Clears only user values; combine then rebuilds results from model and default values without
     * new matching or filling.
     */
    override fun reset() {
        userState.update { emptyMap() }
    }

    /**
     * Rebuilds the nested maps immutably inside update, so concurrent calls do not lose each
     * other's writes. Example: empty state and setUserValue(A, 0, s1, v) gives {A: {0: {s1: v}}};
     * a second call for (A, 1, s2) keeps instance 0.
     */
    override fun setUserValue(formId: FormId, focusPointIndex: Int, slotId: SlotId, userValue: Value?) {
        userState.update { userState ->
            val formInstances = userState[formId] ?: emptyMap()
            // Same lookup as formInstances[focusPointIndex]; absent levels start empty.
            val slots = userState[formId]?.get(focusPointIndex) ?: emptyMap()
            userState + (formId to (formInstances + (focusPointIndex to (slots + (slotId to userValue)))))
        }
    }

    /**
     * One input snapshot; initialState turns it into a ConsistentState for each speaker id.
     */
    data class ConsistentInput<out E>(
        val formConfig: FormConfig,
        val speechText: String,
        val now: LocalDateTime,
        val span: Span?,
        val externalState: E,
    )

    /**
     * Accumulates pipeline stages: a null field means its stage has not produced a value for this
     * state yet.
     */
    data class ConsistentState<out E>(
        val formConfig: FormConfig,
        val speechText: String,
        val speechTextTokens: List<String>,
        val speakerId: SpeakerId,
        val now: LocalDateTime,
        val span: Span?,
        val externalState: E,
        val startOfPipeline: TimeMark,
        val isMatchingRunning: Boolean? = null,
        val modelPredictedFormFocusPoints: Map<FormId, List<FocusPoint>>? = null,
        @Deprecated("Only used by measure matching by addition")
        val matchedTopics: Set<String>? = null,
        val logicFormFilters: Map<FormId, Map<Int, LogicFormFilter>>? = null,
        val formMatchingResults: Map<FormId, List<FormMatchingResult>>? = null,
        val modelState: Map<FormId, List<FormFillingResult.Form?>>? = null,
        val userState: Map<FormId, Map<Int, Map<SlotId, Value?>>>? = null,
        val result: Map<FormId, List<Form>>? = null,
    ) {
        /**
         * Null until filling has produced a model state, and also while isMatchingRunning is null.
         * Otherwise true if matching is running or any filled form reports filling. Example:
         * isMatchingRunning false with one form still filling gives true, so the cache keeps its
         * previous state.
         */
        val isFillingRunning: Boolean?
            get() {
                if (modelState == null) {
                    return null
                }
                // A null form entry counts as not filling.
                val isFillingRunning = modelState.any { (_, forms) ->
                    forms.any { it?.isFilling() == true }
                }
                return if (isMatchingRunning == null) {
                    null
                } else {
                    isMatchingRunning || isFillingRunning
                }
            }
    }
}
