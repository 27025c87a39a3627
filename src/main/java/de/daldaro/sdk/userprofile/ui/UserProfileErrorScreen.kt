/*
 * Renders the user profile's error state: a title bar, a heading in the error colour and a centred
 * message line, with an optional overlay on top. User input reaches the caller only through
 * onAction. A click on the title bar sends Close, and a tap on the message line sends
 * VersionPressed. The caller owns showOverlay and the overlay's content, and decides how each
 * action is handled.
 */
package de.daldaro.sdk.userprofile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction
import de.daldaro.core.mobile.userprofile.views.UserProfileTitleBar

@Composable
fun UserProfileErrorContent(title: String, titleBarText: String, message: String, showOverlay: Boolean, onAction: (UserProfileScreenAction) -> Unit, overlayContent: @Composable () -> Unit, modifier: Modifier = Modifier) =
    Box(
        modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // When showOverlay is false the overlayContent lambda is never invoked, so nothing from it
        // is composed.
        if (showOverlay) {
            // zIndex(100f) lifts this surface above the Column declared after it in the same Box.
            // Without it, the later child would draw on top of the overlay.
            DaldaroSurface(
                modifier = Modifier.zIndex(100f)
            ) {
                overlayContent()
            }
        }

        // TopStart alignment in the Box and Start alignment here keep the bar and heading
        // left-aligned. Only the message text is centred, through its own textAlign.
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Absolute.spacedBy(Space.s8),
            horizontalAlignment = Alignment.Start,
        ) {
            UserProfileTitleBar(
                title = titleBarText,
                onClick = { onAction(UserProfileScreenAction.Close) },
                modifier = Modifier.padding(top = Space.s12)
            )

            TitleSmall(
                title,
                Modifier.padding(horizontal = Space.s20, vertical = Space.s8),
                color = MaterialTheme.daldaroColors.error
            )

            // clickable comes before padding, so the padded area also responds to taps.
            // fillMaxWidth makes the full row width tappable, not just the text's own width.
            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onAction(UserProfileScreenAction.VersionPressed)
                    }
                    .padding(horizontal = Space.s20, vertical = Space.s8),
                color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                textAlign = TextAlign.Center,
                style = MaterialTheme.meaninglessTypography.xxxSmall
            )
        }
    }

/**
 * The preview passes no-op callbacks and showOverlay false, so it shows only the base layout
 * without an overlay.
 */
@Composable
private fun UserProfileErrorScreenPreview() {
    AppTheme {
        UserProfileErrorContent(
            title = "Something went wrong",
            titleBarText = "Profile",
            message = "Version 1.0.0",
            showOverlay = false,
            onAction = {},
            overlayContent = {},
        )
    }
}
