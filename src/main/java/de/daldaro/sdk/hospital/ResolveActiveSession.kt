/*
 * Builds the active conversation-session flow by pairing the persisted session for sessionId with
 * the transient session under the same SessionId; a null id or a missing persisted entry gives
 * null.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.sdk.hospital.InternalHospitalConversationManagerImpl.PersistedSession
import de.daldaro.sdk.hospital.InternalHospitalConversationManagerImpl.TransientSession
import kotlinx.coroutines.flow.Flow

internal fun resolveActiveSession(
    sessionId: String?,
    persistedSessions: Map<SessionId, PersistedSession>,
    transientSessions: Map<SessionId, TransientSession>
): Flow<InternalHospitalConversationManager.Session>? {
    if (sessionId != null) {
        val persisted = persistedSessions[SessionId(sessionId)]
        if (persisted != null) {
            // A persisted entry without a matching transient one throws IllegalStateException
            // rather than returning null.
            val transient = transientSessions[SessionId(sessionId)]
                ?: error("No transient session found for id ${SessionId(sessionId)}")
            return persisted.toConversationSession(transient)
        }
    }
    return null
}
