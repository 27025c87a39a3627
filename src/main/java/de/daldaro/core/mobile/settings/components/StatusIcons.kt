/*
 * Draws small circular status badges: each public composable picks a background color, a glyph and
 * a test tag for one status. Four of the five hand these to the private StatusIcon, which clips a
 * 32dp box to a circle, fills it and centers a 20dp icon tinted from the background. RunningIcon
 * builds the same 32dp circle itself but shows a spinner instead of a glyph.
 */
package de.daldaro.core.mobile.settings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import compose.icons.FeatherIcons
import compose.icons.feathericons.Slash

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.voizeicons.AlertTriangle
import de.daldaro.core.mobile.ui.voizeicons.Check
import de.daldaro.core.mobile.ui.voizeicons.Clock
import de.daldaro.core.mobile.util.daldaroTestTag

/**
 * The test tag is added to the caller's modifier before StatusIcon adds size, clip and background,
 * so caller modifiers come first in the chain.
 */
@Composable
fun CancelledIcon(modifier: Modifier = Modifier) {
    StatusIcon(
        color = MaterialTheme.daldaroColors.surfaceContainer,
        icon = FeatherIcons.Slash,
        modifier = modifier.daldaroTestTag("cancelled_icon"),
    )
}

@Composable
fun CompletedIcon(modifier: Modifier = Modifier) {
    StatusIcon(
        color = MaterialTheme.daldaroColors.greenContainer,
        icon = DaldaroIcons.Check,
        modifier = modifier.daldaroTestTag("completed_icon"),
    )
}

@Composable
fun ErrorIcon(modifier: Modifier = Modifier) {
    StatusIcon(
        color = MaterialTheme.daldaroColors.errorContainer,
        icon = DaldaroIcons.AlertTriangle,
        modifier = modifier.daldaroTestTag("error_icon"),
    )
}

/**
 * Shares surfaceContainer with CancelledIcon, so only the glyph and test tag tell pending and
 * cancelled apart.
 */
@Composable
fun PendingIcon(modifier: Modifier = Modifier) {
    StatusIcon(
        color = MaterialTheme.daldaroColors.surfaceContainer,
        icon = DaldaroIcons.Clock,
        modifier = modifier.daldaroTestTag("pending_icon"),
    )
}

@Composable
fun RunningIcon(modifier: Modifier = Modifier) {
    // Repeats StatusIcon's size, clip and background chain because the content is a progress
    // indicator rather than an ImageVector.
    Box(
        modifier = modifier
            .size(Size.S32)
            .clip(CircleShape)
            .background(MaterialTheme.daldaroColors.blueContainer)
            .daldaroTestTag("loading_icon"),
        contentAlignment = Alignment.Center,
    ) {
        // With no progress value passed, the indicator spins indefinitely; its 20dp size matches
        // the glyph size used in StatusIcon.
        CircularProgressIndicator(
            modifier = Modifier.size(Size.S20),
            color = MaterialTheme.daldaroColors.primaryAccent,
            strokeWidth = 2.2.dp,
            trackColor = MaterialTheme.daldaroColors.primaryAccentContainer,
        )
    }
}

/** Circular badge with [color] as background and [icon] tinted with the matching content color. */
@Composable
private fun StatusIcon(
    color: Color,
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(Size.S32)
            .clip(CircleShape)
            .background(color),
        contentAlignment = Alignment.Center,
    ) {
        // The vector's name serves as the accessibility description, and the tint comes from
        // contentColorFor on the same background color.
        Icon(
            imageVector = icon,
            contentDescription = icon.name,
            modifier = Modifier.size(Size.S20),
            tint = MaterialTheme.daldaroColors.contentColorFor(color),
        )
    }
}
