package de.daldaro.sdk.userprofile

import de.daldaro.sdk.api.DaldaroSDKInitContext

/**
 * Opens the user profile screen in a new task.
 */
suspend fun launchUserProfile(initContext: DaldaroSDKInitContext) {
    // Returns once the start request is issued, not when the profile screen closes.
    UserProfileActivity.launch(initContext)
}
