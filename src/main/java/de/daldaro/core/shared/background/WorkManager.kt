/*
 * Contract for scheduling named Workers at an interval under network, battery, registration and
 * long-running constraints, and for running one by name.
 */
package de.daldaro.core.shared.background

import kotlin.time.Duration

interface WorkManager {
    fun registerWorker(
        name: String,
        worker: Worker,
        interval: Duration,
        requiresNetworkConnectivity: Boolean,
        isLongRunning: Boolean,
        requireDeviceRegistration: Boolean,
        executeDespiteLowBattery: Boolean,
    )

    fun triggerWorker(name: String)
}
