package de.daldaro.core.mobile.analytics

import de.daldaro.core.shared.analytics.addKey
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyAsFlowOrNull

/**
 * Called from Sentry's init block, together with the organization and industry keys.
 */
internal fun Sentry.addDeviceIdKey(deviceManager: DeviceManager) {
    addKey("deviceId", deviceManager.deviceId)
}

internal fun Sentry.addOrganizationKey(deviceManager: DeviceManager) {
    addKey("organization", deviceManager.organization)
}

/**
 * Unlike the other two keys, this one is a flow read from the DALDARO_METADATA_INDUSTRY device
 * property.
 */
internal fun Sentry.addIndustryKey(devicePropertiesManager: DevicePropertiesManager) {
    addKey("industry", devicePropertiesManager.getStringDevicePropertyAsFlowOrNull("DALDARO_METADATA_INDUSTRY"))
}
