/*
 * Runs hands-free speech capture: it folds a device property, the stored settings, the app-closed
 * flag and a suppression flag into one activation state. While that state is on and the microphone
 * is permitted, it runs one of three capture loops: test mode without audio input, wakeword-driven
 * routing, or a loop driven by commands with voice-activity end detection. Each loop turns
 * captured audio into speech sessions, which are emitted as (formSessionId, session) pairs and
 * mapped to handsfreeResults. Start and stop requests from the media button, headset loss,
 * stopListening and the VAD all travel over recordingCommands. isRecording and recordingStopEvents
 * report each capture back to the sounds helper, notifications and callers.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.mobile.speech.recording.amplitudeWhenRecording
import de.daldaro.core.mobile.RegisterPostInitCallback
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.recording.RecordingPermissionNotGrantedException
import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.audio.AudioManager
import de.daldaro.core.mobile.speech.recording.AudioInput
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.RecordingsCreationManager
import de.daldaro.core.mobile.speech.recording.getHandsfreeRecordingTriggeredByLabel
import de.daldaro.core.mobile.speech.recording.handsfreeRecordingsLabel
import de.daldaro.core.mobile.speech.session.LowLevelSpeechSessionFactoryImpl
import de.daldaro.core.mobile.util.E2ETestManager
import de.daldaro.core.mobile.util.OSPermissionsUIRef
import de.daldaro.core.mobile.util.ResourceAudioLocation
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.data.form.getFormSessionIdLabel
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.speech.handsfree.AudioRoutingWithWakewordManager
import de.daldaro.core.shared.speech.handsfree.wakeword.WakewordDetection
import de.daldaro.core.shared.speech.handsfree.wakeword.WakewordDetectionModel
import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.core.shared.speech.tts.TextToSpeechService
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.debouncedState
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.onChange
import de.daldaro.core.shared.util.uuid
import de.daldaro.modelinference.asr.DataOrEndOfStream
import de.daldaro.vad.VoiceActivityDetectionModel
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The opt-in covers flatMapLatest, which amplitude and pendingResults use to switch to a new inner
 * flow whenever their input changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HandsfreeManagerImpl(
    initContext: DaldaroInitContext,
    audioManager: AudioManager,
    internal val modelManager: ModelManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider,
    internal val userProvider: UserProvider,
    private val recordingConsentManager: RecordingConsentManager,
    private val recordingsCreationManager: RecordingsCreationManager,
    audioInputManager: AudioInputManager,
    private val persistentConfig: PersistentConfig,
    private val analytics: Analytics,
    private val tracer: Tracer,
    internal val userAnalytics: UserAnalyticsImpl,
    private val textToSpeechService: TextToSpeechService,
    e2eTestManager: E2ETestManager,
    registerPostInitCallback: RegisterPostInitCallback,
    namedEntitiesProvider: NamedEntitiesProvider,
    internal val clock: Clock,
    coroutineScope: CoroutineScope,
) : HandsfreeManager {
    /**
     * Every eager stateIn, shareIn and launchIn below runs in this scope, and so does each
     * per-session watcher launched in createSpeechSession, so cancelling it stops all of them
     * together.
     */
    internal val lifecycleScope = coroutineScope.createChildScope()
    val logger = logger("HandsfreeManager")

    /**
     * This one factory, tagged with the HANDSFREE purpose, builds every session that
     * createSpeechSession creates, whichever loop triggered it.
     */
    private val speechSessionFactory = LowLevelSpeechSessionFactoryImpl(
        asrModelStreamFactoryProvider = asrModelStreamFactoryProvider,
        recordingsCreationManager = recordingsCreationManager,
        analytics = analytics,
        tracer = tracer,
        asrEnginePurpose = ASREnginePurpose.HANDSFREE,
        namedEntitiesProvider = namedEntitiesProvider,
        devicePropertiesManager = devicePropertiesManager,
    )

    /**
     * ignoreUnknownKeys lets stored JSON that carries fields Settings lacks still decode, and
     * encodeDefaults makes setSettings write every field, not only the changed ones.
     */
    private val settingsSerializer = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
    /**
     * The key must match the one in setSettings; when no value is stored, a default Settings is
     * emitted, and otherwise each stored string is decoded again on every emission.
     */
    override val settings: Flow<HandsfreeManager.Settings> =
        persistentConfig.getConfigAsFlow("de.daldaro.core.speech.handsfree.settings")
            .map {
                if (it != null) {
                    settingsSerializer.decodeFromString<HandsfreeManager.Settings>(it)
                } else {
                    HandsfreeManager.Settings()
                }
            }

    override val isEnabled: Flow<Boolean> = devicePropertiesManager
        .getBooleanDevicePropertyAsFlow("HANDSFREE_ENABLED", true)

    /**
     * Toggled only by Callbacks.onApplicationClosed and onApplicationResumed, which the platform
     * extension receives.
     */
    private val appClosedByUser = MutableStateFlow(false)
    /**
     * distinctUntilChanged matters here because pendingResults switches on this value with
     * flatMapLatest, so a repeated true would otherwise tear down and restart the running capture
     * loop.
     */
    override val isActivated: Flow<Boolean> = combine(
        isEnabled,
        appClosedByUser,
        settings.map { it.isHandsfreeModeActive },
    ) { isEnabled, appClosedByUser, isEnabledInSettings ->
        isEnabled && !appClosedByUser && isEnabledInSettings
    }.distinctUntilChanged()

    /**
     * Suppression gates capture only: isActivated ignores it, so the analytics log and the
     * wakeword model preload in init still see the manager as activated while capture is paused.
     */
    private val isSuppressed = MutableStateFlow(false)
    override val isActivatedNotSuppressed: Flow<Boolean> = combine(
        isActivated,
        isSuppressed,
    ) { isActivated, isSuppressed ->
        isActivated && !isSuppressed
    }.distinctUntilChanged()

    /**
     * true asks to start recording and false asks to stop; with no replay and no buffer, a command
     * emitted while no loop is collecting is simply lost, and emit waits until every active
     * collector has taken it.
     */
    internal val recordingCommands = MutableSharedFlow<Boolean>()

    /**
     * Only the capture loops and the wakeword callbacks write this, setting it true when a
     * recording begins and false in their finally or stop paths.
     */
    override val isRecording: MutableStateFlow<Boolean> = MutableStateFlow(false)

    sealed class AudioInputAndControl {
        data class AudioData(val data: ShortArray) : AudioInputAndControl()
        data class RecordingCommand(val shouldRecord: Boolean) : AudioInputAndControl()
    }

    /**
     * During an E2E test the amplitude is a constant 0; otherwise it comes from the audio input,
     * gated by isRecording, and flatMapLatest switches sources whenever the test flag changes.
     */
    override val amplitude: StateFlow<Int> = e2eTestManager.isE2ETest
        .flatMapLatest { isE2ETest ->
            if (isE2ETest) {
                flowOf(0)
            } else {
                audioInputManager.amplitudeWhenRecording(isRecording)
            }
        }
        .let { upstream ->
            // Keeps at least 1 ms between two emissions
            flow {
                // The first value passes at once because the mark is null; after that, a value
                // arriving 0.4 ms after the last one waits 0.6 ms. The mark is taken after emit
                // returns, so time spent downstream also counts toward the gap.
                var lastEmission: TimeSource.Monotonic.ValueTimeMark? = null
                upstream.collect { value ->
                    val elapsed = lastEmission?.elapsedNow()
                    if (elapsed != null && elapsed < 1.milliseconds) {
                        delay(1.milliseconds - elapsed)
                    }
                    emit(value)
                    lastEmission = TimeSource.Monotonic.markNow()
                }
            }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(
            lifecycleScope,
            SharingStarted.Eagerly,
            0,
        )

    /**
     * The platform extension receives one instance of these callbacks. A media button click
     * toggles recording: it reads isRecording and emits the opposite, so a click while idle sends
     * true and a click while recording sends false.
     */
    inner class Callbacks {
        fun onApplicationClosed() {
            appClosedByUser.value = true
        }

        fun onApplicationResumed() {
            appClosedByUser.value = false
        }

        suspend fun onMediaButtonClick() {
            logger.i { "Handling media button click" }
            recordingCommands.emit(!isRecording.first())
        }
    }

    /**
     * error is true only when the wakeword router's stop callback reports it; the command-driven
     * loop and test mode always send false.
     */
    data class RecordingStopEvent(val error: Boolean)

    /**
     * The one-slot buffer lets tryEmit succeed from the non-suspending stop callback and from
     * finally blocks without waiting for a collector; while that slot is still full, a further
     * tryEmit returns false and the event is dropped.
     */
    private val recordingStopEvents = MutableSharedFlow<RecordingStopEvent>(extraBufferCapacity = 1)
    internal val _status = MutableStateFlow<Status>(Status.Normal)
    private val statusRecoveryWindow = 1500.milliseconds

    /**
     * The lambda gives each status its own debounce window: an error gets zero, so it passes at
     * once, and Normal gets statusRecoveryWindow (1500 ms).
     */
    override val status: StateFlow<Status> = _status
        .debouncedState { status ->
            when (status) {
                is Status.Error -> Duration.ZERO
                Status.Normal -> statusRecoveryWindow
            }
        }
        .stateIn(lifecycleScope, SharingStarted.Eagerly, Status.Normal)

    /**
     * The platform-specific side of hands-free mode: permissions, Bluetooth and headset state, and
     * audio feedback. Every permission and headset flow used below comes from here.
     */
    interface PlatformExtension {
        data class NotificationInfo(val isRecording: Boolean, val error: String?)

        fun checkMicrophonePermission()
        suspend fun openAppPermissionSettings()
        suspend fun requestPermissions(uiRef: OSPermissionsUIRef)
        val hasMicrophonePermission: Flow<Boolean>
        val hasBluetoothPermissions: Flow<Boolean>
        suspend fun openBluetoothDevicePicker()
        val headsetState: Flow<HandsfreeManager.HandsfreeHeadsetState>
        suspend fun activateBluetooth()
        val isBluetoothActive: Flow<Boolean>

        fun playSound(audioLocation: ResourceAudioLocation)
        fun playErrorSound()
        fun playRecordingStartedSound()
        fun playRecordingStoppedSound()
        fun playRecordingIndicatorSound()
    }

    /**
     * Pairs the recording flag with the current status for the platform notification; an error is
     * passed on as its throwable's toString text.
     */
    private val notificationInfo = combine(
        isRecording,
        status,
    ) { isRecording, status ->
        when (status) {
            is Status.Error -> PlatformExtension.NotificationInfo(
                isRecording = isRecording,
                error = status.throwable.toString(),
            )

            Status.Normal -> PlatformExtension.NotificationInfo(
                isRecording = isRecording,
                error = null,
            )
        }
    }

    /**
     * Property initializers run in order, so this call has to come after isActivated, settings and
     * notificationInfo are set; moved above them, it would receive nulls. handsfreeState and
     * pendingResults, below, depend on it.
     */
    private val platformExtension = getHandsfreePlatformExtension(
        context = initContext,
        audioManager = audioManager,
        callbacks = Callbacks(),
        isActivated = isActivated,
        settings = settings,
        notificationInfo = notificationInfo,
    )

    /**
     * Merges the four platform flows into one snapshot, paced to at least 10 ms apart; for
     * example, a headset change 3 ms after the previous snapshot is held back for 7 ms.
     */
    override val handsfreeState: StateFlow<HandsfreeManager.HandsfreeState> = combine(
        platformExtension.hasMicrophonePermission,
        platformExtension.hasBluetoothPermissions,
        platformExtension.isBluetoothActive,
        platformExtension.headsetState,
    ) { hasMicrophonePermission, hasBluetoothPermissions, isBluetoothActive, headsetState ->
        HandsfreeManager.HandsfreeState(
            hasMicrophonePermission = hasMicrophonePermission,
            hasBluetoothPermissions = hasBluetoothPermissions,
            isBluetoothActive = isBluetoothActive,
            headsetState = headsetState,
        )
    }.let { upstream ->
        // Keeps at least 10 ms between two emissions
        flow {
            var lastEmission: TimeSource.Monotonic.ValueTimeMark? = null
            upstream.collect { value ->
                val elapsed = lastEmission?.elapsedNow()
                if (elapsed != null && elapsed < 10.milliseconds) {
                    delay(10.milliseconds - elapsed)
                }
                emit(value)
                lastEmission = TimeSource.Monotonic.markNow()
            }
        }
    }.stateIn(
        scope = lifecycleScope,
        started = SharingStarted.Eagerly,
        initialValue = HandsfreeManager.HandsfreeState.initialState,
    )

    /**
     * Each change of activation or permission yields a new inner flow, and flatMapLatest cancels
     * the previous one, which stops whichever capture loop was running. Activated without
     * permission posts an error status and produces nothing.
     */
    private val pendingResults: SharedFlow<Pair<String, SpeechSession>> = combine(
        isActivatedNotSuppressed,
        platformExtension.hasMicrophonePermission.distinctUntilChanged(),
    ) { isActivated, hasMicrophonePermission ->
        logger.i {
            "HandsfreeManager isActivated: $isActivated"
        }
        if (isActivated) {
            if (hasMicrophonePermission) {
                // Restricted to the wakeword flag and made distinct, so editing other settings
                // does not restart the capture loop; collectLatest cancels the running loop and
                // starts the matching one each time the flag flips.
                val wakewordEnabled = settings.map { it.isWakewordEnabled }.distinctUntilChanged()
                channelFlow<Pair<String, SpeechSession>> {
                    wakewordEnabled.collectLatest { isWakewordEnabled ->
                        val audioInput = audioInputManager.audioInput.first()
                        // Each loop calls this once it is ready to take commands, which resets any
                        // earlier permission error to Normal.
                        val onReady: suspend () -> Unit = {
                            _status.emit(Status.Normal)
                        }
                        // The lambda captures the channelFlow's ProducerScope, and that is what
                        // lets createSpeechSession send its session pair into this flow.
                        val createSession: suspend (
                            ReceiveChannel<DataOrEndOfStream<ShortArray>>,
                            List<WakewordDetection.Recording>,
                            Boolean,
                        ) -> Unit = { audioData, wakewordRecordings, triggeredByWakeword ->
                            createSpeechSession(
                                audioInput = audioData,
                                wakewordRecordings = wakewordRecordings,
                                triggeredByWakeword = triggeredByWakeword,
                            )
                        }
                        when {
                            // The audio input is read once per restart; when none is available,
                            // test mode only toggles isRecording on commands and captures no
                            // audio.
                            audioInput == null -> runTestMode(onReady)
                            isWakewordEnabled -> runWithWakeword(
                                modelManager = modelManager,
                                audioInput = audioInput,
                                createSpeechSession = createSession,
                                onReady = onReady,
                            )

                            else -> runWithoutWakeword(
                                modelManager = modelManager,
                                audioInput = audioInput,
                                createSpeechSession = createSession,
                                onReady = onReady,
                            )
                        }
                    }
                }
            } else {
                // Posted from inside the combine transform, so the error comes back each time
                // activation is on while the permission is false.
                _status.emit(Status.Error.toStatus(RecordingPermissionNotGrantedException()))
                emptyFlow<Pair<String, SpeechSession>>()
            }
        } else {
            emptyFlow<Pair<String, SpeechSession>>()
        }
    }.flatMapLatest {
        it
    }.let { upstream ->
        // Keeps at least 10 ms between two emissions
        flow {
            var lastEmission: TimeSource.Monotonic.ValueTimeMark? = null
            upstream.collect { value ->
                val elapsed = lastEmission?.elapsedNow()
                if (elapsed != null && elapsed < 10.milliseconds) {
                    delay(10.milliseconds - elapsed)
                }
                emit(value)
                lastEmission = TimeSource.Monotonic.markNow()
            }
        }
    }.shareIn(lifecycleScope, SharingStarted.Eagerly, replay = 0)

    /**
     * The transform receives this manager along with the pending pairs and is shared eagerly, so
     * results start flowing as soon as the manager exists.
     */
    override val handsfreeResults: SharedFlow<HandsfreeManager.HandsfreeResult> =
        SpeechResultTransform(pendingResults, this).shareIn(lifecycleScope, SharingStarted.Eagerly, replay = 0)

    init {
        // Losing the headset audio connection sends a stop command, which ends an ongoing
        // recording in the command-driven or test loop.
        handsfreeState.map { it.headsetState.headsetStatus == HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.HEADSET_AUDIO_CONNECTED }.onChange { connected ->
            if (!connected) {
                logger.i { "Headset audio disconnected, stopping recording" }
                recordingCommands.emit(false)
            }
        }.launchIn(lifecycleScope)

        // Logs a HANDSFREE_STATE event on every change of any of the four inputs; handsfreeState
        // alone can change often, within its 10 ms pacing.
        combine(
            isEnabled,
            settings,
            isActivated,
            handsfreeState
        ) { isEnabled, settings, isActivated, handsfreeState ->
            analytics.log(
                logType = "HANDSFREE_STATE",
                values = mapOf(
                    "isEnabled" to isEnabled,
                    "isActivated" to isActivated,
                    "isWakewordEnabled" to settings.isWakewordEnabled,
                    "isAudioFeedbackEnabled" to settings.isAudioFeedbackEnabled,
                    "useMediaButtons" to settings.useMediaButtons,
                    "headsetStatus" to handsfreeState.headsetState.headsetStatus.name,
                ),
            )
        }.launchIn(lifecycleScope)

        // After initialization, the wakeword model is requested whenever wakeword and activation
        // are both on; the returned model is discarded, so the call is made only for its effect
        // inside modelManager.
        registerPostInitCallback {
            combine(
                settings.map { it.isWakewordEnabled },
                isActivated,
            ) { isWakewordEnabled, isActivated ->
                isWakewordEnabled to isActivated
            }.onChange { (isWakewordEnabled, isActivated) ->
                if (isWakewordEnabled && isActivated) {
                    modelManager.getModel<WakewordDetectionModel>(DaldaroModelType.WAKEWORD)
                }
            }.launchIn(lifecycleScope)
        }
        // Built only for what it does with the given flows and scope; no reference to it is kept.
        HandsfreeRecordingStateSounds(
            isHandsfreeActivated = isActivatedNotSuppressed,
            recordingCommands = recordingCommands,
            recordingStopEvents = recordingStopEvents,
            isRecording = isRecording,
            status = status,
            platformExtension = platformExtension,
            coroutineScope = lifecycleScope,
        )
    }

    /**
     * Builds an audio router from the wakeword and VAD models, whose start and stop callbacks
     * update isRecording and post stop events. It then runs a WakewordSession until it is
     * cancelled, and logs session analytics on the way out.
     */
    private suspend fun runWithWakeword(
        modelManager: ModelManager,
        audioInput: AudioInput,
        createSpeechSession: suspend (
            ReceiveChannel<DataOrEndOfStream<ShortArray>>,
            List<WakewordDetection.Recording>,
            Boolean,
        ) -> Unit,
        onReady: suspend () -> Unit,
    ) {
        logger.i { "Starting wakeword detection" }
        // Taken before either model is fetched, so startedAt also covers the time spent loading
        // the models.
        val start = clock.now()
        val audioRoutingWithWakewordManager = AudioRoutingWithWakewordManager(
            wakewordDetectionModel = modelManager.getModel(DaldaroModelType.WAKEWORD),
            vadModel = modelManager.getModel(DaldaroModelType.VAD),
            tracer = tracer,
            createSpeechSession = createSpeechSession,
            onStartRecording = {
                isRecording.update { true }
            },
            onStopRecording = { error ->
                isRecording.update { false }
                recordingStopEvents.tryEmit(RecordingStopEvent(error))
            },
        )
        try {
            coroutineScope {
                WakewordSession(
                    onReady = onReady,
                    audioInput = audioInput,
                    handsfreeManager = this@HandsfreeManagerImpl,
                    audioRoutingWithWakeword = audioRoutingWithWakewordManager,
                    saveWakewordRecordings = { recordings, speakerId, labels ->
                        saveWakewordRecordings(recordings, speakerId, labels)
                    },
                ).invoke(this)
            }
        } finally {
            // Read in finally so that the statistics are logged even when the session ends by
            // cancellation, which is the normal way it stops when the wakeword setting or
            // activation changes.
            val numberProcessedFrames =
                audioRoutingWithWakewordManager.wakewordDetection.analyticsNumberProcessedFrames.value.toLong()
            val numberOfWakewordInferences =
                audioRoutingWithWakewordManager.wakewordDetection.analyticsNumberInferences.value.toInt()

            // A session that processed no frames is not logged. Frames are treated as 16 kHz
            // samples, so 48000 frames give a duration of 3.0 s.
            if (numberProcessedFrames != 0L) {
                val durationInS = numberProcessedFrames / 16000.0
                analytics.log(
                    logType = "HANDSFREE_WAKEWORD_SESSION",
                    values = mapOf(
                        "startedAt" to start.toString(),
                        "duration" to durationInS,
                        "processedAudioFrames" to numberProcessedFrames,
                        "numberOfWakewordInferences" to numberOfWakewordInferences,
                    ),
                )
            }
        }
    }

    /**
     * Waits for a start command, then streams microphone samples both to a new speech session and
     * to the VAD. It stops on a false command, which may come from the VAD, and repeats until
     * cancelled.
     */
    private suspend fun runWithoutWakeword(
        modelManager: ModelManager,
        audioInput: AudioInput,
        createSpeechSession: suspend (
            ReceiveChannel<DataOrEndOfStream<ShortArray>>,
            List<WakewordDetection.Recording>,
            Boolean,
        ) -> Unit,
        onReady: suspend () -> Unit,
    ) {
        onReady()
        while (currentCoroutineContext().isActive) {
            // Wait for a recording command
            recordingCommands.first { command -> command }

            isRecording.update { true }
            // Both channels are bounded and sent to in turn, so a slow VAD consumer (capacity 10)
            // also stalls the feed into the session (capacity 100).
            val speechSessionChannel = Channel<DataOrEndOfStream<ShortArray>>(100)
            val vadChannel = Channel<ShortArray>(10)
            try {
                // The session is created and sent out before recording starts, so its consumer is
                // attached before the first samples arrive.
                createSpeechSession(speechSessionChannel, emptyList(), false)
                coroutineScope {
                    val start = clock.now()

                    val recordingJob = launch {
                        audioInput.record().collect { samples ->
                            speechSessionChannel.send(DataOrEndOfStream.Data(samples))
                            vadChannel.send(samples)
                        }
                    }
                    val vadJob = launch {
                        val vadModel: VoiceActivityDetectionModel = modelManager.getModel(DaldaroModelType.VAD)
                        vadModel.awaitEndOfSpeech(vadChannel, start)
                        // When the VAD detects the end of speech, it sends the same stop command
                        // the user would, which completes the wait below.
                        recordingCommands.emit(false)
                    }

                    // Wait for the recording to stop
                    recordingCommands.first { command -> !command }
                    // Both jobs have to be cancelled, or coroutineScope would keep waiting on the
                    // endless record() collection and never return.
                    recordingJob.cancel()
                    vadJob.cancel()
                }
            } finally {
                // Runs on a normal stop and on cancellation alike. EndOfStream followed by close
                // lets the session finish its input.
                isRecording.update { false }
                recordingStopEvents.tryEmit(RecordingStopEvent(false))
                speechSessionChannel.send(DataOrEndOfStream.EndOfStream)
                speechSessionChannel.close()
            }
        }
    }

    /**
     * An extension on the producer so that the new session can be sent straight into
     * pendingResults' channelFlow.
     */
    private suspend fun ProducerScope<Pair<String, SpeechSession>>.createSpeechSession(
        audioInput: ReceiveChannel<DataOrEndOfStream<ShortArray>>,
        wakewordRecordings: List<WakewordDetection.Recording>,
        triggeredByWakeword: Boolean,
    ) {
        // A fresh id for each session ties together the span, the recording labels, the emitted
        // pair, the analytics event and any saved wakeword recordings.
        val formSessionId = uuid()
        tracer.withSpan(
            name = "HandsfreeManager.createSpeechSession",
            configureSpan = {
                setAttribute("formSessionId", formSessionId)
                setAttribute("triggeredByWakeword", triggeredByWakeword)
            },
        ) {
            val speakerId = userProvider.speakerId.first()
            val triggeredBy = if (triggeredByWakeword) "wakeword" else "button"

            // consumeAsFlow allows only one collection, so the session built below is the only
            // reader of this audio channel.
            val audioFlow = audioInput.consumeAsFlow()
            val speechSession = speechSessionFactory.createSpeechSession(
                coroutineScope = lifecycleScope,
                audioInput = audioFlow,
                speakerId = speakerId.value,
                shouldSaveRecording = recordingConsentManager.isRecordingPermitted(speakerId.value)
                    .first(),
                labels = getFormSessionIdLabel(formSessionId) + mapOf("recordings/used-for" to "general-speech") + handsfreeRecordingsLabel + getHandsfreeRecordingTriggeredByLabel(triggeredBy)
            )
            send(formSessionId to speechSession)
            // The watcher is launched in lifecycleScope and not in the producer, so it keeps
            // running after the capture loop that made the session has been cancelled.
            lifecycleScope.launch {
                watchSpeechSession(speechSession, this@HandsfreeManagerImpl)
            }
            userAnalytics.log(
                event = "HANDSFREE_SESSION_STARTED",
                properties = mapOf(
                    "formSessionId" to formSessionId,
                    "triggeredBy" to triggeredBy,
                ),
            )
            // In the command-driven path the list is empty, so nothing is saved; wakeword
            // recordings get the form id and hands-free labels but not used-for or triggered-by.
            saveWakewordRecordings(
                wakewordRecordings,
                speakerId,
                getFormSessionIdLabel(formSessionId) + handsfreeRecordingsLabel,
            )
        }
    }

    /**
     * Saves nothing unless the speaker has given recording consent and the
     * SAVE_WAKEWORD_RECORDINGS property is on. Otherwise each recording becomes its own stored
     * recording, with the wakeword as its transcription and the model name and version as labels.
     */
    private suspend fun saveWakewordRecordings(
        wakewordRecordings: List<WakewordDetection.Recording>,
        speakerId: SpeakerId,
        additionalLabels: Map<String, String> = emptyMap(),
    ) {
        val isRecordingPermitted = recordingConsentManager.isRecordingPermitted(speakerId.value).first()
        val shouldSaveHandsfreeWakewordRecordings =
            devicePropertiesManager.getBooleanDeviceProperty("SAVE_WAKEWORD_RECORDINGS", true)
        if (!isRecordingPermitted || !shouldSaveHandsfreeWakewordRecordings) {
            return
        }
        wakewordRecordings.forEach { recording ->
            val localModel = recording.localModel
            val activeRecording = recordingsCreationManager.createRecording()
            activeRecording.use {
                it.write(recording.audioData)
            }
            activeRecording.finish(
                speakerId = speakerId.value,
                transcription = recording.wakeword,
                labels = additionalLabels + mapOf(
                    "recordings/wakeword" to recording.wakeword,
                    "recordings/wakeword-device-model-name" to localModel.modelName,
                    "recordings/wakeword-device-model-version" to localModel.modelVersion,
                ),
            )
        }
    }

    private suspend fun runTestMode(
        onReady: suspend () -> Unit,
    ) {
        // Marks the loop ready at once, because there is no model or audio source to wait for.
        onReady()
        while (currentCoroutineContext().isActive) {
            // Wait for a recording command
            recordingCommands.first { command -> command }
            isRecording.update { true }
            try {
                // Wait for the recording to stop
                recordingCommands.first { command -> !command }
            } finally {
                isRecording.update { false }
                recordingStopEvents.tryEmit(RecordingStopEvent(false))
            }
        }
    }

    /**
     * Feeds isActivatedNotSuppressed, so suppressing cancels the running capture loop through
     * pendingResults' flatMapLatest, and lifting it starts a fresh loop.
     */
    override fun suppress(value: Boolean) {
        isSuppressed.update { value }
    }

    override fun checkMicrophonePermission() {
        platformExtension.checkMicrophonePermission()
    }

    override suspend fun openAppPermissionSettings() {
        platformExtension.openAppPermissionSettings()
    }

    override suspend fun requestPermissions(uiRef: OSPermissionsUIRef) {
        platformExtension.requestPermissions(uiRef)
    }

    override suspend fun openBluetoothDevicePicker() {
        platformExtension.openBluetoothDevicePicker()
    }

    override suspend fun activateBluetooth() {
        platformExtension.activateBluetooth()
    }

    override suspend fun playText(text: String) {
        textToSpeechService.speak(text)
    }

    override fun playSound(audioLocation: ResourceAudioLocation) {
        platformExtension.playSound(audioLocation)
    }

    /**
     * Writes under the same key that settings reads, so the new value goes through that flow and
     * can restart capture if the wakeword flag changed.
     */
    override suspend fun setSettings(settings: HandsfreeManager.Settings) {
        persistentConfig.setConfig(
            "de.daldaro.core.speech.handsfree.settings",
            settingsSerializer.encodeToString(settings),
        )
    }

    /**
     * Has an effect only while a loop is waiting for a stop, since a false command is ignored
     * while idle and is not buffered.
     */
    override suspend fun stopListening() {
        recordingCommands.emit(false)
    }
}
