/*
 * Adapts a collector of form AI contexts to accept session contexts, passing each one through the
 * owner's conversion.
 */
package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormAI
import kotlinx.coroutines.flow.FlowCollector

internal class SisContextCollector(
    private val downstream: FlowCollector<SISFormAI.SISContext>,
    private val owner: SISConversationManagerImplV2,
) : FlowCollector<SISConversationManagerImplV2.SISSessionContext> {
    /**
     * The conversion runs in the emitter's coroutine, so an exception it throws reaches the
     * upstream flow.
     */
    override suspend fun emit(value: SISConversationManagerImplV2.SISSessionContext) {
        downstream.emit(owner.toFormAIContext(value))
    }
}
