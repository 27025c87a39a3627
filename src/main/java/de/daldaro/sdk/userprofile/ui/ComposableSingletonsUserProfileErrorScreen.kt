/*
 * Renders the profile error content with fixed text, wiring its action callback and empty-state
 * slot to members that do nothing.
 */
package de.daldaro.sdk.userprofile.ui

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction

internal object ComposableSingletonsUserProfileErrorScreen {
    @Composable
    internal fun renderErrorPreview() {
        // The unnamed String and Boolean bind by position, so reordering UserProfileErrorContent's
        // parameters would silently change what they set.
        UserProfileErrorContent(
            message = "An error occurred while loading the profile.",
            "Error",
            versionText = "Version 1.0.0",
            false,
            onAction = this::handleAction,
            emptyStateContent = { renderEmptyContent() },
        )
    }

    private fun handleAction(action: UserProfileScreenAction) {
        // Actions are ignored
    }

    @Composable
    private fun renderEmptyContent() {
        // Renders nothing
    }
}
