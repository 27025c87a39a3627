/*
 * Returns a suspend transformer over the persisted session map that stamps timestamps.updatedAt on
 * the entry matching sessionId.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.sdk.hospital.InternalHospitalConversationManagerImpl.PersistedSession
import kotlin.time.Clock

internal fun UpdatedAtTransform(
    sessionId: String,
): suspend (Map<SessionId, PersistedSession>) -> Map<SessionId, PersistedSession> = { stateMap: Map<SessionId, PersistedSession> ->
    stateMap.mapValues { (id, persisted) ->
        if (id.id == sessionId) {
            // The clock is read each time the lambda runs, not when the transformer is built.
            persisted.copy(timestamps = persisted.timestamps.copy(updatedAt = Clock.System.now()))
        } else {
            persisted
        }
    }
}
