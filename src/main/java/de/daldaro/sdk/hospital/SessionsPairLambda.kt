/*
 * Combines the persisted and transient session maps into one Pair, persisted first and transient
 * second, without changing either map.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId

private val sessionsPairLambda: suspend (
    Map<SessionId, InternalHospitalConversationManagerImpl.PersistedSession>,
    Map<SessionId, InternalHospitalConversationManagerImpl.TransientSession>,
) -> Pair<
        Map<SessionId, InternalHospitalConversationManagerImpl.PersistedSession>,
        Map<SessionId, InternalHospitalConversationManagerImpl.TransientSession>,
        > =
    { persistedSessionsMap2, transientSessionsMap ->
        persistedSessionsMap2 to transientSessionsMap
    }
