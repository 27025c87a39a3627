package de.daldaro.sdk.vehicleinspection.profile

import de.daldaro.sdk.api.vehicleinspection.profile.UserProfileUIManager
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The view model emits on close when the user leaves the profile; the host collects it.
 */
internal class VehicleInspectionUserProfileUIManager : UserProfileUIManager {

    /**
     * No replay and no buffer: a close emitted while nobody collects is lost.
     */
    override val close = MutableSharedFlow<Unit>()
}
