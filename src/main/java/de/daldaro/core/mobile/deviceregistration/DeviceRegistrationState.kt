/*
 * View states of device registration: checking credentials, no credentials with page data, or an
 * error with a display message.
 */
package de.daldaro.core.mobile.deviceregistration

import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.viewmodel.ViewState

public sealed interface DeviceRegistrationState : ViewState {
    public data object CheckingCredentials : DeviceRegistrationState

    public data class NoCredentials(val data: DeviceRegistrationUiData) : DeviceRegistrationState

    public data class Error(val message: UiText) : DeviceRegistrationState
}
