/*
 * Builds one metadata provider that reports the platform, core version, source, language and
 * industry under fixed "daldaro/" keys.
 */
package de.daldaro.core.shared.device.metadata

import de.daldaro.core.shared.CoreInfo
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.deviceproperties.source

/**
 * Provides device metadata common to all device type.
 */
public fun commonDeviceMetadata(devicePropertiesManager: DevicePropertiesManager): DeviceMetadataProvider =
    DeviceMetadataProvider {
        // The map is built inside the provider lambda, so the property values are read again on
        // each call and not when commonDeviceMetadata creates the provider.
        mapOf(
            "daldaro/platform" to CoreInfo.kotlinPlatform,
            "daldaro/core-version" to CoreInfo.version,
            "daldaro/source" to devicePropertiesManager.source,
            "daldaro/language" to devicePropertiesManager.language,
            "daldaro/industry" to devicePropertiesManager.industry,
        )
    }
