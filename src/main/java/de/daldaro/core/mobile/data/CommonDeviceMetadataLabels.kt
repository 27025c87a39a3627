/*
 * Defines string keys for device metadata and builds a map pairing the given device id with the
 * core version and Kotlin platform from CoreInfo.
 */
package de.daldaro.core.mobile.data

import de.daldaro.core.shared.CoreInfo

const val labelDeviceCoreVersion = "device-metadata/device-core-version"

const val labelDevicePlatform = "device-metadata/device-platform"

const val labelDeviceId = "device-metadata/device-id"

const val labelDeviceAppVersion = "device-metadata/app-version"

fun commonDeviceMetadataLabels(deviceId: String) = mapOf(
    labelDeviceId to deviceId,
    labelDeviceCoreVersion to CoreInfo.version,
    labelDevicePlatform to CoreInfo.kotlinPlatform
)
