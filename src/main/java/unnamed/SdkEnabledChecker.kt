package unnamed

import de.daldaro.sdk.api.DaldaroSDK
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class SdkEnabledChecker(
    val context: BaseActivity,
) {
    val sdk: DaldaroSDK = DaldaroSDK.getInstance()

    /**
     * Blocks the calling thread until the device registration flow emits its first value.
     */
    fun isEnabledBlocking(): Boolean = runBlocking {
        sdk.deviceManager.isRegistered.first()
    }

    /** Drops the SDK's stored user and device credentials, so the next activation starts afresh. */
    suspend fun resetCredentials() = sdk.reset()
}
