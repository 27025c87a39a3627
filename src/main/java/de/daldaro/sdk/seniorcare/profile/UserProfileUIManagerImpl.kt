/*
 * `close` is a shared flow with no replay, so an emission made while nobody collects is dropped.
 */
package de.daldaro.sdk.seniorcare.profile

import de.daldaro.sdk.api.seniorcare.profile.UserProfileUIManager
import kotlinx.coroutines.flow.MutableSharedFlow

class UserProfileUIManagerImpl : UserProfileUIManager {

    override val close = MutableSharedFlow<Unit>()
}
