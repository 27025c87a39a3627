/*
 * Flat snapshot of all inputs to the registration screen, built by the ViewModel's combine; the
 * two error flags mark the manual-entry fields.
 */
package de.daldaro.core.mobile.deviceregistration

data class DeviceRegistrationUiData(
    val registrationState: RegistrationState,
    val isInternetReachable: Boolean,
    val isDeviceRegistered: Boolean,
    val areCredentialsValid: Boolean,
    val isAutoRegistrationEnabled: Boolean,
    val autoRegistrationError: String?,
    val isDeviceIdError: Boolean,
    val isActivationCodeError: Boolean,
    val isDeviceInfoValid: Boolean,
)
