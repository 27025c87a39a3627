/*
 * Turns one snapshot of the persisted and transient session maps into a flow of combined Session
 * lists and emits all of it to the collector.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.sdk.hospital.InternalHospitalConversationManager.Session
import de.daldaro.sdk.hospital.InternalHospitalConversationManagerImpl.PersistedSession
import de.daldaro.sdk.hospital.InternalHospitalConversationManagerImpl.TransientSession
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<List<Session>>.SessionsFlatMapTransform(
    pair: Pair<Map<SessionId, PersistedSession>, Map<SessionId, TransientSession>>,
) {
    val persisted = pair.first.values
    val transients = pair.second
    val combined =
        persisted
            .mapNotNull { p ->
                val transient = transients[p.ambientSessionId]
                // Persisted sessions with no transient entry under their ambientSessionId are
                // dropped.
                transient?.let {
                    p.toConversationSession(it)
                }
            }.let { list ->
                if (list.isEmpty()) {
                    // With no matched sessions this flow completes without emitting, so no list is
                    // produced for this snapshot, not even an empty one.
                    flow<List<Session>> { }
                } else {
                    // Per-session flows are combined in the iteration order of the persisted map.
                    SessionsCombinedFlow(list.toTypedArray())
                }
            }
    emitAll(combined)
}
