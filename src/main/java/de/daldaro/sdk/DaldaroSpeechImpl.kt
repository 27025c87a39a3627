/*
 * Exposes speech recognition as state streams driven by one recording flag. startRecording and
 * stopRecording flip a private boolean, which is debounced into the public isRecording state. That
 * state feeds the transient speech session's audio input and the amplitude stream. The session's
 * final and partial results pass through text processing pipelines and are decoded into the text
 * state. Both isRecording and text re-collect their upstream after any error with an adaptive
 * delay, so they keep emitting for as long as lifecycleScope lives.
 */
package de.daldaro.sdk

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
import de.daldaro.core.shared.forms.session.FormSessionManager
import de.daldaro.core.shared.forms.session.withAdditionalLabels
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.logger
import de.daldaro.sdk.api.DaldaroSpeech
import de.daldaro.textprocessing.process
import de.daldaro.textprocessing.process
import de.daldaro.tokenization.PreTokenizer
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
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

@Deprecated("This is a deprecated API")
internal class DaldaroSpeechImpl(
    modelManager: ModelManager,
    devicePropertiesManager: DevicePropertiesManager,
    asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider,
    recordingConsentManager: RecordingConsentManager,
    recordingsManager: RecordingsCreationManager,
    audioInputManager: AudioInputManager,
    analytics: Analytics,
    tracer: Tracer,
    userProvider: UserProvider,
    e2eTestManager: E2ETestManager,
    namedEntitiesProvider: NamedEntitiesProvider,
    clock: Clock,
    lifecycleScope: CoroutineScope,
) : DaldaroSpeech {
    internal val logger = logger("DaldaroSpeech")
    /**
     * Passed to speechSession; reset clears its form session and startRecording sets an entry
     * label on it.
     */
    private val formSessionContext = FormSessionManager(tracer).withAdditionalLabels(
        mapOf(
            "recordings/used-for" to "sdk-standalone-speech",
        ),
    )

    /**
     * Raw button state written only by startRecording and stopRecording; consumers see it only
     * through the debounced isRecording.
     */
    private val _isRecording = MutableStateFlow(false)
    override val isRecording: StateFlow<Boolean>
    /**
     * Resets the speech session first and then clears the form session; the recording flag is left
     * unchanged.
     */
    override fun reset() {
        speechSession.reset()
        formSessionContext.clearFormSession()
    }

    internal val speechSession: TransientHighLevelSpeechSession

    override val text: StateFlow<String>
    override val amplitude: Flow<Int>

    /**
     * isRecording is assigned first because speechSession, through recordWhen, and amplitude both
     * take it as input.
     */
    init {
        val recordingMaxBackoff = 1.seconds
        val recordingBackoffStep = 1.milliseconds
        val timeSource = TimeSource.Monotonic
        // Retry with a backoff that doubles on quick repeated failures and shrinks again after longer quiet periods
        isRecording = _isRecording
            .speechButtonDebounce(lifecycleScope)
            .let { upstream ->
                flow {
                    // backoff and retriedAt live inside this outer flow block, so they persist
                    // across retries of the upstream but start fresh for each new collection; the
                    // eager stateIn collects once for the life of lifecycleScope.
                    var backoff = recordingBackoffStep
                    var retriedAt: TimeMark? = null
                    emitAll(
                        upstream.retryWhen { e, _ ->
                            val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
                            // elapsed is measured from the end of the previous delay. On the first
                            // failure it is infinite, so factor is infinite and backoff falls to
                            // the 1 ms floor. A failure within 0.5 s of the last retry gives
                            // factor 0.5 and doubles backoff: 1, 2, 4 ms and so on, reaching the 1
                            // s cap after about ten quick failures. A failure 3 s after a retry
                            // that waited 1 s gives factor 3 and a backoff of about 333 ms.
                            val factor = maxOf(elapsed / recordingMaxBackoff, 0.5)
                            backoff = (backoff / factor).coerceIn(recordingBackoffStep, recordingMaxBackoff)
                            logger.d { "post processing exception: $e, will retry after $backoff backoff" }
                            delay(backoff)
                            retriedAt = timeSource.markNow()
                            // Returning true retries on every exception, so errors never reach
                            // stateIn and the state keeps its last value while waiting.
                            true
                        },
                    )
                }
            }
            .flowOn(Dispatchers.Default)
            .stateIn(lifecycleScope, SharingStarted.Eagerly, false)

        // Audio input is audioInputManager combined with isRecording through recordWhen, and the
        // engine purpose is SPEECH_UI.
        speechSession = TransientHighLevelSpeechSession(
            LowLevelSpeechSessionFactoryImpl(
                asrModelStreamFactoryProvider,
                recordingsManager,
                analytics,
                tracer,
                ASREnginePurpose.SPEECH_UI,
                namedEntitiesProvider,
                devicePropertiesManager,
            ),
            lifecycleScope,
            userProvider,
            recordingConsentManager,
            formSessionContext,
            audioInputManager.recordWhen(isRecording),
            clock,
        )
        val textMaxBackoff = 1.seconds
        val textBackoffStep = 1.milliseconds
        // Same retry backoff as for the recording state
        text = flow {
            // Fetched inside the flow block, so each retry re-runs this block and fetches the
            // pipeline again; a failure here is retried like any processing error.
            val textProcessingPipeline = modelManager.getTextProcessingPipeline(
                devicePropertiesManager,
            )
            emitAll(
                speechSession.result
                    .map { result ->
                        val finalResult = process(textProcessingPipeline.finalResultPipeline, result.final)
                        val partialResult = process(textProcessingPipeline.partialResultPipeline, result.partial)
                        // Final and partial texts go through separate pipelines and are
                        // concatenated before decoding, so the emitted string is the final text
                        // followed by the partial text.
                        PreTokenizer.decode(finalResult + partialResult)
                    },
            )
        }
            .let { upstream ->
                flow {
                    var backoff = textBackoffStep
                    var retriedAt: TimeMark? = null
                    emitAll(
                        upstream.retryWhen { e, _ ->
                            val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
                            val factor = maxOf(elapsed / textMaxBackoff, 0.5)
                            backoff = (backoff / factor).coerceIn(textBackoffStep, textMaxBackoff)
                            logger.d { "post processing exception: $e, will retry after $backoff backoff" }
                            delay(backoff)
                            retriedAt = timeSource.markNow()
                            true
                        },
                    )
                }
            }
            .stateIn(lifecycleScope, SharingStarted.Eagerly, "")

        // Amplitude follows the debounced isRecording rather than the raw flag.
        amplitude =
            audioInputManager.amplitudeWhenRecording(e2eTestManager, isRecording, lifecycleScope)
    }

    override fun startRecording() {
        // The flag is set before the entry label is written.
        _isRecording.value = true
        formSessionContext.setFormEntryLabel(
            "recordings/sdk/standalone-speech",
            "true",
        )
    }

    override fun stopRecording() {
        // Only clears the flag; the form entry label set by startRecording stays until reset
        // clears the form session.
        _isRecording.value = false
    }
}
