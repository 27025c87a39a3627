/*
 * Returns a suspend transformer that sets isVerifying on the persisted session whose id matches
 * sessionId.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.sdk.hospital.InternalHospitalConversationManagerImpl.PersistedSession

internal fun VerifyingUpdate(
    sessionId: String,
    isVerifying: Boolean,
): suspend (Map<SessionId, PersistedSession>) -> Map<SessionId, PersistedSession> = { stateMap: Map<SessionId, PersistedSession> ->
    stateMap.mapValues { (id, persisted) ->
        if (id.id == sessionId) {
            persisted.copy(isVerifying = isVerifying)
        } else {
            // No timestamp changes here, unlike ConsentConfirmedUpdate.
            persisted
        }
    }
}
