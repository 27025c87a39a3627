/*
 * Turns spoken input into processed editor text. startListening and stopListening set a recording
 * flag, and its debounced form gates both the amplitude flow and the audio fed into a transient
 * speech session. speechText joins that session's error and result flows and runs the results
 * through a text processing pipeline. After a failure it restarts with an adaptive backoff, and it
 * is held as state in a child scope.
 */
package de.daldaro.core.mobile.speech.editor

import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.controller.amplitudeWhenRecording
import de.daldaro.core.mobile.speech.controller.speechButtonDebounce
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.RecordingsCreationManager
import de.daldaro.core.mobile.speech.recording.recordWhen
import de.daldaro.core.mobile.speech.session.LowLevelSpeechSessionFactoryImpl
import de.daldaro.core.mobile.speech.session.TransientHighLevelSpeechSession
import de.daldaro.core.mobile.util.E2ETestManager
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.forms.session.withAdditionalLabels
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.speech.session.toProcessedSpeechResult
import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.FlowState
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.math.max
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

class SpeechTextEditorManager(
    modelManager: ModelManager,
    devicePropertiesManager: DevicePropertiesManager,
    asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider,
    recordingsCreationManager: RecordingsCreationManager,
    audioInputManager: AudioInputManager,
    userProvider: UserProvider,
    recordingConsentManager: RecordingConsentManager,
    private val parentFormSessionContext: FormSessionContext,
    analytics: Analytics,
    tracer: Tracer,
    private val userAnalytics: UserAnalyticsImpl,
    e2eTestManager: E2ETestManager,
    namedEntitiesProvider: NamedEntitiesProvider,
    clock: Clock,
    lifecycleScope: CoroutineScope,
) {
    /**
     * Both speechSession and speechText run in this child scope on Dispatchers.Default rather than
     * directly in lifecycleScope.
     */
    private val coroutineScope = lifecycleScope.createChildScope(Dispatchers.Default)

    internal val logger = logger("SpeechTextEditor")

    /**
     * This derived context adds the editor's recording labels to the parent context. The speech
     * session and logUserAnalytics both use it.
     */
    private val formSessionContext =
        parentFormSessionContext.withAdditionalLabels(
            mapOf(
                "recordings/used-for" to "speech-text-editor",
                "recordings/inputmethod" to "speech-modal",
            ),
        )

    /**
     * Only startListening and stopListening write this raw flag. Everything else reads the
     * debounced isRecording.
     */
    private val _isRecording = MutableStateFlow(false)

    val isRecording: Flow<Boolean> = _isRecording.speechButtonDebounce(lifecycleScope)

    val amplitude: Flow<Int> =
        audioInputManager.amplitudeWhenRecording(
            e2eTestManager,
            isRecording,
            lifecycleScope,
        )

    /**
     * Audio is captured only while the debounced isRecording is true, so quick toggles do not
     * start and stop recording each time.
     */
    internal val speechSession =
        TransientHighLevelSpeechSession(
            lowLevelSpeechSessionFactory =
                LowLevelSpeechSessionFactoryImpl(
                    asrModelStreamFactoryProvider,
                    recordingsCreationManager,
                    analytics,
                    tracer,
                    ASREnginePurpose.TEXT_EDITOR,
                    namedEntitiesProvider,
                    devicePropertiesManager,
                ),
            scope = coroutineScope,
            userProvider = userProvider,
            recordingConsentManager = recordingConsentManager,
            formSessionContext = formSessionContext,
            audioStream = audioInputManager.recordWhen(isRecording),
            clock = clock,
        )

    /**
     * Adds the current form session's id to the event's properties. Because the right side of a
     * map plus wins, it replaces any formSessionId the caller passed.
     */
    suspend fun logUserAnalytics(
        event: String,
        properties: Map<String, Any?>,
    ) {
        val formSession = formSessionContext.getFormSession()
        userAnalytics.log(
            event,
            properties + ("formSessionId" to formSession.id),
        )
    }

    /**
     * Each collection, including each retry, loads the pipeline again before it maps session
     * errors to states.
     */
    val speechText: StateFlow<FlowState<ProcessedResult>> =
        flow<FlowState<ProcessedResult>> {
            val pipeline = modelManager.getTextProcessingPipeline(devicePropertiesManager)
            emitAll(
                speechSession.error.map { error ->
                    error?.let {
                        // A non-null session error becomes an Error state. Null becomes
                        // Normal(null), which only tells the next step to collect results.
                        FlowState.Error(it)
                    } ?: FlowState.Normal(null)
                }.transformLatest { state ->
                    when (state) {
                        is FlowState.Normal -> {
                            // transformLatest cancels this result collection whenever the
                            // session's error changes, so results never mix with a newer error
                            // state. Partial and final results both go through the same base
                            // pipeline.
                            emitAll(
                                speechSession.result
                                    .toProcessedSpeechResult(
                                        analytics = analytics,
                                        partialResultPipeline = pipeline.basePipeline,
                                        finalResultPipeline = pipeline.basePipeline,
                                    ).map {
                                        FlowState.Normal(it)
                                    },
                            )
                        }
                        is FlowState.Error -> {
                            // An error is passed on as it is, and no results are collected until
                            // the error flow goes back to null.
                            emit(state)
                        }
                    }
                },
            )
        }.let { textFlow ->
            val maxBackoff = 1.seconds
            // The backoff lies between 1 ms and 1 s.
            val backoffStep = 1.milliseconds
            val timeSource = TimeSource.Monotonic
            flow {
                var backoff = backoffStep
                var retriedAt: TimeMark? = null
                emitAll(
                    textFlow.retryWhen { cause, _ ->
                        val sinceLastRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
                        // Quick successive failures double the backoff, longer pauses shrink it again
                        val factor = max(sinceLastRetry / maxBackoff, 0.5)
                        // Example: on the first retry sinceLastRetry is infinite, which makes the
                        // factor infinite, so the backoff drops to zero and is raised to 1 ms. If
                        // the next failure comes 100 ms later, the factor is 0.1, raised to 0.5,
                        // and the backoff doubles to 2 ms. A gap of 2 s gives a factor of 2 and
                        // halves the backoff.
                        backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
                        val currentBackoff = backoff
                        logger.d { "text post processing exception: $cause, will retry after $currentBackoff backoff" }
                        // The error is emitted before the delay so collectors see it during the
                        // whole wait.
                        emit(FlowState.Error(cause))
                        delay(backoff)
                        // This mark is taken after the delay, so the next gap is measured from
                        // when the retried flow starts again.
                        retriedAt = timeSource.markNow()
                        // Returning true makes the flow retry after every failure, with no limit
                        // on the number of retries.
                        true
                    },
                )
            }
        }.flowOn(Dispatchers.Default)
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.Eagerly,
                initialValue = FlowState.Normal(ProcessedResult.empty),
            )

    fun reset() {
        // Clearing is left to the session. The recording flag does not change here.
        speechSession.reset()
    }

    fun startListening() {
        // Audio starts only once the debounced isRecording passes this change on.
        _isRecording.value = true
    }

    fun stopListening() {
        _isRecording.value = false
    }
}
