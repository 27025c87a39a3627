package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.data.form.FormEntryFactory
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.getFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.seniorcare.logic.CareReportLogic
import de.daldaro.core.shared.forms.seniorcare.logic.anonymizeGroupOfferingForms
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.runWithSpan
import de.daldaro.core.shared.util.UpdateCache
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.datetime.LocalDateTime

class SeniorCareFormAI(
    private val modelManager: ModelManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val seniorCareFormAIAnalytics: SeniorCareFormAIAnalytics,
    private val tracer: Tracer,
    private val formEntryFactory: FormEntryFactory,
) : IndustryFormAI<SeniorCareFormAI.OutputState, UpdateUserState> {

    private val speechInput: Flow<SpeechInput>
    private val timeReference: MutableStateFlow<Instant>
    private val rerunFormAITrigger: MutableStateFlow<Instant>
    private val spanState: MutableStateFlow<Span?>
    private val inputSnapshot: Flow<SnapshotState>
    private val matchedFormTypesForFormConfigCallback: MutableStateFlow<List<SeniorCareFormTypeIdentifier>>
    private val assessmentFormLogic: AssessmentFormLogic
    private val careReportLogic: CareReportLogic
    private val formAI: FormAIImpl<ConsistentState>
    private val extraUserState: UserStateManagement<ExtraValue>
    private val internalOutputState: StateFlow<FormAiState<InternalOutputState>>

    /**
     * internalFormConfig must be set by an earlier stage, or the assertion throws. resident is
     * null when no resident is selected or the id matches none.
     */
    private fun combinedState(state: FormAI.ConsistentResult<ConsistentState>): Flow<ConsistentState> {
        val selectedResidentId = state.externalState.selectedResidentId
        val resident = state.externalState.residents.find { it.id == selectedResidentId }
        val extraFormStates =
            extraUserState.state(
                InternalFormConfig.toExtraFormConfig(
                    state.externalState.internalFormConfig!!,
                    state.text,
                    resident,
                ),
                state.formMatchingResults,
            )
        return extraFormStates.map { extraStates ->
            state.externalState.copy(formAIState = state, extraStates = extraStates)
        }
    }

    private fun dirtyStates(state: Flow<ConsistentState>): Flow<ConsistentState> {
        // mapLatest drops an unfinished dirty-form computation once a newer state arrives.
        return state.mapLatest { newState ->
            newState.span.runWithSpan {
                // The dirty form ids are computed inside the state's span, so that work is
                // attributed to the current session's trace.
                val dirtyFormIds = setNextRoundState(newState)
                newState.copy(dirtyFormIds = dirtyFormIds)
            }
        }
    }

    /**
     * Both device properties default to true when unset. The analytics call and the span cleanup
     * run even when entry collection is disabled.
     */
    private suspend fun finishDataCollection(wasCanceled: Boolean) {
        val isEnabled =
            devicePropertiesManager.getBooleanDeviceProperty(
                "SENIOR_CARE_FORM_ENTRY_COLLECTION_ENABLED",
                true,
            )
        val anonymize =
            devicePropertiesManager.getBooleanDeviceProperty(
                "IS_RAW_FORM_ENTRY_ANONYMIZATION_ENABLED",
                true,
            )

        val measures =
            listOf(
                DaldaroModelType.SIMILARITY,
                DaldaroModelType.QA,
                DaldaroModelType.TOPIC_CLASSIFICATION,
            )
        // The "measureFilter" form is dropped before anonymization and storage, so it never
        // reaches the stored entry or the analytics.
        val formEntry = formAI.getFormEntry(wasCanceled, modelManager, measures).let {
            it.copy(forms = it.forms.mapNotNull { (k, v) ->
                if(k != "measureFilter"){
                    k to v
                } else {
                    null
                }
            }.toMap())
        }.let {
            it.copy(forms = if (anonymize) {
                anonymizeGroupOfferingForms(it.forms)
            } else {
                it.forms
            })
        }

        if (isEnabled) {
            formEntryFactory.createV2(formEntry)
        }

        // formAIState and suggestionStates must already be set on the current output, or the
        // non-null assertions throw.
        with(getOrThrow(internalOutputState.value).consistentState) {
            seniorCareFormAIAnalytics.finishFormSession(
                wasCanceled,
                formAIState!!,
                suggestionStates!!,
                context,
                formEntry,
            )
        }

        // The span is ended before it is cleared. Clearing spanState also makes incomingState emit
        // again with a null span.
        spanState.value?.run { end() }
        spanState.value = null
    }

    private fun formFillingFlow(
        texts: List<String>,
        formConfig: FormConfig,
        formResults: Map<FormId, *>,
        time: LocalDateTime,
        state: ConsistentState,
    ): Flow<ConsistentState> {
        // The flow emits exactly one state inside its own span, and text.size records how many
        // texts went in.
        return tracer.flowWithSpan(
            "seniorCareFormFilling",
            { builder -> builder.setAttribute("text.size", texts.size) },
        ) {
            emit(state.copy(texts = texts, formConfig = formConfig, formResults = formResults, time = time))
        }
    }

    /**
     * A new state cancels the extra-state flow of the previous one, so results for an outdated
     * resident or text are not emitted.
     */
    private fun formConfigForResidentState(state: Flow<ConsistentState>): Flow<ConsistentState> {
        return state.flatMapLatest { newState ->
            combinedState(newState.formAIState!!)
        }
    }

    private fun formStates(state: Flow<ConsistentState>): Flow<ConsistentState> =
        state.flatMapLatest { newState ->
            streamFormStates(newState)
        }

    /**
     * With enforcement the first id wins even if several are selected. Without it, an id is
     * returned only for exactly one entry, so ["a", "b"] gives null. An empty list gives null
     * either way.
     */
    private fun List<String>.getSelectedResidentId(
        enforceResidentSelection: Boolean,
    ): String? {
        return if (enforceResidentSelection) {
            firstOrNull()
        } else {
            singleOrNull()
        }
    }

    /**
     * combine emits nothing until each of the five flows has emitted once. The rerunFormAITrigger
     * value is ignored: a new Instant only forces a fresh ConsistentState, and setting the same
     * Instant again does not, since a MutableStateFlow skips equal values.
     */
    private fun incomingState(context: SeniorCareContext): Flow<ConsistentState> =
        combine(
            inputSnapshot,
            speechInput,
            timeReference,
            rerunFormAITrigger,
            spanState,
        ) { snapshot, input, time, _, span ->
            ConsistentState(
                context = context,
                snapshot = snapshot,
                speechInput = input,
                timeReference = time,
                span = span,
            )
        }

    private fun logicState(state: Flow<ConsistentState>): Flow<ConsistentState> {
        return state.flatMapLatest { newState ->
            applyLogic(newState)
        }
    }

    private fun internalFormConfig(state: Flow<ConsistentState>): Flow<ConsistentState> =
        state.map {
            it.copy(internalFormConfig = it.context.internalFormConfig)
        }

    private fun makeInternalOutputState(state: Flow<ConsistentState>): Flow<InternalOutputState> {
        return state.mapLatest { newState ->
            newState.span.runWithSpan {
                InternalOutputState(newState)
            }
        }
    }

    private fun nameCorrectionState(state: Flow<ConsistentState>): Flow<ConsistentState> {
        return state.flatMapLatest { newState ->
            nameCorrectedState(newState)
        }
    }

    private fun onSessionEnd() {
        assessmentFormLogic.onSessionEnd()
        careReportLogic.onSessionEnd()
    }

    /**
     * The feature defaults to off, and then nothing is published and false is returned. Otherwise
     * it publishes each form type once, even if several forms share it.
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
                state.formStates!!.map { it.value.getFormTypeIdentifier() }.distinct()
            )
    }

    private companion object {
        // Keeps the cached output while it is dirty, keeps errors and drops everything else.
        private fun internalOutputStateUpdate(
            state: FormAiState<InternalOutputState>,
        ): UpdateCache<FormAiState<InternalOutputState>> =
            when (state) {
                is FormAiState.Active -> {
                    if (state.state.output.isDirty) (UpdateCache.Keep()) else (UpdateCache.Clear())
                }

                is FormAiState.Inactive.Idle -> UpdateCache.Clear()

                is FormAiState.Inactive.Error -> UpdateCache.Set(state)
            }

        /**
         * True only for an active state whose output is dirty. Idle and error states never count
         * as dirty.
         */
        private fun isInternalOutputDirty(state: FormAiState<InternalOutputState>) =
            state is FormAiState.Active && state.state.output.isDirty
    }
}
