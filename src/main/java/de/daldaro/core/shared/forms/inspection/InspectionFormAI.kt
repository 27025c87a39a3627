/*
 * Drives spoken inspection forms for vehicle, device and elevator industry service inspections on
 * top of the generic FormAIImpl engine. Spoken text, the inspection config, user form filters, a
 * time reference and the use-case context are combined into a State. The State's use case decides
 * which forms and slots the engine may match and fill, and per-use-case default values and custom
 * filters are plugged back into the engine. makeOutputState turns every consistent engine result
 * into typed inspection forms with validation, catalog views and a submittable flag, which
 * outputState then throttles, caches and shares. User edits enter through updateUserState as slot
 * user values. submit and discard read the latest output under one mutex, record a form entry,
 * invoke the callbacks and clear the form session.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormMatching
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.ValueIdentifier
import de.daldaro.core.shared.forms.applyUserFormFilter
import de.daldaro.core.shared.forms.filling.FormFilling
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.withStateCache
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.TimeSource
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import de.daldaro.core.shared.forms.mapActive
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getHugeDictionaryAlternatives
import de.daldaro.core.shared.forms.getHugeDictionaryOrNull
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getTextOrNull
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.DeviceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.forms.getBooleanOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm.DefectValue.StandardOrTmpCatalogDefect
import kotlin.time.Clock
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.notExcludedOrIncluded
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier
import de.daldaro.core.shared.util.UpdateCache
import de.daldaro.core.shared.forms.toBooleanValueOrNull
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toHugeDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.forms.getSingleDictionary
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm.DefectValue
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm.NoteValue
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm.NoticeValue
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm.TireDataAxleValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.textprocessing.UnitConfig
import kotlinx.coroutines.flow.update
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormValidation
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import de.daldaro.core.shared.forms.inspection.datamodel.deviceInspection.DeviceMetadata
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionNoticeCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata

/**
 * Implements IndustryFormAI by wiring its inputs into FormAIImpl. Properties initialise top to
 * bottom, so formAiInput and formAI exist before outputState maps formAI.state. The child
 * coroutine scope built first is shared by the engine and by the eager stateIn of outputState.
 */
