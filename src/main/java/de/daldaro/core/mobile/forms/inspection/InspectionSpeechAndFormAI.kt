/*
 * Connects a recording speech session to the inspection form AI. While the listening flag is set,
 * audio feeds the speech session. Its results run through a text processing pipeline, are retried
 * with an adapting backoff on failure and are held in speechText. The decoded final text of
 * speechText becomes the form AI's input. start gives the form AI a time reference and starts it,
 * while submit and discard finish the form AI, reset it and the speech session, and log how long
 * they took.
 */
package de.daldaro.core.mobile.forms.inspection

import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.data.form.FormEntryManager
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.mobile.speech.asr.NoEntitiesProvider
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
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.getOrThrow
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.InspectionFormAICallbacks
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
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
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.measureTimedValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.core.shared.speech.session.toProcessedSpeechResult
import de.daldaro.core.shared.util.mapState
import de.daldaro.core.shared.util.mapToState
import de.daldaro.tokenization.PreTokenizer
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest

class InspectionSpeechAndFormAI(
    modelManager: ModelManager,
    devicePropertiesManager: DevicePropertiesManager,
    asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider,
    recordingsCreationManager: RecordingsCreationManager,
    audioInputManager: AudioInputManager,
    internal val analytics: Analytics,
    tracer: Tracer,
    formSessionContext: FormSessionContext,
    formEntryManager: FormEntryManager,
    userProvider: UserProvider,
    recordingConsentManager: RecordingConsentManager,
    e2eTestManager: E2ETestManager,
    formConfig: Flow<InspectionFormConfig>,
    useCaseContext: Flow<FormAiState<InspectionFormAI.UseCaseContext>>,
    callbacks: InspectionFormAICallbacks,
    private val clock: Clock,
) {
    /**
     * The speech session, formAI, speechText, amplitude and the debounced recording flag are all
     * tied to this scope, a child of the shared coroutine scope.
     */
    private val lifecycleScope = sharedCoroutineScope.createChildScope()
    internal val logger: Logger = logger("InspectionSpeechAndFormAI")

    /**
     * Both flags are only ever set to true, by submit when the output is not submittable, and
     * nothing in this class clears them.
     */
    internal val forceShowError = MutableStateFlow(false)
    internal val showErrorModal = MutableStateFlow(false)

    /**
     * This is the raw listening flag written by startListening and stopListening; the audio stream
     * and amplitude follow only the debounced isRecording derived from it.
     */
    private val _isRecording = MutableStateFlow(false)
    val isRecording: Flow<Boolean> = _isRecording.speechButtonDebounce(lifecycleScope)
    /**
     * The constructor argument is kept as a property for setFormEntryLabel, and formAI receives
     * this same plain context.
     */
    private val formSessionContext = formSessionContext

    /**
     * The session gets the result of withAdditionalLabels with two recording labels rather than
     * the plain context, and its audio comes from recordWhen(isRecording).
     */
    val speechSession = TransientHighLevelSpeechSession(
        lowLevelSpeechSessionFactory = LowLevelSpeechSessionFactoryImpl(
            asrModelStreamFactoryProvider = asrModelStreamFactoryProvider,
            recordingsCreationManager = recordingsCreationManager,
            analytics = analytics,
            tracer = tracer,
            asrEnginePurpose = ASREnginePurpose.SPEECH_UI,
            namedEntitiesProvider = NoEntitiesProvider(),
            devicePropertiesManager = devicePropertiesManager,
        ),
        scope = lifecycleScope,
        userProvider = userProvider,
        recordingConsentManager = recordingConsentManager,
        formSessionContext = formSessionContext.withAdditionalLabels(
            mapOf(
                "recordings/used-for" to "general-speech",
                "recordings/inputmethod" to "speech-modal",
            ),
        ),
        audioStream = audioInputManager.recordWhen(isRecording),
        clock = clock,
    )

    val amplitude: Flow<Int> = audioInputManager.amplitudeWhenRecording(e2eTestManager, isRecording, lifecycleScope)
    /**
     * It is started eagerly, so the pipeline loads and results are collected from construction on,
     * with an empty normal result as the initial value; with a 1 s window and 1 ms polling
     * interval the retry backoff stays between 1 ms and 1 s.
     */
    val speechText: StateFlow<FlowState<ProcessedResult>> =
        speechTextSource(modelManager, devicePropertiesManager, speechSession)
            .debouncedSpeechSource(
                stabilityCheckWindow = 1.seconds,
                pollingInterval = 1.milliseconds,
                clock = TimeSource.Monotonic,
            )
            .stateIn(
                scope = lifecycleScope,
                started = SharingStarted.Eagerly,
                initialValue = FlowState.Normal(ProcessedResult.empty),
            )
    /**
     * The form AI reads the decoded final text with consecutive identical strings dropped, so two
     * errors in a row, each mapped to an empty string, reach it once.
     */
    val formAI: InspectionFormAI = InspectionFormAI(
        parentCoroutineScope = lifecycleScope,
        modelManager = modelManager,
        devicePropertiesManager = devicePropertiesManager,
        userProvider = userProvider,
        tracer = tracer,
        formSessionContext = formSessionContext,
        createFormEntry = formEntryManager::createV2,
        text = speechText.mappedSpeechSource().distinctUntilChanged(),
        formConfig = formConfig,
        useCaseContext = useCaseContext,
        callbacks = callbacks,
    )

    /**
     * Loads the text pipeline once, then follows the session's error state: an error becomes an
     * error state, otherwise the session results are processed and wrapped as normal states,
     * restarted whenever the error state changes.
     */
    private fun speechTextSource(
        modelManager: ModelManager,
        devicePropertiesManager: DevicePropertiesManager,
        speechSession: TransientHighLevelSpeechSession,
    ): Flow<FlowState<ProcessedResult>> = flow {
        // This block runs once per collection, so each retry from debouncedSpeechSource restarts
        // it and loads the pipeline again.
        val pipeline = modelManager.getTextProcessingPipeline(devicePropertiesManager)
        emitAll(
            speechSession.error.transformLatest { error ->
                if (error != null) {
                    // transformLatest cancels the previous result collection on each new error
                    // value, and results are collected again once a null error arrives.
                    emit(FlowState.Error(error))
                } else {
                    emitAll(
                        speechSession.result
                            .toProcessedSpeechResult(
                                analytics,
                                pipeline.partialResultPipeline,
                                pipeline.finalResultPipeline,
                            )
                            .map { FlowState.Normal(it) },
                    )
                }
            },
        )
    }

    /**
     * Error handling transform: in case of errors, an error state is emitted and the upstream flow
     * is restarted after a backoff that depends on the time since the previous retry. The backoff
     * starts at [pollingInterval] and grows up to [stabilityCheckWindow].
     */
    private fun Flow<FlowState<ProcessedResult>>.debouncedSpeechSource(
        stabilityCheckWindow: Duration,
        pollingInterval: Duration,
        clock: TimeSource,
    ): Flow<FlowState<ProcessedResult>> {
        // backoff and retriedAt belong to this one call and carry over between retries, so the
        // delay adapts across repeated failures.
        var backoff = pollingInterval
        var retriedAt: TimeMark? = null
        // The predicate always returns true, so the upstream is retried without limit, and the
        // error state is emitted before the delay so it is visible during the wait.
        return retryWhen { e, _ ->
            val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
            // A recent retry grows the backoff, a long time since the last retry shrinks it.
            val scale = (elapsed / stabilityCheckWindow).coerceAtLeast(0.5)
            // With 1 ms polling and a 1 s window, the first failure has no mark, so elapsed and
            // scale are infinite and backoff shrinks to zero, then is clamped to 1 ms. A failure
            // 100 ms after the last retry gives scale 0.1, raised to 0.5, which doubles backoff to
            // 2 ms, then 4 ms, up to the 1 s cap. A failure 4 s after the last retry cuts backoff
            // to a quarter, never below 1 ms.
            backoff = (backoff / scale).coerceIn(pollingInterval, stabilityCheckWindow)
            logger.e { "text post processing exception: $e, will retry after $backoff backoff" }
            emit(FlowState.Error(e))
            delay(backoff)
            // The mark is taken after the delay, so elapsed measures how long the restarted
            // upstream ran before failing again.
            retriedAt = clock.markNow()
            true
        }
    }

    /**
     * Keeps the decoded final text of each normal state; errors are replaced by an empty string.
     */
    private fun Flow<FlowState<ProcessedResult>>.mappedSpeechSource(): Flow<String> =
        mapState { PreTokenizer.decode(it.final) }.mapToState { "" }

    fun setFormEntryLabel(
        label: String,
        value: String,
    ) {
        // This writes to the context held by this class, not to the labelled result that was
        // passed to the speech session.
        formSessionContext.setFormEntryLabel(label, value)
    }

    suspend fun start() {
        // The current clock time is passed as the time reference before the form AI is started.
        formAI.setTimeReference(clock.now())
        formAI.start()
    }

    suspend fun submit() {
        // Exceptions from reading the output state, from getOrThrow or from doSubmit are caught
        // here and passed to getOrRethrowWithContext with a label naming this operation.
        runCatching {
            val timedValue = measureTimedValue {
                // This suspends until formAI offers its first output state.
                val outputState = formAI.outputState.first().getOrThrow()
                if (!outputState.isSubmittable) {
                    // Neither doSubmit nor reset runs in this case, so the form AI and the speech
                    // session keep their current state.
                    showErrorModal.emit(true)
                    forceShowError.emit(true)
                    // leaves submit without logging the duration
                    return
                }
                doSubmit()
            }
            // The logged duration covers the wait for the output state plus doSubmit, reset
            // included, as milliseconds in a Double; for example, 1.5 s is logged as 1500.0.
            analytics.log(
                "VEHICLE_INSPECTION_SPEECH_UI_SUBMIT_DURATION",
                mapOf("duration" to timedValue.duration.toDouble(DurationUnit.MILLISECONDS)) + emptyMap(),
                emptyMap(),
            )
            timedValue
        }.getOrRethrowWithContext("submit Vehicle Inspection Speech UI")
    }

    suspend fun discard() {
        runCatching {
            // If doDiscard throws, the exception leaves measureTimedValue before the analytics
            // call, so no duration is logged.
            val timedValue = measureTimedValue {
                doDiscard()
            }
            analytics.log(
                "VEHICLE_INSPECTION_SPEECH_UI_CANCEL_DURATION",
                mapOf("duration" to timedValue.duration.toDouble(DurationUnit.MILLISECONDS)) + emptyMap(),
                emptyMap(),
            )
            timedValue
        }.getOrRethrowWithContext("discard Vehicle Inspection Speech UI")
    }

    /**
     * This and stopListening only set the raw flag, and recording follows the debounced
     * isRecording derived from it.
     */
    fun startListening() {
        _isRecording.value = true
    }

    fun stopListening() {
        _isRecording.value = false
    }

    private suspend fun doSubmit() {
        // reset runs only after formAI.submit returns normally; if submit throws, both the form AI
        // and the speech session keep their state.
        formAI.submit()
        reset()
    }

    private suspend fun doDiscard() {
        // As in doSubmit, reset follows only a discard that returned normally.
        formAI.discard()
        reset()
    }

    private fun reset() {
        // Both submit and discard share this method, so either ending resets formAI first and then
        // speechSession.
        formAI.reset()
        speechSession.reset()
    }
}
