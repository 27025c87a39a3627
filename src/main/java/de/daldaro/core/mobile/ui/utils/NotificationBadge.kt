/*
 * Wraps content in a box and can overlay a fixed-size circular badge on its top-end corner,
 * optionally showing the count as text. The badge shows by default only for a positive count, and
 * colors default to the theme's error pair. A preview renders it in light and dark themes.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodySmall

/**
 * Wraps content in a box that supports displaying a badge in the top-end corner.
 */
@Composable
public fun NotificationBadge(
    count: Int?,
    modifier: Modifier = Modifier,
    showBadge: Boolean = count != null && count > 0,
    color: Color = MaterialTheme.daldaroColors.error,
    contentColor: Color = MaterialTheme.daldaroColors.onError,
    content: @Composable () -> Unit,
) {
    // Content aligns to TopStart, while the badge aligns itself to TopEnd.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        content()

        // Callers can pass showBadge true with a null count to get an empty dot.
        if (showBadge) {
            // The offset shifts the badge 8dp right and 8dp up so it overhangs the corner rather
            // than sitting inside the content.
            DaldaroSurface(
                modifier = Modifier
                    .offset(x = 8.dp, y = (-8).dp)
                    .size(24.dp)
                    .align(Alignment.TopEnd),
                shape = CircleShape,
                color = color,
                contentColor = contentColor,
            ) {
                // A null count leaves the circle without text.
                if (count != null) {
                    Box(contentAlignment = Alignment.Center) {
                        BodySmall(
                            text = count.toString(),
                            modifier = Modifier.padding(Space.s2),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Previews a badge with count 3 over empty content, padded so the offset badge stays visible.
 */
@PreviewLightDark
@Composable
private fun NotificationBadgePreview() {
    AppTheme {
        NotificationBadge(
            modifier = Modifier.padding(8.dp),
            count = 3,
            content = {},
        )
    }
}
