/*
 * Links a speech session to the senior-care form AI. A recording flag drives the audio input, and
 * the session's transcripts are post-processed against the residents. The result is fed to the
 * form AI as its speech input, while auto-submit and session analytics watch the same transcript
 * and recording flows. Everything runs in one child coroutine scope. Three state flows that
 * control error display are shared by the transcript watcher and submit(), and reset() clears them
 * all. start() must run before a session is used, and both submit and discard finish by resetting
 * the form AI, the speech session and those flags.
 */
package de.daldaro.core.mobile.forms.seniorcare

import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessorProvider
import de.daldaro.core.mobile.speech.controller.amplitudeWhenRecording
import de.daldaro.core.mobile.speech.controller.speechButtonDebounce
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.recordWhen
import de.daldaro.core.mobile.speech.session.HighLevelSpeechSessionFactory
import de.daldaro.core.mobile.util.E2ETestManager
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProvider
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.data.form.FormEntryFactory
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.forms.analytics.FormSessionAnalytics
import de.daldaro.core.shared.forms.analytics.FormSessionSource
import de.daldaro.core.shared.forms.analytics.FormSessionSpeechAnalytics
import de.daldaro.core.shared.forms.analytics.seniorcare.SeniorCareFormAIAnalyticsImpl
import de.daldaro.core.shared.forms.analytics.seniorcare.logAddAssessment
import de.daldaro.core.shared.forms.promptconfig.PromptConfigurationProvider
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAIAutoSubmit
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAICallbacks
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.forms.session.withAdditionalLabels
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.FlowState
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.mapState
import de.daldaro.core.shared.util.mapToState
import de.daldaro.core.shared.util.stateOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import de.daldaro.core.mobile.speech.asr.postprocessors.seniorcare.HighLevelSeniorCareSpeechPostProcessor
import de.daldaro.core.mobile.speech.asr.postprocessors.seniorcare.toPersons
import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.tokenization.PreTokenizer
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.TimeZone
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.measureTimedValue

/**
 * Wires its collaborators at construction. onErrorReported is called from onReportError, and
 * validateOnSubmit is called from submit() to produce a blocking message or null.
 */
