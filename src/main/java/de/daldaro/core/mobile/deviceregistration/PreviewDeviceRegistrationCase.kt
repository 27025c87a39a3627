/*
 * Pairs a preview state with the page index it starts on, defaulting to 0.
 */
package de.daldaro.core.mobile.deviceregistration

internal data class PreviewDeviceRegistrationCase(
    val state: DeviceRegistrationState,
    val initialPage: Int = 0,
)
