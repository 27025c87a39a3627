/*
 * Builds a suspend function that takes a persisted-session map and returns a new map without the
 * entry for the given session id; if that id is absent, the result holds the same entries.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId

internal fun removeSessionMapLambda(
    sessionId: String,
): suspend (
    Map<SessionId, InternalHospitalConversationManagerImpl.PersistedSession>,
) -> Map<SessionId, InternalHospitalConversationManagerImpl.PersistedSession> = {
        persistedSessionsMap,
    ->
    persistedSessionsMap.minus(SessionId(sessionId))
}