class SeniorCareSpeechAndFormAI(
    modelManager: ModelManager,
    devicePropertiesManager: DevicePropertiesManager,
    highLevelHealthCareSpeechPostProcessorProvider: HighLevelHealthCareSpeechPostProcessorProvider,
    persistentConfig: PersistentConfig,
    audioInputManager: AudioInputManager,
    userProvider: UserProvider,
    tracer: Tracer,
    private val analytics: Analytics,
    userAnalytics: UserAnalytics,
    private val formSessionContext: FormSessionContext,
    formEntryFactory: FormEntryFactory,
    e2eTestManager: E2ETestManager,
    data: SeniorCareFormAI.Data,
    context: Flow<FormAiState<SeniorCareFormAI.SeniorCareContext>>,
    callbacks: SeniorCareFormAICallbacks,
    modelPersonDetectionProvider: ModelPersonDetectionProvider,
    nameSpeechPersonDetectionProvider: NameSpeechPersonDetectionProvider,
    promptConfigurationProvider: PromptConfigurationProvider,
    private val clock: Clock,
    timeZone: TimeZone,
    highLevelSpeechSessionFactory: HighLevelSpeechSessionFactory,
    private val onErrorReported: suspend (formSessionId: String?, reason: String?) -> Unit,
    private val validateOnSubmit: suspend (List<SeniorCareForm>, selectedResidentId: String?) -> String?,
) {
    /**
     * Every flow and child component below is launched or shared in this scope.
     */
    private val lifecycleScope: CoroutineScope = sharedCoroutineScope.createChildScope()
    private val logger: Logger = logger("SeniorCareSpeechAndFormAI")

    /**
     * Set to true by a complete, non-empty transcript or by a submit whose output is not
     * submittable. It is cleared only by reset().
     */
    internal val forceShowError = MutableStateFlow(false)
    /**
     * Raised only when submit() finds the output not submittable.
     */
    internal val showErrorModal = MutableStateFlow(false)
    /**
     * Holds the last message returned by validateOnSubmit, or null once validation passes or after
     * reset().
     */
    internal val externalSubmitValidation = MutableStateFlow<String?>(null)

    /**
     * Raw flag written by startListening and stopListening. Every consumer reads the debounced
     * isRecording instead.
     */
    private val _isRecording = MutableStateFlow(false)
    val isRecording: Flow<Boolean> = _isRecording.speechButtonDebounce(lifecycleScope)
    val amplitude: Flow<Int> = audioInputManager.amplitudeWhenRecording(
        e2eTestManager = e2eTestManager,
        isRecording = isRecording,
        lifecycleScope = lifecycleScope,
    )

    /**
     * The session gets the form session's context with two extra recording labels. It records
     * audio only while the debounced isRecording is true.
     */
    internal val speechSession: HighLevelSpeechSession = highLevelSpeechSessionFactory.create(
        parentCoroutineScope = lifecycleScope,
        formSessionContext = formSessionContext
            .withAdditionalLabels(
                mapOf(
                    "recordings/used-for" to "general-speech",
                    "recordings/inputmethod" to "speech-modal",
                ),
            ),
        audioInput = audioInputManager.recordWhen(isRecording),
    )
    /**
     * The text pipeline's models are fetched before the post-processor is built. Until then the
     * state stays at SpeechPostProcessed.empty, which is already started eagerly at construction.
     * Every change of the session's error restarts the inner flow: post-processed results while
     * there is no error, otherwise the error state itself. On a failure the error is emitted and
     * the flow retried after a backoff.
     */
    private val speechPostProcessed: StateFlow<FlowState<SpeechPostProcessed>> = flow {
        val textProcessingPipeline = modelManager.getTextProcessingPipeline(devicePropertiesManager)
        // The residents are passed twice: as persons for the healthcare post-processor and as-is,
        // so that results can carry topResidents.
        val postProcessor = HighLevelSeniorCareSpeechPostProcessor(
            textProcessingPipeline,
            highLevelHealthCareSpeechPostProcessorProvider.provide(
                textProcessingPipeline,
                data.residents.toPersons(),
            ),
            data.residents,
        )
        // transformLatest cancels the running result collection as soon as the session's error
        // changes. Recovering from an error therefore starts a fresh collection of
        // speechSession.result.
        emitAll(
            speechSession.error.transformLatest { error ->
                if (error != null) {
                    emit(FlowState.Error(error))
                } else {
                    // mapLatest drops an unfinished post-processing run when a newer session
                    // result arrives, so only the latest transcript is processed to completion.
                    emitAll(
                        speechSession.result
                            .mapLatest { result -> postProcessor.process(result) }
                            .map { FlowState.Normal(it) },
                    )
                }
            },
        )
    }.speechPostProcessedRetry(1.seconds, 1.milliseconds, TimeSource.Monotonic)
        .stateIn(lifecycleScope, SharingStarted.Eagerly, FlowState.Normal(SpeechPostProcessed.empty))
    /**
     * toProcessedResult drops topResidents. distinctUntilChanged therefore suppresses updates in
     * which only the resident matches changed.
     */
    val speechText: Flow<FlowState<ProcessedResult>> = speechPostProcessed.mapState { it.toProcessedResult() }
        .distinctUntilChanged()

    init {
        // Once a complete, non-empty transcript arrives, validation errors are shown.
        speechText
            .onEach { state ->
                val result = state.stateOrNull
                // An error state yields null here and is ignored. The initial
                // SpeechPostProcessed.empty is complete but has an empty final list, so it does
                // not raise the flag.
                if (result?.isComplete == true && result.final.isNotEmpty()) {
                    forceShowError.emit(true)
                }
            }
            .processedResultFlow(logger, 1.seconds, 10.milliseconds, TimeSource.Monotonic)
            .launchIn(lifecycleScope)
    }

    /**
     * The decoded final transcript and the resident matches reach the form AI; an error state
     * becomes the empty input.
     */
    private val formAISpeechInput = speechPostProcessed
        .mapState { speech -> SeniorCareFormAI.SpeechInput(PreTokenizer.decode(speech.final), speech.topResidents) }
        .mapToState { SeniorCareFormAI.SpeechInput.empty }
        .distinctUntilChanged()

    /**
     * One analytics instance is shared by the form AI, formSessionAnalytics and
     * formSessionSpeechAnalytics, so all of them log into the same form session.
     */
    private val seniorCareFormAIAnalytics =
        SeniorCareFormAIAnalyticsImpl(analytics, userAnalytics, clock)
    /**
     * Resident selection is not enforced for this form AI (enforceResidentSelection = false).
     */
    val formAI = SeniorCareFormAI(
        parentCoroutineScope = lifecycleScope,
        modelManager = modelManager,
        devicePropertiesManager = devicePropertiesManager,
        persistentConfig = persistentConfig,
        seniorCareFormAIAnalytics = seniorCareFormAIAnalytics,
        userProvider = userProvider,
        analytics = analytics,
        tracer = tracer,
        formSessionContext = formSessionContext,
        formEntryFactory = formEntryFactory,
        speechInput = formAISpeechInput,
        data = data,
        context = context,
        callbacks = callbacks,
        clock = clock,
        enforceResidentSelection = false,
        timeZone = timeZone,
        modelPersonDetectionProvider = modelPersonDetectionProvider,
        nameSpeechPersonDetectionProvider = nameSpeechPersonDetectionProvider,
        promptConfigurationProvider = promptConfigurationProvider,
    )
    /**
     * The submit lambda calls this class's submit(), so auto-submits go through the same
     * submittable check and external validation as manual ones.
     */
    val formAIAutoSubmit = SeniorCareFormAIAutoSubmit(
        analytics = analytics,
        formAI = formAI,
        isRecording = isRecording,
        speechText = speechText,
        submit = { submit() },
        coroutineScope = lifecycleScope
    )

    /**
     * Getter, so each read returns the analytics object's current formSessionAnalytics.
     */
    val formSessionAnalytics: FormSessionAnalytics get() = seniorCareFormAIAnalytics.formSessionAnalytics

    /**
     * Error states of speechText are reported to analytics as an empty transcript.
     */
    private val formSessionSpeechAnalytics = FormSessionSpeechAnalytics(
        formSessionAnalytics = seniorCareFormAIAnalytics.formSessionAnalytics,
        speechText = speechText.mapState { it.final }.mapToState { emptyList() },
        speechButtonState = isRecording,
        formSessionSource = FormSessionSource.SPEECH_MODAL,
        coroutineScope = lifecycleScope,
    )
    /**
     * Read once at construction.
     */
    val supportsFailedSpeechSessionRetry = speechSession.supportsSessionRetry

    /**
     * Data-class equality is what lets distinctUntilChanged drop identical post-processing results
     * downstream.
     */
    data class SpeechPostProcessed(
        val final: List<String>,
        val partial: List<String>,
        val isComplete: Boolean,
        val topResidents: List<Resident> = emptyList()
    ) {
        fun toProcessedResult() = ProcessedResult(
            partial = partial,
            final = final,
            isComplete = isComplete
        )

        companion object {
            // Marked complete with no text, so it counts as a finished but empty transcript.
            val empty = SpeechPostProcessed(emptyList(), emptyList(), true)
        }
    }

    /**
     * Retries the upstream forever on any failure, emitting each error downstream before waiting.
     * A retry soon after the previous one doubles the backoff, a long pause shrinks it.
     */
    private fun Flow<FlowState<SpeechPostProcessed>>.speechPostProcessedRetry(
        maxBackoff: Duration,
        backoffStep: Duration,
        timeSource: TimeSource,
    ): Flow<FlowState<SpeechPostProcessed>> = flow {
        // Lives inside flow {}, so the backoff state belongs to a single collection. Because
        // stateIn collects eagerly once, there is effectively one backoff history.
        var backoff = backoffStep
        var retriedAt: TimeMark? = null
        emitAll(
            this@speechPostProcessedRetry.retryWhen { exception, _ ->
                val available = retriedAt?.elapsedNow() ?: Duration.INFINITE
                // The ratio is a Double. Example with maxBackoff 1s and step 1ms: the first
                // failure gives an infinite ratio, so backoff becomes 0 and is clamped to 1ms. A
                // failure 10ms after the retry gives 0.01, raised to 0.5, so backoff becomes 2ms,
                // then 4ms, and so on. A 2s quiet spell halves the backoff instead.
                val modifier = (available / maxBackoff).coerceAtLeast(0.5)
                // Clamped to the range [backoffStep, maxBackoff], so the wait is never shorter
                // than one step and never longer than the cap.
                backoff = (backoff / modifier).coerceIn(backoffStep, maxBackoff)
                logger.d { "text post processing exception: $exception, will retry after $backoff backoff" }
                // The error is emitted before the delay, so the state flow shows the error during
                // the whole wait.
                emit(FlowState.Error(exception))
                delay(backoff)
                // Marks the moment of resubscription. The next failure's ratio is measured from
                // this point.
                retriedAt = timeSource.markNow()
                // Always true: the flow never completes with an exception and keeps retrying.
                true
            },
        )
    }

    suspend fun logWithSession(event: String, properties: Map<String, Any> = emptyMap()) =
        formSessionAnalytics.logWithSession(event, properties)

    suspend fun logAddAssessmentAnalytics(
        availableAssessments: List<AssessmentConfig>,
        assessmentId: AssessmentConfig.Id
    ) {
        // Logs into the same form session used by the form AI.
        seniorCareFormAIAnalytics.formSessionAnalytics.logAddAssessment(
            availableAssessments,
            assessmentId,
        )
    }

    suspend fun onReportError(reason: String?) {
        // A null reason is stored in the label as "-", but onErrorReported still receives the raw
        // null.
        formSessionContext.setFormEntryLabel("form-session/user-reported-ai-error", reason ?: "-")
        onErrorReported(formSessionContext.getFormSession().id, reason)
    }

    suspend fun retryFailedSpeechSession() {
        // Forwards to the session; supportsFailedSpeechSessionRetry tells whether the session
        // supports this.
        speechSession.retryFailedSessions()
    }

    fun setFormEntryLabel(key: String, value: String) {
        formSessionContext.setFormEntryLabel(key, value)
    }

    private suspend fun doDiscard() {
        // Analytics are closed first; true marks the session as discarded, while doSubmit passes
        // false.
        formSessionSpeechAnalytics.finishFormSession(true)
        formAI.discard()
        reset()
    }

    private suspend fun doSubmit() {
        // Closes the analytics session before the form AI submits, then reset() prepares for the
        // next form.
        formSessionSpeechAnalytics.finishFormSession(false)
        formAI.submit()
        reset()
    }

    suspend fun start() {
        // The time reference is set to the current clock time before the input is refreshed and
        // the form AI is started. Auto-submit is started last.
        formAI.setTimeReference(
            timestamp = clock.now()
        )
        formAI.updateInput()
        formAI.start()
        formSessionSpeechAnalytics.startFormSession()
        formAIAutoSubmit.start()
    }

    /**
     * Clears the form AI, the speech session, all three error flags and auto-submit. The recording
     * flag is left as it is.
     */
    private suspend fun reset() {
        formAI.reset()
        speechSession.reset()
        forceShowError.emit(false)
        showErrorModal.emit(false)
        externalSubmitValidation.emit(null)
        formAIAutoSubmit.reset()
    }

    fun startListening() {
        // Consumers see this change only after speechButtonDebounce.
        _isRecording.value = true
    }

    fun stopListening() {
        _isRecording.value = false
    }

    suspend fun discard() {
        // runCatching with getOrRethrowWithContext rethrows any failure with a discard context
        // message. The duration is logged only when doDiscard succeeds.
        runCatching {
            val timedValue = measureTimedValue {
                doDiscard()
            }
            analytics.log(
                "SENIOR_CARE_SPEECH_UI_CANCEL_DURATION",
                mapOf("duration" to timedValue.duration.toDouble(DurationUnit.MILLISECONDS)),
                emptyMap(),
            )
            timedValue
        }.getOrRethrowWithContext("Senior Care Speech UI discard failed")
    }

    suspend fun submit() {
        runCatching {
            val timedValue = measureTimedValue {
                // Takes the current output state. A failure from getOrThrow is rethrown with the
                // submit context message.
                val outputState = formAI.outputState.first().getOrThrow()
                if (!outputState.isSubmittable) {
                    showErrorModal.emit(true)
                    forceShowError.emit(true)
                    // A non-local return: measureTimedValue and runCatching are inline, so this
                    // leaves submit() entirely and no duration is logged.
                    return
                }

                // Every form state's value is validated, together with the selected resident id.
                val allForms = outputState.formStates.map { it.value }

                val error =
                    validateOnSubmit(allForms, outputState.selectedResidentId)
                // The result is emitted even when it is null, which clears a message left by an
                // earlier failed validation.
                externalSubmitValidation.emit(error)
                if (error != null) {
                    // Blocked by external validation: nothing is submitted, no reset happens and
                    // no duration is logged.
                    return
                }

                doSubmit()
            }
            // Reached only after doSubmit completes, so the logged duration covers validation,
            // submission and reset.
            analytics.log(
                "SENIOR_CARE_SPEECH_UI_SUBMIT_DURATION",
                mapOf("duration" to timedValue.duration.toDouble(DurationUnit.MILLISECONDS)),
                emptyMap(),
            )
            timedValue
        }.getOrRethrowWithContext("Senior Care Speech UI submit failed")
    }
}
