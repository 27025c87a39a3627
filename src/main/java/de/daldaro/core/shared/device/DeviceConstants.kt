/*
 * Holds the registration service base URL and the device-management token audience.
 */
package de.daldaro.core.shared.device

internal const val DEVICE_REGISTRATION_SERVICE_URL = "https://device-registration.api.example"

internal const val DEVICE_MANAGEMENT_AUTH0_AUDIENCE = "api.example/v1"
