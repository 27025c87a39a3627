/*
 * Builds a 24 by 24 black vector of shapes centred on (12, 12) on the first read of
 * DaldaroIcons.Tire, and caches it in a file-private variable that only this getter writes. The
 * getter returns the cached instance when it is set. Otherwise it builds one path of nine closed
 * subpaths, then stores and returns it. Every shape comes from a single NonZero fill, so which
 * regions stay empty depends on the direction each subpath is traced.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the built vector after the first read of DaldaroIcons.Tire. Later reads reuse this instance.
 */
private var cachedTire: ImageVector? = null

public val DaldaroIcons.Tire: ImageVector
    get() {
        // Once set, the cache is returned unchanged, so every read after the first shares one
        // ImageVector.
        if (cachedTire != null) {
            return cachedTire!!
        }
        // The viewport matches the 24 dp default size, so one path unit is one dp at that size,
        // and (12, 12) is the centre of every circle below.
        cachedTire = ImageVector.Builder(
            name = "Tire",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = NonZero
            ) {
                // Circle of radius 8.125 traced counter-clockwise on screen. The next circle,
                // radius 10, runs clockwise, so their windings cancel inside 8.125, and only a
                // band 1.875 wide is filled.
                moveTo(20.125f, 12.0f)
                curveTo(20.125f, 7.512f, 16.488f, 3.875f, 12.0f, 3.875f)
                curveTo(7.512f, 3.875f, 3.875f, 7.512f, 3.875f, 12.0f)
                curveTo(3.875f, 16.488f, 7.512f, 20.125f, 12.0f, 20.125f)
                curveTo(16.488f, 20.125f, 20.125f, 16.488f, 20.125f, 12.0f)
                close()
                moveTo(2.0f, 12.0f)
                curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                close()
                // This shape and the four after it lie between about radius 3.1 and 4.7 from the
                // centre, and each is traced counter-clockwise. Inside the clockwise disc drawn
                // last, each nets a winding of 0 and shows as a cut-out.
                moveTo(15.125f, 12.035f)
                lineTo(16.656f, 12.535f)
                curveTo(16.676f, 12.359f, 16.688f, 12.184f, 16.688f, 12.004f)
                curveTo(16.688f, 10.785f, 16.223f, 9.676f, 15.461f, 8.844f)
                lineTo(14.516f, 10.148f)
                curveTo(14.898f, 10.668f, 15.125f, 11.309f, 15.125f, 12.004f)
                curveTo(15.125f, 12.016f, 15.125f, 12.027f, 15.125f, 12.039f)
                // A 0.004 step back to the start height before close().
                verticalLineTo(12.035f)
                close()
                moveTo(14.543f, 13.816f)
                curveTo(14.152f, 14.363f, 13.59f, 14.777f, 12.934f, 14.984f)
                verticalLineTo(16.598f)
                curveTo(14.277f, 16.324f, 15.414f, 15.477f, 16.074f, 14.32f)
                lineTo(14.539f, 13.82f)
                lineTo(14.543f, 13.816f)
                close()
                moveTo(11.063f, 16.594f)
                verticalLineTo(14.981f)
                curveTo(10.41f, 14.773f, 9.848f, 14.359f, 9.457f, 13.816f)
                lineTo(7.922f, 14.316f)
                curveTo(8.578f, 15.473f, 9.715f, 16.32f, 11.059f, 16.594f)
                horizontalLineTo(11.063f)
                close()
                moveTo(7.344f, 12.531f)
                lineTo(8.875f, 12.035f)
                curveTo(8.875f, 12.023f, 8.875f, 12.012f, 8.875f, 12.0f)
                curveTo(8.875f, 11.305f, 9.102f, 10.664f, 9.484f, 10.144f)
                lineTo(9.418f, 10.055f)
                lineTo(8.535f, 8.84f)
                curveTo(7.773f, 9.672f, 7.309f, 10.781f, 7.309f, 12.0f)
                curveTo(7.309f, 12.18f, 7.32f, 12.359f, 7.34f, 12.531f)
                horizontalLineTo(7.344f)
                close()
                moveTo(11.0f, 9.035f)
                curveTo(11.313f, 8.93f, 11.648f, 8.871f, 12.0f, 8.871f)
                curveTo(12.352f, 8.871f, 12.688f, 8.93f, 13.0f, 9.035f)
                lineTo(13.945f, 7.73f)
                curveTo(13.352f, 7.461f, 12.695f, 7.309f, 12.0f, 7.309f)
                curveTo(11.305f, 7.309f, 10.648f, 7.461f, 10.055f, 7.73f)
                lineTo(10.938f, 8.949f)
                lineTo(11.0f, 9.035f)
                close()
                // Circle of radius 1.25, traced counter-clockwise, so it becomes a hole at the
                // centre of the disc.
                moveTo(13.25f, 12.0f)
                curveTo(13.25f, 11.309f, 12.691f, 10.75f, 12.0f, 10.75f)
                curveTo(11.309f, 10.75f, 10.75f, 11.309f, 10.75f, 12.0f)
                curveTo(10.75f, 12.691f, 11.309f, 13.25f, 12.0f, 13.25f)
                curveTo(12.691f, 13.25f, 13.25f, 12.691f, 13.25f, 12.0f)
                close()
                // Disc of radius 6.563 traced clockwise. It supplies the +1 that each
                // counter-clockwise shape inside it cancels. Between radius 6.563 and 8.125 the
                // winding is +1 - 1 = 0, which leaves an empty gap between this disc and the outer
                // band.
                moveTo(12.0f, 5.438f)
                curveTo(15.625f, 5.438f, 18.563f, 8.375f, 18.563f, 12.0f)
                curveTo(18.563f, 15.625f, 15.625f, 18.563f, 12.0f, 18.563f)
                curveTo(8.375f, 18.563f, 5.438f, 15.625f, 5.438f, 12.0f)
                curveTo(5.438f, 8.375f, 8.375f, 5.438f, 12.0f, 5.438f)
                close()
            }
        }.build()

        // Assigned just above, so the non-null assertion holds.
        return cachedTire!!
    }

@Preview
@Composable
private fun TirePreview() {
    // Padding keeps the icon off the preview edge. The null contentDescription marks the image as
    // decorative.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(
            imageVector = DaldaroIcons.Tire,
            contentDescription = null,
        )
    }
}
