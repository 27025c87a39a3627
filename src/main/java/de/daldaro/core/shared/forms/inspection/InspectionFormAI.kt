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
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex

public class InspectionFormAI(
    parentCoroutineScope: CoroutineScope,
    private val modelManager: ModelManager,
    devicePropertiesManager: DevicePropertiesManager,
    userProvider: UserProvider,
    private val tracer: Tracer,
    private val formSessionContext: FormSessionContext,
    private val createFormEntry: suspend (data: FormEntryDataV2) -> Unit,
    private val text: Flow<String>,
    private val formConfig: Flow<InspectionFormConfig>,
    private val useCaseContext: Flow<FormAiState<UseCaseContext>>,
    private val callbacks: InspectionFormAICallbacks,
) : IndustryFormAI<InspectionFormAI.OutputState, UpdateUserState> {
    private val coroutineScope = parentCoroutineScope.createChildScope(CoroutineName("InspectionFormAI"))

    private val timeReference = MutableStateFlow(Instant.DISTANT_PAST)

    private val userFormFilters = MutableStateFlow(emptyMap<InspectionFormIdentifier, UserFormFilter>())

    private val formAiInput: Flow<FormAiState<FormAIImpl.ConsistentInput<State>>> = this
        .useCaseContext
            .flatMapLatest { context ->
                combine(text, userFormFilters) { text, userFormFilters ->
                    context.map { useCaseContext ->
                        FormAIImpl.ConsistentInput(
                            State(
                                now = useCaseContext.now,
                                text = text,
                                useCase = useCaseContext.useCase,
                                userFormFilters = userFormFilters,
                            ),
                        )
                    }
                }
            }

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
        defaultValue = { valueIdentifier, state ->
            when (val useCase = state.useCase) {
                is State.UseCase.VehicleInspection -> {
                    // The configured axle default applies only to the tire data axle slot, and
                    // only when the config really is a VehicleInspectionFormConfig. In every other
                    // case, including a different config type, the shared defaults below are used.
                    if (valueIdentifier.formId == FormId.MobilityInspection.tireDataAxle &&
                        valueIdentifier.slot == MobilityInspectionFormSlotID.axle &&
                        (state.useCase as State.UseCase.VehicleInspection).formConfig.config is VehicleInspectionFormConfig
                    ) {
                        return@FormAIImpl Value.SingleDictionary(
                            ((state.useCase as State.UseCase.VehicleInspection).formConfig.config as VehicleInspectionFormConfig)
                                .tireData.axleDefaultOption,
                        )
                    }

                    // Here `this` is this InspectionFormAI, passed on so the companion helper can
                    // call its `asNote` extension.
                    commonDefaultValue(valueIdentifier, state, this)
                }

                is State.UseCase.IndustryServiceInspection -> {
                    // Industry service inspections get no default for any slot.
                    null
                }

                is State.UseCase.DeviceInspection -> {
                    commonDefaultValue(valueIdentifier, state, this)
                }
            }
        },
        customFormFilters = { formMatchingResults, _, state ->
            val defaultFocusPoint = de.daldaro.core.shared.forms.defaultFocusPoint

            when (val useCase = state.useCase) {
                is State.UseCase.VehicleInspection -> {
                    applyCustomFormFiltersVehicle(
                        formMatchingResults,
                        state.useCase as State.UseCase.VehicleInspection,
                        state.userFormFilters,
                        defaultFocusPoint,
                    )
                }

                is State.UseCase.IndustryServiceInspection -> {
                    applyCustomFormFiltersIndustryService(
                        formMatchingResults,
                        state,
                        defaultFocusPoint,
                    )
                }

                is State.UseCase.DeviceInspection -> {
                    applyCustomFormFiltersDevice(
                        formMatchingResults,
                        state.useCase as State.UseCase.DeviceInspection,
                        state.userFormFilters,
                        defaultFocusPoint,
                    )
                }
            }
        },
    )

    private val outputState: StateFlow<FormAiState<OutputState>> = formAI
        .state
        .map { formAiState ->
            formAiState.map { result ->
                when (result.value.useCase) {
                    is State.UseCase.VehicleInspection -> {
                        OutputState.VehicleInspection(
                            vehicleInspectionForm = result,
                        )
                    }

                    is State.UseCase.IndustryServiceInspection -> {
                        OutputState.IndustryServiceInspection(
                            industryServiceForm = result,
                        )
                    }

                    is State.UseCase.DeviceInspection -> {
                        OutputState.DeviceInspection(
                            deviceUseCase = result,
                        )
                    }
                }
            }
        }
        .let { outputStates ->
            val maxUpdateDelay = 1.toDuration(DurationUnit.SECONDS)
            val updateInterval = 10.toDuration(DurationUnit.MILLISECONDS)
            val timeSource = TimeSource.Monotonic
            // Throttles output. If the previous emission (or the start of collection) was less
            // than one second ago, the value waits 10 ms before it is emitted; otherwise it goes
            // out at once. Example: updates arriving 200 ms apart each wait 10 ms, while one
            // arriving 3 s after the last is emitted without delay. Values are never dropped, only
            // delayed.
            flow {
                var lastEmission = timeSource.markNow()
                outputStates.collect { value ->
                    // slow down emissions that follow shortly after the previous one
                    if (lastEmission.elapsedNow() < maxUpdateDelay) {
                        delay(updateInterval)
                    }
                    emit(value)
                    // Measured after emit returns, so a slow collector also counts toward the
                    // one-second window.
                    lastEmission = timeSource.markNow()
                }
            }
        }
        .withStateCache(
            keySelector = {
                when (it) {
                    is FormAiState.Active.Idle -> when (val value = it.value) {
                        is OutputState.VehicleInspection -> {
                            value.vehicleInspectionForm.value.dictationState
                        }

                        is OutputState.IndustryServiceInspection -> {
                            value.industryServiceForm.value.dictationState
                        }

                        is OutputState.DeviceInspection -> {
                            value.deviceUseCase.value.dictationState
                        }
                    }

                    is FormAiState.Active.Updating -> Unit

                    is FormAiState.Inactive -> Unit
                }
            },
            keyStateMapper = {
                when (it) {
                    is FormAiState.Active.Idle -> it.map { it.userFormFilters }
                    is FormAiState.Active.Updating -> it.map { it.userFormFilters }
                    is FormAiState.Inactive -> it.cast()
                }
            },
        )
        .stateIn(coroutineScope, SharingStarted.Eagerly, FormAiState.Inactive.Idle)

    private val submitMutex = Mutex()

    private fun applyCustomFormFiltersDevice(
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        useCase: State.UseCase.DeviceInspection,
        userFormFilters: Map<InspectionFormIdentifier, UserFormFilter>,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        // The notice and note forms are first forced to a single Match at the default focus point,
        // or to Exclude, based on the use case flags. The user filters below are folded over this
        // result, so they apply on top of these forced values.
        val mappedFormMatchingResults = formMatchingResults
            .filterForm( // apply notice filter
                FormId.MobilityInspection.notice,
            ) { results ->
                results.setSingle(
                    if (useCase.shouldMatchNotice) {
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

        // Each user filter is applied in turn, in the map's iteration order, to the result of the
        // previous one. An empty filter map returns the mapped results unchanged.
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
                            // The note filter always targets index 0, because this identifier
                            // carries no index.
                            form.filterForm(FormId.MobilityInspection.note) { results ->
                                results.applyUserFormFilter(
                                    userFormFilter,
                                    0,
                                    defaultFocusPoint,
                                )
                            }
                        }
                        is InspectionFormIdentifier.MobilityInspection.TireDataAxle -> {
                            // Tire data axle filters and industry service filters leave the
                            // results untouched for device inspections.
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

    private fun applyCustomFormFiltersIndustryService(
        formMatchingResults: Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>>,
        state: State,
        defaultFocusPoint: FocusPoint,
    ): Map<de.daldaro.core.shared.forms.FormId, List<FormMatchingResult>> {
        // Only elevator defect and notice filters change the results here. Mobility filters pass
        // through unchanged, and an empty filter map returns the input as is.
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
         * Shared defaults for mobility inspection slots in the vehicle and device cases. It
         * returns null when a slot has no default.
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
                    // Dates default to the use case context's "now", not to the device clock, so a
                    // refill with the same context yields the same value.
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
                    // The note text defaults to the full dictated text, passed through `asNote`.
                    Value.Text(value = with(ai) { state.text.asNote() })
                }

                valueIdentifier.formId == FormId.MobilityInspection.mileage &&
                    valueIdentifier.slot == MobilityInspectionFormSlotID.mileageUnit -> {
                    // The mileage unit defaults to the dictionary key "KM".
                    Value.SingleDictionary(
                        key = "KM",
                    )
                }

                else -> {
                    null
                }
            }
        }
    }
}
