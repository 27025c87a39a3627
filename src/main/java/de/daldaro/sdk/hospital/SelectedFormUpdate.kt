/*
 * Returns a suspend transformer over the persisted session map that sets formIdentifier on the
 * entry matching sessionId; a null selectedForm clears it.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.sdk.hospital.InternalHospitalConversationManagerImpl.PersistedSession
import de.daldaro.sdk.hospital.formai.HospitalFormAI

internal fun SelectedFormUpdate(
    sessionId: String,
    selectedForm: HospitalFormAI.HospitalFormIdentifier?,
): suspend (Map<SessionId, PersistedSession>) -> Map<SessionId, PersistedSession> = { stateMap: Map<SessionId, PersistedSession> ->
    stateMap.mapValues { (id, persisted) ->
        if (id.id == sessionId) {
            persisted.copy(formIdentifier = selectedForm)
        } else {
            // If no id matches, the result has the same contents as the input.
            persisted
        }
    }
}
