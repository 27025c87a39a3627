package de.daldaro.core.mobile.speech.session

import de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSession.PersistentSessionData

private fun List<PersistentSessionData>.appendSessionData(sessionId: String, speakerId: String): List<PersistentSessionData> {
    // Returns a new list; the new entry's last three fields start null.
    return plus<PersistentSessionData>(PersistentSessionData(sessionId, speakerId, null, null, null))
}
