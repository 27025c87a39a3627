/*
 * Actions the device registration screen sends: manual submit, QR-code registration, and clearing
 * state.
 */
package de.daldaro.core.mobile.deviceregistration

import de.daldaro.core.viewmodel.ViewAction

public sealed interface DeviceRegistrationAction : ViewAction {
    public data object SubmitManualRegistration : DeviceRegistrationAction

    /**
     * Carries the raw scanned QR text.
     */
    public data class RegisterDeviceWithQrCode(val data: String) : DeviceRegistrationAction

    public data object ClearRegistrationState : DeviceRegistrationAction
}
