/*
 * Decides once, from a form AI's output, the recording flag and speech results, whether a lone
 * simple-intent form should be submitted on its own, and exposes progress as a serializable State
 * flow. start() launches run() under a mutex, first cancelling and joining any earlier job.
 * reset() cancels the job and puts the state back to Pending. run() folds the three input flows
 * into a three-way verdict: null means keep waiting, false means no, true means submit. It
 * collects until the verdict is not null, calling submit at most once per run.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import de.daldaro.core.shared.util.stateOrNull
import de.daldaro.core.shared.util.logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class SeniorCareFormAIAutoSubmit(
    private val analytics: Analytics,
    private val formAI: SeniorCareFormAI,
    private val isRecording: Flow<Boolean>,
    private val speechText: Flow<FlowState<ProcessedResult>>,
    private val submit: suspend () -> Unit,
    private val coroutineScope: CoroutineScope,
) {
    private val logger = logger("SeniorCareFormAIAutoSubmit")
    /**
     * Starts as Pending; it is written only by the takeWhile predicate in run() and by reset().
     */
    private val _state = MutableStateFlow<State>(State.Pending)
    val state = _state.asStateFlow()

    /**
     * Read and written only while holding mutex, so start() and reset() never race on the current
     * run.
     */
    private var job: Job? = null
    private val mutex = Mutex()

    /**
     * The SerialName values act as type discriminators. A run moves from Pending to
     * NotAutoSubmittable, or to AutoSubmitting and then AutoSubmitted or FailedAutoSubmit.
     */
    @Serializable
    sealed class State {
        @Serializable
        @SerialName("pending")
        data object Pending : State()

        @Serializable
        @SerialName("auto-submitting")
        data class AutoSubmitting(val intent: String) : State()

        @Serializable
        @SerialName("auto-submitted")
        data object AutoSubmitted : State()

        @Serializable
        @SerialName("not-auto-submittable")
        data object NotAutoSubmittable : State()

        @Serializable
        @SerialName("failed-auto-submit")
        data object FailedAutoSubmit : State()
    }

    private suspend fun run() = coroutineScope {
        // Emits false until the recording flag has changed and recording has stopped, then true
        val hasRecorded: StateFlow<Boolean> = channelFlow {
            // Sending false first gives combine a value right away, so the verdict can be reached
            // before any recording ends.
            send(false)

            // drop(1) skips the flag's current value, so only a later change counts. For example,
            // false, true, false is seen as true, false, and the second false matches. A flag that
            // starts false and never changes leaves hasRecorded false.
            isRecording.distinctUntilChanged()
                .drop(1)
                .first { !it }

            send(true)
        }.stateIn(this)

        // combine emits whenever any of the three inputs emits, once all three have emitted at
        // least once.
        val isCandidateIntentAutoSubmittable = combine(
            formAI.outputState,
            hasRecorded,
            speechText,
        ) { formAiState, hasRecorded, speechText ->
            val formState = when (formAiState) {
                is FormAiState.Inactive -> null
                is FormAiState.Active -> formAiState.state
            }
            val speechResult = speechText.stateOrNull

            // singleOrNull yields null for zero or several form states, so a candidate exists only
            // when there is exactly one form and it is an ActionSimpleIntentForm.
            val candidate = formState
                ?.formStates
                ?.singleOrNull()
                ?.let { formState ->
                    when (val value = formState.value) {
                        is SeniorCareForm.ActionSimpleIntentForm -> CandidateIntent(
                            isFilling = formState.isFilling,
                            isSubmittable = formState.formValidation.isValid,
                            intent = value.intent,
                        )

                        else -> null
                    }
                }

            // The first matching branch wins, so order matters. A null value keeps waiting, and
            // each false value ends the run.
            val result = when {
                formState == null -> Result(
                    value = null,
                    reason = "formAIState is null",
                )

                formState.hasPredefinedForms -> Result(
                    value = false,
                    reason = "has predefined forms",
                )

                !formState.canBeSimpleIntentSpeech -> Result(
                    value = false,
                    reason = "can't be simple intent",
                )

                // Once recording has stopped and the complete speech result has empty final text,
                // nothing was said. This check comes before "no forms yet" so that the run stops
                // instead of waiting.
                hasRecorded &&
                        speechResult != null &&
                        speechResult.isComplete &&
                        speechResult.final.isEmpty() -> Result(
                    value = false,
                    reason = "no speech result after record",
                )

                formState.formStates.isEmpty() -> Result(
                    value = null,
                    reason = "no forms yet",
                )

                formState.isDirty -> Result(
                    value = null,
                    reason = "formAIState is dirty",
                )

                candidate == null -> Result(
                    value = false,
                    reason = "no candidate intent",
                )

                candidate.isFilling -> Result(
                    value = null,
                    reason = "candidate intent is filling",
                )

                candidate.intent == null -> Result(
                    value = false,
                    reason = "candidate intent is null",
                )

                // getValue throws if the intent is not a key in intentOptions, and that exception
                // leaves run() through collect.
                !formState.formConfig.action.simpleIntent.intentOptions.getValue(candidate.intent).isAutoSubmittable -> Result(
                    value = false,
                    reason = "candidate intent is not auto submittable"
                )

                !candidate.isSubmittable -> Result(
                    value = false,
                    reason = "candidate intent is not submittable",
                )

                else -> Result(
                    value = true,
                    reason = "candidate intent is auto submittable",
                )
            }

            logger.d { "isCandidateIntentAutoSubmittable: $result" }
            // Pairs the verdict with the intent so that the predicate below can set AutoSubmitting
            // with it.
            result.value to candidate?.intent
        }.takeWhile { (autoSubmittable, intent) ->
            // Keep waiting while undecided, stop once a decision was made
            when (autoSubmittable) {
                null -> true
                false -> {
                    _state.value = State.NotAutoSubmittable
                    false
                }
                true -> {
                    if (intent != null) {
                        _state.value = State.AutoSubmitting(intent)
                        // submit runs inside the predicate, so collection suspends until it
                        // returns. CancellationException is rethrown so that reset() and start()
                        // can still cancel a run that is submitting.
                        try {
                            submit()
                            _state.value = State.AutoSubmitted
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            logger.e(e) { "Auto submit failed" }
                            _state.value = State.FailedAutoSubmit
                        }
                    }
                    false
                }
            }
        }

        // collect is only there to drive the chain; emissions stop once the predicate returns
        // false.
        isCandidateIntentAutoSubmittable.collect()
    }

    data class CandidateIntent(
        val isFilling: Boolean,
        val isSubmittable: Boolean,
        val intent: String?,
    )

    /**
     * reason is used only in the debug log; value carries the null, false or true verdict.
     */
    data class Result(
        val reason: String,
        val value: Boolean?,
    )

    /**
     * Asynchronous: returns before the job is cancelled and before the state is back to Pending.
     * It queues on the mutex before returning, so a later start() runs after it.
     */
    fun reset() {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            mutex.withLock {
                job?.cancelAndJoin()
                job = null
                // The state is set only after cancelAndJoin, so the old job cannot write a state
                // after Pending.
                _state.update { State.Pending }
            }
        }
    }

    suspend fun start() {
        mutex.withLock {
            // The old job is cancelled here, but the state is not reset, so its last state stays
            // until the new run writes one.
            if (job != null) {
                logger.w { "start() called while already running" }
                job?.cancelAndJoin()
            }

            // start() returns once the job is launched, without waiting for the verdict.
            job = coroutineScope.launch {
                run()
            }
        }
    }
}
