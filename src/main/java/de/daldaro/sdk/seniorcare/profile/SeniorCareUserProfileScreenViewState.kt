/*
 * Models the profile screen as exactly one of three states: loading, an error with plain strings,
 * a version and a settings flag, or content with residents, a `UiText` title and list items.
 * Because the interface is sealed, a `when` over it can be exhaustive without an else branch.
 */
package de.daldaro.sdk.seniorcare.profile

import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident

sealed interface SeniorCareUserProfileScreenViewState {

    data object Loading : SeniorCareUserProfileScreenViewState

    data class Error(
        val message: String,
        val title: String,
        val version: String,
        val isSettingsOpen: Boolean,
    ) : SeniorCareUserProfileScreenViewState

    data class Content(
        val isNameCollectionOpen: Boolean,
        val isSettingsOpen: Boolean,
        val residents: List<DaldaroResident>,
        val title: UiText,
        val openUri: String?,
        val closeAction: UserProfileScreenAction,
        val listItems: List<ProfileScreenListItem<UserProfileScreenAction>>,
        val bottomsheet: ContractBottomsheetData<UserProfileScreenAction>?,
    ) : SeniorCareUserProfileScreenViewState
}
