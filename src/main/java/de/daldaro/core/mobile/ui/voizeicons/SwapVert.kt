/*
 * Supplies a swap-vertical icon as an extension property on DaldaroIcons, built lazily from vector
 * path data and kept in a file-private cache. The getter checks the cache and, only when it is
 * null, runs the ImageVector builder once, stores the result and returns it, so later reads hand
 * back the same instance. The shape is two filled arrows on a 24 by 24 viewport, and the preview
 * composable draws it through Image for design-time tooling.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the built vector after the first read of SwapVert; null means it has not been built yet,
 * and nothing in this file resets it.
 */
private var swapVertCache: ImageVector? = null

public val DaldaroIcons.SwapVert: ImageVector
    get() {
        // Returning early skips rebuilding, so repeated recompositions reuse one ImageVector
        // instead of allocating new paths.
        if (swapVertCache != null) {
            return swapVertCache!!
        }
        // Default size and viewport are both 24, so one path unit maps to one dp at default size;
        // the arrow tip at (9, 2.425) lands 9 dp from the left edge.
        swapVertCache = Builder(name = "SwapVert", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Opaque black fill with no stroke, so the stroke width, cap, join and miter values
            // have no visible effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // First subpath is an upward arrow centred on x = 9, with a stem 2 units wide (x 8
                // to 10) running from y 13 up to the head, whose tip sits at y 2.425.
                moveTo(9.0f, 13.0f)
                curveTo(8.717f, 13.0f, 8.479f, 12.904f, 8.287f, 12.712f)
                curveTo(8.096f, 12.521f, 8.0f, 12.283f, 8.0f, 12.0f)
                verticalLineTo(5.825f)
                lineTo(6.125f, 7.7f)
                curveTo(5.942f, 7.883f, 5.712f, 7.975f, 5.437f, 7.975f)
                curveTo(5.162f, 7.975f, 4.925f, 7.883f, 4.725f, 7.7f)
                curveTo(4.525f, 7.5f, 4.425f, 7.262f, 4.425f, 6.988f)
                curveTo(4.425f, 6.713f, 4.525f, 6.475f, 4.725f, 6.275f)
                lineTo(8.3f, 2.7f)
                curveTo(8.4f, 2.6f, 8.508f, 2.529f, 8.625f, 2.487f)
                curveTo(8.742f, 2.446f, 8.867f, 2.425f, 9.0f, 2.425f)
                curveTo(9.133f, 2.425f, 9.258f, 2.446f, 9.375f, 2.487f)
                curveTo(9.492f, 2.529f, 9.6f, 2.6f, 9.7f, 2.7f)
                lineTo(13.3f, 6.3f)
                curveTo(13.5f, 6.5f, 13.596f, 6.733f, 13.587f, 7.0f)
                curveTo(13.579f, 7.267f, 13.475f, 7.5f, 13.275f, 7.7f)
                curveTo(13.075f, 7.883f, 12.842f, 7.979f, 12.575f, 7.988f)
                curveTo(12.308f, 7.996f, 12.075f, 7.9f, 11.875f, 7.7f)
                lineTo(10.0f, 5.825f)
                verticalLineTo(12.0f)
                curveTo(10.0f, 12.283f, 9.904f, 12.521f, 9.712f, 12.712f)
                curveTo(9.521f, 12.904f, 9.283f, 13.0f, 9.0f, 13.0f)
                close()
                // Second subpath mirrors the first as a downward arrow centred on x = 15, with its
                // stem running from y 11 down to the tip at y 21.575.
                moveTo(15.0f, 21.575f)
                curveTo(14.867f, 21.575f, 14.742f, 21.554f, 14.625f, 21.513f)
                curveTo(14.508f, 21.471f, 14.4f, 21.4f, 14.3f, 21.3f)
                lineTo(10.7f, 17.7f)
                curveTo(10.5f, 17.5f, 10.404f, 17.267f, 10.413f, 17.0f)
                curveTo(10.421f, 16.733f, 10.525f, 16.5f, 10.725f, 16.3f)
                curveTo(10.925f, 16.117f, 11.158f, 16.021f, 11.425f, 16.013f)
                curveTo(11.692f, 16.004f, 11.925f, 16.1f, 12.125f, 16.3f)
                lineTo(14.0f, 18.175f)
                verticalLineTo(12.0f)
                curveTo(14.0f, 11.717f, 14.096f, 11.479f, 14.288f, 11.288f)
                curveTo(14.479f, 11.096f, 14.717f, 11.0f, 15.0f, 11.0f)
                curveTo(15.283f, 11.0f, 15.521f, 11.096f, 15.712f, 11.288f)
                curveTo(15.904f, 11.479f, 16.0f, 11.717f, 16.0f, 12.0f)
                verticalLineTo(18.175f)
                lineTo(17.875f, 16.3f)
                curveTo(18.058f, 16.117f, 18.288f, 16.025f, 18.563f, 16.025f)
                curveTo(18.837f, 16.025f, 19.075f, 16.117f, 19.275f, 16.3f)
                curveTo(19.475f, 16.5f, 19.575f, 16.737f, 19.575f, 17.013f)
                curveTo(19.575f, 17.288f, 19.475f, 17.525f, 19.275f, 17.725f)
                lineTo(15.7f, 21.3f)
                curveTo(15.6f, 21.4f, 15.492f, 21.471f, 15.375f, 21.513f)
                curveTo(15.258f, 21.554f, 15.133f, 21.575f, 15.0f, 21.575f)
                close()
            }
        }
        .build()
        // The build above has just assigned the cache, so it is non-null when this assertion runs.
        return swapVertCache!!
    }

@Preview
@Composable
private fun SwapVertPreview() {
    // The 12 dp padding frames the 24 dp icon in the preview pane, and the null contentDescription
    // marks the image as decorative to accessibility services.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.SwapVert, contentDescription = null)
    }
}
