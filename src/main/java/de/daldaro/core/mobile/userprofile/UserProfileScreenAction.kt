/*
 * Closed set of user intents for the profile screen, each handled by a branch of
 * UserProfileViewModel.dispatch; objects carry no data, while data classes carry what their
 * handler needs, such as a phone number, a tutorial type, a consent choice or a handsfree mode id.
 */
package de.daldaro.core.mobile.userprofile

import de.daldaro.core.viewmodel.ViewAction

sealed interface UserProfileScreenAction : ViewAction {
    data object Close : UserProfileScreenAction

    data object OpenDataPrivacyInfo : UserProfileScreenAction
    data object CloseBottomsheet : UserProfileScreenAction
    data object OpenRecordingsBottomsheet : UserProfileScreenAction
    data object OpenUserAnalyticsBottomsheet : UserProfileScreenAction
    data object OpenHelpChat : UserProfileScreenAction
    data class CallCustomerSupport(val phoneNumber: String) : UserProfileScreenAction
    data class OpenTutorial(val type: String) : UserProfileScreenAction
    data object VersionPressed : UserProfileScreenAction
    data object OpenBluetoothDevicePicker : UserProfileScreenAction
    data object RequestBluetoothPermissions : UserProfileScreenAction

    /**
     * withName is nullable; for user analytics the sheet's submit builds it as allowed &&
     * withName, so it is false whenever consent is refused.
     */
    data class SetConsentUserAnalytics(
        val allowed: Boolean,
        val withName: Boolean?
    ) : UserProfileScreenAction

    data class SetConsentRecordings(
        val allowed: Boolean,
        val withName: Boolean?
    ) : UserProfileScreenAction

    data object CloseNameCollection : UserProfileScreenAction

    data object OpenNameRecognitionScreen : UserProfileScreenAction
    data object ActivateBluetooth : UserProfileScreenAction

    /**
     * failure is null when the link opened; in either case the handler only clears the pending
     * link.
     */
    data class UriOpened(val failure: Throwable? = null) : UserProfileScreenAction

    data class SetHandsfreeActivated(val activated: Boolean) : UserProfileScreenAction

    data object CloseSettings : UserProfileScreenAction

    data class SetHandsfreeFeedbackMode(val modeId: String) : UserProfileScreenAction
}
