package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.logic.ActionLogic
import de.daldaro.core.shared.forms.hospital.logic.CareReportLogic
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class HospitalFormAI(
    private val hospitalFormAIAnalytics: HospitalFormAIAnalytics,
    llmConfigRepository: LlmConfigRepository,
    llmSuggestionRepository: LlmSuggestionRepository,
    patientContextRepository: PatientContextRepository,
    speechRecognizer: SpeechRecognizer,
    userActionContextRepository: UserActionContextRepository,
    private val tracer: Tracer,
    private val formSessionContext: FormSessionContext,
    private val callbacks: HospitalFormAICallbacks,
    private val clock: Clock,
) : IndustryFormAI<OutputState, UpdateUserState> {

    private val snapshotTimestamp = MutableStateFlow(clock.now())

    private val timeReference = MutableStateFlow<Instant?>(null)

    private val spanState = MutableStateFlow<Span?>(null)

    private val actionLogic = ActionLogic(userActionContextRepository, snapshotTimestamp)

    private val careReportLogic =
        CareReportLogic(
            llmSuggestionRepository,
            llmConfigRepository,
            patientContextRepository,
            speechRecognizer,
            actionLogic,
        )

    private val overrideSelectedPatientId = MutableStateFlow<String?>(null)

    private val userFormFilters =
        MutableStateFlow<Map<FormIdentifier, UserFormFilter>>(emptyMap())

    private val lastActiveState = MutableStateFlow<InternalOutputState?>(null)

    /** Combines states into an [OutputState]. */
    override val outputState: Flow<FormAiState<OutputState>> =
        combine<_, OutputState?>(
            flows =
                arrayOf(
                    snapshotTimestamp,
                    clock.everyMinute(),
                    overrideSelectedPatientId,
                    careReportLogic.reportInputState,
                    actionLogic.actionsState,
                    careReportLogic.overrideSelectedSuggestions,
                    careReportLogic.overrideFocusSelectedSuggestion,
                    careReportLogic.reportApplied,
                    userFormFilters,
                    lastActiveState,
                ),
        ) { processResults(it) }
            .filterNotNull()
            .map {
                if (it.isLoading) {
                    FormAiState.Loading
                } else {
                    FormAiState.Ready(it)
                }
            }

    fun setSelectedPatientId(patientId: String?) {
        // Actions are reset only when the patient really changes; setting the same id again keeps
        // them.
        if (overrideSelectedPatientId.value != patientId) {
            actionLogic.reset()
        }
        overrideSelectedPatientId.update { patientId }
        // Events are dropped while no span exists, that is, before start.
        spanState.value?.addEvent(name = "setSelectedPatientId", mapOf("patientId" to (patientId ?: "-")))
    }

    /** Sets the timestamp that the date related items on the form will be based on. */
    fun setTimeReference(timestamp: Instant) {
        timeReference.update { timestamp }
        spanState.value?.addEvent(name = "setTimeReference", emptyMap())
    }

    /**
     * Sets a filter for the given form.
     *
     * @param formIdentifier Identifies the form the filter is set for.
     * @param filter The new filter for this form.
     */
    suspend fun setUserFormFilter(formIdentifier: FormIdentifier, filter: UserFormFilter) {
        // Replaces any earlier filter for this form and keeps the filters of other forms.
        userFormFilters.update { it + (formIdentifier to filter) }
        spanState.value?.addEvent(
            name = "setUserFormFilter",
            mapOf(
                "formIdentifier" to formIdentifier.toString(),
                "filter" to filter.toString(),
            ),
        )
    }

    override suspend fun start() {
        // Clears the state left by an earlier run so it does not feed the new output.
        lastActiveState.update { null }
        val existingSession = formSessionContext.formSession
        hospitalFormAIAnalytics.startFormSession(formSessionID = existingSession.id)
        spanState.value =
            tracer
                .spanBuilder("HospitalFormAI")
                .let { builder -> existingSession.span?.let { builder.setParent(it) } ?: builder }
                .startSpan()
    }

    override suspend fun submit() {
        // The lock is taken before the try, so the finally only unlocks a mutex this call actually
        // holds. A second concurrent submit waits here, then reads the state afresh and checks it
        // again.
        submitMutex.lock()
        try {
            // Waits for the first combined state that processResults did not drop as null.
            val state = outputState.first().getOrThrow()
            // Throws IllegalArgumentException; the finally still releases the mutex.
            require(state.isSubmittable) { "Current state is not submittable" }

            finishDataCollection(wasCanceled = false)

            // If onSubmit throws, onSessionEnd and clearFormSession are skipped and the form
            // session stays set.
            callbacks.onSubmit(
                formStates = state.formStates.map { it.value },
                formConfig = state.formConfig,
                selectedPatientID = state.selectedPatientId,
                referenceTime = state.now.toInstant(TimeZone.currentSystemDefault()),
            )

            careReportLogic.onSessionEnd()

            formSessionContext.clearFormSession()
        } finally {
            submitMutex.unlock()
        }
    }

    fun updateInput() {
        // A new timestamp makes the combined output recompute and is also seen by ActionLogic.
        snapshotTimestamp.update { clock.now() }
        spanState.value?.addEvent(name = "updateInput", emptyMap())
    }

    /** A way to serialize access to [submit] to protect against multiple submissions of the form */
    private val submitMutex = Mutex()
}
