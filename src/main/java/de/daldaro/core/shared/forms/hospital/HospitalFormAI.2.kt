package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.data.form.FormEntryFactory
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.getOrNull
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.ModelTypeIdentifier
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.runWithSpan
import de.daldaro.core.shared.util.UpdateCache
import de.daldaro.core.shared.util.cache
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalTime::class)
@Suppress("TooManyFunctions")
class HospitalFormAI(
    private val modelManager: ModelManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val hospitalFormAIAnalytics: HospitalFormAIAnalytics,
    private val tracer: Tracer,
    private val formEntryFactory: FormEntryFactory,
    private val speechInput: Flow<SpeechInput>,
    private val inputSnapshot: Flow<SnapshotState>,
    coroutineScope: CoroutineScope,
) : IndustryFormAI<HospitalFormAI.OutputState, UpdateUserState> {
    private val timeReference = MutableStateFlow(Clock.System.now())
    /**
     * Only a change of instant re-emits, because a StateFlow drops a value equal to the current
     * one.
     */
    private val rerunFormAITrigger = MutableStateFlow(Clock.System.now())
    private val spanState = MutableStateFlow<Span?>(null)

    private val lastActiveState = MutableStateFlow<InternalOutputState?>(null)

    private val formAI = FormAIImpl<ConsistentState> { texts, config, values, time, state ->
        tracer.flowWithSpan("hospitalFormFilling", { setAttribute("text.size", texts.size) }) {
            // The stages run innermost first: patient form config, name correction, logic, form
            // states, then dirty marking. Dirty marking comes last so it compares the fully built
            // state.
            emitAll(
                dirtyStates(
                    formStates(
                        logicState(
                            nameCorrectionState(
                                formConfigForPatientState(
                                    flowOf(state.copy(texts = texts, formConfig = config, values = values, time = time))
                                )
                            )
                        )
                    )
                )
            )
        }
    }

    /**
     * Eager sharing starts collecting at construction, so the value is Idle until the first result
     * arrives.
     */
    private val internalOutputState: StateFlow<FormAiState<InternalOutputState>> = formAI.result
        .cache(
            update = { state ->
                when (state) {
                    is FormAiState.Active -> if (state.state.output.isDirty) {
                        // A dirty active output keeps the cached value. isPending below reports
                        // the same condition.
                        UpdateCache.Keep()
                    } else {
                        UpdateCache.Clear()
                    }
                    is FormAiState.Inactive.Idle -> UpdateCache.Clear()
                    is FormAiState.Inactive.Error -> UpdateCache.Set(state)
                }
            },
            isPending = { state ->
                state is FormAiState.Active && state.state.output.isDirty
            },
        )
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = FormAiState.Inactive.Idle,
        )

    private fun dirtyStates(flow: Flow<ConsistentState>): Flow<ConsistentState> =
        flow.mapLatest { state ->
            runWithSpan(state.span) {
                // Comparison is by equality with the consistent state of the last active output.
                // While lastActiveState is null, every state counts as dirty.
                state.copy(isDirty = state != lastActiveState.value?.consistentState)
            }
        }

    private suspend fun finishDataCollection(wasCanceled: Boolean) {
        // Both properties default to true when unset.
        val isFormEntryCollectionEnabled = devicePropertiesManager.getBooleanDeviceProperty(
            "SENIOR_CARE_FORM_ENTRY_COLLECTION_ENABLED",
            true,
        )
        val isAnonymizationEnabled = devicePropertiesManager.getBooleanDeviceProperty(
            "IS_RAW_FORM_ENTRY_ANONYMIZATION_ENABLED",
            true,
        )
        val modelTypes: List<ModelTypeIdentifier> = listOf(
            DaldaroModelType.SIMILARITY,
            DaldaroModelType.QA,
            DaldaroModelType.TOPIC_CLASSIFICATION,
        )
        try {
            val formEntry = formAI.getFormEntry(wasCanceled, modelManager, modelTypes)
            // The measure filter form is not part of the collected form entry
            val filteredFormEntry = formEntry.copy(
                forms = formEntry.forms.filterKeys { it != "measureFilter" }
            )
            // The entry is still built when collection is off, because analytics receives it
            // below.
            if (isFormEntryCollectionEnabled) {
                formEntryFactory.createV2(filteredFormEntry)
            }

            // When the current state yields no output, the last active state is used. If both are
            // null, no analytics session is finished.
            val outputState = internalOutputState.value.getOrNull() ?: lastActiveState.value
            if (outputState != null) {
                val consistentState = outputState.consistentState
                hospitalFormAIAnalytics.finishFormSession(
                    wasCanceled,
                    consistentState.formAIState,
                    consistentState.suggestionStates,
                    consistentState.context,
                    filteredFormEntry,
                )
            }
        } finally {
            // This runs even if building, storing or reporting the entry throws, so the span is
            // always ended and cleared.
            spanState.value?.end()
            spanState.value = null
        }
    }

    private fun formConfigForPatientState(flow: Flow<ConsistentState>): Flow<ConsistentState> =
        flow.flatMapLatest { state ->
            flowOf(state.copy(formConfig = state.context.formConfig))
        }

    private fun formStates(flow: Flow<ConsistentState>): Flow<ConsistentState> =
        flow.flatMapLatest { state ->
            flowOf(state.copy(formAIState = state.formAIState))
        }

    /**
     * For ["a", "b"] the result is "a" when selection is enforced and null otherwise. An empty
     * list gives null either way.
     */
    private fun List<String>.getSelectedPatientId(enforcePatientSelection: Boolean): String? =
        if (enforcePatientSelection) {
            firstOrNull()
        } else {
            singleOrNull()
        }

    /**
     * combine emits only after all five flows have emitted once. The rerun trigger's value is
     * ignored, and only a change to it forces a new state.
     */
    private fun incomingState(context: HospitalContext): Flow<ConsistentState> =
        combine(inputSnapshot, speechInput, timeReference, rerunFormAITrigger, spanState) { snapshot, speech, time, _, span ->
            ConsistentState(
                context = context,
                snapshot = snapshot,
                speechInput = speech,
                timeReference = time,
                span = span,
            )
        }

    private fun internalFormConfig(flow: Flow<ConsistentState>): Flow<ConsistentState> =
        flow.map { state ->
            state.copy(formConfig = state.context.formConfig)
        }

    private fun logicState(flow: Flow<ConsistentState>): Flow<ConsistentState> =
        flow.flatMapLatest { state ->
            flowOf(state.copy(suggestionStates = state.suggestionStates))
        }

    private fun makeInternalOutputState(flow: Flow<ConsistentState>): Flow<InternalOutputState> =
        flow.mapLatest { state ->
            runWithSpan(state.span) {
                InternalOutputState(
                    consistentState = state,
                    output = state.formAIState.output,
                )
            }
        }

    private fun nameCorrectionState(flow: Flow<ConsistentState>): Flow<ConsistentState> =
        flow.flatMapLatest { state ->
            flowOf(state.copy(suggestionStates = state.suggestionStates))
        }
}
