package de.daldaro.core.shared.device

import de.daldaro.core.shared.background.WorkManager
import de.daldaro.core.shared.util.onChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn

/**
 * Trigger the device heartbeat and the additional work tasks when the device credentials become valid.
 */
public fun WorkManager.triggerDeviceTasksOnRegistration(
    deviceManager: DeviceManager,
    coroutineScope: CoroutineScope,
    additionalTaskNames: List<String> = emptyList(),
) {
    // Runs until the scope is cancelled. A change to false does nothing, so tasks are only
    // triggered when credentials turn valid.
    deviceManager.areCredentialsValid
        .onChange { areCredentialsValid ->
            if (areCredentialsValid) {
                // This name must match the name the heartbeat worker was registered under.
                triggerWorker("de.daldaro.core.device.deviceHeartbeat")
                additionalTaskNames.forEach { triggerWorker(it) }
            }
        }
        .launchIn(coroutineScope)
}
