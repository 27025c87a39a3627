/*
 * Stands in for SISConversationManager with no real speech backend. Each state change is a pure
 * function from the previous state to the next, handed to onUpdate for the caller to apply.
 * Resident ids are ignored, so every action affects whatever single state the caller holds. Four
 * actions do nothing: activating a session, retrying speech prediction, and starting or submitting
 * a data consent recording.
 */
package de.daldaro.core.mobile.ui.sisconversation

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager.ResidentId
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlin.time.Clock

/**
 * The flows emit fixed values: activeSessionState only ever emits the constructor state (nothing
 * when it is null), and
 * amplitude always emits 0. Each action instead passes a reducer to onUpdate, and the caller
 * applies it to its own state.
 */
internal class FakeSISConversationManager(
  state: SISConversationState?,
  private val onUpdate: ((SISConversationState?) -> SISConversationState?) -> Unit,
) : SISConversationManager {
  override val sessions: Flow<List<ResidentId>> = flowOf(emptyList<ResidentId>())
  override val activeSessionState: Flow<SISConversationState> = flowOf(state).filterNotNull()

  override val amplitude: Flow<Int> = flowOf(0)

  override suspend fun activateSession(residentId: ResidentId) {}

  override suspend fun discardSession(residentId: ResidentId) {
    onUpdate(::discardSessionState)
  }

  override suspend fun pauseListening() {
    onUpdate(::pauseListeningState)
  }

  override suspend fun reset() {
    onUpdate(::clearState)
  }

  override suspend fun retryRetryableFormPrediction(residentId: ResidentId) {
    onUpdate(::retryPredictionState)
  }

  override suspend fun retrySpeechPrediction(residentId: ResidentId) {}

  override suspend fun setSubmitFlag(residentId: ResidentId) {
    onUpdate(::setSubmitFlagState)
  }

  override suspend fun startDataConsentRecording(residentId: ResidentId) {}

  override suspend fun startListening() {
    onUpdate(::startListeningState)
  }

  override suspend fun submitDataConsentRecording(residentId: ResidentId) {}

  override suspend fun submitSession(residentId: ResidentId) {
    onUpdate(::submitSessionState)
  }

  override suspend fun unsubmitSession(residentId: ResidentId) {
    onUpdate(::unsubmitSessionState)
  }

  companion object {
    /**
     * Reset, discard, unsubmit and submit all drop the state to null. activeSessionState never
     * reflects this, since it only replays the constructor value.
     */
    private fun clearState(state: SISConversationState?): SISConversationState? = null

    /**
     * A non-null state goes through assertResult, whose copy is called here with 5L as its first
     * positional argument and the current instant as lastStartedTime. A null state stays null.
     */
    private fun startListeningState(state: SISConversationState?): SISConversationState? =
      state?.assertResult()?.copy(5L, lastStartedTime = Clock.System.now(), isRecording = true)

    private fun discardSessionState(state: SISConversationState?): SISConversationState? = null

    private fun unsubmitSessionState(state: SISConversationState?): SISConversationState? = null

    /**
     * Only the error of the prediction is cleared; the rest of sisPrediction is kept.
     */
    private fun retryPredictionState(state: SISConversationState?): SISConversationState? =
      state?.assertResult()?.let { result ->
        result.copy(sisPrediction = result.sisPrediction.copy(error = null))
      }

    /**
     * Marks the state as submitted for prediction without clearing it, unlike submitSessionState.
     */
    private fun setSubmitFlagState(state: SISConversationState?): SISConversationState? =
      state?.assertResult()?.copy(isSubmittedForPrediction = true)

    private fun submitSessionState(state: SISConversationState?): SISConversationState? = null

    /**
     * Keeps everything but turns isRecording off, the counterpart of startListeningState.
     */
    private fun pauseListeningState(state: SISConversationState?): SISConversationState? =
      state?.assertResult()?.copy(isRecording = false)
  }
}
