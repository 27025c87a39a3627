/*
 * Composable building blocks for previewing the app's color palette. SurfaceColorShowcase draws a
 * fixed 300 by 65 dp tile filled with a surface color and labelled with its name.
 * OnSurfaceColorShowcase draws a 300 dp wide row that pairs a label on a container color with a
 * square swatch of the content color. Both showcases take their default partner color from
 * daldaroColors.contentColorFor, so a caller only needs to pass one color. Hint renders a small
 * icon and caption in the palette's low-emphasis content color.
 */
package de.daldaro.core.mobile.ui.colors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.SettingsSuggest
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.meaninglessTypography

/**
 * Shared width for both showcases, so their tiles line up in an even column.
 */
internal val COLUMN_WIDTH = 300.dp

@Composable
internal fun Hint(
    vector: ImageVector,
    text: String
) {
    Row(
        modifier = Modifier.padding(start = Space.S8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Providing the color once lets both the Icon tint and the Text color inherit it as their
        // default.
        CompositionLocalProvider(
            value = LocalContentColor provides MaterialTheme.daldaroColors.onSurfaceLowEmphasis
        ) {
            Icon(
                imageVector = vector,
                contentDescription = null,
                modifier = Modifier.height(Size.S16)
            )
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = Space.S8),
                style = MaterialTheme.meaninglessTypography.xxxSmall
            )
        }
    }
}

@Composable
internal fun OnSurfaceColorShowcase(
    contentColor: Color,
    label: String,
    containerColor: Color = MaterialTheme.daldaroColors.contentColorFor(contentColor)
) {
    Surface(
        modifier = Modifier.width(COLUMN_WIDTH),
        color = containerColor,
        contentColor = contentColor
    ) {
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            BodySmall(
                text = label,
                modifier = Modifier.padding(vertical = Space.S4).padding(start = Space.S8)
            )
            // The colors are swapped here, so the swatch is filled with the content color and
            // stands against the container color.
            Surface(
                modifier = Modifier.fillMaxHeight().aspectRatio(1f),
                color = contentColor,
                contentColor = containerColor
            ) {}
        }
    }
}

@Composable
internal fun SurfaceColorShowcase(
    color: Color,
    label: String,
    contentColor: Color = MaterialTheme.daldaroColors.contentColorFor(color)
) {
    // Marks whether the Material color scheme knows a content color for this surface color
    val vector =
        if (MaterialTheme.colorScheme.contentColorFor(color) != Color.Unspecified) {
            // AutoAwesome is shown when the Material color scheme resolves a content color for
            // this color.
            Icons.Default.AutoAwesome
        } else {
            // SettingsSuggest is shown when the Material color scheme returns Color.Unspecified
            // for this color.
            Icons.Default.SettingsSuggest
        }
    Surface(
        modifier = Modifier.size(COLUMN_WIDTH, 65.dp),
        color = color,
        contentColor = contentColor
    ) {
        // The Box pins the label row to the top-left corner of the fixed-size tile.
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .padding(start = Space.S8, top = Space.S8),
                horizontalArrangement = Arrangement.spacedBy(Space.S4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BodySmall(text = label)
                Icon(
                    imageVector = vector,
                    contentDescription = null,
                    modifier = Modifier.height(Size.S16)
                )
            }
        }
    }
}

@Preview
@Composable
private fun DaldaroColorsPreview() {
    // The content lambda is empty, so the theme is applied but no showcase is drawn.
    AppTheme {}
}
