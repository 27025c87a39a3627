/*
 * Exposes as a Boolean flow whether one resident's session is submitted, derived from a flow of
 * every resident's persisted sessions.
 */
package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SisSessionSubmittedFlow(
    private val flow: Flow<Map<SISConversationManager.ResidentId, SISConversationManagerImplV2.PersistedSession>>,
    private val residentId: String,
) : Flow<Boolean> {
    /**
     * Nothing here drops repeats, so every upstream map produces one Boolean even when the flag is
     * unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SisSessionSubmittedCollector(collector, residentId))
    }
}
