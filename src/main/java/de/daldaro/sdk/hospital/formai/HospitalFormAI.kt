/*
 * Turns speech text, the selected patient and form, a time reference, form configs and a manual
 * rerun trigger into one ConsistentState, after prefilling the selected generic form for the
 * patient through GenericHospitalFormLogic. That state feeds FormAIImpl, which matches and fills
 * forms with an LLM. Its results are mapped back into hospital form states, then into a throttled
 * OutputState that is held in a StateFlow. Submit and discard share a mutex: each builds a form
 * entry, hands it to createFormEntry, notifies the callbacks and clears the form session. User
 * edits pass through the generic logic into the form AI as user values.
 */
package de.daldaro.sdk.hospital.formai

import co.touchlab.kermit.Logger
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.FormMatching
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.filling.FormFilling
import de.daldaro.core.shared.forms.filling.llm.LLMFormFilling
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import de.daldaro.sdk.hospital.datamodel.InternalPatient
import de.daldaro.sdk.hospital.datamodel.UserState
import de.daldaro.sdk.hospital.logic.GenericHospitalFormLogic
import de.daldaro.sdk.hospital.logic.GenericHospitalFormLogic.Companion.getFormConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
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
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Instant
import kotlin.time.TimeSource

/**
 * Implements IndustryFormAI with OutputState as its output and UserState as its user input, and
 * runs its shared flows in parentCoroutineScope.
 */
