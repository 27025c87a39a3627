/*
 * Lazily builds a 24 by 24 black vector icon on the first read of an extension property on
 * DaldaroIcons and reuses it from a private file-level cache afterward. The single path holds four
 * closed subpaths: an outer body with eight capped spokes, a circle inside it, and two small dots
 * inside that circle. Whether the circle shows as a hole and the dots as solid depends on each
 * subpath's winding direction under the NonZero fill rule, so redrawing any of them in reverse
 * would change the picture. A preview composable shows the icon in a padded Box.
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
 * On a miss the getter builds and stores the vector before returning, so every read after the
 * first returns the same instance.
 */
val DaldaroIcons.VirusInfection: ImageVector
    get() {
        // Smart casts do not apply to a mutable top-level property, which is why the return below
        // repeats the check with !!.
        if (_VirusInfection != null) {
            return _VirusInfection!!
        }
        // Sizes are given as Double for dp and Float for the viewport; both equal 24, so one path
        // unit maps to one dp at default size.
        _VirusInfection = Builder(
            name = "VirusInfection", defaultWidth =
            24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight
            = 24.0f
        ).apply {
            // Black fill with no stroke; the NonZero rule here sums winding numbers, so the circle
            // subpath below must run opposite to the outer body to cut a hole.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                // The outer body runs clockwise on screen: along the top cap to the right, down
                // the right side, left along the bottom and back up the left side.
                moveTo(9.6f, 3.3f)
                // Each cap end is a quarter circle of radius 0.9, with control offset 0.499, about
                // 0.55 of the radius.
                curveTo(9.6f, 2.801f, 10.001f, 2.4f, 10.5f, 2.4f)
                horizontalLineTo(13.5f)
                curveTo(13.999f, 2.4f, 14.4f, 2.801f, 14.4f, 3.3f)
                curveTo(14.4f, 3.799f, 13.999f, 4.2f, 13.5f, 4.2f)
                horizontalLineTo(12.9f)
                // The stem between x=11.1 and 12.9 is 1.8 wide; the coordinates mirror around 12,
                // so 5.46 here pairs with 18.54 on the opposite side of the body.
                verticalLineTo(5.46f)
                curveTo(14.051f, 5.617f, 15.105f, 6.071f, 15.986f, 6.739f)
                // The diagonal spokes run at 45 degrees: each cap, such as the one from (16.455,
                // 4.151) to (19.849, 7.545), keeps equal x and y steps.
                lineTo(16.879f, 5.85f)
                lineTo(16.455f, 5.422f)
                curveTo(16.103f, 5.07f, 16.103f, 4.5f, 16.455f, 4.151f)
                curveTo(16.808f, 3.802f, 17.378f, 3.799f, 17.726f, 4.151f)
                lineTo(19.849f, 6.274f)
                curveTo(20.201f, 6.626f, 20.201f, 7.196f, 19.849f, 7.545f)
                curveTo(19.496f, 7.894f, 18.926f, 7.897f, 18.577f, 7.545f)
                lineTo(18.154f, 7.121f)
                lineTo(17.261f, 8.014f)
                curveTo(17.933f, 8.895f, 18.382f, 9.952f, 18.54f, 11.1f)
                // The right spoke repeats the top spoke turned a quarter turn: 18.54 is 12 plus
                // 6.54, just as 5.46 is 12 minus 6.54.
                horizontalLineTo(19.8f)
                verticalLineTo(10.5f)
                curveTo(19.8f, 10.001f, 20.201f, 9.6f, 20.7f, 9.6f)
                curveTo(21.199f, 9.6f, 21.6f, 10.001f, 21.6f, 10.5f)
                verticalLineTo(13.5f)
                curveTo(21.6f, 13.999f, 21.199f, 14.4f, 20.7f, 14.4f)
                curveTo(20.201f, 14.4f, 19.8f, 13.999f, 19.8f, 13.5f)
                verticalLineTo(12.9f)
                horizontalLineTo(18.54f)
                curveTo(18.382f, 14.051f, 17.929f, 15.105f, 17.261f, 15.986f)
                lineTo(18.154f, 16.879f)
                lineTo(18.577f, 16.455f)
                curveTo(18.93f, 16.103f, 19.5f, 16.103f, 19.849f, 16.455f)
                curveTo(20.198f, 16.808f, 20.201f, 17.378f, 19.849f, 17.726f)
                lineTo(17.726f, 19.849f)
                curveTo(17.374f, 20.201f, 16.804f, 20.201f, 16.455f, 19.849f)
                curveTo(16.106f, 19.496f, 16.103f, 18.926f, 16.455f, 18.577f)
                lineTo(16.879f, 18.154f)
                lineTo(15.986f, 17.261f)
                curveTo(15.105f, 17.933f, 14.047f, 18.382f, 12.9f, 18.54f)
                verticalLineTo(19.8f)
                horizontalLineTo(13.5f)
                curveTo(13.999f, 19.8f, 14.4f, 20.201f, 14.4f, 20.7f)
                curveTo(14.4f, 21.199f, 13.999f, 21.6f, 13.5f, 21.6f)
                horizontalLineTo(10.5f)
                curveTo(10.001f, 21.6f, 9.6f, 21.199f, 9.6f, 20.7f)
                curveTo(9.6f, 20.201f, 10.001f, 19.8f, 10.5f, 19.8f)
                horizontalLineTo(11.1f)
                verticalLineTo(18.54f)
                curveTo(9.949f, 18.382f, 8.895f, 17.929f, 8.014f, 17.261f)
                lineTo(7.121f, 18.154f)
                lineTo(7.545f, 18.577f)
                curveTo(7.898f, 18.93f, 7.898f, 19.5f, 7.545f, 19.849f)
                curveTo(7.193f, 20.198f, 6.623f, 20.201f, 6.274f, 19.849f)
                lineTo(4.151f, 17.726f)
                curveTo(3.799f, 17.374f, 3.799f, 16.804f, 4.151f, 16.455f)
                curveTo(4.504f, 16.106f, 5.074f, 16.103f, 5.423f, 16.455f)
                lineTo(5.846f, 16.879f)
                lineTo(6.739f, 15.986f)
                curveTo(6.071f, 15.105f, 5.618f, 14.051f, 5.46f, 12.9f)
                horizontalLineTo(4.2f)
                verticalLineTo(13.5f)
                curveTo(4.2f, 13.999f, 3.799f, 14.4f, 3.3f, 14.4f)
                curveTo(2.801f, 14.4f, 2.4f, 13.999f, 2.4f, 13.5f)
                verticalLineTo(10.5f)
                curveTo(2.4f, 10.001f, 2.801f, 9.6f, 3.3f, 9.6f)
                curveTo(3.799f, 9.6f, 4.2f, 10.001f, 4.2f, 10.5f)
                verticalLineTo(11.1f)
                horizontalLineTo(5.46f)
                curveTo(5.618f, 9.949f, 6.071f, 8.895f, 6.739f, 8.014f)
                lineTo(5.85f, 7.121f)
                lineTo(5.423f, 7.545f)
                curveTo(5.07f, 7.897f, 4.5f, 7.897f, 4.151f, 7.545f)
                curveTo(3.803f, 7.192f, 3.799f, 6.622f, 4.151f, 6.274f)
                lineTo(6.274f, 4.151f)
                curveTo(6.626f, 3.799f, 7.196f, 3.799f, 7.545f, 4.151f)
                curveTo(7.894f, 4.504f, 7.898f, 5.074f, 7.545f, 5.422f)
                lineTo(7.121f, 5.85f)
                lineTo(8.014f, 6.739f)
                curveTo(8.895f, 6.067f, 9.953f, 5.617f, 11.1f, 5.46f)
                verticalLineTo(4.2f)
                horizontalLineTo(10.5f)
                curveTo(10.001f, 4.2f, 9.6f, 3.799f, 9.6f, 3.3f)
                close()
                // The circle has centre (12, 12) and radius 4.8 and runs counterclockwise on
                // screen, opposite to the outer body, so winding inside it sums to zero and it
                // shows as a hole; control offset 2.651 is 4.8 times about 0.5523.
                moveTo(12.0f, 16.8f)
                curveTo(14.651f, 16.8f, 16.8f, 14.651f, 16.8f, 12.0f)
                curveTo(16.8f, 9.349f, 14.651f, 7.2f, 12.0f, 7.2f)
                curveTo(9.349f, 7.2f, 7.2f, 9.349f, 7.2f, 12.0f)
                curveTo(7.2f, 14.651f, 9.349f, 16.8f, 12.0f, 16.8f)
                close()
                // A dot of radius 1.2 centred at (10.2, 10.8), drawn clockwise like the outer
                // body, so inside the hole its winding returns to one and it is filled.
                moveTo(9.0f, 10.8f)
                curveTo(9.0f, 10.136f, 9.536f, 9.6f, 10.2f, 9.6f)
                curveTo(10.864f, 9.6f, 11.4f, 10.136f, 11.4f, 10.8f)
                curveTo(11.4f, 11.464f, 10.864f, 12.0f, 10.2f, 12.0f)
                curveTo(9.536f, 12.0f, 9.0f, 11.464f, 9.0f, 10.8f)
                close()
                // The second dot, centred at (13.8, 13.2) with the same radius and clockwise
                // direction, is also filled inside the hole.
                moveTo(13.8f, 12.0f)
                curveTo(14.464f, 12.0f, 15.0f, 12.536f, 15.0f, 13.2f)
                curveTo(15.0f, 13.864f, 14.464f, 14.4f, 13.8f, 14.4f)
                curveTo(13.136f, 14.4f, 12.6f, 13.864f, 12.6f, 13.2f)
                curveTo(12.6f, 12.536f, 13.136f, 12.0f, 13.8f, 12.0f)
                close()
            }
        }.build()
        // The vector was stored just above, so this read after assignment returns the freshly
        // built instance.
        return _VirusInfection!!
    }

/**
 * Stays null until the first read of DaldaroIcons.VirusInfection.
 */
private var _VirusInfection: ImageVector? = null

/**
 * Preview-only composable; the 12dp padding and background keep the black icon visible against the
 * preview surface.
 */
@Preview(showBackground = true)
@Composable
private fun VirusInfectionPreview() {
    Box(
        modifier = Modifier.Companion.padding(12.dp),
    ) {
        Image(DaldaroIcons.VirusInfection, contentDescription = null)
    }
}
