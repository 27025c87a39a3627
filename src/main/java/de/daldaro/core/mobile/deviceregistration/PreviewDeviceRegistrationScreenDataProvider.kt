/*
 * Supplies fixed sample states for Compose previews of the registration screen. Each case pairs a
 * DeviceRegistrationState with a starting page. Together they cover the checking and error screens
 * plus NoCredentials combinations of connectivity, registration status, credential validity, field
 * errors and auto-registration. The flags are set directly rather than derived from input, so a
 * combination need not be one that uiState would produce.
 */
package de.daldaro.core.mobile.deviceregistration

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.daldaro.core.mobile.ui.uitext.toUiText

/**
 * PreviewParameterProvider hands each element of values to a preview function as its parameter,
 * giving one rendered preview per case.
 */
internal class PreviewDeviceRegistrationScreenDataProvider :
    PreviewParameterProvider<PreviewDeviceRegistrationCase> {
    /**
     * Nine cases in order. The first two are checking credentials and a generic error. Then come
     * NoCredentials states for offline, registered with invalid credentials, and unregistered, all
     * on page 0. On page 1 are the same unregistered state, a registration error with both field
     * errors set, and auto-registration enabled both without and with an error message.
     */
    override val values = sequenceOf(
        PreviewDeviceRegistrationCase(
            DeviceRegistrationState.CheckingCredentials
        ),
        PreviewDeviceRegistrationCase(
            DeviceRegistrationState.Error("An error occurred".toUiText())
        ),
        PreviewDeviceRegistrationCase(
            DeviceRegistrationState.NoCredentials(
                DeviceRegistrationUiData(
                    registrationState = RegistrationState.Idle,
                    isInternetReachable = false,
                    isDeviceRegistered = false,
                    areCredentialsValid = true,
                    isAutoRegistrationEnabled = false,
                    autoRegistrationError = null,
                    isDeviceIdError = false,
                    isActivationCodeError = false,
                    isDeviceInfoValid = false,
                )
            )
        ),
        PreviewDeviceRegistrationCase(
            DeviceRegistrationState.NoCredentials(
                DeviceRegistrationUiData(
                    registrationState = RegistrationState.Idle,
                    isInternetReachable = true,
                    isDeviceRegistered = true,
                    areCredentialsValid = false,
                    isAutoRegistrationEnabled = false,
                    autoRegistrationError = null,
                    isDeviceIdError = false,
                    isActivationCodeError = false,
                    isDeviceInfoValid = false,
                )
            )
        ),
        PreviewDeviceRegistrationCase(
            DeviceRegistrationState.NoCredentials(
                DeviceRegistrationUiData(
                    registrationState = RegistrationState.Idle,
                    isInternetReachable = true,
                    isDeviceRegistered = false,
                    areCredentialsValid = true,
                    isAutoRegistrationEnabled = false,
                    autoRegistrationError = null,
                    isDeviceIdError = false,
                    isActivationCodeError = false,
                    isDeviceInfoValid = false,
                )
            )
        ),
        PreviewDeviceRegistrationCase(
            DeviceRegistrationState.NoCredentials(
                DeviceRegistrationUiData(
                    registrationState = RegistrationState.Idle,
                    isInternetReachable = true,
                    isDeviceRegistered = false,
                    areCredentialsValid = true,
                    isAutoRegistrationEnabled = false,
                    autoRegistrationError = null,
                    isDeviceIdError = false,
                    isActivationCodeError = false,
                    isDeviceInfoValid = false,
                )
            ),
            initialPage = 1
        ),
        PreviewDeviceRegistrationCase(
            DeviceRegistrationState.NoCredentials(
                DeviceRegistrationUiData(
                    registrationState = RegistrationState.Error("Some error message".toUiText()),
                    isInternetReachable = true,
                    isDeviceRegistered = true,
                    areCredentialsValid = true,
                    isAutoRegistrationEnabled = false,
                    autoRegistrationError = null,
                    isDeviceIdError = true,
                    isActivationCodeError = true,
                    isDeviceInfoValid = true,
                )
            ),
            initialPage = 1
        ),
        PreviewDeviceRegistrationCase(
            DeviceRegistrationState.NoCredentials(
                DeviceRegistrationUiData(
                    registrationState = RegistrationState.Idle,
                    isInternetReachable = true,
                    isDeviceRegistered = false,
                    areCredentialsValid = true,
                    isAutoRegistrationEnabled = true,
                    autoRegistrationError = null,
                    isDeviceIdError = false,
                    isActivationCodeError = false,
                    isDeviceInfoValid = false,
                )
            ),
            initialPage = 1
        ),
        PreviewDeviceRegistrationCase(
            DeviceRegistrationState.NoCredentials(
                DeviceRegistrationUiData(
                    registrationState = RegistrationState.Idle,
                    isInternetReachable = true,
                    isDeviceRegistered = false,
                    areCredentialsValid = true,
                    isAutoRegistrationEnabled = true,
                    autoRegistrationError = "some error message",
                    isDeviceIdError = false,
                    isActivationCodeError = false,
                    isDeviceInfoValid = false,
                )
            ),
            initialPage = 1
        ),
    )
}
