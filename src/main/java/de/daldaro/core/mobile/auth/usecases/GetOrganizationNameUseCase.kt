/*
 * Works out which organization name to show, preferring a non-blank remote ORGANIZATION_NAME
 * device property over the device's local organization, and recomputes whenever either flow emits.
 */
package de.daldaro.core.mobile.auth.usecases

import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyAsFlowOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetOrganizationNameUseCase(
    private val devicePropertiesManager: DevicePropertiesManager,
    private val deviceManager: DeviceManager
) {

    operator fun invoke(): Flow<String?> {
        // Nothing is emitted until both flows have emitted once, and a null local organization
        // yields null even when a remote name exists.
        return combine(
            deviceManager.organization,
            devicePropertiesManager.getStringDevicePropertyAsFlowOrNull("ORGANIZATION_NAME")
        ) { localOrganizationName, remoteOrganizationName ->
            localOrganizationName ?: return@combine null

            if (remoteOrganizationName.isNullOrBlank()) localOrganizationName
            else remoteOrganizationName
        }
    }
}
