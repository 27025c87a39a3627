/*
 * Picks the form identifier of one ambient session out of each snapshot of persisted sessions and
 * passes it on.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.sdk.hospital.formai.HospitalFormAI

import kotlinx.coroutines.flow.FlowCollector

internal class SessionFormIdentifierCollector(
    private val downstream: FlowCollector<HospitalFormAI.HospitalFormIdentifier?>,
    private val ambientSessionId: String
) : FlowCollector<Map<SessionId, InternalHospitalConversationManagerImpl.PersistedSession>> {
    override suspend fun emit(value: Map<SessionId, InternalHospitalConversationManagerImpl.PersistedSession>) {
        // A snapshot without this session id emits null rather than being skipped, so downstream
        // still receives a value for every snapshot.
        downstream.emit(value[SessionId(ambientSessionId)]?.formIdentifier)
    }
}
