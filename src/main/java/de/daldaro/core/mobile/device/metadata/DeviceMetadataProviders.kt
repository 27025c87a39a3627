/*
 * Adapts getPlatformDeviceMetadata to the DeviceMetadataProvider interface.
 */
package de.daldaro.core.mobile.device.metadata

import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.device.metadata.DeviceMetadataProvider

public fun platformDeviceMetadataProvider(context: DaldaroInitContext): DeviceMetadataProvider =
    object : DeviceMetadataProvider {
        // Each call reruns the lookup with the captured context, and results are not cached.
        override suspend fun invoke(): Map<String, String> =
            getPlatformDeviceMetadata(context = context)
    }
