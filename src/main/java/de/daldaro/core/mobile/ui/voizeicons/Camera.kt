/*
 * Defines the Camera icon as a lazily built Compose vector on DaldaroIcons, drawn in a 24 by 24
 * viewport from a single black path, with a private preview. The getter checks the file-level
 * cache, builds the ImageVector on a miss, stores it and returns it, so the path data is not
 * rebuilt while the cache holds a value. The path holds four closed subpaths whose turning
 * directions, combined under the NonZero rule, leave two filled rings: the body frame and the
 * lens.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the vector built on the first read of DaldaroIcons.Camera; null until then.
 */
private var _Camera: ImageVector? = null 

public val DaldaroIcons.Camera: ImageVector
    get() {
        // The local copy gives a non-null smart cast that the mutable top-level cache cannot.
        val current = _Camera 
        if (current != null) {
            return current
        }
        // A 24 dp default size over a 24 unit viewport keeps one path unit per dp at natural size.
        val built = ImageVector.Builder(name = "Camera", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Under NonZero a point is filled when the turns of the subpaths around it do not sum
            // to zero; the subpaths below use opposite directions to cut holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Inner body edge, with the top raised to y 5.371 between x 10.054 and 13.946,
                // traced counterclockwise on screen, so it cancels the outer edge at 164 and
                // empties the body interior.
                moveTo(20.113f, 8.656f)
                curveTo(20.113f, 8.431f, 20.024f, 8.226f, 19.885f, 8.085f)
                curveTo(19.747f, 7.945f, 19.574f, 7.879f, 19.409f, 7.879f)
                horizontalLineTo(16.117f)
                curveTo(15.791f, 7.879f, 15.488f, 7.72f, 15.316f, 7.457f)
                lineTo(13.946f, 5.371f)
                horizontalLineTo(10.054f)
                lineTo(8.684f, 7.457f)
                curveTo(8.512f, 7.72f, 8.209f, 7.879f, 7.883f, 7.879f)
                horizontalLineTo(4.59f)
                curveTo(4.425f, 7.879f, 4.252f, 7.945f, 4.114f, 8.085f)
                curveTo(3.975f, 8.226f, 3.887f, 8.431f, 3.887f, 8.656f)
                verticalLineTo(17.853f)
                curveTo(3.887f, 18.078f, 3.975f, 18.282f, 4.114f, 18.424f)
                curveTo(4.252f, 18.563f, 4.425f, 18.629f, 4.59f, 18.629f)
                horizontalLineTo(19.409f)
                curveTo(19.575f, 18.629f, 19.747f, 18.563f, 19.885f, 18.424f)
                curveTo(20.024f, 18.282f, 20.113f, 18.078f, 20.113f, 17.853f)
                verticalLineTo(8.656f)
                close()
                // Small ellipse around (12, 13.075) with radii 2.453 across and 2.329 down, traced
                // counterclockwise to cancel the lens ring and open its centre.
                moveTo(14.453f, 13.075f)
                curveTo(14.453f, 11.788f, 13.354f, 10.746f, 12.0f, 10.746f)
                curveTo(10.645f, 10.746f, 9.547f, 11.789f, 9.547f, 13.075f)
                curveTo(9.547f, 14.361f, 10.645f, 15.404f, 12.0f, 15.405f)
                curveTo(13.354f, 15.405f, 14.453f, 14.361f, 14.453f, 13.075f)
                close()
                // Outer lens edge, radii 4.34 across and 4.121 down, traced clockwise so the band
                // between it and the small ellipse, 1.887 wide (16.34 minus 14.453), is filled.
                moveTo(16.34f, 13.075f)
                curveTo(16.34f, 15.351f, 14.396f, 17.196f, 12.0f, 17.196f)
                curveTo(9.603f, 17.196f, 7.66f, 15.351f, 7.66f, 13.075f)
                curveTo(7.661f, 10.799f, 9.603f, 8.954f, 12.0f, 8.954f)
                curveTo(14.396f, 8.954f, 16.34f, 10.799f, 16.34f, 13.075f)
                close()
                // Outer body edge from x 2 to 22, traced clockwise; only the band up to the inner
                // edge stays filled, 1.887 wide on the right (22 minus 20.113).
                moveTo(22.0f, 17.853f)
                curveTo(22.0f, 18.516f, 21.741f, 19.162f, 21.263f, 19.648f)
                curveTo(20.783f, 20.135f, 20.117f, 20.421f, 19.409f, 20.421f)
                horizontalLineTo(4.59f)
                curveTo(3.882f, 20.421f, 3.217f, 20.135f, 2.737f, 19.648f)
                curveTo(2.259f, 19.162f, 2.0f, 18.516f, 2.0f, 17.853f)
                verticalLineTo(8.656f)
                curveTo(2.0f, 7.993f, 2.259f, 7.347f, 2.737f, 6.861f)
                curveTo(3.217f, 6.374f, 3.882f, 6.087f, 4.59f, 6.087f)
                horizontalLineTo(7.359f)
                lineTo(8.729f, 4.001f)
                lineTo(8.8f, 3.907f)
                curveTo(8.978f, 3.701f, 9.245f, 3.579f, 9.53f, 3.579f)
                horizontalLineTo(14.469f)
                lineTo(14.591f, 3.586f)
                curveTo(14.869f, 3.62f, 15.119f, 3.771f, 15.27f, 4.001f)
                lineTo(16.64f, 6.087f)
                horizontalLineTo(19.409f)
                curveTo(20.118f, 6.087f, 20.783f, 6.374f, 21.263f, 6.861f)
                curveTo(21.741f, 7.347f, 22.0f, 7.993f, 22.0f, 8.656f)
                verticalLineTo(17.853f)
                close()
            }
        }.build()
        // Caching here means later reads return this instance without rebuilding the path.
        _Camera = built
        return built
    }

@Preview()
@Composable
private fun CameraPreview() {
    // Padding of 12 dp frames the icon in the preview; contentDescription is null, so no
    // accessibility label is set.
    androidx.compose.foundation.layout.Box(modifier = androidx.compose.ui.Modifier.padding(12.dp)) {
        androidx.compose.foundation.Image(imageVector = DaldaroIcons.Camera, contentDescription = null)
    }
}
