/*
 * Serializable result pairing an optional matched room with resident IDs linked to it.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import kotlinx.serialization.Serializable

@Serializable
public data class RoomSpeechResult(
    val matchedRoom: String?,
    val residentIdsFromRoom: List<String>,
) {
    public companion object {
        /**
         * A getter, so each access builds a new instance with no room and no IDs.
         */
        public val empty: RoomSpeechResult
            get() = RoomSpeechResult(matchedRoom = null, residentIdsFromRoom = emptyList())
    }
}
