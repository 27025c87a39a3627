package de.daldaro.core.mobile.speech.session

import de.daldaro.core.shared.speech.session.SpeechSession
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.persistFinal(
    highLevelSpeechSession: PersistentHighLevelSpeechSession,
    finalSpeechResult: SpeechSession,
    sessionId: String
) {
    // Suspends until persistFinalResult returns for this result and sessionId.
    highLevelSpeechSession.persistFinalResult(finalSpeechResult, sessionId)
}
