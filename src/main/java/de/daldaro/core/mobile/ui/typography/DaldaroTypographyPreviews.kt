/*
 * Renders one preview that lists each style returned by daldaroTypography() as a line of text
 * showing its own label. Rows appear in list order inside DaldaroSurface. Each style is copied
 * with the content color in scope, so only its color differs from the theme style. A hairline
 * border outlines both the whole column and every row, so line heights can be compared.
 */
package de.daldaro.core.mobile.ui.typography

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * Shows every daldaroTypography() style under its label in idToStyle, inside DaldaroSurface so the
 * text color comes from that surface.
 */
@Preview
@Composable
fun daldaroSurfacePreview() {
    DaldaroSurface {
        val typography = daldaroTypography()
        // Labels are plain strings and are not taken from the property names, so they must be kept
        // in step by hand; for example, titleMediumAlt is shown under the label
        // "titleMediumSerif".
        val idToStyle = listOf(
            "displayMedium" to typography.displayMedium,
            "displayMediumEmphasized" to typography.displayMediumEmphasized,
            "displayMediumAltEmphasized" to typography.displayMediumAltEmphasized,
            "displaySmall" to typography.displaySmall,
            "displaySmallEmphasized" to typography.displaySmallEmphasized,
            "displaySmallAltEmphasized" to typography.displaySmallAltEmphasized,
            "titleLarge" to typography.titleLarge,
            "titleLargeEmphasized" to typography.titleLargeEmphasized,
            "titleLargeAltEmphasized" to typography.titleLargeAltEmphasized,
            "titleMedium" to typography.titleMedium,
            "titleMediumSerif" to typography.titleMediumAlt,
            "titleMediumEmphasized" to typography.titleMediumEmphasized,
            "titleMediumAltEmphasized" to typography.titleMediumAltEmphasized,
            "titleSmall" to typography.titleSmall,
            "titleSmallEmphasized" to typography.titleSmallEmphasized,
            "bodyLarge" to typography.bodyLarge,
            "bodyLargeEmphasized" to typography.bodyLargeEmphasized,
            "bodyMedium" to typography.bodyMedium,
            "bodyMediumEmphasized" to typography.bodyMediumEmphasized,
            "bodySmall" to typography.bodySmall,
            "bodySmallEmphasized" to typography.bodySmallEmphasized,
            "labelLarge" to typography.labelLarge,
            "labelLargeEmphasized" to typography.labelLargeEmphasized,
            "labelMedium" to typography.labelMedium,
            "labelMediumEmphasized" to typography.labelMediumEmphasized,
            "labelSmall" to typography.labelSmall,
            "labelSmallEmphasized" to typography.labelSmallEmphasized,
            "labelSmallCaps" to typography.labelSmallCaps,
            "labelXSmallEmphasized" to typography.labelXSmallEmphasized,
        )
        // A 0.dp border is drawn as a one-pixel hairline. Because it comes after the padding, it
        // outlines the content area inside the 16dp inset rather than the outer edge.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .border(0.dp, Color.Black),
            verticalArrangement = Arrangement.Top
        ) {
            // Each pair is destructured, and copy changes only the color while keeping font, size
            // and line height, so each row's border shows that style's true line box. With
            // Arrangement.Top and no spacing, the rows sit directly against each other.
            idToStyle.forEach { (id, style) ->
                Text(
                    modifier = Modifier.border(0.dp, Color.Black),
                    text = id,
                    style = style.copy(
                        color = LocalContentColor.current
                    )
                )
            }
        }
    }
}
