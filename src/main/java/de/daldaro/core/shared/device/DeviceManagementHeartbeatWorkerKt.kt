/*
 * Registers the heartbeat worker under a fixed task name, every hour by default; @file:JvmName
 * sets the class name Java callers see.
 */
@file:JvmName("DeviceManagementHeartbeatWorkerKt")

package de.daldaro.core.shared.device

import de.daldaro.core.shared.background.WorkManager
import de.daldaro.core.shared.device.metadata.DeviceMetadataManager
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

const val deviceHeartbeatTask = "de.daldaro.core.device.deviceHeartbeat"

fun WorkManager.registerDeviceManagementHeartbeatWorker(
    deviceApi: DeviceManagementDataSource,
    deviceMetadataManager: DeviceMetadataManager,
    interval: Duration = 1.hours
) {
    // The four flags are passed by position, so their order must match registerWorker's
    // parameters.
    registerWorker(
        deviceHeartbeatTask,
        DeviceManagementHeartbeatWorker(deviceApi, deviceMetadataManager),
        interval,
        true,
        false,
        true,
        false
    )
}
