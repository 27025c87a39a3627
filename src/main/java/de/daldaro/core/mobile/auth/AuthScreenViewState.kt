/*
 * Models the auth screen as exactly one of three states: loading, a full-screen error, or content
 * holding everything the PIN and user-selector UI needs.
 */
package de.daldaro.core.mobile.auth

import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.viewmodel.ViewState

sealed interface AuthScreenViewState : ViewState {
    data object Loading : AuthScreenViewState
    data class Error(val errorMessage: UiText) : AuthScreenViewState
    /**
     * Content has its own nullable errorMessage, so an error can show beside the PIN pad without
     * switching to the Error state.
     */
    data class Content(
        val isUserSelectorModalOpen: Boolean,
        val organizationName: UiText,
        val locationName: UiText,
        val selectedUserName: String?,
        val errorMessage: UiText?,
        val selectedUserId: AuthAppUserId?,
        val isForgotPinButtonEnabled: Boolean,
        val isPinResetEnabled: Boolean,
        val highlightForgotPin: Boolean,
        val enteredPinCount: Int,
        val pinLength: Int,
        val isPinSubmitting: Boolean,
        val pinIncorrectShakeToggle: Boolean,
        val isNewUserRegistrationEnabled: Boolean,
    ) : AuthScreenViewState
}
