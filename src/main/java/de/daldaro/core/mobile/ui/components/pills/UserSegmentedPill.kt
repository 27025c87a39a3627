/*
 * Draws a two-segment pill: a text label and an icon button side by side in one row. Each segment
 * is its own clickable surface with its own callback and test tag. The segments use mirrored
 * corner radii, large on the outer ends and small where they meet, so together they read as one
 * capsule split in two. A private preview renders the pill inside the app theme for each sample
 * string from a preview parameter provider.
 */
package de.daldaro.core.mobile.ui.components.pills

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pills.preview.UserSegmentedPillPreviewParameterProvider
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.voizeicons.lock
import de.daldaro.core.mobile.util.daldaroTestTag
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter

/**
 * Callers supply separate click handlers for the label and the icon. They can override the default
 * test tags "pill_name" and "pill_icon" so that several pills on one screen can be told apart in
 * UI tests.
 */
@Composable
fun UserSegmentedPill(
    icon: ImageVector,
    text: String,
    onIconClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    nameTag: String = "pill_name",
    iconTag: String = "pill_icon",
) {
    // Providing zero here means children that read the minimum interactive size do not enlarge
    // their touch area past the heights set below.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // The row is fixed at 48.dp tall and wraps its width, so the overall pill grows with the
        // label text while the segments stay vertically centred.
        Row(
            modifier = modifier
                .height(48.dp)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(Space.s2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DaldaroSurface(
                onClick = onClick,
                modifier = Modifier
                    .height(Space.s36)
                    .daldaroTestTag(nameTag),
                shape = RoundedCornerShape(Space.s16, Space.s4, Space.s4, Space.s16),
                color = MaterialTheme.daldaroColors.surfaceContainer,
                contentColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            ) {
                Row(
                    modifier = Modifier.padding(start = Space.s12, end = Space.s8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    LabelLarge(text)
                }
            }

            // The icon segment mirrors the label's corners and has a fixed width, so only the
            // label segment changes size.
            DaldaroSurface(
                onClick = onIconClick,
                modifier = Modifier
                    .height(Space.s36)
                    .width(Space.s40)
                    .daldaroTestTag(iconTag),
                shape = RoundedCornerShape(Space.s4, Space.s16, Space.s16, Space.s4),
                color = MaterialTheme.daldaroColors.surfaceContainer,
                contentColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            ) {
                // Passing null as the content description gives the icon no accessibility label of
                // its own.
                Icon(
                    icon,
                    null,
                    modifier =
                    Modifier
                        .size(Size.s20)
                        .padding(horizontal = Space.s8, vertical = 5.dp)
                        .padding(end = Space.s4),
                )
            }
        }
    }
}

/**
 * The preview is called once per string the provider yields, and its callbacks do nothing.
 */
@Composable
private fun UserSegmentedPillPreview(
    @PreviewParameter(UserSegmentedPillPreviewParameterProvider::class) text: String,
) {
    AppTheme {
        DaldaroSurface {
            UserSegmentedPill(
                icon = DaldaroIcons.lock,
                text = text,
                onIconClick = {},
                onClick = {},
                modifier = Modifier,
            )
        }
    }
}
