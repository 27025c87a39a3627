/*
 * Returns a copy of the resident-to-session map with one resident's persisted session added or
 * replaced, so it can serve as a suspending map update.
 */
package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager

internal class SisActivateSessionMapLambda(
    private val residentId: String,
    private val persistedSession: SISConversationManagerImplV2.PersistedSession,
) {
    /**
     * The `+` operator builds a new map, so the input map is left unchanged; an existing entry
     * with an equal ResidentId is overwritten.
     */
    suspend operator fun invoke(
        map: Map<SISConversationManager.ResidentId, SISConversationManagerImplV2.PersistedSession>,
    ): Map<SISConversationManager.ResidentId, SISConversationManagerImplV2.PersistedSession> =
        map + (SISConversationManager.ResidentId(residentId) to persistedSession)
}
