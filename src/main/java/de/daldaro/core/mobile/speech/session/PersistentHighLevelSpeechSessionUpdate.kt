/*
 * Returns a new list in the same order, in which every entry with the given sessionId is replaced
 * by update(entry); with no match, the content is unchanged.
 */
package de.daldaro.core.mobile.speech.session

private suspend fun updatePersistentSession(
    sessionId: PersistentHighLevelSpeechSession.SessionId,
    update: (PersistentHighLevelSpeechSession.PersistentSessionData) ->  PersistentHighLevelSpeechSession.PersistentSessionData,
    persistentSessions: List<PersistentHighLevelSpeechSession.PersistentSessionData>
) =
    persistentSessions.map { persistentSession ->
        if (persistentSession.sessionId == sessionId) {
            update(persistentSession)
        } else {
            persistentSession
        }
    }
