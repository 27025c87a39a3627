/*
 * Waits for the first value of the SDK device-id flow and stores it in the shared ref unless that
 * value is null.
 */
package unnamed

import de.daldaro.sdk.api.DaldaroSDK
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

class DeviceIdLoader (
    private val deviceIdRef: Ref.ObjectRef<String>
) {
    suspend fun load() {
        DaldaroSDK.getInstance().deviceManager.deviceId.first()?.let { deviceId ->
            deviceIdRef.element = deviceId
        }
    }
}
