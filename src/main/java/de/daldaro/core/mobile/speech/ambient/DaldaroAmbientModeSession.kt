/*
 * Serializable record pairing a caller-supplied SessionId with a form session identifier, normally
 * built through the companion factory below.
 */
package de.daldaro.core.mobile.speech.ambient

import de.daldaro.core.shared.util.uuid
import kotlinx.serialization.Serializable

@Serializable
public data class DaldaroAmbientModeSession(
    val id: SessionId,
    val formSessionId: String,
) {
    public companion object {
        /**
         * Only id comes from the caller; each call asks uuid() for a new formSessionId.
         */
        public fun newSession(id: SessionId): DaldaroAmbientModeSession {
            return DaldaroAmbientModeSession(
                id = id,
                formSessionId = uuid()
            )
        }
    }
}
