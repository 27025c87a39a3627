/*
 * Decides whether a hospital form filled in by the speech AI should be submitted without user
 * action, and submits it at most once per run. start() launches a run in the injected scope under
 * a mutex, and reset() cancels that run and returns the state to Pending. Each run combines the AI
 * output, whether a recording has stopped, and the speech result into a three-way decision. Null
 * keeps waiting, false ends the run as NotAutoSubmittable, and true calls submit and ends it.
 * Callers watch progress through the state flow.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import de.daldaro.core.shared.util.stateOrNull
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HospitalFormAIAutoSubmit(
    private val analytics: Analytics,
    private val formAI: HospitalFormAI,
    private val isRecording: Flow<Boolean>,
    private val speechText: Flow<FlowState<ProcessedResult>>,
    private val submit: suspend () -> Unit,
    private val coroutineScope: CoroutineScope,
) {
    private val logger = logger("HospitalFormAIAutoSubmit")
    /**
     * Only run() and reset() write this state. It stays Pending until a run reaches a decision.
     */
    private val _state = MutableStateFlow<State>(State.Pending)
    val state = _state.asStateFlow()
    private val mutex = Mutex()
    /**
     * The job is read and written only while the mutex is held, so start() and reset() never see
     * it half replaced.
     */
    private var job: Job? = null

    /**
     * AutoSubmit logic.
     *
     * Only a single simple intent form whose intent is auto submittable is considered for auto submit,
     * and it is submitted once it is not filling and valid.
     */
    private suspend fun run() = coroutineScope {
        // Emits false, then true once a recording has stopped.
        val hasRecorded = channelFlow {
            // Seeding false lets stateIn below return at once, instead of waiting for a recording
            // to finish.
            send(false)
            // drop(1) skips the recording flag's current value, so only a real change counts. For
            // example, false, true, false completes on the second false, while a lone initial
            // false does not.
            isRecording
                .distinctUntilChanged()
                .drop(1)
                .first { recording -> !recording }
            send(true)
        }.stateIn(this)

        // combine emits only after all three flows have produced a value, and then again on each
        // change of any one of them.
        combine(formAI.outputState, hasRecorded, speechText) { formAIOutputState, hasRecorded, speechText ->
            val formAIState = (formAIOutputState as? FormAiState.Active)?.state
            val finalSpeechState = speechText.stateOrNull

            val singleForm = formAIState?.formStates?.singleOrNull()
            val singleFormValue = singleForm?.value as? HospitalForm.ActionSimpleIntentForm

            val candidateIntent = if (singleForm != null && singleFormValue != null) {
                CandidateIntent(
                    isFilling = singleForm.isFilling,
                    isSubmittable = singleForm.validation.isValid,
                    intent = singleFormValue.intent,
                )
            } else null

            // The first matching branch wins, so order matters. An empty final speech after
            // recording gives false even when no forms exist yet, and a dirty state keeps waiting
            // before the candidate checks run.
            val result = when {
                formAIState == null -> Result("formAIState is null", null)
                formAIState.predefinedFormsAvailable -> Result("has predefined forms", false)
                !formAIState.canBeSimpleIntentSpeech -> Result("can't be simple intent", false)
                // This needs a finished recording and a completed speech result whose final text
                // is empty.
                hasRecorded && finalSpeechState != null && finalSpeechState.isComplete && finalSpeechState.final.isEmpty() -> Result(
                    "no speech result after record",
                    false
                )
                formAIState.formStates.isEmpty() -> Result("no forms yet", null)
                formAIState.isDirty -> Result("formAIState is dirty", null)
                candidateIntent == null -> Result("no candidate intent", false)
                candidateIntent.isFilling -> Result("candidate intent is filling", null)
                candidateIntent.intent == null -> Result("candidate intent is null", false)
                // The intent is looked up in the form config's intent options to read its
                // auto-submit flag.
                !formAIState.formConfig.action.simpleIntent.intentOptions.getValue(candidateIntent.intent).isAutoSubmittable -> Result(
                    "candidate intent is not auto submittable",
                    false
                )
                !candidateIntent.isSubmittable -> Result("candidate intent is not submittable", false)
                else -> Result("candidate intent is auto submittable", true)
            }
            logger.d { "isCandidateIntentAutoSubmittable: $result" }

            // Only the decision and the intent are passed on, and the reason text is used just for
            // logging.
            result.value to candidateIntent?.intent
        }
            .takeWhile { (result, intent) ->
                when {
                    // True is reached only in the last branch, after candidateIntent and its
                    // intent were checked non-null, so the !! below holds.
                    result == true -> {
                        _state.update { State.AutoSubmitting(intent!!) }
                        try {
                            submit()
                            _state.update { State.AutoSubmitted }
                        } catch (t: Throwable) {
                            // Cancellation from reset() or start() must end the run, rather than
                            // be recorded as a failed submit.
                            t.rethrowCancellationException()
                            analytics.logIfFailure(t.withContext("Hospital Form AI auto submit failed"))
                            _state.update { State.FailedAutoSubmit }
                        }
                        // Returning false stops the collection, so submit() is called at most once
                        // per run.
                        false
                    }
                    result == false -> {
                        _state.update { State.NotAutoSubmittable }
                        false
                    }
                    else -> {
                        _state.update { State.Pending }
                        // An undecided result keeps collecting, so a later emission can still
                        // decide.
                        true
                    }
                }
            }
            .collect()
    }

    fun reset() {
        // Runs asynchronously, but queues on the mutex before returning, so a later start() runs
        // after it. The state becomes Pending only after the running job has finished,
        // so a cancelled run cannot overwrite it afterwards.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            mutex.withLock {
                job?.cancelAndJoin()
                job = null
                _state.update { State.Pending }
            }
        }
    }

    /**
     * This suspends only until the mutex is free, and it returns without waiting for the new run.
     * Any previous run is cancelled and joined first, so two runs never overlap.
     */
    suspend fun start() {
        mutex.withLock {
            if (job != null) {
                logger.w { "start() called while already running" }
                job?.cancelAndJoin()
            }
            job = coroutineScope.launch {
                run()
            }
        }
    }

    /**
     * This is built only when exactly one form state exists and its value is a simple intent form.
     */
    data class CandidateIntent(
        val isFilling: Boolean,
        val isSubmittable: Boolean,
        val intent: String?,
    )

    /**
     * A null value means that no decision is possible yet.
     */
    data class Result(
        val reason: String,
        val value: Boolean?
    )

    /**
     * Pending means waiting. The other states are what a run ends in, or what it is doing while
     * submit() is in progress.
     */
    sealed class State {
        data object Pending : State()
        data object NotAutoSubmittable : State()
        data class AutoSubmitting(val intent: String) : State()
        data object AutoSubmitted : State()
        data object FailedAutoSubmit : State()
    }
}
