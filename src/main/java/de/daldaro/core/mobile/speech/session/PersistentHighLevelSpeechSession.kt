package de.daldaro.core.mobile.speech.session

import co.touchlab.kermit.Logger
import de.daldaro.core.datastore.Datastore
import de.daldaro.core.datastore.persistence.DatastoreFactory
import de.daldaro.core.datastore.persistence.store
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.forms.session.getRecordingLabels
import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.speech.session.AudioStream
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.core.shared.speech.session.RecordingState
import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.debouncedState
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.putValue
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.stateInWithErrorPropagationAndBackoff
import de.daldaro.modelinference.asr.stream.ASRModelStream

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

import okio.FileSystem
import okio.Path

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Instant
import kotlin.time.TimeSource
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * [HighLevelSpeechSession] that keeps the metadata of its sessions in a datastore and the session audio
 * on disk, so that unfinished sessions can be restored and failed sessions can be retried.
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalUuidApi::class)
class PersistentHighLevelSpeechSession(
    internal val fileSystem: FileSystem,
    internal val basePath: Path,
    datastoreFactory: DatastoreFactory,
    internal val speechSessionFactory: LowLevelSpeechSessionFactory,
    parentCoroutineScope: CoroutineScope,
    internal val userProvider: UserProvider,
    internal val recordingConsentManager: RecordingConsentManager,
    internal val formSessionContext: FormSessionContext,
    audioInput: Flow<AudioStream>,
    internal val clock: Clock,
) : HighLevelSpeechSession {
    internal val coroutineScope = parentCoroutineScope.createChildScope(
        Dispatchers.Default + CoroutineName("PersistentHighLevelSpeechSession")
    )
    internal val logger: Logger = logger("PersistentHighLevelSpeechSession")

    /**
     * DISTANT_PAST makes transformLatest start the first session at construction, without any
     * reset call.
     */
    private val resetAt: MutableStateFlow<Instant> = MutableStateFlow(Instant.DISTANT_PAST)

    internal val persistentSessions: Datastore<List<PersistentSessionData>> =
        datastoreFactory.store(
            "speech-sessions",
            emptyList(),
            listOf(
                { element: JsonElement ->
                    // Migration: sets the speaker id of every stored session to "-"
                    JsonArray(element.jsonArray.map { it.jsonObject.putValue("speakerId", JsonPrimitive("-")) })
                }
            ),
            ListSerializer(PersistentSessionData.serializer()),
        )
    internal val transientSessions: MutableStateFlowWithMutex<Map<SessionId, TransientSession>> =
        MutableStateFlowWithMutex(emptyMap())
    internal val _recordingState = MutableStateFlow(RecordingState.empty)
    internal val _error: MutableStateFlow<Throwable?> = MutableStateFlow(null)

    private val sessions: Flow<List<SpeechSession>>
    override val error: StateFlow<Throwable?>
    override val result: StateFlow<HighLevelSpeechSession.Result>
    override val supportsSessionRetry: Boolean
    override val recordingState: StateFlow<RecordingState>

    init {
        coroutineScope.launch {
            // On start, sessions without an ASR result are replayed from their file, and their
            // duration is recomputed and stored. Finished sessions add their stored duration, or
            // zero if none was stored.
            persistentSessions.getState().forEach { sessionData ->
                val recordingDuration = if (sessionData.asrResult == null) {
                    val (session, recordingDuration) = createTransientSessionFromFile(sessionData.speakerId, sessionData.sessionId)
                    // The recomputed duration is written back, so later starts can read it once
                    // the session has a result.
                    updatePersistentSession(sessionData.sessionId) { it.copy(recordingDuration = recordingDuration) }
                    transientSessions.withLock {
                        inner.stateFlow.update {
                            it + (sessionData.sessionId to session)
                        }
                    }
                    recordingDuration
                } else {
                    sessionData.recordingDuration ?: Duration.ZERO
                }
                _recordingState.update {
                    it.copy(totalCompletedDuration = it.totalCompletedDuration + recordingDuration)
                }
            }

            // Every reset starts a new low level session that is fed with the incoming audio
            val recording = resetAt.transformLatest<Instant, Unit> { resetTime ->
                val speakerId = userProvider.speakerId.first()
                // The id is also the file name under session-recordings, which links the metadata
                // to its audio.
                val sessionId = SessionId(Uuid.random().toString())
                fileSystem.createDirectories(basePath / SESSION_RECORDINGS_DIR)
                logger.v { "New speech session '${sessionId.id}' is created after reset at $resetTime" }
                val audioBuffer = FileBasedAudioBuffer(fileSystem, sessionId.sessionFilePath())
                // The metadata is stored before any audio arrives. A session cut off by a restart
                // still has a null asrResult and is replayed from its file in init.
                persistentSessions.update { it + PersistentSessionData(sessionId, speakerId, null, null) }
                // The audio stops feeding this session at the first chunk after another reset,
                // because the takeWhile check compares against this block's reset time.
                // onCompletion then closes the buffer, and the low-level session runs on in the
                // outer scope.
                val lowLevelSession = speechSessionFactory.createSpeechSession(
                    coroutineScope,
                    audioBuffer.audioFromFile.onCompletion { audioBuffer.close() },
                    speakerId.value,
                    recordingConsentManager.isRecordingPermitted(speakerId.value).first(),
                    formSessionContext.getFormSession().getRecordingLabels(),
                )
                transientSessions.withLock {
                    inner.stateFlow.update {
                        it + (sessionId to TransientSession(audioBuffer, lowLevelSession))
                    }
                }
                coroutineScope.launch {
                    // Launched in the outer scope so that storing the result is not cancelled when
                    // transformLatest moves on to the next reset.
                    lowLevelSession.persistFinalResult(sessionId)
                }
                // The low-level session reads the audio back from the buffer's file, which ends
                // with the end of this session's audio.
                audioInput
                    .takeWhile { resetAt.value == resetTime }
                    .onEach { if (it is AudioStream.AudioData) audioBuffer.feed(it.audio) }
                    .onCompletion { audioBuffer.complete() }
                    .collect()
            }
            // Restarts the recording with a backoff between 1ms and 1s when it fails
            flow {
                var retryDelay = 1.milliseconds
                while (true) {
                    val startedAt = TimeSource.Monotonic.markNow()
                    try {
                        emitAll(recording)
                        return@flow
                    } catch (throwable: Throwable) {
                        throwable.rethrowCancellationException()
                        logger.e(throwable) { "Recording failed, restarting in $retryDelay" }
                        _error.value = throwable
                    }
                    // An attempt that ran longer than 1s counts as recovered, so the delay
                    // restarts at 1ms. Quick failures double the delay (1, 2, 4 … 512ms), and the
                    // 1024ms step is capped to 1s.
                    if (startedAt.elapsedNow() > 1.seconds) {
                        retryDelay = 1.milliseconds
                    }
                    delay(retryDelay)
                    retryDelay = (retryDelay * 2).coerceAtMost(1.seconds)
                }
            }.launchIn(coroutineScope)
        }

        // Each persisted session is shown as its live low-level session if one exists, or else as
        // a completed session rebuilt from its stored tokens. Sessions with neither are dropped,
        // and the order follows the persisted list.
        sessions = combine(persistentSessions.state, transientSessions.asFlow) { persistentSessions, transientSessions ->
            persistentSessions.mapNotNull { persistedSession ->
                transientSessions[persistedSession.sessionId]?.lowLevelSpeechSession ?: persistedSession.asrResult?.let {
                    CompletedSpeechSession(SpeechSession.Result(ModelInfo.empty, ASRModelStream.Metadata(it.workTokens.map { word -> ASRModelStream.Metadata.WordToken(word, Duration.ZERO, Duration.ZERO) }, listOf())))
                }
            }
        }.stateInWithErrorPropagationAndBackoff(
            coroutineScope,
            SharingStarted.Eagerly,
            Result.success(emptyList()),
        )
        // The lambdas ask for a 1s delay when the value is null and none otherwise, so new errors
        // show at once and clearing an error waits a second.
        error = combine(
            _error.debouncedState { if (it == null) 1.seconds else Duration.ZERO },
            sessions.toErrorOrNull().debouncedState { if (it == null) 1.seconds else Duration.ZERO },
        ) { error, sessionsError -> error ?: sessionsError }
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)
        val partialResults = sessions.toPartialResultFlow()
        // Re-subscribes to the partial results with a backoff between 1ms and 1s when they fail
        result = flow {
            var retryDelay = 1.milliseconds
            while (true) {
                val startedAt = TimeSource.Monotonic.markNow()
                try {
                    emitAll(partialResults)
                    return@flow
                } catch (throwable: Throwable) {
                    throwable.rethrowCancellationException()
                    logger.e(throwable) { "Partial results failed, retrying in $retryDelay" }
                }
                // Same backoff as the recording: after 1s of healthy running the delay starts
                // again at 1ms.
                if (startedAt.elapsedNow() > 1.seconds) {
                    retryDelay = 1.milliseconds
                }
                delay(retryDelay)
                retryDelay = (retryDelay * 2).coerceAtMost(1.seconds)
            }
        }
            .flowOn(Dispatchers.Default)
            .stateIn(coroutineScope, SharingStarted.Eagerly, HighLevelSpeechSession.Result.empty)
        supportsSessionRetry = true
        recordingState = _recordingState.asStateFlow()
    }

    private suspend fun createTransientSessionFromFile(
        speakerId: SpeakerId,
        sessionId: SessionId
    ): Pair<TransientSession, Duration> {
        val withHotwords = recordingConsentManager.isRecordingPermitted(speakerId.value).first()
        val subscriptionBuffer = FileBasedAudioBuffer(fileSystem, sessionId.sessionFilePath())
        // The duration returned here is recorded as the session's recording duration.
        val recordingDuration = subscriptionBuffer.complete()
        val lowLevelSession = speechSessionFactory.createSpeechSession(
            coroutineScope,
            subscriptionBuffer
                .audioFromFile
                .onCompletion { subscriptionBuffer.close() },
            speakerId.value,
            withHotwords,
            formSessionContext.getFormSession().getRecordingLabels(),
        )
        val session = TransientSession(
            audioBuffer = subscriptionBuffer,
            lowLevelSpeechSession = lowLevelSession,
        )
        coroutineScope.launch {
            lowLevelSession.persistFinalResult(sessionId)
        }
        return session to recordingDuration
    }

    internal suspend fun SpeechSession.persistFinalResult(
        sessionId: SessionId
    ) {
        // If the final result fails, nothing is stored and the audio file is kept, so the session
        // can be replayed from disk by retryFailedSessions or on the next start.
        val finalResult = try {
            finalResult.await()
        } catch (throwable: Throwable) {
            throwable.rethrowCancellationException()
            return
        }
        updatePersistentSession(sessionId = sessionId) {
            it.copy(asrResult = PersistentSessionData.ASRResult(workTokens = finalResult.tokens))
        }
        // The file is deleted only after the ASR result is stored. A crash between the two steps
        // leaves the file behind rather than losing the audio.
        fileSystem.delete(sessionId.sessionFilePath())
    }

    internal fun SessionId.sessionFilePath(): Path = basePath / SESSION_RECORDINGS_DIR / id

    companion object {
        private const val SESSION_RECORDINGS_DIR = "session-recordings"
    }

    internal suspend fun updatePersistentSession(
        sessionId: SessionId,
        data: (PersistentSessionData) -> PersistentSessionData
    ) {
        persistentSessions.update {
            it.map { session ->
                if (session.sessionId == sessionId) {
                    data(session)
                } else {
                    session
                }
            }
        }
    }

    override fun close() {
        // The scope is cancelled before the buffers are closed, so the coroutines started here are
        // told to stop before their files close.
        coroutineScope.cancel(CancellationException("Speech session closed"))
        transientSessions.value.forEach { (_, transientSession) ->
            transientSession.audioBuffer.close()
        }
    }

    override fun reset() {
        // The StateFlow drops a value equal to the current one, so two resets at the same instant
        // start only one new session.
        resetAt.value = clock.now()
    }

    override suspend fun retryFailedSessions() {
        // The lock is held while replacement sessions are built, so sessions added at the same
        // time wait. Only sessions whose final result ended cancelled are retried. withDefault
        // makes ids without a transient entry count as false.
        transientSessions.withLock { currentTransientSessions ->
            val sessionsToRetry = currentTransientSessions
                .mapValues { it.value.lowLevelSpeechSession.finalResult.isCompleted && it.value.lowLevelSpeechSession.finalResult.isCancelled }
                .withDefault { false }
            val newTransientSessions = persistentSessions.getState().associate { sessionData ->
                sessionData.sessionId to if (sessionsToRetry.getValue(sessionData.sessionId)) {
                    createTransientSessionFromFile(sessionData.speakerId, sessionData.sessionId).first
                } else {
                    null
                }
            }
            // mapValues keeps the existing keys. A null replacement leaves the old session in
            // place, so only retried sessions are swapped.
            inner.stateFlow.update {
                it.mapValues { entry ->
                    newTransientSessions[entry.key] ?: entry.value
                }
            }
        }
    }

    @Serializable
    data class PersistentSessionData(
        val sessionId: SessionId,
        val speakerId: SpeakerId,
        val recordingDuration: Duration?,
        val asrResult: ASRResult?,
    ) {
        @Serializable
        data class ASRResult(
            val workTokens: List<String>
        )
    }

    @JvmInline
    @Serializable
    value class SessionId(val id: String)

    data class TransientSession(
        val audioBuffer: FileBasedAudioBuffer,
        val lowLevelSpeechSession: SpeechSession,
    )

    data class InternalState(
        val sessionId: SessionId,
        val audioBuffer: FileBasedAudioBuffer,
        var numberOfSamplesWritten: Long = 0,
    )

    class CompletedSpeechSession(result: SpeechSession.Result) : SpeechSession {
        override val partialResult: StateFlow<List<String>> = MutableStateFlow(emptyList())
        override val finalResult: CompletableDeferred<SpeechSession.Result> = CompletableDeferred(result)
    }

    class NonCompletedSpeechSession(partialResult: List<String>) : SpeechSession {
        override val partialResult: MutableStateFlow<List<String>> = MutableStateFlow(partialResult)
        override val finalResult: CompletableDeferred<SpeechSession.Result> = CompletableDeferred()
    }
}
