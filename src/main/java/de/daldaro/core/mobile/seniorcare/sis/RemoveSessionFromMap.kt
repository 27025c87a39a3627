/*
 * Builds a new persisted-session map without the entry whose key wraps the stored resident string;
 * the map passed in is left unchanged.
 */
package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager

/**
 * Removes the session belonging to [residentId] from the persisted-sessions map.
 */
class RemoveSessionFromMap(
    private val residentId: String,
) {

    /**
     * If no entry has that key, the result holds the same entries as the input.
     */
    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke(
        map: Map<SISConversationManager.ResidentId, SISConversationManagerImplV2.PersistedSession>,
    ): Map<SISConversationManager.ResidentId, SISConversationManagerImplV2.PersistedSession> =
        map - SISConversationManager.ResidentId(residentId)
}
