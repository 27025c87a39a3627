/*
 * Draws a small label: a surface with a fully rounded shape, filled with the container color,
 * holds a row with an optional icon followed by text, both centered vertically. If no content
 * color is given, it is looked up from the theme for the container color, so callers usually pass
 * only a color and text. The private constants at the end set the minimum height, icon size, gap
 * and side padding.
 */
package de.daldaro.core.mobile.ui.components.badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelMedium

/** Label shown in a pill-shaped surface with an optional leading icon. */
@Composable
public fun DaldaroBadge(
    containerColor: Color,
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    contentColor: Color = MaterialTheme.daldaroColors.contentColorFor(containerColor),
) {
    // The caller's modifier goes on the surface, not the row, so outside sizing and placement
    // apply to the whole badge.
    DaldaroSurface(
        modifier = modifier,
        shape = CircleShape,
        color = containerColor,
        contentColor = contentColor,
    ) {
        // Padding is only horizontal, so the height comes from the minimum height or from the
        // content, whichever is taller.
        Row(
            modifier =
                Modifier.heightIn(min = DefaultBadgeHeight).padding(ContentPadding),
            horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacing only goes between children that exist, so a badge without an icon gets
            // no empty gap.
            if (icon != null) {
                // A null description marks the icon as decorative; the text carries the meaning.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(IconSize),
                )
            }

            LabelMedium(text)
        }
    }
}

private val DefaultBadgeHeight = 22.dp

private val IconSize = Space.S16

private val ItemSpacing = Space.S4

private val ContentPadding = PaddingValues(horizontal = Space.S6)
