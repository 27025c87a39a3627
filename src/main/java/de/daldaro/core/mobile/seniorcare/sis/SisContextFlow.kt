/*
 * Presents a session-context flow as a flow of form AI contexts without copying or buffering
 * values.
 */
package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormAI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SisContextFlow(
    private val flow: Flow<SISConversationManagerImplV2.SISSessionContext>,
    private val owner: SISConversationManagerImplV2,
) : Flow<SISFormAI.SISContext> {
    /**
     * Each collect starts a new collection of the source flow, wrapped in a converting collector.
     */
    override suspend fun collect(collector: FlowCollector<SISFormAI.SISContext>) {
        flow.collect(SisContextCollector(collector, owner))
    }
}
