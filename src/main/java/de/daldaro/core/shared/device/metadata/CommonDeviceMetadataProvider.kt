package de.daldaro.core.shared.device.metadata

import de.daldaro.core.shared.CoreInfo
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getIndustry
import de.daldaro.core.shared.deviceproperties.getLanguage
import de.daldaro.core.shared.deviceproperties.getSource

/**
 * Provides device metadata common to all device type.
 */
public fun commonDeviceMetadata(devicePropertiesManager: DevicePropertiesManager): DeviceMetadataProvider =
    DeviceMetadataProvider {
        // Values are read again on each call, so property changes appear in the next metadata
        // request.
        mapOf(
            "daldaro/platform" to CoreInfo.kotlinPlatform,
            "daldaro/core-version" to CoreInfo.version,
            "daldaro/source" to devicePropertiesManager.getSource(),
            "daldaro/language" to devicePropertiesManager.getLanguage(),
            "daldaro/industry" to devicePropertiesManager.getIndustry(),
        )
    }
