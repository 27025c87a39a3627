/*
 * Builds a suspend transformer for the persisted session map that rewrites only the entry whose
 * SessionId.id equals sessionId and returns every other entry as the same instance; callers apply
 * the returned lambda to the current map.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.sdk.hospital.InternalHospitalConversationManagerImpl.PersistedSession
import kotlin.time.Clock

/**
 * Sets `isConsentConfirmed` on the matching session; confirming stamps
 * `timestamps.consentConfirmedAt` with the current time, revoking clears it.
 */
internal fun ConsentConfirmedUpdate(
    sessionId: String,
    isConsentConfirmed: Boolean,
): suspend (Map<SessionId, PersistedSession>) -> Map<SessionId, PersistedSession> = { stateMap: Map<SessionId, PersistedSession> ->
    stateMap.mapValues { (id, persisted) ->
        if (id.id == sessionId) {
            // Both fields change in one copy, so revoking sets consentGrantedAt to null rather
            // than keeping the old instant, and confirming again stamps a new one.
            persisted.copy(
                isConsentConfirmed = isConsentConfirmed,
                timestamps = persisted.timestamps.copy(
                    consentGrantedAt = if (isConsentConfirmed) Clock.System.now() else null,
                ),
            )
        } else {
            persisted
        }
    }
}
