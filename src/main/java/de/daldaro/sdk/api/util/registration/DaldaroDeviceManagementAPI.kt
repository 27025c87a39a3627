package de.daldaro.sdk.api.util.registration

/**
 * Base URL of the device management API.
 */
private const val daldaroDeviceManagementAPIUrl = "https://device-registration.api.example"
