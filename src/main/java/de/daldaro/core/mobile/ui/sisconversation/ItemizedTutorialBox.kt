/*
 * Draws a rounded card with a title and, below it, one row per map entry, each an icon next to its
 * message. The title and the nested item list sit in a padded column with 16 spacing. The icon
 * tint comes from the ambient content color at the point of drawing.
 */
package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.uitext.UiText

/**
 * Icons are map keys, so two items cannot share an icon: duplicate keys collapse when the map is
 * built, before it reaches here.
 */
@Composable
fun ItemizedTutorialBox(
    text: UiText,
    map: Map<ImageVector, UiText>,
    modifier: Modifier = Modifier,
) {
    DaldaroSurface(
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.daldaroMeaninglessColors.black08,
        contentColor = MaterialTheme.daldaroMeaninglessColors.blue20,
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.S16),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(
                start = Space.S20,
                top = Space.S16,
                end = Space.S20,
                bottom = Space.S20,
            ),
        ) {
            LabelLarge(text)
            Column(
                verticalArrangement = Arrangement.spacedBy(Space.S16),
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows follow the map's iteration order, which is insertion order for a map built
                // with mapOf.
                map.forEach { (icon, message) ->
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(Space.S12),
                    ) {
                        // Null contentDescription marks the icon as decorative, so accessibility
                        // services rely on the message text; the tint keeps the content color at
                        // 80% opacity.
                        Icon(
                            imageVector = icon,
                            modifier = Modifier.size(Size.S24),
                            tint = LocalContentColor.current.copy(alpha = 0.8f),
                            contentDescription = null,
                        )
                        BodyMedium(message)
                    }
                }
            }
        }
    }
}
