/*
 * Renders UserSelectorListItem once for each pairing of user type and selection state, using fixed
 * sample users and do-nothing actions. The four item functions differ only in the UiUser variant
 * and its isSelected flag. Each surface function calls one of them inside DaldaroSurface, so a new
 * item case also needs its own surface wrapper to be compared in the same way.
 */
package de.daldaro.core.mobile.auth.userselector

import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.auth.AuthAppUserId
import de.daldaro.core.mobile.auth.AuthIntegrationUserId
import de.daldaro.core.mobile.ui.components.DaldaroSurface

private fun noOpRegisteredAction() {}

private fun noOpNotRegisteredAction() {}

private fun noOpSelectionAction() {}

private fun noOpSelectedItemAction() {}

@Composable
public fun previewRegisteredItem() {
    // Registered and not selected; the selected variant below changes only isSelected, so the two
    // renderings isolate the selection styling.
    UserSelectorListItem(
        uiUser = UserSelectorViewState.Content.UiUser.Registered(
            id = AuthAppUserId("1"),
            isActive = true,
            firstName = "John",
            lastName = "Doe",
            identifierString = "1",
            isSelected = false,
        ),
        action = ::noOpRegisteredAction,
    )
}

@Composable
public fun previewSelectedRegisteredItem() {
    UserSelectorListItem(
        uiUser = UserSelectorViewState.Content.UiUser.Registered(
            id = AuthAppUserId("1"),
            isActive = true,
            firstName = "John",
            lastName = "Doe",
            identifierString = "1",
            isSelected = true,
        ),
        action = ::noOpSelectedItemAction,
    )
}

@Composable
public fun previewNotRegisteredItem() {
    // NotRegistered items take an AuthIntegrationUserId and initials as their identifier string
    // instead of a number; the selected variant below changes only isSelected.
    UserSelectorListItem(
        uiUser = UserSelectorViewState.Content.UiUser.NotRegistered(
            id = AuthIntegrationUserId("3"),
            firstName = "John",
            lastName = "Doe",
            identifierString = "JD",
            isSelected = false,
        ),
        action = ::noOpNotRegisteredAction,
    )
}

@Composable
public fun previewSelectedNotRegisteredItem() {
    UserSelectorListItem(
        uiUser = UserSelectorViewState.Content.UiUser.NotRegistered(
            id = AuthIntegrationUserId("3"),
            firstName = "John",
            lastName = "Doe",
            identifierString = "JD",
            isSelected = true,
        ),
        action = ::noOpSelectionAction,
    )
}

/**
 * The surface variants render the same items inside DaldaroSurface, so each item can be compared
 * with and without it.
 */
@Composable
public fun previewRegisteredSurface() {
    // The existing item function is called as the surface's content, so the item data is defined
    // only once and both renderings share it.
    DaldaroSurface {
        previewRegisteredItem()
    }
}

@Composable
public fun previewSelectedRegisteredItemSurface() {
    DaldaroSurface {
        previewSelectedRegisteredItem()
    }
}

@Composable
public fun previewNotRegisteredSurface() {
    DaldaroSurface {
        previewNotRegisteredItem()
    }
}

@Composable
public fun previewSelectedNotRegisteredSurface() {
    DaldaroSurface {
        previewSelectedNotRegisteredItem()
    }
}
