/*
 * Builds an ambient-mode state snapshot for one fixed session id from the latest text result,
 * error, recording state and session wrapper.
 */
package de.daldaro.core.mobile.speech.ambient

import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.core.shared.speech.session.RecordingState

private class GetSessionLambda(
    private val sessionId: SessionId,
) : suspend (HighLevelSpeechSession.Result, Throwable?, RecordingState, DaldaroAmbientModeManagerImpl.SpeechSessionWrapper, SessionId?) -> DaldaroAmbientModeState {
    /**
     * The session id comes from the constructor, not from the wrapper; lengthOfCurrentRecording
     * takes only the completed duration, with lastStarted passed alongside it.
     */
    override suspend fun invoke(
        textInfo: HighLevelSpeechSession.Result,
        error: Throwable?,
        recordingState: RecordingState,
        session: DaldaroAmbientModeManagerImpl.SpeechSessionWrapper,
        activeSessionId: SessionId?,
    ) =
        DaldaroAmbientModeState(
            sessionId = sessionId,
            lengthOfCurrentRecording = recordingState.totalCompletedDuration,
            lastStarted = recordingState.lastStarted,
            error = error,
            result = textInfo,
            formSessionContext = session.formSessionContext,
        )
}
