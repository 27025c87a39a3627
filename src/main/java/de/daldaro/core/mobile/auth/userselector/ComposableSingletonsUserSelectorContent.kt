/*
 * Renders the user selector's composables with fixed sample data, so they can be shown without
 * real users or navigation. The empty top-level functions act as callbacks. Each one has the
 * parameter list its slot in UserSelectorContent expects and does nothing, so select, discard and
 * close actions change nothing here. Both content functions build the same four sample users and
 * pass them through createSectionsForPreview into UserSelectorContent. They differ only in which
 * no-op functions fill the discard and close slots.
 */
package de.daldaro.core.mobile.auth.userselector

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import de.daldaro.core.mobile.auth.AuthAppUserId
import de.daldaro.core.mobile.auth.AuthIntegrationUserId
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.user_selector_new_user
import de.daldaro.core.mobile.generated.resources.user_selector_search_placeholder
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText

/**
 * These are passed by reference with :: rather than as lambdas; the parameterless ones fill the
 * selectUser and closeScreen slots.
 */
private fun noOpSelectAction() {}

private fun noOpCloseAction() {}

private fun noOpDismissAction() {}

/**
 * Takes a UiUser so that its reference fits the discardUser slot, which hands over the user being
 * discarded; the argument is ignored.
 */
private fun ignoreUserSelection(
    user: UserSelectorViewState.Content.UiUser,
) {}

private fun discardUser(
    user: UserSelectorViewState.Content.UiUser,
) {
    // NoOp for the preview
}

@Composable
public fun previewSearchPlaceholder() {
    // Shows the search placeholder text by itself, in the lower-emphasis color, without a
    // surrounding search field.
    BodyMedium(
        text = Res.string.user_selector_search_placeholder.toUiText(),
        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
    )
}

@Composable
private fun RowScope.newUserLabel() {
    TitleSmallEmphasized(
        text = Res.string.user_selector_new_user.toUiText(),
    )
}

@Composable
public fun previewSectionHeader() {
    SectionHeader(
        title = "Title".toUiText(),
        info = "Some info text".toUiText(),
    )
}

@Composable
public fun previewContentWithUsers() {
    // The samples cover both user types: Registered users carry an AuthAppUserId, an active flag
    // and a numeric identifier string, while NotRegistered users carry an AuthIntegrationUserId
    // and initials. None of them is selected.
    val users = listOf(
        UserSelectorViewState.Content.UiUser.Registered(
            id = AuthAppUserId("1"),
            isActive = true,
            firstName = "John",
            lastName = "Doe",
            identifierString = "1",
            isSelected = false,
        ),
        UserSelectorViewState.Content.UiUser.Registered(
            id = AuthAppUserId("2"),
            isActive = false,
            firstName = "Jane",
            lastName = "Doe",
            identifierString = "2",
            isSelected = false,
        ),
        UserSelectorViewState.Content.UiUser.NotRegistered(
            id = AuthIntegrationUserId("3"),
            firstName = "Henry",
            lastName = "Doe",
            identifierString = "HD",
            isSelected = false,
        ),
        UserSelectorViewState.Content.UiUser.NotRegistered(
            id = AuthIntegrationUserId("4"),
            firstName = "Maria",
            lastName = "Doe",
            identifierString = "MD",
            isSelected = false,
        ),
    )
    // currentNoResults is derived from the list, so with these four users it is false, and an
    // empty list would make it true. remember keeps one search-input state across recompositions;
    // without it, each recomposition would start again from a fresh state.
    UserSelectorContent(
        content = UserSelectorViewState.Content(
            sections = createSectionsForPreview(
                users = users,
            ),
            currentNoResults = users.isEmpty(),
            searchInput = remember { mutableStateOf("") },
            canCreateUser = true,
        ),
        discardUser = ::ignoreUserSelection,
        selectUser = ::noOpSelectAction,
        closeScreen = ::noOpCloseAction,
    )
}

@Composable
public fun previewContentWithSections() {
    val users = listOf(
        UserSelectorViewState.Content.UiUser.Registered(
            id = AuthAppUserId("1"),
            isActive = true,
            firstName = "John",
            lastName = "Doe",
            identifierString = "1",
            isSelected = false,
        ),
        UserSelectorViewState.Content.UiUser.Registered(
            id = AuthAppUserId("2"),
            isActive = false,
            firstName = "Jane",
            lastName = "Doe",
            identifierString = "2",
            isSelected = false,
        ),
        UserSelectorViewState.Content.UiUser.NotRegistered(
            id = AuthIntegrationUserId("3"),
            firstName = "Henry",
            lastName = "Doe",
            identifierString = "HD",
            isSelected = false,
        ),
        UserSelectorViewState.Content.UiUser.NotRegistered(
            id = AuthIntegrationUserId("4"),
            firstName = "Maria",
            lastName = "Doe",
            identifierString = "MD",
            isSelected = false,
        ),
    )
    // Same state as the function above; only discardUser and closeScreen get different functions,
    // which also do nothing.
    UserSelectorContent(
        content = UserSelectorViewState.Content(
            sections = createSectionsForPreview(
                users = users,
            ),
            currentNoResults = users.isEmpty(),
            searchInput = remember { mutableStateOf("") },
            canCreateUser = true,
        ),
        discardUser = ::discardUser,
        selectUser = ::noOpSelectAction,
        closeScreen = ::noOpDismissAction,
    )
}
