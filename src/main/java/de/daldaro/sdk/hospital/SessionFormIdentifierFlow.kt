/*
 * Exposes the form identifier of one ambient session as a flow, derived from a flow of persisted
 * session maps through SessionFormIdentifierCollector.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.sdk.hospital.formai.HospitalFormAI

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionFormIdentifierFlow(
    private val source: Flow<Map<SessionId, InternalHospitalConversationManagerImpl.PersistedSession>>,
    private val ambientSessionId: String
) : Flow<HospitalFormAI.HospitalFormIdentifier?> {
    override suspend fun collect(collector: FlowCollector<HospitalFormAI.HospitalFormIdentifier?>) {
        // Each collect call starts its own collection of the source and yields one possibly null
        // identifier per map.
        source.collect(
            SessionFormIdentifierCollector(
                downstream = collector,
                ambientSessionId = ambientSessionId
            )
        )
    }
}
