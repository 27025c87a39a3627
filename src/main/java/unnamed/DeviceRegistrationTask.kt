/*
 * Registers deviceKey with registrarId through the owner's SDK device manager when run is awaited.
 */
package unnamed

class DeviceRegistrationTask(val owner: SdkEnabledChecker, val deviceKey: String, val registrarId: String) {
    suspend fun run() {
        owner.sdk.deviceManager.register(deviceKey, registrarId)
    }
}
