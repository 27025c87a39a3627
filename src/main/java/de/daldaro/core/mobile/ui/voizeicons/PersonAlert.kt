/*
 * Builds a 20 by 20 opaque black vector image of a head-and-shoulders outline with, to its right,
 * a short rounded vertical bar above a small round dot, and exposes it as an extension property on
 * DaldaroIcons. Every shape is a subpath of one path. The outlines come from inner subpaths wound
 * opposite to their outer ones, which the NonZero fill leaves empty. The first read stores the
 * built image in a private top-level variable, and later reads return it. A private preview
 * composable renders the image for tooling.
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
 * The getter checks for a stored image first, so only a read that finds none runs the path data
 * below.
 */
public val DaldaroIcons.PersonAlert: ImageVector
    get() {
        if (_PersonAlert != null) {
            return _PersonAlert!!
        }
        // Both the viewport and the default size are 20, so one path unit is one dp at default
        // size.
        _PersonAlert = Builder(
            name = "PersonAlert",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A round dot centred at (16.5, 8.333) with a radius of about 0.833 (15.667 to
                // 17.333 across). It has no inner subpath, so it is filled solid.
                moveTo(15.906f, 8.927f)
                curveTo(15.747f, 8.767f, 15.667f, 8.569f, 15.667f, 8.333f)
                curveTo(15.667f, 8.097f, 15.747f, 7.899f, 15.906f, 7.74f)
                curveTo(16.066f, 7.58f, 16.264f, 7.5f, 16.5f, 7.5f)
                curveTo(16.736f, 7.5f, 16.934f, 7.58f, 17.094f, 7.74f)
                curveTo(17.254f, 7.899f, 17.333f, 8.097f, 17.333f, 8.333f)
                curveTo(17.333f, 8.569f, 17.254f, 8.767f, 17.094f, 8.927f)
                curveTo(16.934f, 9.087f, 16.736f, 9.167f, 16.5f, 9.167f)
                curveTo(16.264f, 9.167f, 16.066f, 9.087f, 15.906f, 8.927f)
                close()
                // A vertical bar 1.666 wide running from y 2.5 to 6.667, capped at both ends by
                // half-circles of radius 0.833. Its lower end stops 0.833 above the dot's top at
                // 7.5.
                moveTo(15.906f, 6.427f)
                curveTo(15.747f, 6.267f, 15.667f, 6.069f, 15.667f, 5.833f)
                verticalLineTo(3.333f)
                curveTo(15.667f, 3.097f, 15.747f, 2.899f, 15.906f, 2.74f)
                curveTo(16.066f, 2.58f, 16.264f, 2.5f, 16.5f, 2.5f)
                curveTo(16.736f, 2.5f, 16.934f, 2.58f, 17.094f, 2.74f)
                curveTo(17.254f, 2.899f, 17.333f, 3.097f, 17.333f, 3.333f)
                verticalLineTo(5.833f)
                curveTo(17.333f, 6.069f, 17.254f, 6.267f, 17.094f, 6.427f)
                curveTo(16.934f, 6.587f, 16.736f, 6.667f, 16.5f, 6.667f)
                curveTo(16.264f, 6.667f, 16.066f, 6.587f, 15.906f, 6.427f)
                close()
                // The head's outer edge is a circle centred at (9.333, 6.667) with radius 3.333,
                // drawn as eight curves.
                moveTo(6.979f, 9.021f)
                curveTo(6.326f, 8.368f, 6f, 7.583f, 6f, 6.667f)
                curveTo(6f, 5.75f, 6.326f, 4.965f, 6.979f, 4.312f)
                curveTo(7.632f, 3.66f, 8.417f, 3.333f, 9.333f, 3.333f)
                curveTo(10.25f, 3.333f, 11.035f, 3.66f, 11.688f, 4.312f)
                curveTo(12.34f, 4.965f, 12.667f, 5.75f, 12.667f, 6.667f)
                curveTo(12.667f, 7.583f, 12.34f, 8.368f, 11.688f, 9.021f)
                curveTo(11.035f, 9.674f, 10.25f, 10f, 9.333f, 10f)
                curveTo(8.417f, 10f, 7.632f, 9.674f, 6.979f, 9.021f)
                close()
                // The body's outer edge spans x 2.667 to 16. It rises from shoulders near y 12.125
                // to a top at 10.833 and ends in a flat bottom at 16.667, with lower corners of
                // radius about 1.667 (16 minus 14.333).
                moveTo(2.667f, 15.0f)
                verticalLineTo(14.333f)
                curveTo(2.667f, 13.861f, 2.788f, 13.427f, 3.031f, 13.031f)
                curveTo(3.274f, 12.635f, 3.597f, 12.333f, 4f, 12.125f)
                curveTo(4.861f, 11.694f, 5.736f, 11.371f, 6.625f, 11.156f)
                curveTo(7.514f, 10.941f, 8.417f, 10.833f, 9.333f, 10.833f)
                curveTo(10.25f, 10.833f, 11.153f, 10.941f, 12.042f, 11.156f)
                curveTo(12.931f, 11.371f, 13.806f, 11.694f, 14.667f, 12.125f)
                curveTo(15.069f, 12.333f, 15.392f, 12.635f, 15.636f, 13.031f)
                curveTo(15.879f, 13.427f, 16f, 13.861f, 16f, 14.333f)
                verticalLineTo(15.0f)
                curveTo(16f, 15.458f, 15.837f, 15.851f, 15.511f, 16.177f)
                curveTo(15.184f, 16.503f, 14.792f, 16.667f, 14.333f, 16.667f)
                horizontalLineTo(4.333f)
                curveTo(3.875f, 16.667f, 3.483f, 16.503f, 3.156f, 16.177f)
                curveTo(2.83f, 15.851f, 2.667f, 15.458f, 2.667f, 15.0f)
                close()
                // The body's inner edge runs the opposite way, so it stays unfilled. It sits 1.667
                // units inside the outer edge on each side, for example 4.333 minus 2.667 and
                // 16.667 minus 15, which gives a band of even width.
                moveTo(4.333f, 15.0f)
                horizontalLineTo(14.333f)
                verticalLineTo(14.333f)
                curveTo(14.333f, 14.181f, 14.295f, 14.042f, 14.219f, 13.917f)
                curveTo(14.142f, 13.792f, 14.042f, 13.694f, 13.917f, 13.625f)
                curveTo(13.167f, 13.25f, 12.41f, 12.969f, 11.646f, 12.781f)
                curveTo(10.882f, 12.594f, 10.111f, 12.5f, 9.333f, 12.5f)
                curveTo(8.556f, 12.5f, 7.785f, 12.594f, 7.021f, 12.781f)
                curveTo(6.257f, 12.969f, 5.5f, 13.25f, 4.75f, 13.625f)
                curveTo(4.625f, 13.694f, 4.524f, 13.792f, 4.448f, 13.917f)
                curveTo(4.372f, 14.042f, 4.333f, 14.181f, 4.333f, 14.333f)
                verticalLineTo(15.0f)
                close()
                // The head's inner circle has radius 1.667 (x 7.667 to 11) and is wound opposite
                // to the outer circle, so the head renders as a ring 1.667 units thick.
                moveTo(10.511f, 7.844f)
                curveTo(10.837f, 7.517f, 11f, 7.125f, 11f, 6.667f)
                curveTo(11f, 6.208f, 10.837f, 5.816f, 10.511f, 5.49f)
                curveTo(10.184f, 5.163f, 9.792f, 5f, 9.333f, 5f)
                curveTo(8.875f, 5f, 8.483f, 5.163f, 8.156f, 5.49f)
                curveTo(7.83f, 5.816f, 7.667f, 6.208f, 7.667f, 6.667f)
                curveTo(7.667f, 7.125f, 7.83f, 7.517f, 8.156f, 7.844f)
                curveTo(8.483f, 8.17f, 8.875f, 8.333f, 9.333f, 8.333f)
                curveTo(9.792f, 8.333f, 10.184f, 8.17f, 10.511f, 7.844f)
                close()
            }
        }
            .build()
        // The non-null assertion holds because the variable was set just above.
        return _PersonAlert!!
    }

/**
 * Stays null until the first read of PersonAlert.
 */
private var _PersonAlert: ImageVector? = null

/**
 * Used only for IDE preview; it pads the icon by 12dp and gives no content description.
 */
@Composable
@Preview
private fun PersonAlertPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
    ) {
        Image(
            imageVector = DaldaroIcons.PersonAlert,
            contentDescription = null,
        )
    }
}
