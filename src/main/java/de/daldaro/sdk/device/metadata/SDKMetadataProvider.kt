/*
 * Supplies device metadata that reports the SDK build version under two keys, one of which is the
 * app-version key.
 */
package de.daldaro.sdk.device.metadata

import de.daldaro.core.shared.device.metadata.DeviceMetadataProvider
import de.daldaro.sdk.BuildKonfig

/**
 * Reports the SDK version as device metadata.
 */
@Suppress("FunctionNaming")
public fun sdkMetadataProvider(): DeviceMetadataProvider = DeviceMetadataProvider {
    mapOf(
        "device-metadata/app-version" to BuildKonfig.sdkVersion,
        "daldaro-sdk/version" to BuildKonfig.sdkVersion,
    )
}
