/*
 * Models the vehicle inspection profile screen as one of three sealed states: loading, content
 * with list items and an optional bottom sheet, or error.
 */
package de.daldaro.core.mobile.userprofile.vehicleinspection

import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction
import de.daldaro.core.shared.user.SpeakerId

/**
 * Being sealed, a when over this type can cover all three cases without an else branch.
 */
sealed interface VehicleInspectionUserProfileScreenViewState {

    data object Loading : VehicleInspectionUserProfileScreenViewState

    /**
     * The list items, close action and bottom sheet all use UserProfileScreenAction as their
     * action type.
     */
    data class Content(
        val isNameCollectionOpen: Boolean,
        val isSettingsOpen: Boolean,
        val title: UiText,
        val openUri: String?,
        val closeAction: UserProfileScreenAction,
        val listItems: List<ProfileScreenListItem<UserProfileScreenAction>>,
        val bottomsheet: ContractBottomsheetData<UserProfileScreenAction>?,
        val speakerId: SpeakerId?,
        val userId: String?,
    ) : VehicleInspectionUserProfileScreenViewState

    /**
     * Its title is a plain String rather than UiText, and it repeats Content's settings flag and
     * identifiers.
     */
    data class Error(
        val message: String,
        val title: String,
        val version: String,
        val isSettingsOpen: Boolean,
        val speakerId: SpeakerId?,
        val userId: String?,
    ) : VehicleInspectionUserProfileScreenViewState
}
