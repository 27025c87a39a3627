/*
 * Reduces each emitted resident-to-session map to one flag that tells whether the given resident's
 * session is submitted for prediction.
 */
package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import kotlinx.coroutines.flow.FlowCollector

internal class SisSessionSubmittedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val residentId: String,
) : FlowCollector<Map<SISConversationManager.ResidentId, SISConversationManagerImplV2.PersistedSession>> {
    override suspend fun emit(value: Map<SISConversationManager.ResidentId, SISConversationManagerImplV2.PersistedSession>) {
        // A resident with no entry yields false, so a missing session and an unsubmitted one look
        // the same downstream.
        val submitted = value[SISConversationManager.ResidentId(residentId)]?.isSubmittedForPrediction ?: false
        downstream.emit(submitted)
    }
}
