/*
 * Background worker that sends a heartbeat and then the device metadata, reporting success even
 * when the device is not registered.
 */
package de.daldaro.core.shared.device

import de.daldaro.core.shared.background.Worker
import de.daldaro.core.shared.background.models.WorkerResult
import de.daldaro.core.shared.device.metadata.DeviceMetadataManager

internal class DeviceManagementHeartbeatWorker(
    private val deviceApi: DeviceManagementDataSource,
    private val deviceMetadataManager: DeviceMetadataManager
) : Worker {

    override suspend fun doWork(): WorkerResult {
        // If sendHeartbeat throws for an unregistered device, setMetadata is skipped;
        // DeviceNotRegisteredAnymoreException is caught too, and other exceptions propagate.
        try {
            deviceApi.sendHeartbeat()
            deviceApi.setMetadata(deviceMetadataManager.getMetadata())
        } catch (e: DeviceNotRegisteredException) {
            // Device is not registered, we can safely ignore this
        }
        return WorkerResult.Success
    }
}
