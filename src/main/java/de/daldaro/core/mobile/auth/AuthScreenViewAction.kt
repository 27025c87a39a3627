/*
 * Sealed set of auth-screen inputs for user selection, PIN entry and the organization button, so
 * handlers can match them exhaustively.
 */
package de.daldaro.core.mobile.auth

import de.daldaro.core.viewmodel.ViewAction

sealed interface AuthScreenViewAction : ViewAction {
    // users
    data class SelectUser(val userId: AuthAppUserId) : AuthScreenViewAction
    data object OpenUserSelector : AuthScreenViewAction
    data object CloseUserSelector : AuthScreenViewAction
    /**
     * The integration user id is nullable, so this press can arrive without any linked integration
     * user.
     */
    data class NewUserPressed(val integrationUserId: AuthIntegrationUserId?) : AuthScreenViewAction
    // pin
    data class PinDigitPressed(val digit: Int) : AuthScreenViewAction
    data object PinDeleteLastPressed : AuthScreenViewAction
    data object ForgotPin : AuthScreenViewAction
    // misc
    data object OrganizationPressed : AuthScreenViewAction

}
