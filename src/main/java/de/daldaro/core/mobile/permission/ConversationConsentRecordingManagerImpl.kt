/*
 * Runs at most one conversation-consent recording at a time and keeps it in currentSession.
 * Starting a recording discards any existing session, waits for the first audio input, and builds
 * a Session in a fresh child scope. Each Session streams audio chunks into a recording obtained
 * from the consent manager. Discard or submit first stops that streaming job, then finalizes the
 * recording, then cancels the session's scope.
 */
package de.daldaro.core.mobile.permission

import de.daldaro.core.mobile.speech.recording.AudioInput
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.createSupervisedChildScope
import de.daldaro.core.shared.util.logger

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class ConversationConsentRecordingManagerImpl(
  private val consentManager: ConsentManager,
  private val audioInputManager: AudioInputManager,
  parentScope: CoroutineScope
) : ConversationConsentRecordingManager {

  private val logger = logger("ConversationConsentRecordingManager")

  /**
   * This is a supervised scope, so a failing session job does not cancel the manager's scope or
   * other children of it.
   */
  private val lifecycleScope =
    parentScope.createSupervisedChildScope(CoroutineName("ConversationConsentRecordingManager"))

  data class Session(val audioInput: AudioInput, val consentManager: ConsentManager, val lifecycleScope: CoroutineScope) {
    // The recording is created, and the recording job launched, as soon as the Session is
    // constructed.
    val recording = consentManager.startConversationConsentRecording()
    private val recordingJob =
      lifecycleScope.launch {
        // use closes the recording whenever collection ends, including when the job is cancelled.
        recording.use {
          audioInput.record().collect { recording.write(it) }
        }
      }

    suspend fun discard() {
      // The job is cancelled and joined first, so no write races the discard and the recording is
      // already closed.
      recordingJob.cancelAndJoin()
      recording.discard()
      // Cancelling the session's own child scope ends anything else launched in it.
      lifecycleScope.cancel()
    }

    suspend fun submit(consentText: String, consentData: Map<String, String>) {
      recordingJob.cancelAndJoin()
      recording.submit(consentText, consentData)
      lifecycleScope.cancel()
    }
  }

  private var currentSession: Session? = null

  override suspend fun startConversationConsentRecording() {
    if (currentSession != null) {
      logger.w { "Already recording conversation consent, discarding previous session" }
      // The old session is discarded before the new one starts, so two jobs never record at once.
      currentSession?.discard()
    }
    // first() suspends until the audio input flow emits a value.
    val audioInput = audioInputManager.audioInput.first()
    currentSession =
      Session(
        audioInput = audioInput,
        consentManager = consentManager,
        lifecycleScope = lifecycleScope.createChildScope()
      )
  }

  override suspend fun discardConversationConsentRecording() {
    currentSession?.discard()
    currentSession = null
  }

  override suspend fun submitConversationConsentRecording(consentText: String, consentData: Map<String, String>) {
    currentSession?.submit(consentText, consentData)
    // The session is cleared after submit returns, so a later discard call does nothing.
    currentSession = null
  }
}
