/*
 * Connects a hospital speech-recording session to a HospitalFormAI so that spoken text fills
 * hospital forms. Audio comes from recordWhen on the debounced recording flag and passes through a
 * TransientHighLevelSpeechSession. It is then post-processed and throttled into one shared state,
 * and from there decoded into form input. Auto-submit and session analytics watch the same state.
 * Every flow runs in one child scope, and the properties must keep their declaration order because
 * each initializer reads ones declared above it. Callers run start(), toggle listening, then end
 * with discard() or a successful submit(); either one finishes the analytics session and resets
 * the form AI, speech session, error flags and auto-submit.
 */
package de.daldaro.core.mobile.forms.hospital

import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessorProvider
import de.daldaro.core.mobile.speech.controller.amplitudeWhenRecording
import de.daldaro.core.mobile.speech.controller.speechButtonDebounce
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.RecordingsCreationManager
import de.daldaro.core.mobile.speech.recording.recordWhen
import de.daldaro.core.mobile.speech.session.LowLevelSpeechSessionFactoryImpl
import de.daldaro.core.mobile.speech.session.TransientHighLevelSpeechSession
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
import de.daldaro.core.shared.forms.analytics.FormSessionSource
import de.daldaro.core.shared.forms.analytics.FormSessionSpeechAnalytics
import de.daldaro.core.shared.forms.analytics.hospital.HospitalFormAIAnalyticsImpl
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.HospitalFormAIAutoSubmit
import de.daldaro.core.shared.forms.hospital.HospitalFormAICallbacks
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.forms.session.withAdditionalLabels
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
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
import de.daldaro.tokenization.PreTokenizer
import kotlin.time.Duration
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlin.time.measureTimedValue
import kotlin.time.toDuration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent

