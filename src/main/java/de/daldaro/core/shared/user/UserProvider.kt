/*
 * Exposes speaker IDs as flows, one of which may emit null.
 */
package de.daldaro.core.shared.user

import kotlinx.coroutines.flow.Flow

public interface UserProvider {

    public val speakerId: Flow<SpeakerId>

    public val speakerIdOrNull: Flow<SpeakerId?>
}
