package de.daldaro.core.mobile

import de.daldaro.core.shared.device.DeviceManagementDataSource
import org.koin.core.scope.Scope

/**
 * Loads the device management properties from the [DeviceManagementDataSource] registered in the given scope.
 */
suspend fun loadDeviceManagementProperties(koin: Scope): Map<String, String> {
    // Throws if no DeviceManagementDataSource definition is reachable from this scope, so one must
    // already be declared there.
    val deviceManagementDataSource = koin.get<DeviceManagementDataSource>()
    // Suspends for the data source's own lookup and returns its map as given, with no defaults
    // merged in.
    return deviceManagementDataSource.getProperties()
}