@OptIn(ExperimentalTime::class)
public class InspectionFormAI(
    parentCoroutineScope: CoroutineScope,
    private val modelManager: ModelManager,
    devicePropertiesManager: DevicePropertiesManager,
    userProvider: UserProvider,
    private val tracer: Tracer,
    private val formSessionContext: FormSessionContext,
    private val createFormEntry: suspend (data: FormEntryDataV2) -> Unit,
    text: Flow<String>,
    private val formConfig: Flow<InspectionFormConfig>,
    private val useCaseContext: Flow<FormAiState<UseCaseContext>>,
    private val callbacks: InspectionFormAICallbacks,
) : IndustryFormAI<InspectionFormAI.OutputState, UpdateUserState> {
    /**
     * Named child of the parent scope. It is passed to FormAIImpl and used by stateIn, so the
     * engine's work and the output sharing both run under it.
     */
    private val coroutineScope = parentCoroutineScope.createChildScope(CoroutineName("InspectionFormAI"))
    /**
     * Starts at DISTANT_PAST, and reset puts it back there. Any value set through setTimeReference
     * re-emits the combine in formAiInput, so buildState runs again with the new reference.
     */
    private val timeReference = MutableStateFlow(Instant.DISTANT_PAST)
    /**
     * Holds the user's include or exclude choice per form identifier. Because it is a map, setting
     * the same identifier again replaces the earlier filter, and reset empties it. It reaches the
     * custom filter hooks through State.userFormFilters.
     */
    private val userFormFilters = MutableStateFlow(emptyMap<InspectionFormIdentifier, UserFormFilter>())
    /**
     * flatMapLatest cancels the previous combine whenever the use-case context changes, so a new
     * context restarts the pipeline. Inside one context, any change of text, config, filters or
     * time reference builds a fresh State. mapActive applies the block only to an active context.
     */
    private val formAiInput: Flow<FormAiState<FormAIImpl.ConsistentInput<State>>> = this
        .useCaseContext
            .flatMapLatest { context ->
                combine(text, formConfig, userFormFilters, timeReference) { text, formConfig, userFormFilters, timeReference ->
                    context.mapActive { useCaseContext ->
                        val state = buildState(useCaseContext, formConfig, text, userFormFilters, timeReference)
                        // The State travels along as externalState. makeOutputState and both
                        // engine hooks read it back from the engine's results, so text, filters
                        // and now stay consistent with the forms they were matched from.
                        FormAIImpl.ConsistentInput(
                            formConfig = state.useCase.internalFormConfig()!!,
                            speechText = state.text,
                            now = state.now,
                            span = null,
                            externalState = state,
                        )
                    }
                }
            }
    /**
     * The matching and filling engine. It is built from FormMatching and FormFilling, which share
     * the same managers and tracer. The two lambdas are hooks that it calls with the current
     * State: getDefaultValue supplies per-slot defaults, and applyCustomFormFilters rewrites the
     * matching results for each use case.
     */
    private val formAI = FormAIImpl(
        parentCoroutineScope = coroutineScope,
        formMatching = FormMatching(
            devicePropertiesManager = devicePropertiesManager,
            modelManager = modelManager,
            tracer = tracer,
        ),
        formFilling = FormFilling(
            devicePropertiesManager = devicePropertiesManager,
            modelManager = modelManager,
            tracer = tracer,
        ),
        formSessionContext = formSessionContext,
        userProvider = userProvider,
        input = formAiInput,
        tracer = tracer,
        getDefaultValue = { valueIdentifier, state ->
            when (val useCase = state.useCase) {
                is State.UseCase.VehicleInspection -> {
                    // In a vehicle inspection, the axle slot of the tire data form defaults to the
                    // configured axleDefaultOption. This only happens when the config really is a
                    // VehicleInspectionFormConfig; otherwise the slot falls through to the shared
                    // defaults.
                    if (valueIdentifier.formId == FormId.MobilityInspection.tireDataAxle &&
                        valueIdentifier.slot == MobilityInspectionFormSlotID.axle &&
                        state.useCase.formConfig.config is VehicleInspectionFormConfig
                    ) {
                        // return@FormAIImpl leaves the whole hook, so commonDefaultValue is not
                        // consulted for the axle slot.
                        return@FormAIImpl Value.SingleDictionary(
                            (state.useCase.formConfig.config as VehicleInspectionFormConfig)
                                .tireData.axleDefaultOption,
                        )
                    }

                    // Passes this instance so that the companion function can call the asNote
                    // extension on the spoken text.
                    commonDefaultValue(valueIdentifier, state, this)
                }

                is State.UseCase.IndustryServiceInspection -> {
                    // Elevator forms get no default values from this hook.
                    null
                }

                is State.UseCase.DeviceInspection -> {
                    // Device inspections share the mobility defaults without the axle case,
                    // because the device FormConfig contains no tire data form.
                    commonDefaultValue(valueIdentifier, state, this)
                }
            }
        },
        applyCustomFormFilters = { formMatchingResults, _, state ->
            val defaultFocusPoint = de.daldaro.core.shared.forms.defaultFocusPoint

            when (val useCase = state.useCase) {
                is State.UseCase.VehicleInspection -> {
                    // The vehicle variant also honours tire data filters, which the device variant
                    // ignores.
                    applyCustomFormFiltersVehicle(
                        formMatchingResults,
                        state.useCase,
                        state.userFormFilters,
                        defaultFocusPoint,
                    )
                }

                is State.UseCase.IndustryServiceInspection -> {
                    // Elevator filtering only needs the user filters, so the whole State is passed
                    // instead of a use case.
                    applyCustomFormFiltersIndustryService(
                        formMatchingResults,
                        state,
                        defaultFocusPoint,
                    )
                }

                is State.UseCase.DeviceInspection -> {
                    applyCustomFormFiltersDevice(
                        formMatchingResults,
                        state.useCase,
                        state.userFormFilters,
                        defaultFocusPoint,
                    )
                }
            }
        },
    )
    /**
     * Converts each engine state into an OutputState, then throttles, caches and shares it.
     * Throttle example: a value arriving 200 ms after the previous emission waits 10 ms before it
     * goes out, while a value arriving 1.5 s later goes out at once.
     */
    override val outputState: StateFlow<FormAiState<OutputState>> = formAI
        .state
        .map { formAiState -> formAiState.mapActive(::makeOutputState) }
        .let { outputStates ->
            val maxUpdateDelay = 1.toDuration(DurationUnit.SECONDS)
            val updateInterval = 10.toDuration(DurationUnit.MILLISECONDS)
            val timeSource = TimeSource.Monotonic
            flow {
                // The mark is set when collection starts, so a first value that arrives within a
                // second of that is also delayed.
                var lastEmission = timeSource.markNow()
                outputStates.collect { value ->
                    // slow down emissions that follow shortly after the previous one
                    if (lastEmission.elapsedNow() < maxUpdateDelay) {
                        // The delay suspends the collector, so the next upstream value is not
                        // taken until this one has been emitted.
                        delay(updateInterval)
                    }
                    emit(value)
                    // The mark is reset after emitting, so the one-second window counts from the
                    // last emission and not from the value's arrival.
                    lastEmission = timeSource.markNow()
                }
            }
        }
        .withStateCache(
            // As in FormAIImpl: settled states are cached and shown while matching runs again;
            // an inactive state clears the cache.
            updateCache = {
                when (it) {
                    is FormAiState.Active -> if (it.state.isMatchingRunning) UpdateCache.Keep() else UpdateCache.Set(it)
                    is FormAiState.Inactive -> UpdateCache.Clear()
                }
            },
            useCacheIfAvailable = { it is FormAiState.Active && it.state.isMatchingRunning },
        )
        .stateIn(coroutineScope, SharingStarted.Eagerly, FormAiState.Inactive.Idle)
    /**
     * Both submit and discard take this lock. Two calls therefore never overlap in reading the
     * output, creating form entries and clearing the session.
     */
    private val submitMutex = Mutex()
    /**
     * Works in two phases. First it forces the notice and note forms to a single result, either
     * Match at the default focus point or Exclude, following the flags computed in deviceUseCase.
     * Then it folds every user filter over that map, so a user filter on note or notice acts on
     * the already forced result. Tire data and elevator identifiers leave the map unchanged.
     */
    private fun applyCustomFormFiltersDevice(
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        useCase: State.UseCase.DeviceInspection,
        userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        val mappedFormMatchingResults = formMatchingResults
            .filterForm( // apply notice filter
                FormId.MobilityInspection.notice,
            ) { results ->
                results.setSingle(
                    if (useCase.shouldMatchNotice) {
                        // Notice and note presets disable model matching, so this forced single
                        // result decides whether the form is offered at all.
                        FormMatchingResult.Result.Match(defaultFocusPoint)
                    } else {
                        FormMatchingResult.Result.Exclude
                    },
                )
            }
            .filterForm( // apply note filter
                FormId.MobilityInspection.note,
            ) { results ->
                results.setSingle(
                    if (useCase.shouldMatchNote) {
                        FormMatchingResult.Result.Match(defaultFocusPoint)
                    } else {
                        FormMatchingResult.Result.Exclude
                    },
                )
            }

        // fold threads the map through the filters in map order. Each identifier's index goes to
        // applyUserFormFilter along with its filter.
        return userFormFilters.asIterable().fold(mappedFormMatchingResults) { form, (identifier, userFormFilter) ->
            when (identifier) {
                is InspectionFormIdentifier.MobilityInspection -> {
                    when (identifier) {
                        is InspectionFormIdentifier.MobilityInspection.Defect -> {
                            form.filterForm(FormId.MobilityInspection.defect) { results ->
                                results.applyUserFormFilter(
                                    userFormFilter,
                                    identifier.index,
                                    defaultFocusPoint,
                                )
                            }
                        }
                        is InspectionFormIdentifier.MobilityInspection.Notice -> {
                            form.filterForm(FormId.MobilityInspection.notice) { results ->
                                results.applyUserFormFilter(
                                    userFormFilter,
                                    identifier.index,
                                    defaultFocusPoint,
                                )
                            }
                        }
                        is InspectionFormIdentifier.MobilityInspection.Mileage -> {
                            form.filterForm(FormId.MobilityInspection.mileage) { results ->
                                results.applyUserFormFilter(
                                    userFormFilter,
                                    identifier.index,
                                    defaultFocusPoint,
                                )
                            }
                        }
                        is InspectionFormIdentifier.MobilityInspection.Note -> {
                            // Note filters always pass instance 0, matching the note preset, which
                            // has supportsMultipleInstances = false.
                            form.filterForm(FormId.MobilityInspection.note) { results ->
                                results.applyUserFormFilter(
                                    userFormFilter,
                                    0,
                                    defaultFocusPoint,
                                )
                            }
                        }
                        is InspectionFormIdentifier.MobilityInspection.TireDataAxle -> {
                            form // not used here
                        }
                    }
                }
                is InspectionFormIdentifier.IndustryServiceInspection -> {
                    form // not used here
                }
            }
        }
    }
    /**
     * Nothing is forced here, unlike the mobility variants. Only elevator defect and notice
     * filters change the results, and mobility identifiers pass through untouched.
     */
    private fun applyCustomFormFiltersIndustryService(
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        state: State,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        // Same fold pattern as the device variant, keyed on the elevator form ids.
        return state.userFormFilters.asIterable().fold(formMatchingResults) { form, (identifier, userFormFilter) ->
            when (identifier) {
                is InspectionFormIdentifier.MobilityInspection -> {
                    form // not used here
                }

                is InspectionFormIdentifier.IndustryServiceInspection -> {
                    when (identifier) {
                        is InspectionFormIdentifier.IndustryServiceInspection.ElevatorDefect -> {
                            form.filterForm(FormId.ElevatorInspection.defect) { results ->
                                results.applyUserFormFilter(
                                    userFormFilter,
                                    identifier.index,
                                    defaultFocusPoint,
                                )
                            }
                        }

                        is InspectionFormIdentifier.IndustryServiceInspection.ElevatorNotice -> {
                            form.filterForm(FormId.ElevatorInspection.notice) { results ->
                                results.applyUserFormFilter(
                                    userFormFilter,
                                    identifier.index,
                                    defaultFocusPoint,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    private companion object {
        /**
         * Defaults shared by vehicle and device inspections, chosen by the form and slot pair. A
         * defect starts as not fixed immediately. Defect documentedAt and fixedAt, and the
         * documentedAt of notices and notes, start at State.now. The note text is the spoken text
         * without its keyword, and the mileage unit starts as KM. Every other pair returns null,
         * which means no default.
         */
        private fun commonDefaultValue(
            valueIdentifier: ValueIdentifier,
            state: State,
            ai: InspectionFormAI,
        ): Value? {
            return when {
                valueIdentifier.formId == FormId.MobilityInspection.defect &&
                    valueIdentifier.slot == MobilityInspectionFormSlotID.wasFixedImmediately -> {
                    Value.Boolean(value = false)
                }

                valueIdentifier.formId == FormId.MobilityInspection.defect &&
                    valueIdentifier.slot == MobilityInspectionFormSlotID.documentedAt -> {
                    Value.DateTime(value = state.now)
                }

                valueIdentifier.formId == FormId.MobilityInspection.defect &&
                    valueIdentifier.slot == MobilityInspectionFormSlotID.fixedAt -> {
                    Value.DateTime(value = state.now)
                }

                valueIdentifier.formId == FormId.MobilityInspection.notice &&
                    valueIdentifier.slot == MobilityInspectionFormSlotID.documentedAt -> {
                    Value.DateTime(value = state.now)
                }

                valueIdentifier.formId == FormId.MobilityInspection.note &&
                    valueIdentifier.slot == MobilityInspectionFormSlotID.documentedAt -> {
                    Value.DateTime(value = state.now)
                }

                valueIdentifier.formId == FormId.MobilityInspection.note &&
                    valueIdentifier.slot == MobilityInspectionFormSlotID.noteText -> {
                    // Example: the text "notiz Bremse prüfen" gives the note text "Bremse prüfen";
                    // the text " notiz" gives an empty note.
                    Value.Text(value = with(ai) { state.text.asNote() })
                }

                valueIdentifier.formId == FormId.MobilityInspection.mileage &&
                    valueIdentifier.slot == MobilityInspectionFormSlotID.mileageUnit -> {
                    // "KM" is one of the option keys of the mileage preset's unit dictionary, so
                    // the default is a valid choice.
                    Value.SingleDictionary(
                        value = "KM",
                    )
                }

                else -> {
                    null
                }
            }
        }
    
        private fun FormAiState<OutputState>.isMatchingRunning(): Boolean {
            return when (this) {
                is FormAiState.Active -> state.isMatchingRunning
                is FormAiState.Inactive.Error -> false
                is FormAiState.Inactive.Idle -> false
            }
        }
    }
    /**
     * Uses the same two-phase scheme as applyCustomFormFiltersDevice, written as a loop over a
     * var. The forced notice and note results come first, then the user filters. Tire data filters
     * apply here because only the vehicle FormConfig includes the tire data form.
     */
    private fun applyCustomFormFiltersVehicle(
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        useCase: State.UseCase.VehicleInspection,
        userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        // The forced single result uses the shouldMatchNotice and shouldMatchNote flags computed
        // in vehicleUseCase for the current text.
        var result = formMatchingResults
            .filterForm(FormId.MobilityInspection.notice) {
                it.setSingle(
                    if (useCase.shouldMatchNotice) FormMatchingResult.Result.Match(defaultFocusPoint)
                    else FormMatchingResult.Result.Exclude
                )
            }
            .filterForm(FormId.MobilityInspection.note) {
                it.setSingle(
                    if (useCase.shouldMatchNote) FormMatchingResult.Result.Match(defaultFocusPoint)
                    else FormMatchingResult.Result.Exclude
                )
            }
        // Filters are applied in the map's iteration order. A later filter on the same form works
        // on the output of the earlier one.
        for ((identifier, filter) in userFormFilters) {
            when (identifier) {
                is InspectionFormIdentifier.MobilityInspection -> when (identifier) {
                    is InspectionFormIdentifier.MobilityInspection.Defect ->
                        result = result.filterForm(FormId.MobilityInspection.defect) {
                            it.applyUserFormFilter(filter, identifier.index, defaultFocusPoint)
                        }

                    is InspectionFormIdentifier.MobilityInspection.Notice ->
                        result = result.filterForm(FormId.MobilityInspection.notice) {
                            it.applyUserFormFilter(filter, identifier.index, defaultFocusPoint)
                        }

                    is InspectionFormIdentifier.MobilityInspection.TireDataAxle ->
                        result = result.filterForm(FormId.MobilityInspection.tireDataAxle) {
                            // The tire data form supports multiple instances, so the identifier's
                            // index picks the axle instance the filter is for.
                            it.applyUserFormFilter(filter, identifier.index, defaultFocusPoint)
                        }

                    is InspectionFormIdentifier.MobilityInspection.Mileage ->
                        result = result.filterForm(FormId.MobilityInspection.mileage) {
                            it.applyUserFormFilter(filter, identifier.index, defaultFocusPoint)
                        }

                    is InspectionFormIdentifier.MobilityInspection.Note ->
                        result = result.filterForm(FormId.MobilityInspection.note) {
                            it.applyUserFormFilter(filter, 0, defaultFocusPoint)
                        }
                }

                is InspectionFormIdentifier.IndustryServiceInspection -> {}
            }
        }
        return result
    }
    // Removes the spoken "notiz" keyword from the text.
    private fun String.asNote(): String =
        removePrefix("notiz ").removePrefix(" notiz").trim()
    /**
     * Converts one matched engine instance into a device-inspection MobilityInspectionForm. The
     * config must be a DeviceInspectionFormConfig or an IllegalStateException is thrown at once.
     * The form id selects defect, notice, mileage or note, and any other id throws. Defect details
     * are Normal in every case, because no TMP branch exists here.
     */
    private fun deviceInspectionForm(
        formId: de.daldaro.core.shared.forms.FormId,
        instanceState: FormState.Match,
        useCase: State.UseCase.DeviceInspection,
        state: FormAI.ConsistentResult<State>,
    ): InspectionForm.MobilityInspection {
        val config = useCase.formConfig.config
        if (config !is DeviceInspectionFormConfig) {
            error("Expected type ${DeviceInspectionFormConfig::class.simpleName} but was $config")
        }
        val form: MobilityInspectionForm = when (formId) {
            FormId.MobilityInspection.defect -> {
                // Ranked candidates of the defect slot are each wrapped as a Standard catalog
                // defect with their score. A candidate id missing from the defect catalog makes
                // getValue throw NoSuchElementException.
                val alternatives = instanceState.slots
                    .getHugeDictionaryAlternatives(MobilityInspectionFormSlotID.defect)
                    ?.map { (key, score) ->
                        MobilityInspectionForm.DefectValue.ScoredDefect(
                            key,
                            config.getVehicleInspectionCatalogDefect(key),
                            score,
                        )
                    }
                // The chosen defect id, or null while nothing is selected. With null, details
                // carry a null catalog defect, and free text and immediate fixing are both off.
                val defectKey = instanceState.slots.getHugeDictionaryOrNull(MobilityInspectionFormSlotID.defect)
                val details = MobilityInspectionForm.DefectValue.Details.Normal(
                    defectKey?.let { config.defectCatalogConfig.defects.getValue(it) }
                )
                // Free-text handling depends only on the selected catalog entry.
                val isFreeText = details.catalogDefect?.isFreeText ?: false
                // The slot is consulted only when the selected entry supports immediate fixing. A
                // true left in the slot therefore has no effect for other defects.
                val wasFixedImmediately =
                    if (details.catalogDefect != null && details.catalogDefect.supportsCanBeFixedImmediately) {
                        instanceState.slots.getBoolean(MobilityInspectionFormSlotID.wasFixedImmediately)
                    } else {
                        false
                    }
                // fixedAt exists only for defects fixed immediately; otherwise it is null even if
                // the slot holds a time.
                val fixedAt = if (wasFixedImmediately) {
                    instanceState.slots.getLocalDateTime(MobilityInspectionFormSlotID.fixedAt)
                } else {
                    null
                }
                // For a free-text entry, a missing description becomes an empty string. Callers
                // can thus tell "free text, nothing said yet" (empty) from "not a free-text entry"
                // (null).
                val freeTextDescription = if (isFreeText) {
                    instanceState.slots.getTextOrNull(MobilityInspectionFormSlotID.freeTextDescription) ?: ""
                } else {
                    null
                }
                // documentedAt is filled from commonDefaultValue (State.now) unless the user
                // overrides it.
                val documentedAt = instanceState.slots.getLocalDateTime(MobilityInspectionFormSlotID.documentedAt)
                MobilityInspectionForm.DefectValue(
                    alternatives,
                    defectKey,
                    wasFixedImmediately,
                    fixedAt,
                    freeTextDescription,
                    documentedAt,
                    details,
                )
            }

            FormId.MobilityInspection.notice -> {
                // A missing notice catalog throws here. internalFormConfig only offers the notice
                // form when noticeCatalogConfig is set, so the two checks agree.
                val noticeCatalogConfig = (useCase.formConfig.config as DeviceInspectionFormConfig).noticeCatalogConfig
                    ?: error("notice catalog config not set")
                val alternatives = instanceState.slots
                    .getHugeDictionaryAlternatives(MobilityInspectionFormSlotID.notice)
                    ?.map { (key, score) ->
                        MobilityInspectionForm.NoticeValue.ScoredNotice(
                            key,
                            noticeCatalogConfig.notices.getValue(key),
                            score,
                        )
                    }
                // The selected notice id, or null. The free-text rule below works as in the defect
                // branch, with "" for free text not yet given.
                val noticeKey = instanceState.slots.getHugeDictionaryOrNull(MobilityInspectionFormSlotID.notice)
                val notice = noticeKey?.let { noticeCatalogConfig.notices.getValue(it) }
                val isFreeText = notice?.isFreeText ?: false
                val freeTextDescription = if (isFreeText) {
                    instanceState.slots.getTextOrNull(MobilityInspectionFormSlotID.freeTextDescription) ?: ""
                } else {
                    null
                }
                val documentedAt = instanceState.slots.getLocalDateTime(MobilityInspectionFormSlotID.documentedAt)
                MobilityInspectionForm.NoticeValue(alternatives, noticeKey, notice, freeTextDescription, documentedAt)
            }

            // Uses the mileage builder shared with vehicle inspections, with the unit switch taken
            // from the device config.
            FormId.MobilityInspection.mileage ->
                mileageForm(instanceState.slots, config.mileage.isMileageUnitEnabled)

            FormId.MobilityInspection.note -> MobilityInspectionForm.NoteValue(
                instanceState.slots.getTextOrNull(MobilityInspectionFormSlotID.noteText),
                instanceState.slots.getLocalDateTime(MobilityInspectionFormSlotID.documentedAt),
            )

            else -> error("Unknown form formId: $formId")
        }
        return InspectionForm.MobilityInspection(form)
    }
    /**
     * Decides, for the current text, which optional forms a device inspection may match. The note
     * flag is computed first and handed to shouldMatchNotice, so an utterance detected as a note
     * cannot also switch on the notice form.
     */
    internal fun deviceUseCase(
        formConfig: InspectionFormConfig.MobilityInspection,
        text: String,
        useCaseContext: UseCaseContext.DeviceInspection,
        userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
    ): State.UseCase.DeviceInspection {
        // Only the whole text "notiz", ignoring case, counts as note speech.
        val isNoteSpeech = isNoteSpeech(text)

        val shouldMatchNote = shouldMatchNote(formConfig, userFormFilters, isNoteSpeech)
        val shouldMatchNotice = shouldMatchNotice(formConfig, userFormFilters, text, isNoteSpeech)
        return State.UseCase.DeviceInspection(useCaseContext.deviceMetadata, formConfig, shouldMatchNotice, shouldMatchNote)
    }
    /**
     * Builds the form entry for the current session, marked canceled or not. It requests slot data
     * keyed by the similarity, QA and topic classification model identifiers, then passes the
     * entry to the createFormEntry callback. Both callers run it before clearFormSession.
     */
    private suspend fun finishDataCollection(wasCanceled: Boolean) {
        val slotDataId = listOf(
            DaldaroModelType.SIMILARITY.identifier,
            DaldaroModelType.QA.identifier,
            DaldaroModelType.TOPIC_CLASSIFICATION.identifier,
        )
        val formEntry = formAI.getFormEntry(wasCanceled, modelManager, slotDataId)
        createFormEntry(formEntry)
    }
    /**
     * Builds the UI state from one consistent engine result. Every Match instance becomes an
     * InspectionFormState with its validation, and the use case gets catalog views filtered for
     * the vehicle or device. Duplicate unique keys, duplicate axles and validation results decide
     * whether submitting is allowed.
     */
    private fun makeOutputState(consistentResult: FormAI.ConsistentResult<State>): OutputState {
        // mapIndexedNotNull keeps each instance's original position, so gaps appear where
        // instances were dropped. Example: [Exclude, Match, Match] gives two states with index 1
        // and 2.
        val forms = consistentResult.forms.flatMap { (formId, formState) ->
            formState.mapIndexedNotNull { formInstance, editorState ->
                val instanceState = editorState.state
                val editorFormState = when (instanceState) {
                    is FormState.Match -> {
                        val form = when (val useCase = consistentResult.externalState.useCase) {
                            is State.UseCase.VehicleInspection -> vehicleInspectionForm(
                                formId = formId,
                                instanceState = instanceState,
                                useCase = useCase,
                                state = consistentResult,
                            )
                            is State.UseCase.IndustryServiceInspection -> industryServiceInspectionForm(
                                formId = formId,
                                formState = instanceState,
                                useCase = useCase,
                            )
                            is State.UseCase.DeviceInspection -> deviceInspectionForm(
                                formId = formId,
                                instanceState = instanceState,
                                useCase = useCase,
                                state = consistentResult,
                            )
                        } ?: return@mapIndexedNotNull null
                        // Validation runs against the use case's InspectionFormConfig. isFilling
                        // and the focus point are copied from the engine instance.
                        InspectionFormState(
                            form,
                            form.validate(consistentResult.externalState.useCase.formConfig),
                            instanceState.isFilling,
                            formInstance,
                            instanceState.focusPoint,
                        )
                    }
                    // Excluded and suggested instances are left out of the output and so never
                    // reach submit or discard.
                    FormState.Exclude, is FormState.Suggestion -> null
                }
                editorFormState
            }
        }

        // Catalog views are built from the same config the forms were built from, so the UI offers
        // exactly the entries the readers can resolve.
        val useCase = when (consistentResult.externalState.useCase) {
            is State.UseCase.VehicleInspection -> {
                // The config of the use case has to be a vehicle inspection config
                val formConfig = consistentResult.externalState.useCase.formConfig.config
                // Any config other than a VehicleInspectionFormConfig throws IllegalStateException
                // here.
                val config = formConfig as? VehicleInspectionFormConfig
                    ?: error("Expected type ${VehicleInspectionFormConfig::class.simpleName} but was $formConfig")
                // Enabled defects are narrowed to the configured vehicle category, and with no
                // category every enabled defect stays. Example: with category X set, only defects
                // whose vehicleCategories contain X are kept.
                val defects = config.getEnabledAndFilteredVehicleInspectionCatalogDefects()
                    .filterValues {
                        when {
                            config.vehicleCategory != null ->
                                it.vehicleCategories
                                    .contains(config.vehicleCategory)
                            else ->
                                true
                        }
                    }
                // Notices follow the same category rule. A null result from the config stays null.
                val notices = config.getEnabledAndFilteredVehicleInspectionCatalogNotices()
                    ?.filterValues {
                        when {
                            config.vehicleCategory != null ->
                                it.vehicleCategories
                                    .contains(config.vehicleCategory)
                            else ->
                                true
                        }
                    }
                // TMP defects are exposed only when the TMP catalog is among the enabled defect
                // catalogs; otherwise the value is null.
                val tmp = config.enabledDefectCatalogs.takeIf {
                    VehicleInspectionFormConfig.DefectCatalog.TMP in it
                }?.let { config.defectCatalogConfig.defectsTMP }
                // Adding notices is allowed exactly when a notice catalog is configured. This
                // matches the condition internalFormConfig uses before offering the notice form.
                val allowAddNotices = config.noticeCatalogConfig != null
                OutputState.UseCase.MobilityInspection(
                    config,
                    OutputState.UseCase.MobilityInspection.VehicleInspection(
                        defects,
                        notices,
                        tmp,
                        allowAddNotices,
                        config.note.enabled,
                        config.tireData,
                        consistentResult.externalState.useCase.vehicleMetadata,
                        hasDuplicateAxles(
                            forms.map { it.value }
                                .filterIsInstance<InspectionForm.MobilityInspection>()
                                .map { it.form }
                        ),
                        (consistentResult.externalState.useCase.formConfig.config as VehicleInspectionFormConfig)
                            .mileage.isMileageUnitEnabled,
                    ),
                )
            }
            is State.UseCase.IndustryServiceInspection -> OutputState.UseCase.IndustryServiceInspection(
                consistentResult.externalState.useCase.formConfig,
            )
            is State.UseCase.DeviceInspection -> {
                // The config of the use case has to be a device inspection config
                val formConfig = consistentResult.externalState.useCase.formConfig.config
                // Any config other than a DeviceInspectionFormConfig throws IllegalStateException
                // here.
                val config = formConfig as? DeviceInspectionFormConfig
                    ?: error("Expected type ${DeviceInspectionFormConfig::class.simpleName} but was $formConfig")
                // A defect is kept when its vehicle categories share at least one entry with the
                // device's categories. Example: a defect in {A, B} on a device in {B} is kept,
                // while a device with no categories drops every defect.
                val defects = config.getEnabledAndFilteredVehicleInspectionCatalogDefects()
                    .filterValues {
                        !it.vehicleCategories.intersect(consistentResult.externalState.useCase.deviceMetadata.vehicleCategories)
                            .isEmpty()
                    }
                val notices = config.getEnabledAndFilteredVehicleInspectionCatalogNotices()
                    ?.filterValues {
                        !it.vehicleCategories.intersect(consistentResult.externalState.useCase.deviceMetadata.vehicleCategories)
                            .isEmpty()
                    }
                val allowAddNotices = config.noticeCatalogConfig != null
                OutputState.UseCase.MobilityInspection(
                    config,
                    OutputState.UseCase.MobilityInspection.DeviceInspection(
                        defects,
                        notices,
                        allowAddNotices,
                        config.note.enabled,
                        consistentResult.externalState.useCase.deviceMetadata,
                        config.mileage.isMileageUnitEnabled,
                    ),
                )
            }
        }

        // True when two forms share the same unique key
        val isUpdateDebounceRunning = forms.mapNotNull { it.value.uniqueKey }
            .let { it.size != it.distinct().size }
        // Updating needs at least one form and no unique key used twice. Forms without a unique
        // key never count as duplicates.
        val isUpdateActiveOrRunning = forms.isNotEmpty() && !isUpdateDebounceRunning
        // Submittable also requires every form to validate and, for vehicle inspections, no
        // duplicate axles. Example: two valid defect forms with distinct keys give true, but
        // adding one invalid form gives false.
        val isUpdateValid = isUpdateActiveOrRunning && forms.all { it.formValidation.isValid } &&
            !(useCase is OutputState.UseCase.MobilityInspection &&
                useCase.inner is OutputState.UseCase.MobilityInspection.VehicleInspection &&
                useCase.inner.hasDuplicateAxles)

        // The messages are the per-form validation messages plus, for vehicle inspections, one
        // tire data message built from the duplicate-axle condition. The other use cases add
        // nothing.
        return OutputState(
            consistentResult.text,
            consistentResult.isMatchingRunning,
            consistentResult.isFillingRunning,
            consistentResult.externalState.userFormFilters.toList(),
            forms,
            isUpdateDebounceRunning,
            isUpdateValid,
            (forms.map { it.formValidation }).toMessages() +
                when (useCase) {
                    is OutputState.UseCase.MobilityInspection -> {
                        when (useCase.inner) {
                            is OutputState.UseCase.MobilityInspection.VehicleInspection -> listOf(
                                FormValidationMessage.MobilityInspection(
                                    MobilityInspectionFormTypeIdentifier.TIRE_DATA_AXLE,
                                    messages {
                                        message(
                                            useCase.inner.hasDuplicateAxles,
                                            "Bitte entferne doppelte Achsen.",
                                        )
                                    },
                                ),
                            )
                            is OutputState.UseCase.MobilityInspection.DeviceInspection -> emptyList()
                        }
                    }
                    is OutputState.UseCase.IndustryServiceInspection -> emptyList()
                },
            useCase,
            consistentResult.externalState.now,
        )
    }
    /**
     * The note form is possible only when notes are enabled in the config. The note-speech flag is
     * then combined with the user's filter on the single note identifier.
     */
    private fun shouldMatchNote(
        formConfig: InspectionFormConfig.MobilityInspection,
        userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
        isNoteSpeech: Boolean,
    ): Boolean {
        // Note has exactly one identifier, so at most one filter applies.
        val userNoteFilter = userFormFilters[InspectionFormIdentifier.MobilityInspection.Note]
        return formConfig.config.note.enabled &&
            isNoteSpeech.notExcludedOrIncluded(userNoteFilter)
    }
    /**
     * All notice filters are reduced to one. Notice speech counts only when the text is not note
     * speech, and the result also requires a configured notice catalog.
     */
    private fun shouldMatchNotice(
        formConfig: InspectionFormConfig.MobilityInspection,
        userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
        text: String,
        isNoteSpeech: Boolean,
    ): Boolean {
        val noticeFilters = userFormFilters.filterKeys {
            it is InspectionFormIdentifier.MobilityInspection.Notice
        }
        // Any INCLUDE wins. Otherwise an EXCLUDE on instance 0 excludes, and otherwise no filter
        // applies. Example: Notice(2)=INCLUDE together with Notice(0)=EXCLUDE gives INCLUDE, while
        // Notice(1)=EXCLUDE alone gives null.
        val userNoticeFilter = when {
            noticeFilters.isNotEmpty() && noticeFilters.values.any { it == UserFormFilter.INCLUDE } ->
                UserFormFilter.INCLUDE
            noticeFilters.isNotEmpty() && noticeFilters.entries.any { (key, value) ->
                value == UserFormFilter.EXCLUDE && key == InspectionFormIdentifier.MobilityInspection.Notice(0)
            } ->
                UserFormFilter.EXCLUDE

            else -> null
        }

        // Note takes precedence: for "notiz", isNoticeSpeech is never evaluated.
        val detectedNoticeSpeech = !isNoteSpeech && isNoticeSpeech(text)
        return formConfig.config.noticeCatalogConfig != null &&
            detectedNoticeSpeech.notExcludedOrIncluded(userNoticeFilter)
    }
    /**
     * Shared by vehicle and device inspections. The amount is converted with toInt. The unit slot
     * is read only when units are enabled, and its key is mapped to the MileageUnit enum by
     * constant name.
     */
    private fun mileageForm(
        slots: Map<SlotId, SlotState>,
        isMileageUnitEnabled: Boolean,
    ) = MobilityInspectionForm.MileageValue(
        slots.getNumberOrNull(MobilityInspectionFormSlotID.mileageAmount)?.toInt(),
        if (isMileageUnitEnabled) {
            val mileageUnitString = slots.getSingleDictionaryOrNull(MobilityInspectionFormSlotID.mileageUnit)
            mileageUnitString?.let {
                try {
                    // A key with no matching enum constant makes valueOf fail, which is turned
                    // into an IllegalStateException naming the unknown value.
                    MobilityInspectionForm.MileageValue.MileageUnit.valueOf(it)
                } catch (e: Exception) {
                    error("Unknown mileage unit $it")
                }
            }
        } else {
            null
        },
    )
    // Writes every non-null value of the vehicle user state as a user value into the matching mobility inspection form.
    private fun updateVehicleUserState(
        userState: UpdateUserState.VehicleInspectionUserState
    ) {

        // Each field is converted and written only when non-null, so an absent field leaves the
        // slot as it was instead of clearing it. All writes go to the instance at focusPointIndex.
        if (userState.defect != null) {
            mapOf(
                MobilityInspectionFormSlotID.wasFixedImmediately to userState.defect.wasFixedImmediately.toBooleanValueOrNull(),
                MobilityInspectionFormSlotID.fixedAt to userState.defect.fixedAt.toDateTimeValueOrNull(),
                MobilityInspectionFormSlotID.defect to userState.defect.selectedDefectId.toHugeDictionaryValueOrNull(),
                MobilityInspectionFormSlotID.freeTextDescription to userState.defect.freeTextDescription.toTextValueOrNull(),
                MobilityInspectionFormSlotID.documentedAt to userState.defect.documentedAt.toDateTimeValueOrNull(),
                MobilityInspectionFormSlotID.compliance to userState.defect.compliance.toDictionaryValueOrNull(),
                MobilityInspectionFormSlotID.operability to userState.defect.operability.toDictionaryValueOrNull(),
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    // Each setUserValue call is separate, so the engine receives one user value
                    // per slot.
                    formAI.setUserValue(
                        formId = FormId.MobilityInspection.defect,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
        }

        if (userState.notice != null) {
            mapOf(
                MobilityInspectionFormSlotID.notice to userState.notice.selectedNoticeId.toHugeDictionaryValueOrNull(),
                MobilityInspectionFormSlotID.freeTextDescription to userState.notice.freeTextDescription.toTextValueOrNull(),
                MobilityInspectionFormSlotID.documentedAt to userState.notice.documentedAt.toDateTimeValueOrNull(),
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    formAI.setUserValue(
                        formId = FormId.MobilityInspection.notice,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
        }

        // Tire data writes go to the tireDataAxle form, which is only part of vehicle FormConfigs.
        if (userState.tireDataAxle != null) {
            mapOf(
                MobilityInspectionFormSlotID.axle to userState.tireDataAxle.axle.toDictionaryValueOrNull(),
                MobilityInspectionFormSlotID.tireWidth to userState.tireDataAxle.tireWidth.toNumberValueOrNull(),
                MobilityInspectionFormSlotID.tireHeightPercentage to userState.tireDataAxle.tireHeightPercentage.toNumberValueOrNull(),
                MobilityInspectionFormSlotID.tireBuildType to userState.tireDataAxle.tireBuildType.toDictionaryValueOrNull(),
                MobilityInspectionFormSlotID.rimDiameter to userState.tireDataAxle.rimDiameter.toNumberValueOrNull(),
                MobilityInspectionFormSlotID.loadIndex to userState.tireDataAxle.loadIndex.toNumberValueOrNull(),
                MobilityInspectionFormSlotID.speedIndex to userState.tireDataAxle.speedIndex.toDictionaryValueOrNull(),
                MobilityInspectionFormSlotID.isMudAndSnowTire to userState.tireDataAxle.isMudAndSnowTire.toBooleanValueOrNull(),
                MobilityInspectionFormSlotID.doubleTireLoadIndex to userState.tireDataAxle.doubleTireLoadIndex.toNumberValueOrNull(),
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    formAI.setUserValue(
                        formId = FormId.MobilityInspection.tireDataAxle,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
            // A commercial tire is marked with "C"; a non-commercial one clears the value.
            if (userState.tireDataAxle.isCommercial != null) {
                // isCommercial is handled outside the map loop because false must write null to
                // clear the slot, and the loop's null check would skip that write.
                formAI.setUserValue(
                    formId = FormId.MobilityInspection.tireDataAxle,
                    focusPointIndex = userState.focusPointIndex,
                    slotId = MobilityInspectionFormSlotID.isCommercial,
                    userValue = if (userState.tireDataAxle.isCommercial)
                        Value.SingleDictionary("C")
                    else
                        null
                )
            }
        }

        if (userState.mileage != null) {
            mapOf(
                MobilityInspectionFormSlotID.mileageAmount to userState.mileage.amount.toNumberValueOrNull(),
                MobilityInspectionFormSlotID.mileageUnit to userState.mileage.mileageUnit.toDictionaryValueOrNull(),
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    formAI.setUserValue(
                        formId = FormId.MobilityInspection.mileage,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
        }

        // Only the note text is written here; documentedAt is not touched.
        if (userState.note != null) {
            mapOf(
                MobilityInspectionFormSlotID.noteText to userState.note.note.toTextValueOrNull()
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    formAI.setUserValue(
                        formId = FormId.MobilityInspection.note,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
        }
    }
    // Writes every non-null value of the elevator user state as a user value into the matching elevator inspection form.
    private fun updateElevatorInspectionUserState(
        userState: UpdateUserState.ElevatorInspectionUserState
    ) {

        // Severity is written as the enum constant's name. These strings are the keys of the
        // severity dictionary built from IndustryServiceDefectFormSlotID.Severity, and
        // industryServiceInspectionForm maps them back. A null severity leaves the slot untouched.
        if (userState.defect != null) {
            mapOf(
                IndustryServiceDefectFormSlotID.defect to userState.defect.selectedDefectId.toHugeDictionaryValueOrNull(),
                IndustryServiceDefectFormSlotID.severity to (when (userState.defect.severity) {
                        IndustryServiceInspectionForm.ElevatorDefectValue.Severity.DANGEROUS -> "DANGEROUS"
                        IndustryServiceInspectionForm.ElevatorDefectValue.Severity.SAFETY_RELEVANT -> "SAFETY_RELEVANT"
                        IndustryServiceInspectionForm.ElevatorDefectValue.Severity.MINOR -> "MINOR"
                        IndustryServiceInspectionForm.ElevatorDefectValue.Severity.WITHOUT -> "WITHOUT"
                        null -> null
                    }).toDictionaryValueOrNull(),
                IndustryServiceDefectFormSlotID.wasFixedImmediately to userState.defect.wasFixedImmediately.toBooleanValueOrNull(),
                IndustryServiceDefectFormSlotID.freeTextDescription to userState.defect.freeTextDescription.toTextValueOrNull(),
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    formAI.setUserValue(
                        formId = FormId.ElevatorInspection.defect,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
        }

        if (userState.notice != null) {
            mapOf(
                IndustryServiceDefectFormSlotID.notice to userState.notice.selectedNoticeId.toHugeDictionaryValueOrNull(),
            ).forEach { (slotId, userInput) ->
                if (userInput != null) {
                    formAI.setUserValue(
                        formId = FormId.ElevatorInspection.notice,
                        focusPointIndex = userState.focusPointIndex,
                        slotId = slotId,
                        userValue = userInput,
                    )
                }
            }
        }
    }
    /**
     * The vehicle counterpart of deviceInspectionForm, adding TMP defects and the tire data form.
     * The config must be a VehicleInspectionFormConfig, and unknown form ids throw
     * IllegalStateException.
     */
    private fun vehicleInspectionForm(
        formId: de.daldaro.core.shared.forms.FormId,
        instanceState: FormState.Match,
        useCase: State.UseCase.VehicleInspection,
        state: FormAI.ConsistentResult<State>,
    ): InspectionForm.MobilityInspection? {
        // cast
        val mobilityInspectionFormConfig =
            useCase.formConfig.config as? VehicleInspectionFormConfig
                ?: error(
                    "Expected type ${VehicleInspectionFormConfig::class.simpleName} but was ${useCase.formConfig.config}",
                )
        val form: MobilityInspectionForm = when (formId) {
            FormId.MobilityInspection.defect -> {
                // get slots used in the further processing
                val slots = instanceState.slots
                // The ranked candidates of the defect slot, each paired with its score.
                val defectScores = slots.getHugeDictionaryAlternatives(MobilityInspectionFormSlotID.defect)
                // Candidates whose id does not resolve to a catalog defect are dropped by
                // mapNotNull instead of throwing.
                val defects =
                    defectScores?.mapNotNull { (k, v) ->
                        mobilityInspectionFormConfig.getVehicleInspectionCatalogDefect(k)?.let { DefectValue.ScoredDefect(k, it, v) }
                    }
                val defect = slots.getHugeDictionaryOrNull(MobilityInspectionFormSlotID.defect)
                // When isDefectTMP classifies the id as TMP, it is looked up in defectsTMP, which
                // must be set. Compliance and operability are then read from their dictionary keys
                // as numbers; for example, key "3" gives 3. All other ids go to the standard
                // catalog.
                val details: DefectValue.Details = if (defect != null && mobilityInspectionFormConfig.isDefectTMP(defect)) { // TMP
                    DefectValue.Details.TMP(
                        catalogDefect =
                        (
                            mobilityInspectionFormConfig.defectCatalogConfig.defectsTMP
                                ?: error("tmp defects not set")
                            ).getValue(defect),
                        compliance = slots.getSingleDictionaryOrNull(MobilityInspectionFormSlotID.compliance)?.toInt(),
                        operability = slots.getSingleDictionaryOrNull(MobilityInspectionFormSlotID.operability)?.toInt(),
                    )
                } else { // not TMP
                    val catalogDefect =
                        if (defect == null) {
                            null
                        } else {
                            mobilityInspectionFormConfig.defectCatalogConfig.defects.getValue(defect)
                        }
                    DefectValue.Details.Normal(catalogDefect)
                }
                // isValid holds whether the selected entry is free text, for either kind of
                // details. It decides below whether freeTextDescription is read.
                val isValid =
                    when (details) {
                        is DefectValue.Details.Normal -> {
                            details.catalogDefect?.isFreeText ?: false
                        }

                        is DefectValue.Details.TMP -> {
                            details.catalogDefect?.isFreeText ?: false
                        }
                    }
                // The slot is consulted only for defects that support immediate fixing; otherwise
                // the value is false.
                val wasFixedImmediately =
                    when (details) {
                        is DefectValue.Details.Normal -> {
                            details.catalogDefect?.supportsCanBeFixedImmediately ?: false
                        }

                        is DefectValue.Details.TMP -> {
                            details.catalogDefect?.supportsCanBeFixedImmediately ?: false
                        }
                    }.let { canBeDirectlyFixed ->
                        if (canBeDirectlyFixed) {
                            slots.getBoolean(MobilityInspectionFormSlotID.wasFixedImmediately)
                        } else {
                            false
                        }
                    }
                DefectValue(
                    rankedDefects = defects,
                    selectedDefectId = defect,
                    wasFixedImmediately = wasFixedImmediately,
                    fixedAt =
                    if (wasFixedImmediately) {
                        slots.getLocalDateTime(MobilityInspectionFormSlotID.fixedAt)
                    } else {
                        null
                    },
                    freeTextDescription =
                    if (isValid) {
                        slots.getTextOrNull(MobilityInspectionFormSlotID.freeTextDescription) ?: ""
                    } else {
                        null
                    },
                    documentedAt = slots.getLocalDateTime(MobilityInspectionFormSlotID.documentedAt),
                    details = details,
                )
            }

            FormId.MobilityInspection.notice -> {
                val config =
                    useCase.formConfig.config as VehicleInspectionFormConfig
                // A missing notice catalog throws, mirroring the condition under which
                // internalFormConfig offers the notice form.
                val noticeCatalogConfig = config.noticeCatalogConfig ?: error("notice catalog config not set")
                // get slots used in the further processing
                val slots = instanceState.slots
                // Notice candidates are mapped with getValue, so an id missing from the notice
                // catalog throws NoSuchElementException rather than being skipped as defect
                // candidates are.
                val noticeScores = slots.getHugeDictionaryAlternatives(MobilityInspectionFormSlotID.notice)
                val notices =
                    noticeScores?.map { (k, v) ->
                        NoticeValue.ScoredNotice(
                            id = k,
                            catalogNotice = noticeCatalogConfig.notices.getValue(k),
                            score = v,
                        )
                    }
                // The selected notice id, or null. Its catalog element drives the free-text rule,
                // with "" for free text not yet given.
                val notice = slots.getHugeDictionaryOrNull(MobilityInspectionFormSlotID.notice)
                val noticeCatEl = notice?.let { noticeCatalogConfig.notices.getValue(it) }
                val isValid =
                    noticeCatEl?.isFreeText ?: false
                NoticeValue(
                    rankedNotices = notices,
                    selectedNoticeId = notice,
                    catalogNotice = noticeCatEl,
                    freeTextDescription =
                    if (isValid) {
                        slots.getTextOrNull(MobilityInspectionFormSlotID.freeTextDescription) ?: ""
                    } else {
                        null
                    },
                    documentedAt = slots.getLocalDateTime(MobilityInspectionFormSlotID.documentedAt),
                )
            }

            FormId.MobilityInspection.tireDataAxle -> {
                // axle uses the non-null getter, and getDefaultValue supplies axleDefaultOption
                // for this slot. A missing build type reads as "R" and a missing winter flag as
                // false.
                TireDataAxleValue(
                    axle =
                    instanceState.slots.getSingleDictionary(
                        MobilityInspectionFormSlotID.axle,
                    ),
                    tireWidth = instanceState.slots.getNumberOrNull(
                        MobilityInspectionFormSlotID.tireWidth,
                    ),
                    tireHeightPercentage = instanceState.slots.getNumberOrNull(
                        MobilityInspectionFormSlotID.tireHeightPercentage,
                    ),
                    tireBuildType = instanceState.slots.getSingleDictionaryOrNull(
                        MobilityInspectionFormSlotID.tireBuildType,
                    ) ?: "R",
                    rimDiameter = instanceState.slots.getNumberOrNull(
                        MobilityInspectionFormSlotID.rimDiameter,
                    ),
                    isCommercial =
                    when (
                        instanceState.slots.getSingleDictionaryOrNull(
                            MobilityInspectionFormSlotID.isCommercial,
                        )
                    ) {
                        "C" -> true
                        // Only "C" counts as commercial. An empty slot means not commercial, and
                        // any other value gives null.
                        null -> false
                        else -> null
                    },
                    loadIndex = instanceState.slots.getNumberOrNull(
                        MobilityInspectionFormSlotID.loadIndex,
                    ),
                    doubleTireLoadIndex =
                    instanceState.slots.getNumberOrNull(
                        MobilityInspectionFormSlotID.doubleTireLoadIndex,
                    ),
                    speedIndex =
                    instanceState.slots.getSingleDictionaryOrNull(
                        MobilityInspectionFormSlotID.speedIndex,
                    ),
                    isMudAndSnowTire =
                    instanceState.slots.getBooleanOrNull(
                        MobilityInspectionFormSlotID.isMudAndSnowTire,
                    ) ?: false,
                )
            }

            FormId.MobilityInspection.mileage -> {
                mileageForm(
                    instanceState.slots,
                    mobilityInspectionFormConfig.mileage.isMileageUnitEnabled,
                )
            }

            FormId.MobilityInspection.note -> {
                NoteValue(
                    note = instanceState.slots.getTextOrNull(MobilityInspectionFormSlotID.noteText),
                    documentedAt = instanceState.slots.getLocalDateTime(MobilityInspectionFormSlotID.documentedAt),
                )
            }

            else -> {
                error("Unknown form formId: $formId")
            }
        }
        return InspectionForm.MobilityInspection(form)
    }
    internal fun vehicleUseCase(
        formConfig: InspectionFormConfig.MobilityInspection,
        text: String,
        useCaseContext: UseCaseContext.VehicleInspection,
        userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
    ): State.UseCase.VehicleInspection {
        // Uses the same flag computation as deviceUseCase: the note flag first, then the notice
        // flag, which depends on it.
        val isNoteSpeech = isNoteSpeech(text)
        val matchingNote = shouldMatchNote(formConfig, userFormFilters, isNoteSpeech)
        val matchingNotice =
            shouldMatchNotice(formConfig, userFormFilters, text, isNoteSpeech)
        return State.UseCase.VehicleInspection(
            formConfig,
            useCaseContext.vehicleMetadata,
            matchingNotice,
            matchingNote,
        )
    }
    /**
     * Runs under the submit lock. It takes the current output, records a canceled form entry,
     * passes the current form values to onDiscard and clears the session. There is no submittable
     * check, so incomplete forms can be discarded.
     */
    override suspend fun discard() =
        submitMutex.withLock {
            // first() takes the value the StateFlow holds at this moment, and getOrThrow is
            // applied before anything is recorded.
            val state = outputState.first().getOrThrow()
            finishDataCollection(true)
            val formResults =
                state.formStates
                    .map { it.value }
            callbacks.onDiscard(
                formResults,
            )
            // The session is cleared only after the entry and the callback, so both still see the
            // session's data.
            formSessionContext.clearFormSession()
        }
    private val text: Flow<String> = text.filterIsInstance()
    /**
     * Slot ids of the elevator forms. Several strings equal those in MobilityInspectionFormSlotID;
     * which form a slot belongs to comes from the form id it is used with.
     */
    object IndustryServiceDefectFormSlotID {
        val defect: SlotId = "defect".asSlotId()
        val freeTextDescription: SlotId = "freeTextDescription".asSlotId()
        val wasFixedImmediately: SlotId = "wasFixedImmediately".asSlotId()
        val severity: SlotId = "severity".asSlotId()
        val notice: SlotId = "notice".asSlotId()

        // The constant names serve as keys in the severity slot options and prompt() as their
        // labels. The string mappings in updateElevatorInspectionUserState and
        // industryServiceInspectionForm rely on these names.
        enum class Severity {
            WITHOUT,
            MINOR,
            SAFETY_RELEVANT,
            DANGEROUS;

            // German wording of the severity as used in prompts
            fun prompt(): String = when (this) {
                WITHOUT -> "kein Mangel"
                MINOR -> "geringer Mangel"
                SAFETY_RELEVANT -> "sicherheitserheblicher Mangel"
                DANGEROUS -> "gef\u00e4hrlicher Mangel"
            }
        }
    }
    /**
     * One matched form instance as published to the UI. It holds the typed form, its validation,
     * whether filling still runs, its position in the engine's list for that form id, and its
     * focus point.
     */
    @Serializable
    data class InspectionFormState(
        val value: InspectionForm,
        val formValidation: InspectionFormValidation,
        val isFilling: Boolean,
        val index: Int,
        val focusPoint: FocusPoint
    )
    /**
     * Slot ids used both by the mobility form presets and by the readers in deviceInspectionForm,
     * vehicleInspectionForm and mileageForm. A renamed id has to change on both sides.
     */
    object MobilityInspectionFormSlotID {
        val defect: SlotId = "defect".asSlotId()
        val wasFixedImmediately: SlotId = "wasFixedImmediately".asSlotId()
        val fixedAt: SlotId = "fixedAt".asSlotId()
        val freeTextDescription: SlotId = "freeTextDescription".asSlotId()
        val documentedAt: SlotId = "documentedAt".asSlotId()
        val compliance: SlotId = "compliance".asSlotId()
        val operability: SlotId = "operability".asSlotId()
        val notice: SlotId = "notice".asSlotId()
        val axle: SlotId = "axle".asSlotId()
        val tireWidth: SlotId = "tireWidth".asSlotId()
        val tireHeightPercentage = "tireHeightPercentage".asSlotId()
        val tireBuildType = "tireBuildType".asSlotId()
        val rimDiameter = "rimDiameter".asSlotId()
        val noteText: SlotId = "noteText".asSlotId()
        val isCommercial: SlotId = "isCommercial".asSlotId()
        val loadIndex: SlotId = "loadIndex".asSlotId()
        val doubleTireLoadIndex: SlotId = "doubleTireLoadIndex".asSlotId()
        val speedIndex: SlotId = "speedIndex".asSlotId()
        val isMudAndSnowTire: SlotId = "isMudAndSnowTire".asSlotId()
        val mileageAmount: SlotId = "mileageAmount".asSlotId()
        val mileageUnit: SlotId = "mileageUnit".asSlotId()
    }
    /**
     * The snapshot published through outputState. hasDuplicates is true when two forms share a
     * unique key, and isSubmittable is the flag submit requires. userFormFilters is the filter map
     * turned into a list of pairs.
     */
    data class OutputState(
        val text: String,
        val isMatchingRunning: Boolean,
        val isFillingRunning: Boolean,
        val userFormFilters: List<Pair<InspectionFormIdentifier, UserFormFilter>>,
        val formStates: List<InspectionFormState>,
        val hasDuplicates: Boolean,
        val isSubmittable: Boolean,
        val validationErrorMessages: List<FormValidationMessage>,
        val useCase: UseCase,
        val now: LocalDateTime
    ) {
        /**
         * Catalog views for the UI. The elevator case carries only its config, while mobility
         * cases carry the shared config plus an inner device or vehicle variant.
         */
        sealed class UseCase {
            /**
             * The common view of device and vehicle catalogs. relevantCatalogNotices stays null
             * when the config returns no notice data.
             */
            sealed interface MobilityInspectionUseCase {
                val relevantCatalogDefects: Map<String, VehicleInspectionDefectCatalog.Defect>
                val relevantCatalogNotices: Map<String, VehicleInspectionNoticeCatalog.NoticeCatalogElement>?
                val isMileageUnitEnabled: Boolean
            }
            /**
             * The elevator case needs no catalog filtering, because its catalogs are read straight
             * from the config.
             */
            data class IndustryServiceInspection(
                val formConfig: InspectionFormConfig.IndustryServiceInspection,
            ) : UseCase()
            data class MobilityInspection(
                val formConfig: MobilityInspectionFormConfig,
                val inner: MobilityInspectionUseCase,
            ) : UseCase() {
                /**
                 * The device variant keeps defects and notices by overlap with the device's
                 * vehicle categories.
                 */
                data class DeviceInspection(
                    override val relevantCatalogDefects: Map<String, VehicleInspectionDefectCatalog.Defect>,
                    override val relevantCatalogNotices: Map<String, VehicleInspectionNoticeCatalog.NoticeCatalogElement>?,
                    val isNoticeEnabled: Boolean,
                    val isNoteEnabled: Boolean,
                    val deviceMetadata: DeviceMetadata,
                    override val isMileageUnitEnabled: Boolean,
                ) : MobilityInspectionUseCase
            
                /**
                 * The vehicle variant adds TMP defects, the tire data config, vehicle metadata and
                 * the duplicate-axle flag that blocks submitting.
                 */
                data class VehicleInspection(
                    override val relevantCatalogDefects: Map<String, VehicleInspectionDefectCatalog.Defect>,
                    override val relevantCatalogNotices: Map<String, VehicleInspectionNoticeCatalog.NoticeCatalogElement>?,
                    val relevantCatalogTmpDefects: Map<String, VehicleInspectionDefectCatalog.TMPDefect>?,
                    val isNoticeEnabled: Boolean,
                    val isNoteEnabled: Boolean,
                    val tireDataFormConfig: VehicleInspectionFormConfig.TireData,
                    val vehicleMetadata: VehicleMetadata,
                    val hasDuplicateAxles: Boolean,
                    override val isMileageUnitEnabled: Boolean,
                ) : MobilityInspectionUseCase
            
            }
        
        }
    
    }
    /**
     * Everything one matching run depends on. It is handed to the engine as externalState and read
     * back by the hooks and by makeOutputState.
     */
    data class State(
        val text: String,
        val useCase: UseCase,
        val userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
        val now: LocalDateTime,
    ) {
        /**
         * internalFormConfig turns a use case into the engine's FormConfig, that is, the forms and
         * slots that may be matched for the current text.
         */
        sealed class UseCase {
            abstract val formConfig: InspectionFormConfig
            abstract fun internalFormConfig(): FormConfig?
            data class DeviceInspection(
                val deviceMetadata: DeviceMetadata,
                override val formConfig: InspectionFormConfig.MobilityInspection,
                val shouldMatchNotice: Boolean,
                val shouldMatchNote: Boolean,
            ) : UseCase() {

                // Matches the note form, else the notice form when a notice catalog is configured,
                // else the defect and mileage forms.
                override fun internalFormConfig(): FormConfig {
                    val form = buildMap {
                        // Note, notice and defect with mileage are exclusive branches, so one
                        // utterance never offers forms from two of these groups.
                        when {
                            shouldMatchNote -> put(
                                FormId.MobilityInspection.note,
                                FormPresets.MobilityInspection.note,
                            )

                            shouldMatchNotice && formConfig.config.noticeCatalogConfig != null -> {
                                val subsets = formConfig.config.noticeCatalogToSubsets()
                                put(
                                    FormId.MobilityInspection.notice,
                                    FormPresets.MobilityInspection.notice(
                                        formConfig.config.noticeCatalogConfig!!.similarityOptionsName,
                                        subsets,
                                    ),
                                )
                            }

                            else -> {
                                val subsets = formConfig.config.defectCatalogsToSubsets()
                                put(
                                    FormId.MobilityInspection.defect,
                                    FormPresets.MobilityInspection.defect(
                                        formConfig.config.defectCatalogConfig.similarityOptionsName,
                                        subsets,
                                    ),
                                )
                                put(
                                    FormId.MobilityInspection.mileage,
                                    FormPresets.MobilityInspection.mileage(
                                        formConfig.config.mileage.isMileageUnitEnabled,
                                    ),
                                )
                            }
                        }
                    }
                    return form.let(::FormConfig)
                }
            }
        
            /**
             * Elevator inspections offer the defect and notice forms together regardless of the
             * text, both with multiple instances. The severity options map each Severity name to
             * its German prompt, and both catalog slots use topN = 10.
             */
            data class IndustryServiceInspection(override val formConfig: InspectionFormConfig.IndustryServiceInspection) : UseCase() {
                override fun internalFormConfig(): FormConfig? {
                    return when (val config = formConfig.config) {
                        is IndustryServiceInspectionFormConfig.Elevator -> FormConfig(
                                mapOf(
                                        FormId.ElevatorInspection.defect to FormConfig.Form(
                                                "Mangel",
                                                mapOf(
                                                        IndustryServiceDefectFormSlotID.defect to FormConfig.Form.Slot.HugeDictionary(
                                                                "Mangel",
                                                                SimilarityFillingStrategy,
                                                                config.defectCatalog.similarityOptionsName,
                                                                topN = 10
                                                        ),
                                                        IndustryServiceDefectFormSlotID.freeTextDescription to FormConfig.Form.Slot.Text(
                                                                "Freitext Beschreibung",
                                                                QAFillingStrategy
                                                        ),
                                                        IndustryServiceDefectFormSlotID.wasFixedImmediately to FormConfig.Form.Slot.Boolean(
                                                                "Sofort behoben",
                                                                SimilarityFillingStrategy
                                                        ),
                                                        IndustryServiceDefectFormSlotID.severity to FormConfig.Form.Slot.Dictionary(
                                                                "Einstufung",
                                                                SimilarityFillingStrategy,
                                                                IndustryServiceDefectFormSlotID.Severity.entries.associate { it.name to it.prompt() }
                                                        )
                                                ),
                                                supportsMultipleInstances = true
                                        ),
                                        FormId.ElevatorInspection.notice to FormConfig.Form(
                                                "Hinweis",
                                                mapOf(
                                                        IndustryServiceDefectFormSlotID.notice to FormConfig.Form.Slot.HugeDictionary(
                                                                "Name",
                                                                SimilarityFillingStrategy,
                                                                config.noticeCatalog.similarityOptionsName,
                                                                topN = 10
                                                        ),
                                                ),
                                                supportsMultipleInstances = true
                                        )
                                )
                        )

                        IndustryServiceInspectionFormConfig.Generic -> {
                            TODO("not supported")
                        }
                    }
                }
            }
            /**
             * Makes the same exclusive choice as the device case. The defect branch also offers
             * the tire data form, which needs a VehicleInspectionFormConfig and throws otherwise.
             */
            data class VehicleInspection(
                    override val formConfig: InspectionFormConfig.MobilityInspection,
                    val vehicleMetadata: VehicleMetadata,
                    // state
                    val shouldMatchNotice: Boolean,
                    // state
                    val shouldMatchNote: Boolean
            ) : UseCase() {

                /**
                 * The flags come from vehicleUseCase, so a changed text can swap the whole set of
                 * offered forms.
                 */
                override fun internalFormConfig(): FormConfig? {
                    val forms = buildMap {
                        if (shouldMatchNote) {
                            put(FormId.MobilityInspection.note, FormPresets.MobilityInspection.note)
                        } else if (shouldMatchNotice && formConfig.config.noticeCatalogConfig != null) {
                            val noticeCatalogs =
                                    formConfig.config.noticeCatalogToSubsets()
                            put(
                                    FormId.MobilityInspection.notice,
                                    FormPresets.MobilityInspection.notice(
                                            similarityOptionsName = formConfig.config.noticeCatalogConfig!!.similarityOptionsName,
                                            subsets = noticeCatalogs
                                    )
                            )
                        } else {
                            val defectCatalogs =
                                    formConfig.config.defectCatalogsToSubsets()
                            put(
                                    FormId.MobilityInspection.defect,
                                    FormPresets.MobilityInspection.defect(
                                            similarityOptionsName = formConfig.config.defectCatalogConfig.similarityOptionsName,
                                            subsets = defectCatalogs
                                    )
                            )
                            put(
                                    FormId.MobilityInspection.mileage,
                                    FormPresets.MobilityInspection.mileage(formConfig.config.mileage.isMileageUnitEnabled)
                            )
                            // The tire data preset reads its dictionary options from the vehicle
                            // config, which is why the type check comes first.
                            put(
                                    FormId.MobilityInspection.tireDataAxle,
                                    FormPresets.MobilityInspection.tireDataAxle(
                                            formConfig = formConfig.config.let { config ->
                                                // tire data per axle is only available for vehicle inspection configs
                                                if (config !is VehicleInspectionFormConfig) {
                                                    error("Expected type ${VehicleInspectionFormConfig::class.simpleName} but was $config")
                                                }
                                                config
                                            }
                                    )
                            )
                        }
                    }

                    return FormConfig(forms)
                }
            }
        
        }

    
    }
    /**
     * Selects the use case for the whole session. A new context restarts the input pipeline
     * through flatMapLatest.
     */
    sealed class UseCaseContext {
        data class VehicleInspection(val vehicleMetadata: VehicleMetadata) : UseCaseContext()
        data object IndustryServiceInspection : UseCaseContext()

        data class DeviceInspection(val deviceMetadata: DeviceMetadata) : UseCaseContext()
    }


  /**
   * Looks up a defect in the TMP catalog when isDefectTMP says so, otherwise in the standard
   * catalog, and wraps the entry accordingly. A TMP id without a TMP catalog throws
   * IllegalStateException. An id absent from the chosen catalog throws NoSuchElementException from
   * getValue.
   */
  private fun VehicleInspectionFormConfig.getVehicleInspectionCatalogDefect(
    defectId: String,
  ): StandardOrTmpCatalogDefect? {
    return when {
      isDefectTMP(defectId) -> {
        val vehicleTMPCatalogDefect = defectCatalogConfig.defectsTMP?.getValue(defectId) ?: run {
          error("tmp defects not set")
          return null
        }
        StandardOrTmpCatalogDefect.TMP(vehicleTMPCatalogDefect)
      }
      else -> {
        val vehicleCatalogDefect = defectCatalogConfig.defects.getValue(defectId)
        StandardOrTmpCatalogDefect.Standard(vehicleCatalogDefect)
      }
    }
  }

  /**
   * Turns a matched elevator instance into its typed value. Both branches require an Elevator
   * config and throw IllegalStateException otherwise. Scores are narrowed to Float, missing free
   * text becomes "" and a missing fixed flag becomes false. Severity strings are parsed back to
   * the enum by name, and an unknown string or form id throws IllegalArgumentException.
   */
  private fun industryServiceInspectionForm(
    formId: de.daldaro.core.shared.forms.FormId,
    formState: FormState.Match,
    useCase: State.UseCase.IndustryServiceInspection,
  ): InspectionForm.IndustryServiceInspection? {
    val value = when (formId) {
      FormId.ElevatorInspection.notice -> {
        val elevatorFormConfig = useCase.formConfig.config
        // The use case may hold another industry config, so each elevator form checks it and
        // throws before any elevator catalog is read.
        if (elevatorFormConfig !is IndustryServiceInspectionFormConfig.Elevator) {
          error("Expected elevator form config but was $elevatorFormConfig")
          return null
        }

        val noticeId = formState.slots.getHugeDictionaryOrNull(
          IndustryServiceDefectFormSlotID.notice,
        )

        val configuredNotice = noticeId?.let {
          elevatorFormConfig.noticeCatalog.notices.getValue(
            noticeId,
          )
        }

        // Candidates are mapped with getValue, so an id missing from the notice catalog throws.
        val alternativeNotices =
          formState.slots.getHugeDictionaryAlternatives(IndustryServiceDefectFormSlotID.notice)
            ?.map { (key, score) ->
              IndustryServiceInspectionForm.ElevatorNoticeValue.ScoredNotice(
                id = key,
                catalogNotice = elevatorFormConfig.noticeCatalog.notices.getValue(key),
                score = score.toFloat(),
              )
            }
        IndustryServiceInspectionForm.ElevatorNoticeValue(
          selectedNoticeId = noticeId,
          selectedCatalogNotice = configuredNotice,
          rankedNotices = alternativeNotices,
        )
      }

      FormId.ElevatorInspection.defect -> {
        val elevatorFormConfig = useCase.formConfig.config
        if (elevatorFormConfig !is IndustryServiceInspectionFormConfig.Elevator) {
          error("Expected elevator form config but was $elevatorFormConfig")
          return null
        }

        val defectAlternatives =
          formState.slots.getHugeDictionaryAlternatives(IndustryServiceDefectFormSlotID.defect)
            ?.map { (key, value) ->
              IndustryServiceInspectionForm.ElevatorDefectValue.ScoredDefect(
                id = key,
                score = value.toFloat(),
                catalogDefect = elevatorFormConfig.defectCatalog.defects.getValue(key),
              )
            }

        val defectId = formState.slots.getHugeDictionaryOrNull(
          IndustryServiceDefectFormSlotID.defect,
        )

        val configuredDefect = defectId?.let {
          elevatorFormConfig.defectCatalog.defects.getValue(
            defectId,
          )
        }
        IndustryServiceInspectionForm.ElevatorDefectValue(
          selectedDefectId = formState.slots.getHugeDictionaryOrNull(IndustryServiceDefectFormSlotID.defect),
          selectedCatalogDefect = configuredDefect,
          rankedDefects = defectAlternatives,
          freeTextDescription = formState.slots.getTextOrNull(
            IndustryServiceDefectFormSlotID.freeTextDescription,
          ) ?: "",
          wasFixedImmediately = formState.slots.getBooleanOrNull(
            IndustryServiceDefectFormSlotID.wasFixedImmediately,
          ) ?: false,
          severity = when (
            val severity = formState.slots.getSingleDictionaryOrNull(
              IndustryServiceDefectFormSlotID.severity,
            )
          ) {
            null -> null
            "DANGEROUS" -> IndustryServiceInspectionForm.ElevatorDefectValue.Severity.DANGEROUS
            "SAFETY_RELEVANT" -> IndustryServiceInspectionForm.ElevatorDefectValue.Severity.SAFETY_RELEVANT
            "MINOR" -> IndustryServiceInspectionForm.ElevatorDefectValue.Severity.MINOR
            "WITHOUT" -> IndustryServiceInspectionForm.ElevatorDefectValue.Severity.WITHOUT
            else -> {
              throw IllegalArgumentException("Unknown severity $severity")
              return null
            }
          },
        )
      }

      else -> {
        throw IllegalArgumentException("Unknown form formId: $formId")
        return null
      }
    }

    return InspectionForm.IndustryServiceInspection(value)
  }

  /**
   * Elevator use cases carry no speech flags; the config alone decides their forms.
   */
  internal fun industryServiceUseCase(
    formConfig: InspectionFormConfig.IndustryServiceInspection,
  ): State.UseCase.IndustryServiceInspection {
    return State.UseCase.IndustryServiceInspection(
      formConfig = formConfig,
    )
  }

  /**
   * Compares the whole text, not a prefix: "Notiz" and "NOTIZ" count, "notiz Bremse" does not.
   */
  private fun isNoteSpeech(text: String): Boolean {
    return "notiz".equals(text, ignoreCase = true)
  }

  /**
   * Compares the whole text in the same way, so only "hinweis" in any letter case counts as notice
   * speech.
   */
  private fun isNoticeSpeech(text: String): Boolean {
    return "hinweis".equals(text, ignoreCase = true)
  }




    /**
     * Form definitions handed to the engine by internalFormConfig. Prompts are German, like the
     * spoken input and the keywords.
     */
    object FormPresets {
        object MobilityInspection {
            /**
             * Mileage allows several instances. The unit slot exists only when units are
             * supported; its keys KM, MILES and OPERATING_HOURS are mapped by mileageForm to the
             * enum by name.
             */
            fun mileage(isUnitSupported: Boolean): FormConfig.Form =
                FormConfig.Form(
                    prompt = "Kilometerstand",
                    supportsMultipleInstances = true,
                    slots = buildMap {
                        val id = MobilityInspectionFormSlotID
                        put(
                            key = id.mileageAmount,
                            value = FormConfig.Form.Slot.Number(
                                prompt = "Kilometerstand",
                                fillingStrategy = QAFillingStrategy,
                                unit = UnitConfig(UnitConfig.UnitType.NONE, null),
                            ),
                        )
                        if (isUnitSupported) {
                            put(
                                key = id.mileageUnit,
                                value = FormConfig.Form.Slot.Dictionary(
                                    prompt = "Einheit",
                                    fillingStrategy = SimilarityFillingStrategy,
                                    options = mapOf(
                                        "KM" to "Kilometer",
                                        "MILES" to "Meilen",
                                        "OPERATING_HOURS" to "Betriebsstunden",
                                    ),
                                ),
                            )
                        }
                    },
                )

            /**
             * Dictionary options come from the vehicle config's tire data. Number slots use a
             * unitless UnitConfig and QA filling, while the winter tire flag uses similarity.
             * isCommercial has the single option "C", which matches the "C" check when the form is
             * read.
             */
            fun tireDataAxle(formConfig: VehicleInspectionFormConfig): FormConfig.Form =
                FormConfig.Form(
                    prompt = "Reifenzulässigkeit",
                    supportsMultipleInstances = true,
                    slots = with(MobilityInspectionFormSlotID) {
                        mapOf(
                            axle to FormConfig.Form.Slot.Dictionary(
                                prompt = "Achse",
                                fillingStrategy = SimilarityFillingStrategy,
                                options = formConfig.tireData.axleOptions,
                            ),
                            tireWidth to FormConfig.Form.Slot.Number(
                                prompt = "Reifenbreite",
                                fillingStrategy = QAFillingStrategy,
                                unit = UnitConfig(UnitConfig.UnitType.NONE, null),
                            ),
                            tireHeightPercentage to FormConfig.Form.Slot.Number(
                                prompt = "Reifenhöhenverhältnis",
                                fillingStrategy = QAFillingStrategy,
                                unit = UnitConfig(UnitConfig.UnitType.NONE, null),
                            ),
                            tireBuildType to FormConfig.Form.Slot.Dictionary(
                                prompt = "Reifenbauart",
                                fillingStrategy = QAFillingStrategy,
                                options = formConfig.tireData.tireBuildTypeOptions,
                            ),
                            rimDiameter to FormConfig.Form.Slot.Number(
                                prompt = "Reifendurchmesser",
                                fillingStrategy = QAFillingStrategy,
                                unit = UnitConfig(UnitConfig.UnitType.NONE, null),
                                1,
                            ),
                            isCommercial to FormConfig.Form.Slot.Dictionary(
                                prompt = "C-Reifen",
                                fillingStrategy = QAFillingStrategy,
                                options = mapOf("C" to "C"),
                            ),
                            loadIndex to FormConfig.Form.Slot.Number(
                                prompt = "Tragfähigkeitsindex",
                                fillingStrategy = QAFillingStrategy,
                                unit = UnitConfig(UnitConfig.UnitType.NONE, null),
                            ),
                            doubleTireLoadIndex to FormConfig.Form.Slot.Number(
                                prompt = "Tragfähigkeitsindex Doppelbereifung",
                                fillingStrategy = QAFillingStrategy,
                                unit = UnitConfig(UnitConfig.UnitType.NONE, null),
                            ),
                            speedIndex to FormConfig.Form.Slot.Dictionary(
                                prompt = "Geschwindigkeitsindex",
                                fillingStrategy = QAFillingStrategy,
                                options = formConfig.tireData.speedIndexOptions,
                            ),
                            isMudAndSnowTire to FormConfig.Form.Slot.Boolean(
                                prompt = "Winterreifen",
                                fillingStrategy = SimilarityFillingStrategy,
                            ),
                        )
                    },
                )

            /**
             * isModelMatchingEnabled is false, and the custom filters set this form's single Match
             * or Exclude from shouldMatchNotice. documentedAt uses NoopFillingStrategy and takes
             * its value from commonDefaultValue or user input.
             */
            fun notice(
                similarityOptionsName: String,
                subsets: Set<String>?,
            ): FormConfig.Form =
                FormConfig.Form(
                    prompt = "Hinweis",
                    isModelMatchingEnabled = false,
                    supportsMultipleInstances = true,
                    slots = with(MobilityInspectionFormSlotID) {
                        mapOf(
                            notice to FormConfig.Form.Slot.HugeDictionary(
                                prompt = "Name",
                                fillingStrategy = SimilarityFillingStrategy,
                                optionsName = similarityOptionsName,
                                subsets = subsets,
                                topN = 10,
                            ),
                            freeTextDescription to FormConfig.Form.Slot.Text(
                                prompt = "Freitext Beschreibung",
                                fillingStrategy = QAFillingStrategy,
                            ),
                            documentedAt to FormConfig.Form.Slot.DateTime(
                                prompt = "Dokumentationszeitpunkt",
                                fillingStrategy = NoopFillingStrategy,
                                null,
                            ),
                        )
                    },
                )

            /**
             * fixedAt and documentedAt use NoopFillingStrategy and take their values from
             * commonDefaultValue or user input. Compliance offers the keys "0" to "4" and
             * operability "0" to "2"; the TMP reader parses them with toInt.
             */
            fun defect(
                similarityOptionsName: String,
                subsets: Set<String>?,
            ): FormConfig.Form =
                FormConfig.Form(
                    prompt = "Mangel",
                    supportsMultipleInstances = true,
                    slots = with(MobilityInspectionFormSlotID) {
                        mapOf(
                            defect to FormConfig.Form.Slot.HugeDictionary(
                                prompt = "Mangel",
                                fillingStrategy = SimilarityFillingStrategy,
                                optionsName = similarityOptionsName,
                                subsets = subsets,
                                topN = 10,
                            ),
                            wasFixedImmediately to FormConfig.Form.Slot.Boolean(
                                prompt = "Sofort behoben",
                                fillingStrategy = SimilarityFillingStrategy,
                            ),
                            fixedAt to FormConfig.Form.Slot.DateTime(
                                prompt = "Sofort behoben Zeitpunkt",
                                fillingStrategy = NoopFillingStrategy,
                                FormConfig.Form.Slot.DateTime.Range(
                                    Duration.Companion.INFINITE,
                                    Duration.Companion.ZERO,
                                ),
                            ),
                            freeTextDescription to FormConfig.Form.Slot.Text(
                                prompt = "Freitext Beschreibung",
                                fillingStrategy = QAFillingStrategy,
                            ),
                            documentedAt to FormConfig.Form.Slot.DateTime(
                                prompt = "Dokumentationszeitpunkt",
                                fillingStrategy = NoopFillingStrategy,
                                null,
                            ),
                            compliance to FormConfig.Form.Slot.Dictionary(
                                prompt = "Vorschriftsmäßigkeit",
                                fillingStrategy = NoopFillingStrategy,
                                options = (0..4).associate { it.toString() to it.toString() },
                            ),
                            operability to FormConfig.Form.Slot.Dictionary(
                                prompt = "Einsatzfähigkeit",
                                fillingStrategy = NoopFillingStrategy,
                                options = (0..2).associate { it.toString() to it.toString() },
                            ),
                        )
                    },
                )

            /**
             * A single-instance form with model matching off. Its text comes from
             * commonDefaultValue, which is the spoken text minus the keyword, because both slots
             * use NoopFillingStrategy.
             */
            val note: FormConfig.Form =
                FormConfig.Form(
                    prompt = "Notiz",
                    isModelMatchingEnabled = false,
                    supportsMultipleInstances = false,
                    slots = with(MobilityInspectionFormSlotID) {
                        mapOf(
                            noteText to FormConfig.Form.Slot.Text(
                                prompt = "Notiztext",
                                fillingStrategy = NoopFillingStrategy,
                            ),
                            documentedAt to FormConfig.Form.Slot.DateTime(
                                prompt = "Dokumentationszeitpunkt",
                                fillingStrategy = NoopFillingStrategy,
                                null,
                            ),
                        )
                    },
                )
        }
    }

    /**
     * Mobility and elevator ids reuse the strings "NOTICE" and "DEFECT". A FormConfig only holds
     * ids from one group, selected by the use case.
     */
    object FormId {
        object MobilityInspection {
            val mileage = ("MILEAGE").asFormId()
            val tireDataAxle = ("TIRE_ADMISSIBILITY").asFormId()
            val notice = ("NOTICE").asFormId()
            val defect = ("DEFECT").asFormId()
            val note = ("NOTE").asFormId()
        }

        object ElevatorInspection {
            val notice = ("NOTICE").asFormId()
            val defect = ("DEFECT").asFormId()
        }
    }

    /**
     * Resets the engine, then both inputs the class owns. The time reference and filter changes
     * each re-emit formAiInput.
     */
    override fun reset() {
        formAI.reset()
        setTimeReference(Instant.DISTANT_PAST)
        userFormFilters.update { emptyMap() }
    }

    /**
     * Each call rebuilds the State through the combine in formAiInput.
     */
    fun setTimeReference(timestamp: Instant) {
        timeReference.update { timestamp }
    }

    /**
     * Adds or replaces the filter for one identifier. The new map reaches the custom filter hooks
     * through State.userFormFilters on the next State.
     */
    fun setUserFormFilter(formIdentifier: InspectionFormIdentifier, filter: UserFormFilter) {
        userFormFilters.update { it + (formIdentifier to filter) }
    }

    override suspend fun start() {
    }

    /**
     * Runs under submitMutex. It refuses with IllegalArgumentException from require unless the
     * current output is submittable. It then records a non-canceled form entry, passes the form
     * values to onSubmit and clears the session.
     */
    override suspend fun submit() {
        submitMutex.withLock {
            // first() takes the value the StateFlow holds now, so the check and the submitted
            // forms come from the same snapshot.
            val output = outputState.first().getOrThrow()
            require(output.isSubmittable) {
                "Current state is not submittable"
            }
            finishDataCollection(wasCanceled = false)
            callbacks.onSubmit(output.formStates.map { it.value })
            formSessionContext.clearFormSession()
        }
    }

    /**
     * Dispatches on the user state type: vehicle user states go to the mobility forms, elevator
     * user states to the elevator forms.
     */
    override suspend fun updateUserState(userState: UpdateUserState) {
        when (userState) {
            is UpdateUserState.VehicleInspectionUserState -> updateVehicleUserState(userState)
            is UpdateUserState.ElevatorInspectionUserState -> updateElevatorInspectionUserState(userState)
        }
    }

    // Wraps the catalog entry for the given defect id as a standard catalog defect.
    private fun DeviceInspectionFormConfig.getVehicleInspectionCatalogDefect(
        id: String,
    ): MobilityInspectionForm.DefectValue.StandardOrTmpCatalogDefect =
        MobilityInspectionForm.DefectValue.StandardOrTmpCatalogDefect.Standard(
            defectCatalogConfig.defects.getValue(id),
        )
}

