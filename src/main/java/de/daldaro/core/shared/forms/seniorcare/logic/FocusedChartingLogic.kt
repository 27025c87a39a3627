/*
 * Builds and drives the focused-charting form: its slot configuration, how matched form state
 * becomes a domain form, which matching results it keeps, and how user edits are written back into
 * its slots. Two pieces of state are shared across calls: a per-resident cache of open focus
 * notes, and the target type read from the first matched form. `state()` combines both into a
 * `State` snapshot, which `getLogicFormFilter` then consumes. `setSelectedTargetType` feeds the
 * target type back into that flow, so `State` is rebuilt with per-target category options and with
 * data/action/result filling turned on. `fromFormInstance` and `setFocusedChartingFormUserValue`
 * read and write the same `SlotId` keys that `getFocusedChartingFormConfig` declares.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.LLMFormFillingQuirk
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.applyUserFormFilter
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.Builder
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.withForm
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.toDocumentedAtSlot
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.textprocessing.Language

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class FocusedChartingLogic {

    /**
     * Single form id that keys this form in `formAIState.forms`, in matching-result maps and in
     * the config map built by `state()`.
     */
    object FormId {
        val FocusedCharting = "focusedCharting".asFormId()
    }

    /**
     * These ids key the slot config map in `getFocusedChartingFormConfig`, the reads in
     * `fromFormInstance` and the writes in `setFocusedChartingFormUserValue`, so a slot added or
     * renamed here must be handled in all three places.
     */
    object SlotId {
        val targetType = "targetType".asSlotId()
        val dateTime = "dateTime".asSlotId()
        val important = "important".asSlotId()
        val dataText = "dataText".asSlotId()
        val dataCategories = "dataCategories".asSlotId()
        val actionText = "actionText".asSlotId()
        val actionCategories = "actionCategories".asSlotId()
        val resultText = "resultText".asSlotId()
        val resultCategories = "resultCategories".asSlotId()
        val existingFocusNote = "existingFocusNote".asSlotId()
    }

    /**
     * Cached result of the open-focus-note lookup; the map is keyed by target type, as
     * `getFocusedChartingFormConfig` indexes it with the selected target type to list notes for
     * that type.
     */
    private val openFocusNotesCache: FunctionCacheFlow<Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>>, ResidentFunctionCacheParams>

    /**
     * Target type of the first focused-charting form, null until one is chosen; `state()` maps
     * over this flow, so every change rebuilds the form config with that type's category and note
     * options.
     */
    internal val selectedTargetType = MutableStateFlow<String?>(null)

    constructor(
        getExistingFocusNotesForResident: suspend (String) -> Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>>,
        tracer: Tracer,
        coroutineScope: CoroutineScope,
    ) {
        // The cache starts from `ResidentFunctionCacheParams.initial` and an empty map, and the
        // lookup function returns an empty map whenever the params carry no resident id, so the
        // resident callback runs only for a real resident.
        this.openFocusNotesCache = FunctionCacheFlow(
            initialParameter = ResidentFunctionCacheParams.initial,
            initialValue = mapOf(),
            tracer = tracer,
            coroutineScope = coroutineScope,
            name = "openFocusNotes",
            function = { params ->
                params.residentId?.let {
                    getExistingFocusNotesForResident(it)
                } ?: mapOf()
            },
        )
    }

    /**
     * Lowercases the text before matching, so `matchOnSpeechTextPattern` is always tested against
     * lowercase input and must be written for it.
     */
    fun isFocusedChartingSpeech(
        text: String,
        focusedChartingPrompts: PromptConfiguration.FocusedCharting,
    ): Boolean {
        return focusedChartingPrompts.matchOnSpeechTextPattern.matches(text.lowercase())
    }

    fun getFocusedChartingFormStates(
        formAIState: FormAI.ConsistentResult<SeniorCareFormAI.ConsistentState>,
        formConfig: SeniorCareFormConfig,
        selectedResidentId: String?,
        now: LocalDateTime,
    ): List<SeniorCareFormAI.SeniorCareFormState> {
        // `formIndex` comes from `mapIndexed` before `filterNotNull`, so it is the position among
        // all focused-charting forms, not among matched ones; for forms [Match, Exclude, Match]
        // the states carry indices 0 and 2. A missing form id yields an empty list.
        return formAIState.forms[FormId.FocusedCharting].orEmpty().mapIndexed { formIndex, form ->
            when (val idle = form.state) {
                is FormState.Match -> {
                    // Slot values are first converted to the domain form, then validated against
                    // the config, the selected resident and `now`; the validation travels with the
                    // form in the returned state.
                    val formConfigResult =
                        SeniorCareForm.FocusedChartingForm.fromFormInstance(idle)

                    val validation = formConfigResult.validate(
                        formConfig,
                        selectedResidentId,
                        now,
                    )

                    SeniorCareFormAI.SeniorCareFormState(
                        formConfigResult,
                        validation,
                        idle.isFilling,
                        formIndex,
                        idle.focusPoint,
                        false,
                    )
                }

                // Excluded and suggested forms produce null here and are dropped by
                // `filterNotNull`, so only matched forms are returned.
                FormState.Exclude -> null
                is FormState.Suggestion -> null
            }
        }.filterNotNull()
    }

    /**
     * While filling is running the selection is left untouched and false is returned, so the
     * target type does not change in the middle of a fill.
     */
    fun setSelectedTargetType(formAIState: FormAI.ConsistentResult<*>): Boolean {
        if (formAIState.isFillingRunning) {
            return false
        }

        // This is null when the form id is absent, the list is empty, the first form is not a
        // Match, or its target type slot is empty; that null is passed on to `setNextRoundState`
        // as well.
        val targetType =
            formAIState.forms[FormId.FocusedCharting]?.firstOrNull()?.state?.let { state ->
                // The target type is taken from the first focused charting form
                (state as? FormState.Match)?.slots?.getSingleDictionaryOrNull(SlotId.targetType)
            }

        return selectedTargetType.setNextRoundState(targetType)
    }

    suspend fun setUserState(
        userState: UpdateUserState,
        setFormUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
    ) {
        // Does nothing when the user state has no focused-charting form; `withForm` binds the form
        // id, so the extension below only supplies slot ids and values.
        userState.focusedChartingForm?.setFocusedChartingFormUserValue(
            setFormUserValue.withForm(FormId.FocusedCharting)
        )
    }

    /**
     * Snapshot produced by `state()` and read by `getLogicFormFilter`; the form config inside it
     * already reflects the target type and open notes current when it was emitted.
     */
    data class State(
        val userFormFilters: Map<FormIdentifier, UserFormFilter>,
        val isEligibleToMatchByLogicStatePhase: Boolean,
        val isFocusedChartingSpeech: Boolean,
        val focusedChartingFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
        val openFocusNotes: Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>>,
    )

    fun state(
        formConfig: SeniorCareFormConfig,
        userFormFilters: Map<FormIdentifier, UserFormFilter>,
        haveAnyOtherFormMatchedInLogicStatePhase: Boolean,
        selectedResidentId: String?,
        now: LocalDateTime,
        promptConfiguration: PromptConfiguration,
        language: Language,
        text: String,
    ): Flow<State> {
        /**
         * The cache lookup is keyed by resident only when a resident is selected and focused
         * charting is configured; otherwise the initial params are used, whose lookup yields an
         * empty map. `flatMapLatest` drops the inner flow built for an older cache result as soon
         * as a newer one arrives.
         */
        return openFocusNotesCache.get(
            if (selectedResidentId != null && formConfig.focusedCharting != null) {
                // `now` is turned into an instant using the system default time zone, so the same
                // wall-clock time gives different params on machines in different zones.
                ResidentFunctionCacheParams(
                    now.toInstant(TimeZone.currentSystemDefault()),
                    selectedResidentId,
                )
            } else {
                ResidentFunctionCacheParams.initial
            }
        ).flatMapLatest { openFocusNotesResult ->
            val openFocusNotes = openFocusNotesResult.value
            // Each emission of `selectedTargetType` produces a new `State`; when
            // `formConfig.focusedCharting` is null, `focusedChartingFormConfig` is an empty map
            // and no form config is offered.
            selectedTargetType.map { selectedTargetType ->
                State(
                    userFormFilters = userFormFilters,
                    isEligibleToMatchByLogicStatePhase = !haveAnyOtherFormMatchedInLogicStatePhase,
                    isFocusedChartingSpeech = isFocusedChartingSpeech(
                        text = text,
                        focusedChartingPrompts = promptConfiguration.focusedCharting,
                    ),
                    focusedChartingFormConfig = formConfig.focusedCharting?.let { focusedCharting ->
                        mapOf(
                            FormId.FocusedCharting to focusedCharting.getFocusedChartingFormConfig(
                                promptConfiguration = promptConfiguration,
                                now = now,
                                language = language,
                                selectedTargetType = selectedTargetType,
                                openFocusNotes = openFocusNotes,
                            ),
                        )
                    } ?: emptyMap(),
                    openFocusNotes = openFocusNotes,
                )
            }
        }
    }

    /**
     * Applies user filters and then the logic-driven match to the focused-charting results only;
     * entries for other form ids pass through unchanged.
     */
    fun getLogicFormFilter(
        state: State,
        results: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        isEligibleToMatchFromMatchingResults: Boolean,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        var updatedResults = results

        // Only filters whose identifier is `FocusedCharting` are applied, each with that
        // identifier's index; filters for other forms are skipped. Filters run in map iteration
        // order, each on the output of the previous one.
        state.userFormFilters.forEach { (identifier, filter) ->
            when (identifier) {
                is FormIdentifier.FocusedCharting -> updatedResults = updatedResults.filterForm(
                    FormId.FocusedCharting,
                ) { matches ->
                    matches.applyUserFormFilter(
                        userFormFilter = filter,
                        index = identifier.index,
                        defaultFocusPoint = defaultFocusPoint,
                    )
                }

                else -> Unit
            }
        }

        // A match is forced either when the speech matched the focused-charting pattern, or when
        // both no other form matched in the logic phase and the matching results allow it. For
        // example, speech false, phase-eligible true and results-eligible false forces nothing.
        if (state.isFocusedChartingSpeech || (state.isEligibleToMatchByLogicStatePhase
                    && isEligibleToMatchFromMatchingResults)
        ) {
            // This step runs after the user filters, so it works on their output rather than on
            // the raw results.
            updatedResults = updatedResults.filterForm(
                FormId.FocusedCharting,
            ) { matches ->
                matches.setSingle(FormMatchingResult.Result.Match(defaultFocusPoint))
            }
        }

        return updatedResults
    }

    fun hasMatched(formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>): Boolean {
        // True as soon as any result for this form is a Match; false when the form has no entry in
        // the map.
        return formMatchingResults[FormId.FocusedCharting]?.any { it.result is FormMatchingResult.Result.Match }
            ?: false
    }

    companion object {
        /**
         * Slot value that stands for a new focus note in the existing-note dictionary slot; any
         * other value is read as the id of an existing note.
         */
        private const val NEW_FOCUS_NOTE_SLOT_VALUE = "__new__"

        /**
         * Inverse of `toSlotValue`: the sentinel maps to `New`, and every other string becomes
         * `Existing` with that string as id.
         */
        private fun String.fromSlotValue(): UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew {
            return when (this) {
                NEW_FOCUS_NOTE_SLOT_VALUE -> UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.New
                else -> UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.Existing(
                    this
                )
            }
        }

        /**
         * Writes `New` as the sentinel and `Existing` as its id, so a value written here reads
         * back unchanged through `fromSlotValue`.
         */
        private fun UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.toSlotValue(): String {
            return when (this) {
                is UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.New -> NEW_FOCUS_NOTE_SLOT_VALUE
                is UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.Existing -> this.id
            }
        }

        /**
         * Reads every slot by its `SlotId` from the matched form; the existing-note choice is null
         * when that slot is empty, and is otherwise decoded through `fromSlotValue`.
         */
        fun SeniorCareForm.FocusedChartingForm.Companion.fromFormInstance(formInstance: FormState.Match): SeniorCareForm.FocusedChartingForm {
            return SeniorCareForm.FocusedChartingForm(
                targetType = formInstance.slots.getSingleDictionaryOrNull(SlotId.targetType),
                dateTime = formInstance.slots.getLocalDateTime(SlotId.dateTime),
                important = formInstance.slots.getBoolean(SlotId.important),
                dataText = formInstance.slots.getText(SlotId.dataText),
                dataCategories = formInstance.slots.getMultiDictionary(SlotId.dataCategories),
                actionText = formInstance.slots.getText(SlotId.actionText),
                actionCategories = formInstance.slots.getMultiDictionary(SlotId.actionCategories),
                resultText = formInstance.slots.getText(SlotId.resultText),
                resultCategories = formInstance.slots.getMultiDictionary(SlotId.resultCategories),
                selectedExistingFocusNoteIdOrNew = formInstance.slots.getSingleDictionaryOrNull(
                    SlotId.existingFocusNote
                )?.fromSlotValue(),
            )
        }

        /**
         * Assembles the slot map for the form. Target type and date are filled by the target
         * strategy; data, action and result slots wait for a target type; importance and the
         * existing-note choice are never filled automatically.
         */
        fun SeniorCareFormConfig.FocusedCharting.getFocusedChartingFormConfig(
            promptConfiguration: PromptConfiguration,
            now: LocalDateTime,
            language: Language,
            selectedTargetType: String? = null,
            openFocusNotes: Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>> = mapOf(),
        ): InternalFormConfig.Form {
            // This strategy passes `now` to the task as a variable and is also used for the date
            // slot below, so the target type and the date are filled by the same task.
            val targetStrategy = LLMFormFillingStrategy(
                taskName = "focused-charting-target",
                slotGroup = slotGroup(FormId.FocusedCharting),
                additionalVariables = mapOf(
                    "now" to now.toString(),
                ),
                useCase = "senior-care/fr/focused-charting",
                llmFormFillingQuirks = listOf(
                    LLMFormFillingQuirk.OptionValuesAsEnum,
                    LLMFormFillingQuirk.FuzzyOptionMatching(2),
                ),
            )
            // Data, action and result slots are only filled once a target type is selected
            val darStrategy: FillingStrategy = if (selectedTargetType != null) {
                // Text and category slots share this strategy. With no target type the category
                // options are empty anyway, and `NoopFillingStrategy` skips those slots
                // altogether.
                LLMFormFillingStrategy(
                    taskName = "focused-charting-dar",
                    slotGroup = slotGroup(FormId.FocusedCharting),
                    useCase = "senior-care/fr/focused-charting",
                    llmFormFillingQuirks = listOf(
                        LLMFormFillingQuirk.OptionValuesAsEnum,
                        LLMFormFillingQuirk.FuzzyOptionMatching(2),
                    ),
                )
            } else {
                NoopFillingStrategy
            }
            return InternalFormConfig.Form(
                promptConfiguration.focusedCharting.formPrompt,
                buildMap {
                    // Options come from the config's `targetTypes`, independent of the current
                    // selection, so a target type can be chosen before anything else is known.
                    put(
                        key = SlotId.targetType,
                        value = Builder.singleDictionarySlot(
                            promptConfiguration.focusedCharting.targetType,
                            targetTypes,
                            fillingStrategy = targetStrategy,
                        ),
                    )
                    // The date slot is built by the shared documented-at helper from the config's
                    // `documentedAt`, with the current time, language and form slot group.
                    put(
                        key = SlotId.dateTime,
                        value = documentedAt.toDocumentedAtSlot(
                            now,
                            language,
                            slotGroup(FormId.FocusedCharting),
                            promptConfiguration.focusedCharting.dateTime,
                            targetStrategy,
                        ),
                    )
                    // Defaults to false and is never filled automatically, so only a user value
                    // can set it to true.
                    put(
                        key = SlotId.important,
                        value = InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.focusedCharting.important,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Boolean(Value.Boolean(false)),
                        ),
                    )
                    // Text slots start as empty text; the data, action and result pairs follow the
                    // same pattern, each with its own prompt and options.
                    put(
                        key = SlotId.dataText,
                        value = InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.focusedCharting.dataText,
                            fillingStrategy = darStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Text(Value.Text("")),
                        ),
                    )
                    // Category options are looked up by selected target type. A null selection, or
                    // a type missing from `dataCategories`, gives an empty option list, and the
                    // slot is not required.
                    put(
                        key = SlotId.dataCategories,
                        value = Builder.multiDictionarySlot(
                            promptConfiguration.focusedCharting.dataCategories,
                            DictionarySlotConfig.Multi(
                                options = selectedTargetType?.let { dataCategories[selectedTargetType] }
                                    .orEmpty(),
                                isRequired = false,
                            ),
                            fillingStrategy = darStrategy,
                        ),
                    )
                    put(
                        key = SlotId.actionText,
                        value = InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.focusedCharting.actionText,
                            fillingStrategy = darStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Text(Value.Text("")),
                        ),
                    )
                    put(
                        key = SlotId.actionCategories,
                        value = Builder.multiDictionarySlot(
                            promptConfiguration.focusedCharting.actionCategories,
                            DictionarySlotConfig.Multi(
                                options = selectedTargetType?.let { actionCategories[selectedTargetType] }
                                    .orEmpty(),
                                isRequired = false,
                            ),
                            fillingStrategy = darStrategy,
                        ),
                    )
                    put(
                        key = SlotId.resultText,
                        value = InternalFormConfig.Form.Slot(
                            prompt = promptConfiguration.focusedCharting.resultText,
                            fillingStrategy = darStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Text(Value.Text("")),
                        ),
                    )
                    put(
                        key = SlotId.resultCategories,
                        value = Builder.multiDictionarySlot(
                            promptConfiguration.focusedCharting.resultCategories,
                            DictionarySlotConfig.Multi(
                                options = selectedTargetType?.let { resultCategories[selectedTargetType] }
                                    .orEmpty(),
                                isRequired = false,
                            ),
                            fillingStrategy = darStrategy,
                        ),
                    )
                    // Options are the open focus notes for the selected target type, as id to
                    // name; with no target type or no notes there are no options. The slot is
                    // filled only through user input.
                    put(
                        key = SlotId.existingFocusNote,
                        value = Builder.singleDictionarySlot(
                            promptConfiguration.focusedCharting.existingFocusNote,
                            DictionarySlotConfig.Single(
                                options = selectedTargetType
                                    ?.let {
                                        // `associate` keeps the last note for a repeated id, so
                                        // two notes sharing an id show up as one option with the
                                        // later name. For target type T with notes (id a, name A)
                                        // and (id b, name B), the options are {a: A, b: B}.
                                        openFocusNotes[selectedTargetType].orEmpty().associate {
                                            it.id to it.name
                                        }
                                    }.orEmpty(),
                                isRequired = false,
                            ),
                            fillingStrategy = NoopFillingStrategy,
                        ),
                    )
                },
                false,
                false,
            )
        }

        suspend fun UpdateUserState.UserFocusedChartingForm.setFocusedChartingFormUserValue(
            setUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
        ) {
            // Every slot is written, including those whose value is null. `mapOf` keeps insertion
            // order, so the writes happen in the listed order, starting with the target type.
            mapOf(
                SlotId.targetType to targetType.toDictionaryValueOrNull(),
                SlotId.dateTime to dateTime.toDateTimeValueOrNull(),
                SlotId.important to important.toBooleanValueOrNull(),
                SlotId.dataText to dataText.toTextValueOrNull(),
                SlotId.dataCategories to dataCategories.toMultiDictionaryValueOrNull(),
                SlotId.actionText to actionText.toTextValueOrNull(),
                SlotId.actionCategories to actionCategories.toMultiDictionaryValueOrNull(),
                SlotId.resultText to resultText.toTextValueOrNull(),
                SlotId.resultCategories to resultCategories.toMultiDictionaryValueOrNull(),
                SlotId.existingFocusNote to selectedExistingFocusNoteIdOrNew?.toSlotValue()
                    .toDictionaryValueOrNull(),
            ).forEach { (slotId, value) ->
                setUserValue(slotId, value)
            }
        }
    }
}
