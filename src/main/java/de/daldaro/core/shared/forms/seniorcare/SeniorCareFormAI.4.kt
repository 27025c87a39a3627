package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.forms.FormAIImpl
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

public class SeniorCareFormAI internal constructor(
    private val seniorCareFormAIAnalytics: SeniorCareFormAIAnalytics,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val formSessionContext: FormSessionContext,
    private val callbacks: SeniorCareFormAICallbacks,
    private val clock: Clock,
    private val timeReference: MutableStateFlow<Instant>,
    private val rerunFormAITrigger: MutableStateFlow<Instant>,
    private val spanState: MutableStateFlow<Span?>,
    private val overrideSelectedResidentId: MutableStateFlow<String?>,
    private val snapshotTimestamp: MutableStateFlow<Instant>,
    private val userFormFilters: MutableStateFlow<Map<FormIdentifier, UserFormFilter>>,
    private val formAI: FormAIImpl<ConsistentState>,
    private val extraUserState: UserStateManagement<ExtraValue>,
    private val outputState: Flow<FormAiState<OutputState>>,
    private val submitMutex: Mutex,
) : IndustryFormAI<OutputState, UpdateUserState> {
    override fun getOutputState(): Flow<FormAiState<OutputState>> = outputState

    override suspend fun start() {
        val formSession = formSessionContext.getFormSession()
        seniorCareFormAIAnalytics.startFormSession(formSession.id)
        spanState.value =
            tracer
                .spanBuilder("SeniorCareFormAI")
                .let { spanBuilder ->
                    formSession.span?.let {
                        // Without a form session span, the new span has no parent.
                        spanBuilder.setParent(it)
                    } ?: spanBuilder
                }.startSpan()
    }

    fun updateInput() {
        // A fresh timestamp makes the StateFlow value change, since StateFlow does not emit a
        // value equal to the current one.
        snapshotTimestamp.update { clock.now() }
        spanState.value?.addEvent("updateInput", mapOf())
    }

    override suspend fun submit() {
        // Submit and discard share this lock, so they never run concurrently and the session is
        // ended and cleared only once per call.
        submitMutex.withLock {
            val state = runCatching { getOutputState().first().getOrThrow() }
                .getOrRethrowWithContext("Getting output state for submit failed")
            // Throws before anything is finished, so a rejected submit leaves the session open.
            if (!state.isSubmittable) {
                throw IllegalArgumentException("Current state is not submittable")
            }
            // Data collection is finished before the submit callback runs; the form session is
            // cleared last.
            finishDataCollection(wasCanceled = false)
            callbacks.onSubmit(
                state.formStates.map { it.value },
                state.formConfig,
                state.selectedResidentId,
                state.now.toInstant(TimeZone.currentSystemDefault()),
            )
            onSessionEnd()
            formSessionContext.clearFormSession()
        }
    }

    override suspend fun discard() {
        submitMutex.withLock {
            // A failure while finishing is only logged so that discarding still completes.
            runCatching { finishDataCollection(wasCanceled = true) }.onFailure {
                // runCatching also catches coroutine cancellation, so it is rethrown here instead
                // of being logged and ignored.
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
        // A fresh timestamp makes the StateFlow value change, since StateFlow does not emit a
        // value equal to the current one.
        rerunFormAITrigger.update { clock.now() }
        spanState.value?.addEvent("manuallyRerunFormAI", mapOf())
    }

    public fun setSelectedResidentId(residentId: String?) {
        overrideSelectedResidentId.update { residentId }
        // Span attributes are strings, so a cleared selection is recorded as "-".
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
        // Replaces any earlier filter for the same form identifier.
        userFormFilters.update { it + (formIdentifier to filter) }
        spanState.value?.addEvent(
            "setUserFormFilter",
            mapOf("formIdentifier" to formIdentifier.toString(), "filter" to filter.toString()),
        )
    }

    override fun reset() {
        formAI.reset()
        seniorCareFormAIAnalytics.reset()
        extraUserState.reset()
        // Goes through setTimeReference, so a reset also records that span event.
        setTimeReference(Instant.DISTANT_PAST)
        userFormFilters.update { emptyMap() }
        overrideSelectedResidentId.update { null }
    }
}
