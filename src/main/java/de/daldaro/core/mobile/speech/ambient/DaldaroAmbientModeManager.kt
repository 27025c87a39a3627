package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.flow.Flow

interface DaldaroAmbientModeManager {

  /**
   *  Start listening.
   */
  suspend fun startListening()

  /**
   *  Pause listening.
   */
  suspend fun pauseListening()

  /**
   *  Reset.
   */
  suspend fun reset()

  val isRecording: Flow<Boolean>

  /**
   *  Create a new session.
   */
  suspend fun createSession(sessionId: SessionId)

  /**
   * Gives a one-time answer, unlike getSession, which is a stream.
   */
  suspend fun hasSession(sessionId: SessionId): Boolean

  /**
   *  Remove a session.
   */
  suspend fun removeSession(sessionId: SessionId)

  /**
   * The state can be null, so collectors must handle null.
   */
  fun getSession(sessionId: SessionId): Flow<DaldaroAmbientModeState?>

  /**
   *  Get the amplitude of the microphone.
   */
  val amplitude: Flow<Int>

  /**
   *  Activates a session.
   */
  suspend fun activateSession(sessionId: SessionId)

  /**
   *  Deactivates the active session.
   */
  suspend fun deactivateActiveSession()

  /**
   *  Retry a failed session
   */
  suspend fun retryFailedSession(sessionId: SessionId)

  /**
   *  Get the active session.
   */
  val activeSession: Flow<DaldaroAmbientModeState?>

  /**
   * This can emit null as well as ids, so callers must handle null.
   */
  val activeSessionId: Flow<SessionId?>

  fun getFormSessionContext(sessionId: SessionId): AmbientModeFormSessionContext
}
