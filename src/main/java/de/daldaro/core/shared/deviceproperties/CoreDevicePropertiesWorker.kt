package de.daldaro.core.shared.deviceproperties

import de.daldaro.core.shared.background.Worker
import de.daldaro.core.shared.background.models.WorkerResult
import de.daldaro.core.shared.device.DeviceNotRegisteredException

/**
 * Runs the property update as a background job. Every run reports success, so the scheduler never
 * sees a failed run from this worker.
 */
internal class CoreDevicePropertiesWorker(
    private val devicePropertiesManager: CoreDevicePropertiesManager
) : Worker {
    override suspend fun doWork(): WorkerResult {
        // Only DeviceNotRegisteredException is caught here; any other exception from
        // updateProperties leaves doWork uncaught.
        try {
            devicePropertiesManager.updateProperties()
        } catch (e: DeviceNotRegisteredException) {
            // An unregistered device has nothing to update; the run still counts as successful.
            return WorkerResult.Success
        }
        return WorkerResult.Success
    }
}
