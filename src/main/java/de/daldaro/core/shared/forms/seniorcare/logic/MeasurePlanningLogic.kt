/*
 * Builds, observes and reads back the single "new planned measure" form used to plan a care
 * measure for a resident. state() combines the selected measure id with a catalog lookup for the
 * resident, flattens the catalog groups into an id-keyed map, and emits a Communication and State
 * pair whose form config comes from getFormConfig. The form filter and
 * getMeasurePlanningFormStates both key off State.isNewPlannedMeasure to include the form and turn
 * its first match into a NewPlannedMeasureForm via fromFormInstance. setActiveMeasureId passes the
 * chosen measure back into selectedMeasureId, which state() observes, so a Complex measure gains a
 * subMeasures slot; setUserState writes externally supplied values into the slots.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getLocalDateTimeOrNull
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getSingleDictionary
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.seniorcare.datamodel.CoreMeasureCatalog
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.NewPlannedMeasureForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.withForm
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.modelinference.focuspoint.FocusPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Holds the selected-measure flow and the catalog lookup shared by all methods;
 * getMeasureCatalogForResident may return null, which the catalog flow turns into an empty
 * catalog.
 */
class MeasurePlanningLogic(
    private val getMeasureCatalogForResident: suspend (residentId: String) -> CoreMeasureCatalog?,
    tracer: Tracer,
    coroutineScope: CoroutineScope,
) {
    /**
     * The only form id this logic configures, filters and reads.
     */
    object FormId {
        val newPlannedMeasure = ("newPlannedMeasure").asFormId()
    }

    /**
     * Slot keys shared by getFormConfig, setNewPlannedMeasureUserState and fromFormInstance, so a
     * key renamed in one place must change in all three.
     */
    object SlotId {
        val measure = ("measure").asSlotId()
        val description = ("description").asSlotId()
        val planningType = ("planningType").asSlotId()
        val schedule = ("schedule").asSlotId()
        val startsAt = ("startsAt").asSlotId()
        val endsAt = ("endsAt").asSlotId()
        val timeFrames = ("timeFrames").asSlotId()
        val subMeasures = ("subMeasures").asSlotId()
    }

    /**
     * Null until a measure is picked in the form; state() flat-maps over it, so changing it
     * rebuilds the form config with or without the subMeasures slot.
     */
    private val selectedMeasureId = MutableStateFlow<CoreMeasureCatalog.MeasureId?>(null)

    /**
     * Catalog lookup keyed by ResidentFunctionCacheParams, starting from the initial params and
     * the empty catalog until the lambda yields a result.
     */
    internal val measureCatalog = FunctionCacheFlow(
        initialParameter = ResidentFunctionCacheParams.initial,
        initialValue = CoreMeasureCatalog.EMPTY,
        tracer = tracer,
        coroutineScope = coroutineScope,
        name = "measureCatalog",
    ) { params ->
        val kotlinParams = params
        // A missing resident id and a null lookup result both end as CoreMeasureCatalog.EMPTY, so
        // consumers always receive a catalog.
        kotlinParams.residentId?.let { getMeasureCatalogForResident(it) } ?: CoreMeasureCatalog.EMPTY
    }

    /**
     * Returns a one-entry map for the new planned measure form; the subMeasures slot is added only
     * when the selected measure is Complex.
     */
    private fun getFormConfig(
        measurePlanning: SeniorCareFormConfig.MeasurePlanning,
        measureOptions: Map<CoreMeasureCatalog.MeasureId, CoreMeasureCatalog.CatalogMeasure>,
        selectedMeasureId: CoreMeasureCatalog.MeasureId?,
        prompts: PromptConfiguration.MeasurePlanning,
        now: LocalDateTime,
    ): Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form> {
        val tz = TimeZone.currentSystemDefault()
        // getValue throws NoSuchElementException if the selected id is not in the current catalog
        // map, so the id must come from the same catalog passed in.
        val selectedMeasure =
            selectedMeasureId?.let { measureOptions.getValue(it) }

        return mapOf(
            FormId.newPlannedMeasure to InternalFormConfig.Form(
                prompt = prompts.formPrompt,
                slots = buildMap {
                    // Options are keyed by the raw id string and labelled with the measure name;
                    // the same string is wrapped back into a MeasureId when the slot is read.
                    put(
                        SlotId.measure,
                        InternalFormConfig.Form.Slot(
                            prompt = prompts.measure,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Dictionary(
                                options = measureOptions.mapKeys { (key, _) -> key.value }
                                    .mapValues { (_, measure) -> measure.name },
                                defaultValue = null,
                            ),
                        ),
                    )
                    // Defaults to empty text, so reading it with getText in fromFormInstance has a
                    // value even when nothing was entered.
                    put(
                        SlotId.description,
                        InternalFormConfig.Form.Slot(
                            prompt = prompts.description,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Text(
                                defaultValue = Value.Text(""),
                            ),
                        ),
                    )
                    // Options are keyed by enum name so fromFormInstance can rebuild the enum with
                    // valueOf; the form starts on PLANNED.
                    put(
                        SlotId.planningType,
                        InternalFormConfig.Form.Slot(
                            prompt = prompts.planningType,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Dictionary(
                                options = mapOf(
                                    SeniorCareForm.NewPlannedMeasureForm.PlanningType.PLANNED.name to prompts.planningTypeOptions.planned,
                                    SeniorCareForm.NewPlannedMeasureForm.PlanningType.ROUTINE.name to prompts.planningTypeOptions.routine,
                                    SeniorCareForm.NewPlannedMeasureForm.PlanningType.AS_NEEDED.name to prompts.planningTypeOptions.asNeeded,
                                ),
                                defaultValue = Value.SingleDictionary(
                                    SeniorCareForm.NewPlannedMeasureForm.PlanningType.PLANNED.name,
                                ),
                            ),
                        ),
                    )
                    // Defaults to the start of the current day in the system zone: a now of 14:30
                    // gives 00:00 of the same date, or the first valid time if midnight is skipped
                    // by a clock change.
                    put(
                        SlotId.startsAt,
                        InternalFormConfig.Form.Slot(
                            prompt = prompts.startsAt,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.DateTime(
                                defaultValue = now.date.atStartOfDayIn(tz).toLocalDateTime(tz).let {
                                    Value.DateTime(it)
                                },
                                range = measurePlanning.startsAtRange,
                            ),
                        ),
                    )
                    // No default, so the end stays open; fromFormInstance reads it with the
                    // null-tolerant getter.
                    put(
                        SlotId.endsAt,
                        InternalFormConfig.Form.Slot(
                            prompt = prompts.endsAt,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.DateTime(
                                defaultValue = null,
                                range = measurePlanning.endsAtRange,
                            ),
                        ),
                    )
                    // Multi-select over the configured time frames, keyed by frame id.
                    put(
                        SlotId.timeFrames,
                        InternalFormConfig.Form.Slot(
                            prompt = prompts.timeFrames,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                options = measurePlanning.timeFrames.associate {
                                    // The label joins name and start, so a frame named Morning
                                    // starting at 07:00 shows as "Morning (07:00)".
                                    it.id to it.name + " (" + it.start + ")"
                                },
                            ),
                        ),
                    )
                    // The schedule is held as JSON text; the default is the encoded DAILY option,
                    // and fromFormInstance decodes the text as a Schedule, so both sides must stay
                    // compatible.
                    put(
                        SlotId.schedule,
                        InternalFormConfig.Form.Slot(
                            prompt = prompts.schedule,
                            fillingStrategy = NoopFillingStrategy,
                            config = InternalFormConfig.Form.Slot.Config.Text(
                                defaultValue = Value.Text(
                                    Json.encodeToString(
                                        SeniorCareForm.NewPlannedMeasureForm.Schedule.Companion.Options.DAILY.value,
                                    ),
                                ),
                            ),
                        ),
                    )

                    // Only a Complex measure gets sub-measure choices; a Standard measure or no
                    // selection leaves the slot out.
                    when (selectedMeasure) {
                        is CoreMeasureCatalog.CatalogMeasure.Standard -> Unit
                        is CoreMeasureCatalog.CatalogMeasure.Complex -> {
                            // Every sub-measure id must exist in measureOptions or getValue
                            // throws; all sub-measures start selected.
                            put(
                                SlotId.subMeasures,
                                InternalFormConfig.Form.Slot(
                                    prompt = prompts.subMeasures,
                                    fillingStrategy = NoopFillingStrategy,
                                    config = InternalFormConfig.Form.Slot.Config.MultiDictionary(
                                        options = selectedMeasure.subMeasureIds.associate {
                                            it.value to measureOptions.getValue(it).name
                                        },
                                        defaultValue = Value.MultiDictionary(selectedMeasure.subMeasureIds.map { it.value }),
                                    ),
                                ),
                            )
                        }

                        null -> Unit
                    }
                },
                false,
                false,
            ),
        )
    }

    /**
     * Marks the form as a Match at the default focus point while a new planned measure is active
     * and as Exclude otherwise; results for other forms pass through filterForm.
     */
    fun getLogicFormFilter(
        state: State,
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> = formMatchingResults
        .filterForm(FormId.newPlannedMeasure) {
            it.setSingle(
                if (state.isNewPlannedMeasure) {
                    FormMatchingResult.Result.Match(defaultFocusPoint)
                } else {
                    FormMatchingResult.Result.Exclude
                },
            )
        }

    /**
     * Yields one form state built from the first match of the form, with validation results from
     * the form's validate, or an empty list when planning is inactive.
     */
    fun getMeasurePlanningFormStates(
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: SeniorCareFormConfig,
        state: State,
        selectedResidentId: String?,
        defaultFocusPoint: FocusPoint,
        now: LocalDateTime,
    ): List<SeniorCareFormAI.SeniorCareFormState> = if (state.isNewPlannedMeasure) {
        // getValue throws if the matching results have no entry for this form, so it relies on the
        // form being configured whenever isNewPlannedMeasure is true.
        formAIState.forms.getValue(FormId.newPlannedMeasure)
            .getFormMatchAtIndexOrThrow(0)
            .let {
                // Uses the catalog and options from the same State, so the ids in the form line up
                // with the map they are resolved against.
                SeniorCareForm.NewPlannedMeasureForm.fromFormInstance(
                    formInstance = it,
                    measurePlan = state.measurePlan,
                    measureOptions = state.measureOptions,
                )
            }
            .let {
                SeniorCareFormAI.SeniorCareFormState(
                    it,
                    it.validate(
                        config = formConfig,
                        selectedResidentId = selectedResidentId,
                        now = now,
                    ),
                    false,
                    0,
                    defaultFocusPoint,
                    true,
                )
            }
            .let { listOf(it) }
    } else {
        emptyList()
    }

    /**
     * Reads the measure slot of the first match and stores it as the next selected id; a cleared
     * slot or inactive planning stores null, which drops the subMeasures slot.
     */
    fun setActiveMeasureId(
        state: State,
        formAIState: FormAI.ConsistentResult<*>,
    ) = selectedMeasureId.setNextRoundState(
        if (state.isNewPlannedMeasure) {
            formAIState.forms
                .getValue(FormId.newPlannedMeasure)
                .getFormMatchAtIndexOrThrow(0)
                .slots
                .getSingleDictionaryOrNull(SlotId.measure)
                ?.let(CoreMeasureCatalog::MeasureId)
        } else {
            null
        },
    )

    /**
     * Does nothing unless a new planned measure update is present; withForm binds the form id so
     * the helper only supplies slot and value.
     */
    suspend fun setUserState(
        userState: UpdateUserState,
        setFormUserValue: suspend (de.daldaro.core.shared.forms.FormId, de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
    ) {
        userState.newPlannedMeasureForm?.let {
            setNewPlannedMeasureUserState(it, setFormUserValue.withForm(FormId.newPlannedMeasure))
        }
    }

    private suspend fun setNewPlannedMeasureUserState(
        newPlannedMeasureForm: UpdateUserState.UserNewPlannedMeasureForm,
        setFormUserValue: suspend (de.daldaro.core.shared.forms.SlotId, Value?) -> Unit,
    ) {
        // Every slot is written on each update, and fields that are null are passed on as null
        // values; mapOf keeps insertion order, so the measure slot is written first.
        mapOf(
            SlotId.measure to newPlannedMeasureForm.measureId.toDictionaryValueOrNull(),
            SlotId.description to newPlannedMeasureForm.description.toTextValueOrNull(),
            SlotId.startsAt to newPlannedMeasureForm.startsAt.toDateTimeValueOrNull(),
            SlotId.endsAt to newPlannedMeasureForm.endsAt.toDateTimeValueOrNull(),
            SlotId.schedule to newPlannedMeasureForm.schedule?.let { Json.encodeToString(it) }
                .toTextValueOrNull(),
            SlotId.planningType to newPlannedMeasureForm.planningType?.let {
                Value.SingleDictionary(
                    it.name,
                )
            },
            SlotId.timeFrames to newPlannedMeasureForm.timeFrameIds?.toList()
                .toMultiDictionaryValueOrNull(),
            SlotId.subMeasures to newPlannedMeasureForm.subMeasureIds?.toMultiDictionaryValueOrNull(),
        ).forEach { (slotId, userValue) ->
            setFormUserValue(slotId, userValue)
        }
    }

    /**
     * Emits a new Communication and State pair whenever the selected measure or the resident's
     * catalog changes.
     */
    fun state(
        exclusiveFormActive: Boolean,
        selectedResidentId: String?,
        formConfig: SeniorCareFormConfig,
        initialIsNewPlannedMeasure: Boolean,
        prompts: PromptConfiguration.MeasurePlanning,
        now: LocalDateTime,
    ): Flow<Pair<Communication, State>> {
        // Planning is only switched on when no other exclusive form is active and the caller asks
        // for it at start.
        val adjustSwitch = !exclusiveFormActive && initialIsNewPlannedMeasure
        // It also needs a measurePlanning config, so for example an initial true flag with a null
        // measurePlanning still yields false.
        val isNewPlannedMeasure = formConfig.measurePlanning != null && adjustSwitch
        // flatMapLatest drops the previous catalog subscription whenever another measure id
        // arrives.
        return selectedMeasureId.flatMapLatest { selectedMeasureId ->
            measureCatalog.get(
                ResidentFunctionCacheParams(
                    now = now.toInstant(TimeZone.currentSystemDefault()),
                    residentId = selectedResidentId,
                ),
            ).flatMapLatest { value ->
                val measureOptionsMap = value.value.groups
                    .flatMap {
                        it.measures
                            .map {
                                it.id to it
                            }
                    }
                    .toMap()

                // flowOf emits exactly one pair per catalog value; the outer flatMapLatest
                // supplies further emissions.
                flowOf(
                    Pair(
                        Communication(
                            isExclusiveForm = isNewPlannedMeasure,
                        ),
                        State(
                            isNewPlannedMeasure = isNewPlannedMeasure,
                            measurePlanningFormConfig = if (isNewPlannedMeasure) {
                                // isNewPlannedMeasure is only true when measurePlanning is
                                // non-null, so the !! holds on this branch.
                                getFormConfig(
                                    measurePlanning = formConfig.measurePlanning!!,
                                    measureOptions = measureOptionsMap,
                                    selectedMeasureId = selectedMeasureId,
                                    prompts = prompts,
                                    now = now,
                                )
                            } else {
                                emptyMap()
                            },
                            measurePlan = value.value,
                            measureOptions = measureOptionsMap,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Tells the caller whether this form claims exclusive use.
     */
    data class Communication(
        val isExclusiveForm: Boolean,
    )

    /**
     * Everything the other methods read: the on/off switch, the form config, the raw catalog and
     * the flattened id map.
     */
    data class State(
        val isNewPlannedMeasure: Boolean,
        val measurePlanningFormConfig: Map<de.daldaro.core.shared.forms.FormId, InternalFormConfig.Form>,
        val measurePlan: CoreMeasureCatalog,
        val measureOptions: Map<CoreMeasureCatalog.MeasureId, CoreMeasureCatalog.CatalogMeasure>,
    )

    /**
     * Holds the conversion from a matched form instance into the domain form.
     */
    companion object {
        /**
         * Adds a factory to NewPlannedMeasureForm's companion that resolves slot values against
         * the given catalog and option map.
         */
        fun NewPlannedMeasureForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            measurePlan: CoreMeasureCatalog,
            measureOptions: Map<CoreMeasureCatalog.MeasureId, CoreMeasureCatalog.CatalogMeasure>,
        ): NewPlannedMeasureForm {
            val selectedMeasureId = formInstance.slots
                .getSingleDictionaryOrNull(SlotId.measure)
                ?.let(CoreMeasureCatalog::MeasureId)

            // getValue throws when the slot holds an id that is not in the option map.
            val selectedMeasure = selectedMeasureId
                ?.let(measureOptions::getValue)

            // first throws NoSuchElementException if no group contains the selected id, so the
            // catalog and option map must come from the same catalog.
            val selectedGroup = selectedMeasureId
                ?.let { measureId ->
                    measurePlan.groups.first { group ->
                        group.measures.any { it.id == measureId }
                    }
                }

            // The measure options are re-keyed by id string with names as labels, the same shape
            // as the measure slot's options.
            return NewPlannedMeasureForm(
                selectedGroupId = selectedGroup?.id?.value,
                selectedMeasureId = selectedMeasureId?.value,
                measureOptions = measureOptions.mapKeys { (key, _) -> key.value }
                    .mapValues { (_, measure) -> measure.name },
                selectedMeasureName = selectedMeasure?.name,
                description = formInstance.slots.getText(SlotId.description),
                planningType = NewPlannedMeasureForm.PlanningType.valueOf(
                    formInstance.slots.getSingleDictionary(SlotId.planningType),
                ),
                false,
                startsAt = formInstance.slots.getLocalDateTime(SlotId.startsAt),
                endsAt = formInstance.slots.getLocalDateTimeOrNull(SlotId.endsAt),
                schedule = formInstance.slots.getText(SlotId.schedule).let {
                    // Decodes the JSON text written by the slot default or by
                    // setNewPlannedMeasureUserState.
                    Json.decodeFromString<NewPlannedMeasureForm.Schedule>(it)
                },
                timeFrameIds = formInstance.slots.getMultiDictionary(SlotId.timeFrames).toSet(),
                details = when (selectedMeasure) {
                    is CoreMeasureCatalog.CatalogMeasure.Standard ->
                        NewPlannedMeasureForm.Details.Standard(
                            approximateMeasureDuration = selectedMeasure.approximateMeasureDuration.toDouble(),
                        )

                    is CoreMeasureCatalog.CatalogMeasure.Complex ->
                        NewPlannedMeasureForm.Details.Complex(
                            selectedSubMeasureIds = formInstance.slots
                                .takeIf { it.containsKey(SlotId.subMeasures) }
                                ?.getMultiDictionary(SlotId.subMeasures)
                                .orEmpty(),
                            subMeasures = selectedMeasure.subMeasureIds
                                .associate {
                                    // Sub-measures must themselves be Standard measures; any other
                                    // type stops with an error naming the found measure.
                                    it.value to when (val measure = measureOptions.getValue(it)) {
                                        is CoreMeasureCatalog.CatalogMeasure.Standard -> NewPlannedMeasureForm.Details.Complex.SubMeasure(
                                            name = measure.name,
                                            approximateMeasureDuration = measure.approximateMeasureDuration.toDouble(),
                                        )

                                        else -> error(
                                            "Expected type ${CoreMeasureCatalog.CatalogMeasure.Standard::class.simpleName} but was $measure",
                                        )
                                    }
                                },
                        )

                    // With no measure selected there are no details.
                    null -> null
                },
            )
        }
    }
}
