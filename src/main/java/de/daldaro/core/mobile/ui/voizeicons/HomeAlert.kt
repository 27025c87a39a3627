/*
 * Defines a HomeAlert extension property on DaldaroIcons that builds a 24 by 24 vector icon on
 * first read, caches it in a private file-level variable, and returns the cached instance on later
 * reads. Its single path holds three closed contours filled with the even-odd rule, so the two
 * smaller contours inside the outline are left as holes. A preview composable shows the icon with
 * padding.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

public val DaldaroIcons.HomeAlert: ImageVector
    get() {
        if (_HomeAlert != null) {
            return _HomeAlert!!
        }
        _HomeAlert = Builder(name = "HomeAlert", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd fills a point only if it lies inside an odd number of contours. Points
            // inside the outline alone are filled, while points inside either smaller contour,
            // which lies wholly within the outline, are counted twice and stay empty, whatever
            // direction each contour is drawn in.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd)
            {
                moveTo(10.809f, 3.406f)
                curveTo(11.513f, 2.871f, 12.488f, 2.87f, 13.192f, 3.406f)
                lineTo(19.1f, 7.896f)
                curveTo(19.591f, 8.269f, 19.878f, 8.849f, 19.878f, 9.464f)
                verticalLineTo(17.909f)
                curveTo(19.878f, 19.619f, 18.493f, 21.004f, 16.783f, 21.004f)
                horizontalLineTo(7.217f)
                curveTo(5.507f, 21.004f, 4.122f, 19.619f, 4.122f, 17.909f)
                verticalLineTo(9.464f)
                curveTo(4.122f, 8.848f, 4.41f, 8.268f, 4.9f, 7.896f)
                lineTo(10.809f, 3.406f)
                close()
                // This second contour spans x 11.156 to 12.844 and y 9.187 to 14.251, inside the
                // outline, so it becomes a hole.
                moveTo(12.844f, 10.031f)
                curveTo(12.844f, 9.565f, 12.466f, 9.187f, 12.0f, 9.187f)
                curveTo(11.534f, 9.187f, 11.156f, 9.565f, 11.156f, 10.031f)
                verticalLineTo(13.407f)
                curveTo(11.156f, 13.873f, 11.534f, 14.251f, 12.0f, 14.251f)
                curveTo(12.466f, 14.251f, 12.844f, 13.873f, 12.844f, 13.407f)
                verticalLineTo(10.031f)
                close()
                // This third contour is four curves around the centre (12, 16.502) with a
                // half-width of 1.125; it also lies inside the outline and is cut out the same
                // way.
                moveTo(12.0f, 17.628f)
                curveTo(12.622f, 17.628f, 13.125f, 17.124f, 13.125f, 16.502f)
                curveTo(13.125f, 15.881f, 12.622f, 15.377f, 12.0f, 15.377f)
                curveTo(11.378f, 15.377f, 10.875f, 15.881f, 10.875f, 16.502f)
                curveTo(10.875f, 17.124f, 11.378f, 17.628f, 12.0f, 17.628f)
                close()
            }
        }
        .build()
        return _HomeAlert!!
    }

/**
 * Cache for the getter, which stays null until the first read builds the icon.
 */
private var _HomeAlert: ImageVector? = null

/**
 * Design-time preview only; a null contentDescription marks the image as decorative.
 */
@Preview
@Composable
private fun HomeAlertPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.HomeAlert, contentDescription = null)
    }
}
