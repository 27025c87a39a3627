/*
 * Manages ambient-mode recording sessions by keeping the persisted session list in a datastore and
 * one live speech session per entry in an in-memory map, feeding microphone audio only to the
 * active session while recording is switched on. The post-init callback rebuilds the live sessions
 * from the persisted list and then runs the post-restore callbacks in registration order.
 * Per-session state combines the speech session's result, error and recording-state flows. Removal
 * and reset close each speech session, cancel its child scope, then delete the datastore entry and
 * the session directory.
 */
package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import okio.Path
import de.daldaro.core.datastore.Datastore
import de.daldaro.core.datastore.persistence.DatastoreFactory
import de.daldaro.core.datastore.persistence.store
import de.daldaro.core.mobile.RegisterPostInitCallback
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModePlatformExtension.NotificationInfo
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.amplitudeWhenRecording
import de.daldaro.core.mobile.speech.recording.recordWhen
import de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSessionFactory
import de.daldaro.core.shared.forms.session.withAdditionalLabels
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.logger
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import okio.FileSystem

private const val SESSIONS_DIR = "sessions"

/**
 * Each session records into basePath/sessions/<id>, so id "a1" gives basePath/sessions/a1; reset
 * deletes the whole sessions folder in one call.
 */
private fun Path.getSessionDir(sessionId: SessionId): Path = getSessionsPath().resolve(sessionId.id)

internal fun Path.getSessionsPath(): Path = resolve(SESSIONS_DIR)

