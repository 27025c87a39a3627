package de.daldaro.sdk.api.vehicleinspection.profile

import kotlinx.coroutines.flow.SharedFlow

/**
 * The user profile manager.
 */
public interface UserProfileUIManager {

    /**
     * The close event of the profile.
     */
    public val close: SharedFlow<Unit>
}
