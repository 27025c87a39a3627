/*
 * Turns paused SIS conversation ids into display items, one per id and in the same order. Each
 * item pairs the id with a name looked up in residentsById and a status text derived from the
 * sisState passed in.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident
import de.daldaro.sdk.components.seniorcare.sis.PausedSisConversationsItem
import de.daldaro.sdk.components.seniorcare.sis.sisStatusText

internal class PausedSisItemsMapper {
    suspend operator fun invoke(
        pausedResidentIds: List<SISConversationManager.ResidentId>,
        sisState: SISConversationState,
        residentsById: Map<String, DaldaroResident>,
    ): List<PausedSisConversationsItem> = pausedResidentIds.map { residentId ->
        val id = residentId.value
        // The lookup uses the raw string value, so residentsById must be keyed by resident id
        // strings, as ResidentsByIdLoader builds it.
        val resident = residentsById[id]
        // Residents missing from the configuration are shown with a placeholder name
        val name = if (resident != null) "${resident.firstName} ${resident.lastName}" else "Unbekannt"
        // Duplicate ids yield duplicate items, and an empty id list yields an empty result.
        PausedSisConversationsItem(
            residentName = name,
            id = residentId,
            statusText = sisStatusText(residentId, sisState),
        )
    }
}