class DaldaroAmbientModeManagerImpl(
  private val audioInputManager: AudioInputManager,
  private val fileSystem: FileSystem,
  basePath: Path,
  initContext: DaldaroInitContext,
  private val coroutineScope: CoroutineScope,
  datastoreFactory: DatastoreFactory,
  private val highLevelSpeechSessionFactory: PersistentHighLevelSpeechSessionFactory,
  registerPostInitCallback: RegisterPostInitCallback,
) : DaldaroAmbientModeManager,
  RegisterPostAmbientModeSessionRestoreCallback {
  private val ambientModeManagerBasePath = basePath

  private val logger = logger("DaldaroAmbientModeManager")

  // Holds the persisted sessions that hasSession, createSession, activateSession and removeSession
  // consult, while speechSessions holds the live objects built from them.
  private val sessionsDatastore: Datastore<List<DaldaroAmbientModeSession>> =
    datastoreFactory.store(
      "sessions",
      emptyList(),
      emptyList(),
      ListSerializer(DaldaroAmbientModeSession.serializer()),
    )

  // Run after the restore loop, in the order they were added.
  private val postRestoreCallbacks = mutableListOf<suspend () -> Unit>()
  
  // Kept as a StateFlow so getSession and notificationInfo react when live sessions are added or
  // removed.
  private val speechSessions = MutableStateFlow<Map<SessionId, SpeechSessionWrapper>>(emptyMap())
  
  init {
    // Any exception while restoring a session or running a callback ends the loop and is passed to
    // getOrRethrowWithContext with a description of the step.
    registerPostInitCallback {
      runCatching {
        for (session in sessionsDatastore.getState()) {
          createSpeechSession(session.id, session.formSessionId)
        }
        for (callback in postRestoreCallbacks) {
          callback.invoke()
        }
      }.getOrRethrowWithContext("restore speech sessions from persisted sessions")
    }
  }
  
  // Keeps the scope beside the session so removeSession and reset can close the session and then
  // cancel its coroutines.
  data class SpeechSessionWrapper(
    val formSessionContext: AmbientModeFormSessionContext,
    val speechSession: HighLevelSpeechSession,
    val lifecycleScope: CoroutineScope,
  )

  // Global recording switch, combined per session with activeSessionId in createSpeechSession to
  // decide which session actually records.
  private val shouldRecord = MutableStateFlow(false)

  override val activeSessionId: MutableStateFlow<SessionId?> = MutableStateFlow(null)

  @OptIn(ExperimentalCoroutinesApi::class)
  override val activeSession: Flow<DaldaroAmbientModeState?> =
    activeSessionId.flatMapLatest { activeSessionId ->
      if (activeSessionId == null) flowOf(null) else getSession(activeSessionId)
    }

  override val isRecording: Flow<Boolean> = shouldRecord

  // Starts eagerly with 0, so readers get a value before any audio arrives.
  override val amplitude =
    audioInputManager
      .amplitudeWhenRecording(isRecording)
      .let { amplitudeFlow ->
        flow {
          // Passes on changed values at most once per millisecond, unchanged ones again after a second
          var lastEmission: TimeMark? = null
          var lastValue: Int? = null
          // Trace: 5 at 0s is emitted, 5 at 0.5s is skipped, 6 at 0.5s is emitted because it
          // changed, 6 at 0.9s is skipped, and 6 at 1.6s is emitted because a second has passed
          // since the last emission.
          amplitudeFlow.collect { value ->
            val sinceLastEmission = lastEmission?.elapsedNow()
            if (sinceLastEmission == null ||
              sinceLastEmission >= 1.seconds ||
              (value != lastValue && sinceLastEmission >= 1.milliseconds)
            ) {
              emit(value)
              lastValue = value
              lastEmission = TimeSource.Monotonic.markNow()
            }
          }
        }
      }.flowOn(
        Dispatchers.Default,
      ).stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        0,
      )

  @OptIn(ExperimentalCoroutinesApi::class)
  private val notificationInfo: Flow<NotificationInfo> =
    combine(
      isRecording,
      speechSessions.flatMapLatest { sessionMap ->
        if (sessionMap.isEmpty()) {
          // An empty map is turned into an empty list directly, so the notification still updates
          // when no sessions exist.
          flowOf(emptyList<Nothing?>())
        } else {
          combine(sessionMap.values.map { it.speechSession.error }) { errors -> errors.toList() }
        }
      },
    ) { isAnyRecording, errors ->
      NotificationInfo(isAnyRecording, buildString { errors.filterNotNull().joinTo(this) { it.allMessages() } })
    }

  private val platformExtension = getPlatformExtension(initContext, isRecording, notificationInfo)

  override fun registerPostRestoreCallback(callback: suspend () -> Unit) {
    postRestoreCallbacks.add(callback)
  }

  // Only flips the switch; each session's recordWhen input starts or stops in response.
  override suspend fun startListening() {
    shouldRecord.value = true
  }

  override suspend fun pauseListening() {
    shouldRecord.value = false
  }

  // Creates the session directory, builds gated audio input, a child scope and the speech session,
  // then adds it to the map, where an entry with the same id is replaced.
  private fun createSpeechSession(
    sessionId: SessionId,
    formSessionId: String,
  ) {
    val sessionRecordingPath = ambientModeManagerBasePath.getSessionDir(sessionId)

    fileSystem.createDirectories(sessionRecordingPath)

    // With sessions A and B, A active and the switch on, only A's flow is true, so only A receives
    // audio.
    val shouldRecordThisSession =
      combine(shouldRecord, activeSessionId) { shouldRecord, activeSessionId ->
        shouldRecord && activeSessionId == sessionId
      }

    val speechInputFlow =
      audioInputManager
        .recordWhen(shouldRecordThisSession)

    val lifecycleScope = coroutineScope.createChildScope()
    val formSessionContext = AmbientModeFormSessionContext(formSessionId = formSessionId, span = null)

    // The factory gets the context with the recording labels added, while the wrapper keeps the
    // context without them, and that is what getFormSessionContext returns.
    val speechSession =
      highLevelSpeechSessionFactory.create(
        parentCoroutineScope = lifecycleScope,
        formSessionContext =
        formSessionContext.withAdditionalLabels(
          mapOf(
            "recordings/used-for" to "ambient-mode",
            "recordings/inputmethod" to "ambient-mode",
          ),
        ),
        audioInput = speechInputFlow,
        fileSystem = fileSystem,
        basePath = sessionRecordingPath,
      )

    val speechSessionWrapper =
      SpeechSessionWrapper(
        formSessionContext = formSessionContext,
        speechSession = speechSession,
        lifecycleScope = lifecycleScope,
      )

    speechSessions.update {
      it + (sessionId to speechSessionWrapper)
    }
  }

  // Creates and persists the session when the id is unknown, then marks it active in either case.
  override suspend fun activateSession(sessionId: SessionId) {
    val existingSession = sessionsDatastore.getState().find {
      it.id == sessionId
    }

    if (existingSession != null) {
      logger.i("Activating existing session with ID \"$sessionId\"")
    } else {
      logger.i("Creating new session with ID \"$sessionId\"")
      createSession(sessionId)
    }
    
    activeSessionId.value = sessionId
  }

  // error() throws IllegalStateException on a duplicate id; otherwise the entry is persisted
  // before the live session is built.
  override suspend fun createSession(sessionId: SessionId) {
    if (sessionsDatastore.getState().map { it.id }.contains(sessionId)) {
      error("Session with ID \"$sessionId\" already exists")
    }
    
    val newSession = DaldaroAmbientModeSession.newSession(sessionId)
    sessionsDatastore.update { sessions -> sessions + newSession }
    createSpeechSession(newSession.id, newSession.formSessionId)
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  override fun getSession(sessionId: SessionId): Flow<DaldaroAmbientModeState?> {
    // distinctUntilChanged keeps the inner flows below from restarting on map updates that leave
    // this id's wrapper the same.
    val speechSessionWrapper =
      speechSessions
        .map { it[sessionId] }
        .distinctUntilChanged()

    return combine(
      speechSessionWrapper
        .flatMapLatest { it?.speechSession?.result ?: flowOf(null) }
        .distinctUntilChanged(),
      speechSessionWrapper
        .flatMapLatest { it?.speechSession?.error ?: flowOf(null) }
        .distinctUntilChanged(),
      speechSessionWrapper
        .flatMapLatest { it?.speechSession?.recordingState ?: flowOf(null) },
      speechSessionWrapper,
      activeSessionId,
    ) { result, error, recordingState, speechSessionWrapper, activeSessionId ->
      if (speechSessionWrapper == null || result == null || recordingState == null) {
        null
      } else {
        DaldaroAmbientModeState(
          sessionId = sessionId,
          lengthOfCurrentRecording = recordingState.totalCompletedDuration,
          lastStarted = recordingState.lastStarted,
          error = error,
          result = result,
          formSessionContext = speechSessionWrapper.formSessionContext,
        )
      }
    }
  }

  // Synchronous lookup in the live map that throws IllegalStateException when the id has no speech
  // session.
  override fun getFormSessionContext(sessionId: SessionId): AmbientModeFormSessionContext =
    speechSessions
      .value[sessionId]
      ?.formSessionContext
      ?: error("Ambient Mode Speech Session not found for $sessionId")

  override suspend fun removeSession(sessionId: SessionId) {
    logger.i("Removing session $sessionId")
    
    // An unknown id is logged and the method returns without changing anything.
    val sessionToRemove =
      sessionsDatastore.getState().find {
        it.id == sessionId
      }
        ?: run {
          logger.e("Session $sessionId not found")
          return
        }

    // Clearing the active id first turns this session's recording gate off before its speech
    // session is closed.
    activeSessionId.update { currentActiveSession ->
      if (currentActiveSession == sessionId) {
        null
      } else {
        currentActiveSession
      }
    }

    speechSessions.value[sessionId]
      ?.let { speechSessionWrapper ->
        speechSessionWrapper.speechSession.close()
        speechSessionWrapper.lifecycleScope.coroutineContext.job.cancelAndJoin()
      }
    
    speechSessions.update {
      it - sessionId
    }

    sessionsDatastore.update { sessions -> sessions.filterNot { it.id == sessionId } }

    val path = ambientModeManagerBasePath.getSessionDir(sessionToRemove.id)
    // mustExist is false, so a missing directory does not raise an error.
    fileSystem.deleteRecursively(path, false)
  }

  override suspend fun retryFailedSession(sessionId: SessionId) {
    // Does nothing when no live session exists for the id.
    speechSessions.value[sessionId]
      ?.speechSession
      ?.retryFailedSessions()
  }

  // Checks the persisted list, not the live map.
  override suspend fun hasSession(sessionId: SessionId): Boolean =
    sessionsDatastore.getState().any {
      it.id == sessionId
    }

  override suspend fun deactivateActiveSession() {
    activeSessionId.value = null
  }

  // Clears the active id, tears down every live session, empties the map, resets the datastore and
  // deletes the sessions folder; the recording switch keeps its value.
  override suspend fun reset() {
    activeSessionId.value = null
    for (speechSessionWrapper in speechSessions.value.values) {
      speechSessionWrapper.speechSession.close()
      speechSessionWrapper.lifecycleScope.coroutineContext.job.cancelAndJoin()
    }
    speechSessions.value = emptyMap()
    sessionsDatastore.reset()
    fileSystem.deleteRecursively(ambientModeManagerBasePath.getSessionsPath(), false)
  }
}
