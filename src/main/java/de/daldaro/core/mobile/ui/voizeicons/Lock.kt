/*
 * Defines a 24 by 24 dp lock icon as an extension property on DaldaroIcons, plus a design-time
 * preview. The getter builds the ImageVector from two filled paths, a hollow body and a U-shaped
 * shackle, on the first read. It stores the result in a file-private field and returns that same
 * instance on later reads. The preview only reads the property, so it goes through the same cache.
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
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

public val DaldaroIcons.Lock: ImageVector
    get() {
        // Once the field is set, the builder below is skipped entirely.
        if (_Lock != null) {
            return _Lock!!
        }
        // The viewport equals the default size, so one path unit is one dp at default size; all
        // coordinates below lie within 3..21 on each axis, leaving a 3-unit margin.
        _Lock = Builder(name = "Lock", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Body: an inner rounded rectangle (5.689..18.312 by 12.136..19.118) traced
            // right-to-left along its top, then an outer one (3.806..20.194 by 10.253..21) traced
            // left-to-right along its top. The two wind in opposite directions, so NonZero fill
            // leaves the inner area as a hole, giving a wall about 1.88 units thick (20.194 -
            // 18.312).
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(18.312f, 12.806f)
                curveTo(18.312f, 12.436f, 18.011f, 12.136f, 17.641f, 12.136f)
                horizontalLineTo(6.359f)
                curveTo(5.989f, 12.136f, 5.689f, 12.436f, 5.689f, 12.806f)
                verticalLineTo(18.447f)
                curveTo(5.689f, 18.817f, 5.989f, 19.118f, 6.359f, 19.118f)
                horizontalLineTo(17.641f)
                curveTo(18.011f, 19.118f, 18.312f, 18.817f, 18.312f, 18.447f)
                verticalLineTo(12.806f)
                close()
                // Outer outline; reversing this subpath's direction would make NonZero fill the
                // hole in.
                moveTo(20.194f, 18.447f)
                curveTo(20.194f, 19.857f, 19.051f, 21.0f, 17.641f, 21.0f)
                horizontalLineTo(6.359f)
                curveTo(4.949f, 21.0f, 3.806f, 19.857f, 3.806f, 18.447f)
                verticalLineTo(12.806f)
                curveTo(3.806f, 11.396f, 4.949f, 10.253f, 6.359f, 10.253f)
                horizontalLineTo(17.641f)
                curveTo(19.051f, 10.253f, 20.194f, 11.396f, 20.194f, 12.806f)
                verticalLineTo(18.447f)
                close()
            }
            // Shackle: legs span x 7.029..8.912 and 15.089..16.971, each 1.883 wide, and the arc
            // peaks at y 3.0. The legs pass down through the body's top wall (y 10.253..12.136)
            // and end at 12.136, the top of the hole, so they merge with the wall without showing
            // inside the hole.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(15.089f, 11.194f)
                verticalLineTo(7.971f)
                curveTo(15.089f, 7.152f, 14.763f, 6.366f, 14.184f, 5.787f)
                curveTo(13.605f, 5.208f, 12.819f, 4.883f, 12.001f, 4.883f)
                curveTo(11.182f, 4.883f, 10.395f, 5.208f, 9.816f, 5.787f)
                curveTo(9.237f, 6.366f, 8.912f, 7.152f, 8.912f, 7.971f)
                verticalLineTo(11.194f)
                // Rounded foot of the left leg: two curves around the centre (7.971, 11.194) with
                // a radius of about 0.94.
                curveTo(8.912f, 11.714f, 8.491f, 12.136f, 7.971f, 12.136f)
                curveTo(7.451f, 12.136f, 7.029f, 11.714f, 7.029f, 11.194f)
                verticalLineTo(7.971f)
                curveTo(7.029f, 6.653f, 7.553f, 5.388f, 8.486f, 4.456f)
                curveTo(9.418f, 3.524f, 10.682f, 3.0f, 12.001f, 3.0f)
                curveTo(13.319f, 3.0f, 14.583f, 3.524f, 15.514f, 4.456f)
                curveTo(16.447f, 5.388f, 16.971f, 6.653f, 16.971f, 7.971f)
                verticalLineTo(11.194f)
                curveTo(16.971f, 11.714f, 16.549f, 12.136f, 16.029f, 12.136f)
                curveTo(15.51f, 12.135f, 15.089f, 11.714f, 15.089f, 11.194f)
                close()
            }
        }
        .build()
        // Non-null here because the assignment above has just run.
        return _Lock!!
    }

/**
 * Cache for the built vector; null until DaldaroIcons.Lock is first read.
 */
private var _Lock: ImageVector? = null

@Preview
@Composable
private fun LockPreview() {
    // Padding only adds space around the icon in the preview; a null contentDescription marks the
    // image as decorative for accessibility services.
    Box(Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(imageVector=DaldaroIcons.Lock, contentDescription = null)
    }
}