/**
 * onErrorReported receives the current form session id together with the user's reason.
 * validateOnSubmit returns a message that blocks submission, or null to let it go ahead.
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTime::class, DelicateCoroutinesApi::class, FlowPreview::class)
class HospitalSpeechAndFormAI(
    modelManager: ModelManager,
    devicePropertiesManager: DevicePropertiesManager,
    asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider,
    persistentConfig: PersistentConfig,
    recordingsCreationManager: RecordingsCreationManager,
    highLevelHealthCareSpeechPostProcessorProvider: HighLevelHealthCareSpeechPostProcessorProvider,
    audioInputManager: AudioInputManager,
    userProvider: UserProvider,
    tracer: Tracer,
    recordingConsentManager: RecordingConsentManager,
    private val analytics: Analytics,
    userAnalytics: UserAnalytics,
    formEntryFactory: FormEntryFactory,
    private val formSessionContext: FormSessionContext,
    e2eTestManager: E2ETestManager,
    data: HospitalFormAI.Data,
    context: Flow<FormAiState<HospitalFormAI.HospitalContext>>,
    callbacks: HospitalFormAICallbacks,
    private val onErrorReported: suspend (formSessionId: String, errorReason: String?) -> Unit,
    private val validateOnSubmit: suspend (formStates: List<HospitalForm>, selectedPatientId: String?) -> String?,
    namedEntitiesProvider: NamedEntitiesProvider,
    modelPersonDetectionProvider: ModelPersonDetectionProvider,
    nameSpeechPersonDetectionProvider: NameSpeechPersonDetectionProvider,
    private val clock: Clock,
) : KoinComponent {
    /**
     * Parent of everything started here: the eager stateIn, the error-trigger collector, and the
     * form AI, auto-submit and analytics helpers.
     */
    private val lifecycleScope = sharedCoroutineScope.createChildScope()

    internal val logger: Logger = logger("HospitalSpeechAndFormAI")

    /**
     * Set to true by a complete, non-empty speech result or by a rejected submit. Only reset()
     * clears it, so errors stay shown until the next session.
     */
    internal val forceShowError = MutableStateFlow(false)
    /**
     * Raised only when submit() finds the output not submittable.
     */
    internal val showErrorModal = MutableStateFlow(false)
    /**
     * Holds the last validateOnSubmit message. Null means the last check passed, or that nothing
     * has been checked since reset().
     */
    internal val externalSubmitValidation = MutableStateFlow<String?>(null)

    /**
     * Raw flag written by startListening and stopListening. Consumers read isRecording instead,
     * which passes this value through speechButtonDebounce.
     */
    private val _isRecording = MutableStateFlow(false)
    val isRecording =
        _isRecording
            .speechButtonDebounce(lifecycleScope)
    /**
     * Derived from the debounced flag, so the level meter follows the same on/off timing as the
     * recorded audio.
     */
    val amplitude = audioInputManager.amplitudeWhenRecording(e2eTestManager, isRecording, lifecycleScope)

    // speech session

    private val speechSession: TransientHighLevelSpeechSession

    init {
        // Low-level session factory fixed to ASREnginePurpose.SPEECH_UI. Only the transient
        // session below uses it.
        val speechSessionFactory =
            LowLevelSpeechSessionFactoryImpl(
                asrModelStreamFactoryProvider = asrModelStreamFactoryProvider,
                recordingsCreationManager = recordingsCreationManager,
                analytics = analytics,
                tracer = tracer,
                asrEnginePurpose = ASREnginePurpose.SPEECH_UI,
                namedEntitiesProvider = namedEntitiesProvider,
                devicePropertiesManager = devicePropertiesManager,
            )


        // Must be assigned before speechPostProcessed, whose eager collection reads it. The extra
        // labels tag recordings from this session as general speech from the speech modal, and the
        // audio is taken from recordWhen(isRecording).
        speechSession =
            TransientHighLevelSpeechSession(
                scope = lifecycleScope,
                userProvider = userProvider,
                recordingConsentManager = recordingConsentManager,
                lowLevelSpeechSessionFactory = speechSessionFactory,
                formSessionContext =
                    formSessionContext.withAdditionalLabels(
                        mapOf(
                            "recordings/used-for" to "general-speech",
                            "recordings/inputmethod" to "speech-modal",
                        ),
                    ),
                audioStream =
                    audioInputManager.recordWhen(isRecording),
                clock = clock,
            )
    }

    // speech to text processing

    data class SpeechPostProcessed(
        val final: List<String>,
        val partial: List<String>,
        val isComplete: Boolean,
        val topPatients: List<Patient> = emptyList(),
    ) {
        /**
         * topPatients is dropped in this conversion. Results that differ only in topPatients
         * therefore compare equal afterwards, and distinctUntilChanged in speechText filters them
         * out.
         */
        fun toProcessedResult() = ProcessedResult(partial, final, isComplete)

        companion object {
            // Starting value of speechPostProcessed. It is complete but has no final text, so the
            // error trigger in the second init ignores it.
            val empty = SpeechPostProcessed(emptyList(), emptyList(), true)
        }
    }

    /**
     * The processor is built inside the flow builder, so it is created when collection starts.
     * SharingStarted.Eagerly starts that collection at construction and shares one upstream with
     * all readers; Normal(empty) is the value until the first result.
     */
    private val speechPostProcessed =
        flow {
            // The 1 ms minimum and 1 s throttling time go to the SpeechPostProcessedRetryFlow
            // overload, which the FlowState<SpeechPostProcessed> receiver type selects.
            emitAll(
                SpeechPostProcessor(modelManager, devicePropertiesManager, highLevelHealthCareSpeechPostProcessorProvider)
                    .speechPostProcessedFlow(speechSession, data),
            )
        }.throttledPostProcessing(
            inputMinimumTime = 1.toDuration(DurationUnit.MILLISECONDS),
            throttlingTime = 1.toDuration(DurationUnit.SECONDS),
            timeSource = TimeSource.Monotonic,
        ).stateIn(lifecycleScope, SharingStarted.Eagerly, FlowState.Normal(SpeechPostProcessed.empty))

    /**
     * Thanks to the conversion plus distinctUntilChanged, form input, auto-submit, analytics and
     * the error trigger only see changes in partial, final or isComplete.
     */
    val speechText =
        speechPostProcessed.mapState {
            it.toProcessedResult()
        }.distinctUntilChanged()

    init {
        // Show errors once a complete, non-empty speech result arrived
        speechText
            .onEach {
                // Error states give null here and are skipped. Example: final ["a","b"] with
                // isComplete true emits true, while a partial-only update or a complete result
                // with an empty final emits nothing.
                val state = it.stateOrNull
                if (state != null) {
                    if (state.isComplete && state.final.isNotEmpty()) {
                        // Emitting true while the value is already true changes nothing, because
                        // MutableStateFlow drops equal values.
                        forceShowError.emit(true)
                    }
                }
            }.throttledPostProcessing(
                inputMinimumTime = 10.toDuration(DurationUnit.MILLISECONDS),
                throttlingTime = 1.toDuration(DurationUnit.SECONDS),
                timeSource = TimeSource.Monotonic,
            ).launchIn(lifecycleScope)
    }

    /**
     * Retries the post-processed speech on any failure, emitting each error, after a backoff
     * between [inputMinimumTime] and [throttlingTime] (SpeechPostProcessedRetryFlow).
     */
    @JvmName("throttledSpeechPostProcessing")
    private fun Flow<FlowState<SpeechPostProcessed>>.throttledPostProcessing(
        inputMinimumTime: Duration,
        throttlingTime: Duration,
        timeSource: TimeSource,
    ): Flow<FlowState<SpeechPostProcessed>> = flow {
        // Receives the outer flow, both durations, the time source and this instance, then runs
        // inside this flow's collector. @JvmName is needed because both overloads erase to the
        // same JVM signature.
        SpeechPostProcessedRetryFlow(inputMinimumTime, this@throttledPostProcessing, throttlingTime, timeSource, this@HospitalSpeechAndFormAI)
            .invoke(this)
    }

    /**
     * Retries the speech text on any failure, only logging the error (ProcessedResultRetryFlow).
     */
    private fun Flow<FlowState<ProcessedResult>>.throttledPostProcessing(
        inputMinimumTime: Duration,
        throttlingTime: Duration,
        timeSource: TimeSource,
    ): Flow<FlowState<ProcessedResult>> = flow {
        // Used by the error-trigger collector in the second init with a 10 ms minimum. The
        // FlowState<ProcessedResult> receiver selects it over the other overload.
        ProcessedResultRetryFlow(inputMinimumTime, this@throttledPostProcessing, throttlingTime, timeSource, this@HospitalSpeechAndFormAI)
            .invoke(this)
    }

    // form ai

    private val formAISpeechInput =
        speechText.mapState {
            // Only final tokens are decoded into the form AI text; partial text never reaches the
            // form.
            HospitalFormAI.SpeechInput(PreTokenizer.decode(it.final), emptyList())
        }.mapToState {
            // Error states become SpeechInput.empty rather than keeping the previous text.
            // distinctUntilChanged then stops identical input from reaching the form AI again.
            HospitalFormAI.SpeechInput.empty
        }.distinctUntilChanged()

    /**
     * Shared by formAI and, through its formSessionAnalytics, by formSessionSpeechAnalytics, so
     * both report against the same session.
     */
    private val hospitalFormAIAnalytics = HospitalFormAIAnalyticsImpl(analytics, userAnalytics, clock)
    /**
     * Takes formAISpeechInput as its only speech source, with enforcePatientSelection set to
     * false. Its time reference, input update and start are triggered from start().
     */
    val formAI =
        HospitalFormAI(
            parentCoroutineScope = lifecycleScope,
            modelManager = modelManager,
            devicePropertiesManager = devicePropertiesManager,
            persistentConfig = persistentConfig,
            hospitalFormAIAnalytics = hospitalFormAIAnalytics,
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
            enforcePatientSelection = false,
            modelPersonDetectionProvider = modelPersonDetectionProvider,
            nameSpeechPersonDetectionProvider = nameSpeechPersonDetectionProvider,
        )

    // auto submit

    val formAIAutoSubmit =
        HospitalFormAIAutoSubmit(
            analytics = analytics,
            formAI = formAI,
            isRecording = isRecording,
            speechText = speechText,
            submit = this::submit,
            coroutineScope = lifecycleScope,
        )

    // session tracking

    private val formSessionSpeechAnalytics =
        FormSessionSpeechAnalytics(
            formSessionAnalytics = hospitalFormAIAnalytics.formSessionAnalytics,
            speechText = speechText.mapState {
                // Analytics receives only the final tokens.
                it.final
            }.mapToState {
                // An error state counts as no text.
                emptyList()
            },
            speechButtonState = isRecording,
            formSessionSource = FormSessionSource.SPEECH_MODAL,
            coroutineScope = lifecycleScope,
        )

    /**
     * Logs through the same formSessionAnalytics that formAI and the speech analytics use.
     */
    suspend fun logWithSession(
        event: String,
        properties: Map<String, Any> = emptyMap(),
    ) = hospitalFormAIAnalytics.formSessionAnalytics.logWithSession(event, properties)

    /**
     * Times the whole discard and logs the duration in milliseconds. Any exception from the
     * discard or from the log call goes to getOrRethrowWithContext with a discard-specific
     * message.
     */
    suspend fun discard() {
        runCatching {
            val timedValue = measureTimedValue { doDiscard() }
            analytics.log(
                "HOSPITAL_SPEECH_UI_CANCEL_DURATION",
                mapOf("duration" to timedValue.duration.toDouble(DurationUnit.MILLISECONDS)),
                emptyMap(),
            )
            timedValue
        }.getOrRethrowWithContext("Hospital Speech UI discard failed")
    }

    /**
     * Analytics is finished first, marked as canceled, before the form AI discards and reset()
     * clears the shared state.
     */
    private suspend fun doDiscard() {
        formSessionSpeechAnalytics.finishFormSession(wasCanceled = true)
        formAI.discard()
        reset()
    }

    /**
     * A null reason is stored as "-". The label is written before the callback runs, and the
     * callback gets the current form session id.
     */
    suspend fun onReportError(reason: String?) {
        formSessionContext.setFormEntryLabel("form-session/user-reported-ai-error", reason ?: "-")
        onErrorReported(formSessionContext.getFormSession().id, reason)
    }

    /**
     * Order matters: the form AI gets its time reference and current input before start(). Session
     * analytics and auto-submit start only after that.
     */
    suspend fun start() {
        formAI.setTimeReference(clock.now())
        formAI.updateInput()
        formAI.start()
        formSessionSpeechAnalytics.startFormSession()
        formAIAutoSubmit.start()
    }

    /**
     * Only the raw flag changes here. Recording, amplitude and the public isRecording follow it
     * through speechButtonDebounce.
     */
    fun startListening() {
        _isRecording.value = true
    }

    /**
     * Stopping clears no state; only reset() resets the speech session and the form AI.
     */
    fun stopListening() {
        _isRecording.value = false
    }

    /**
     * measureTimedValue and runCatching are inline, so both early returns below leave submit()
     * directly. They skip the duration log and reset(), so the form stays as it is and can be
     * corrected and submitted again.
     */
    suspend fun submit() {
        runCatching {
            val timedValue =
                measureTimedValue {
                    // Suspends until the output state has a value. A failure from getOrThrow
                    // propagates to getOrRethrowWithContext.
                    val output = formAI.outputState.first().getOrThrow()
                    // Not submittable: both the modal and the inline errors are raised, and
                    // nothing is submitted.
                    if (!output.isSubmittable) {
                        showErrorModal.emit(true)
                        forceShowError.emit(true)
                        return
                    }

                    val validationError =
                        validateOnSubmit(
                            output.formStates.map {
                                it.value
                            },
                            output.selectedPatientId,
                        )
                    // Emitted even when null, which clears an earlier validation message.
                    externalSubmitValidation.emit(validationError)
                    if (validationError != null) {
                        // Do not submit / clean up if there is a validation error
                        return
                    }
                    doSubmit()
                }
            analytics.log(
                "HOSPITAL_SPEECH_UI_SUBMIT_DURATION",
                mapOf("duration" to timedValue.duration.toDouble(DurationUnit.MILLISECONDS)),
                emptyMap(),
            )
            timedValue
        }.getOrRethrowWithContext("Hospital Speech UI submit failed")
    }

    /**
     * Same order as doDiscard, except the session is finished as not canceled and the form AI
     * submits instead of discarding.
     */
    private suspend fun doSubmit() {
        formSessionSpeechAnalytics.finishFormSession(wasCanceled = false)
        formAI.submit()
        reset()
    }

    /**
     * _isRecording is left unchanged; stopping the microphone is up to stopListening(). Clearing
     * runs in this order: form AI, speech session, the three UI flags, then auto-submit.
     */
    private suspend fun reset() {
        formAI.reset()
        speechSession.reset()
        forceShowError.emit(false)
        showErrorModal.emit(false)
        externalSubmitValidation.emit(null)
        formAIAutoSubmit.reset()
    }
}
