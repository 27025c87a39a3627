/*
 * Registers the device-properties worker under a fixed task name with a WorkManager, running it
 * every hour unless another interval is passed.
 */
@file:JvmName("CoreDevicePropertiesWorkerKt")

package de.daldaro.core.shared.deviceproperties

import de.daldaro.core.shared.background.WorkManager
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Shared task key handed to registerWorker for this worker.
 */
const val coreDevicePropertiesTask = "de.daldaro.core.deviceProperties"

fun WorkManager.registerDevicePropertiesWorker(
    devicePropertiesManager: CoreDevicePropertiesManager,
    interval: Duration = 1.toDuration(DurationUnit.HOURS)
) {
    registerWorker(
        coreDevicePropertiesTask,
        CoreDevicePropertiesWorker(devicePropertiesManager),
        interval,
        true,
        false,
        true,
        false
    )
}
