/*
 * Progress of one registration attempt as shown on screen; only the QR-code and failure cases
 * carry a message.
 */
package de.daldaro.core.mobile.deviceregistration

import de.daldaro.core.mobile.ui.uitext.UiText

sealed interface RegistrationState {
    data object Idle : RegistrationState
    data object Registering : RegistrationState
    data object Success : RegistrationState
    data class InvalidQRCode(val message: UiText) : RegistrationState
    data class Error(val message: UiText) : RegistrationState
}
