@file:JvmName("AnalyticsKeyFilterKt")

package de.daldaro.core.shared.analytics

import de.daldaro.core.shared.CoreInfo
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyAsFlowOrNull
import kotlinx.coroutines.flow.flowOf

/**
 * A constant flow: the version key never changes after it is added.
 */
fun AnalyticsKeysReceiver.addVersionKey(version: String) {
    addKey("version", flowOf(version))
}

/**
 * The value comes from the DALDARO_METADATA_SOURCE device property. The flow is nullable, for when
 * that property is absent.
 */
fun AnalyticsKeysReceiver.addSourceKey(
    devicePropertiesManager: DevicePropertiesManager,
) {
    addKey(
        "source",
        devicePropertiesManager.getStringDevicePropertyAsFlowOrNull(
            "DALDARO_METADATA_SOURCE"
        )
    )
}

fun AnalyticsKeysReceiver.addCoreVersionKey() {
    addKey("coreVersion", flowOf(CoreInfo.version))
}