class HospitalFormAI(
    parentCoroutineScope: CoroutineScope,
    devicePropertiesManager: DevicePropertiesManager,
    private val modelManager: ModelManager,
    userProvider: UserProvider,
    private val analytics: Analytics,
    tracer: Tracer,
    private val formSessionContext: FormSessionContext,
    private val createFormEntry: suspend (FormEntryDataV2) -> Unit,
    speechInput: Flow<String>,
    context: Flow<HospitalContext>,
    defaultFormConfigs: Flow<HospitalFormConfig>,
    private val callbacks: HospitalFormAICallbacks,
    private val prefillFormCallback: suspend InternalGenericHospitalFormConfig.(InternalPatient.Id) -> InternalGenericHospitalFormConfig,
) : IndustryFormAI<HospitalFormAI.OutputState, UserState> {
    /**
     * isSubmittable is true only when formStates holds at least one entry.
     */
    data class OutputState(
        val text: String,
        val context: HospitalContext,
        val formConfig: HospitalFormConfig,
        val formStates: List<HospitalFormState>,
        val now: LocalDateTime,
        val isSubmittable: Boolean,
    )

    /**
     * One snapshot of all inputs, so filling and output refer to the same text, context and time.
     * formStates stays null until stateWithFormStates fills it in.
     */
    data class ConsistentState(
        val text: String,
        val context: HospitalContext,
        val now: LocalDateTime,
        val lastManualRun: Instant,
        val formConfig: HospitalFormConfig,
        val internalFormConfig: Map<FormId, FormConfig.Form>,
        val formStates: List<HospitalFormState>? = null,
    )

    data class HospitalFormState(
        val value: HospitalForm,
        val isFilling: Boolean,
    )

    /**
     * A null selectedForm and NoForm are treated alike: no prefilled config and no form states.
     */
    data class HospitalContext(
        val selectedForm: HospitalFormIdentifier?,
        val selectedPatient: InternalPatient,
    )

    /**
     * SerialName fixes the serialized type discriminators as "NoForm" and "GenericForm", so
     * renaming the Kotlin classes does not change the stored form.
     */
    @Serializable
    sealed interface HospitalFormIdentifier {
        @Serializable
        @SerialName("NoForm")
        data object NoForm : HospitalFormIdentifier

        @Serializable
        @SerialName("GenericForm")
        data class GenericForm(
            val id: HospitalFormConfig.GenericForms.GenericFormId,
        ) : HospitalFormIdentifier
    }

    private val logger: Logger = logger("HospitalFormAI")

    /**
     * Becomes ConsistentState.now after conversion in the system time zone. It starts at
     * DISTANT_PAST, and reset returns it there.
     */
    private val timeReference = MutableStateFlow(Instant.DISTANT_PAST)
    /**
     * A new timestamp makes combine emit again, so the form AI gets a fresh input even when text
     * and context are unchanged. MutableStateFlow drops an update that equals the current value.
     */
    private val rerunFormAITrigger = MutableStateFlow(Instant.DISTANT_PAST)

    private val genericHospitalLogic = GenericHospitalFormLogic(
        prefillFormCallback,
        parentCoroutineScope,
        tracer,
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    private val incomingState: Flow<ConsistentState> =
        combine(speechInput, context, timeReference, defaultFormConfigs, rerunFormAITrigger) { text, hospitalContext, referenceTime, formConfig, lastManualRun ->
            // The selected generic form is prefilled for the selected patient before form filling starts
            val prefilledFormConfig: Flow<InternalGenericHospitalFormConfig?> = when (val selectedForm = hospitalContext.selectedForm) {
                // Both cases emit a single null, which leaves internalFormConfig as an empty map.
                null -> flowOf(null)
                HospitalFormIdentifier.NoForm -> flowOf(null)
                is HospitalFormIdentifier.GenericForm -> {
                    // getValue throws NoSuchElementException if the selected id is missing from
                    // the current genericForms.
                    val genericFormConfig = formConfig.genericForms.forms.getValue(selectedForm.id)
                    genericHospitalLogic.prefillForm(genericFormConfig, hospitalContext.selectedPatient.id)
                        .map { it.value }
                }
            }
            // Each prefilled config the logic emits yields a new ConsistentState. flatMapLatest
            // cancels the previous prefill flow whenever any combined input changes.
            prefilledFormConfig.map { prefilledConfig ->
                ConsistentState(
                    text = text,
                    context = hospitalContext,
                    now = referenceTime.toLocalDateTime(TimeZone.currentSystemDefault()),
                    lastManualRun = lastManualRun,
                    formConfig = formConfig,
                    internalFormConfig = prefilledConfig?.getFormConfig().orEmpty(),
                )
            }
        }.flatMapLatest { it }

    /**
     * Only one model type, LLM_FORM_FILLING, is used for filling, and finishDataCollection records
     * that same type.
     */
    private val llmFormFilling = LLMFormFilling(
        modelManager = modelManager,
        globalQuirks = listOf(),
        analytics = analytics,
        tracer = tracer,
    )
    /**
     * ConsistentState is carried as external state, so later stages read text, context and
     * formConfig from the form AI result rather than from the raw inputs.
     */
    private val formAI = FormAIImpl<ConsistentState>(
        parentCoroutineScope = parentCoroutineScope,
        formMatching = FormMatching(devicePropertiesManager, modelManager, tracer),
        formFilling = FormFilling(
            devicePropertiesManager,
            modelManager,
            tracer,
        ) { text, formConfig, focusPoints, now, _ ->
            // An instance the LLM leaves without slots is passed on as an empty slot map.
            llmFormFilling.fillFormsWithFocusPoints(
                modelType = DaldaroModelType.LLM_FORM_FILLING,
                text = text,
                formConfig = formConfig,
                focusPoints = focusPoints,
                now = now,
            ).map { forms -> forms.mapValues { (_, instances) -> instances.map { it.orEmpty() } } }
        },
        formSessionContext = formSessionContext,
        userProvider = userProvider,
        input = incomingState.map {
            // The whole ConsistentState travels as externalState, so the original inputs can be
            // read back from the form AI state. The forms are those of the prefilled generic form.
            FormAiState.Active(
                FormAIImpl.ConsistentInput(
                    formConfig = FormConfig(it.internalFormConfig),
                    speechText = it.text,
                    now = it.now,
                    span = null,
                    externalState = it,
                ),
            )
        },
        tracer = tracer,
        // Generic forms have no default values and no custom form filters.
        getDefaultValue = { _, _ -> null },
        applyCustomFormFilters = { matchings, _, _ -> matchings },
    )

    /**
     * mapLatest cancels a running getFormStates call as soon as the form AI emits a newer state.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val stateWithFormStates: Flow<FormAiState<ConsistentState>> =
        formAI.state.mapLatest { state ->
            when (state) {
                is FormAiState.Inactive -> state
                is FormAiState.Active -> {
                    val result = state.state
                    // The when adds at most one list, which is then flattened. With null or
                    // NoForm, formStates ends up empty.
                    val formStates = buildList {
                        when (val selectedForm = result.externalState.context.selectedForm) {
                            null, HospitalFormIdentifier.NoForm -> Unit
                            is HospitalFormIdentifier.GenericForm -> add(genericHospitalLogic.getFormStates(selectedForm.id, result))
                        }
                    }.flatten()
                    // Inactive states pass through unchanged. Active ones return the external
                    // state with formStates filled in.
                    FormAiState.Active(result.externalState.copy(formStates = formStates))
                }
            }
        }

    /**
     * SharingStarted.Eagerly starts collecting in parentCoroutineScope when the object is built.
     * Readers see Inactive.Idle until the first mapped state arrives.
     */
    override val outputState: StateFlow<FormAiState<OutputState>> = flow {
        val mappedOutputState: Flow<FormAiState<OutputState>> = stateWithFormStates.map { state ->
            when (state) {
                is FormAiState.Inactive -> state
                is FormAiState.Active -> {
                    // orEmpty turns a missing formStates list into an empty one, which makes the
                    // state not submittable.
                    val formStates = state.state.formStates.orEmpty()
                    FormAiState.Active(
                        OutputState(
                            text = state.state.text,
                            context = state.state.context,
                            formConfig = state.state.formConfig,
                            now = state.state.now,
                            formStates = formStates,
                            isSubmittable = formStates.isNotEmpty(),
                        ),
                    )
                }
            }
        }
        // Limits how often new output states are emitted
        val minEmissionInterval = 10.milliseconds
        // Null until the first emission, so the first value is emitted without waiting.
        var lastEmission: TimeSource.Monotonic.ValueTimeMark? = null
        mappedOutputState.collect { value ->
            val elapsed = lastEmission?.elapsedNow()
            // For example, if the last emission was 4 ms ago, the collector delays 6 ms first.
            // While it waits, upstream values are not collected.
            if (elapsed != null && elapsed < minEmissionInterval) {
                delay(minEmissionInterval - elapsed)
            }
            emit(value)
            lastEmission = TimeSource.Monotonic.markNow()
        }
    }.stateIn(
        scope = parentCoroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = FormAiState.Inactive.Idle,
    )

    /**
     * Asks the form AI for an entry with the filling model's identifier and passes it to
     * createFormEntry. Any failure propagates to the caller.
     */
    private suspend fun finishDataCollection(wasCanceled: Boolean) {
        val detectionModelType = DaldaroModelType.LLM_FORM_FILLING
        val formEntry = formAI.getFormEntry(
            wasCanceled = wasCanceled,
            modelManager = modelManager,
            formAIModelTypes = listOf(detectionModelType.identifier),
        )
        createFormEntry(formEntry)
    }

    override suspend fun start() {
        // Nothing to do
    }

    /**
     * Serializes submit and discard, so one cannot run while the other is using the form entry or
     * clearing the session.
     */
    private val submitMutex = Mutex()

    override suspend fun submit() {
        submitMutex.withLock {
            // Reads the StateFlow's current value, since first() returns at once for a StateFlow.
            val currentOutputState = outputState.first().getOrThrow()
            // Throws IllegalArgumentException when there are no form states, before any entry is
            // created.
            require(currentOutputState.isSubmittable) {
                "Current state is not submittable"
            }
            // The entry is stored before the callback. If storing throws, onSubmit is not called
            // and the session is kept.
            finishDataCollection(false)
            // now goes back to an Instant through the same system time zone that was used to
            // derive it.
            callbacks.onSubmit(currentOutputState.formStates.map { it.value }, currentOutputState.text, currentOutputState.now.toInstant(TimeZone.currentSystemDefault()))
            formSessionContext.clearFormSession()
        }
    }

    override suspend fun discard() {
        submitMutex.withLock {
            try {
                // Passing true marks the entry as canceled.
                finishDataCollection(true)
            } catch (ex: Throwable) {
                // Cancellation is rethrown so that coroutine cancellation still works. Any other
                // error is only logged, and the discard carries on.
                ex.rethrowCancellationException()
                analytics.logIfFailure(
                    ex.withContext(
                        "Ignore error in finishDataCollection",
                    ),
                )
            }
            // Runs even when creating the entry failed.
            callbacks.onDiscard()
            formSessionContext.clearFormSession()
        }
    }

    override suspend fun updateUserState(userState: UserState) {
        when (userState) {
            is UserState.GenericForm -> {
                genericHospitalLogic.setUserState(userState) { formId, slotId, value ->
                    if (value != null) {
                        // Null values are skipped, and each value goes into instance 0 of the
                        // form.
                        formAI.setUserValue(formId, 0, slotId, value)
                    }
                }
            }
        }
    }

    fun setTimeReference(timestamp: Instant) {
        timeReference.update { timestamp }
    }

    /**
     * Only the time reference returns to DISTANT_PAST. Text, context and configs come from their
     * flows and are left as they are.
     */
    override fun reset() {
        setTimeReference(Instant.DISTANT_PAST)
    }

    /**
     * Sets the trigger to the current time to force a new ConsistentState and a new form AI run.
     */
    fun manuallyRerunFormAI() {
        rerunFormAITrigger.update { Clock.System.now() }
    }
}
