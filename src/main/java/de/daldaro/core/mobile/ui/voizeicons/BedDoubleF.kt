/*
 * Defines the BedDoubleF icon as a lazily built, cached vector image on DaldaroIcons, plus a
 * preview. On the first read, the getter builds a non-square 32 by 16 vector from two filled paths
 * and caches it in a file-private variable. Later reads return that cached instance.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until the getter first runs. It is then set once from the built vector, and later reads
 * return it instead of rebuilding.
 */
private var _BedDoubleF: ImageVector? = null

/**
 * Bed Double F.
 */
@Suppress("ObjectPropertyName")
public val DaldaroIcons.BedDoubleF: ImageVector
    get() {
        _BedDoubleF?.let { return it }
        // Width and height differ (32 by 16), so the default size is twice as wide as it is tall.
        // The viewport uses the same numbers, which keeps one unit equal to one dp at the default
        // size.
        return ImageVector.Builder(
            name = "BedDoubleF",
            defaultWidth = 32.dp,
            defaultHeight = 16.dp,
            viewportWidth = 32f,
            viewportHeight = 16f,
        ).apply {
            // The first path spans x 5.018 to 17.618 and y 3.5 to 12.5. It is an outer contour
            // followed by two closed inner outlines, and it mixes curves with axis-aligned
            // verticalLineTo and horizontalLineTo steps. Those steps take absolute coordinates,
            // and each keeps the other coordinate from the previous point.
            path(
                fill = SolidColor(Color(0xFF67777E)),
                pathBuilder = {
                    moveTo(5.648f, 7.216f)
                    verticalLineTo(5.429f)
                    curveTo(5.648f, 4.368f, 6.499f, 3.5f, 7.538f, 3.5f)
                    horizontalLineTo(10.058f)
                    curveTo(10.543f, 3.5f, 10.984f, 3.693f, 11.318f, 4.001f)
                    curveTo(11.652f, 3.693f, 12.093f, 3.5f, 12.578f, 3.5f)
                    horizontalLineTo(15.098f)
                    curveTo(16.138f, 3.5f, 16.988f, 4.368f, 16.988f, 5.429f)
                    verticalLineTo(7.216f)
                    curveTo(17.372f, 7.569f, 17.618f, 8.077f, 17.618f, 8.643f)
                    verticalLineTo(12.5f)
                    horizontalLineTo(16.358f)
                    verticalLineTo(11.214f)
                    horizontalLineTo(6.278f)
                    verticalLineTo(12.5f)
                    horizontalLineTo(5.018f)
                    verticalLineTo(8.643f)
                    curveTo(5.018f, 8.077f, 5.264f, 7.569f, 5.648f, 7.216f)
                    close()
                    moveTo(10.058f, 4.786f)
                    horizontalLineTo(7.538f)
                    curveTo(7.192f, 4.786f, 6.908f, 5.075f, 6.908f, 5.429f)
                    verticalLineTo(6.714f)
                    horizontalLineTo(10.688f)
                    verticalLineTo(5.429f)
                    curveTo(10.688f, 5.075f, 10.405f, 4.786f, 10.058f, 4.786f)
                    close()
                    moveTo(15.728f, 5.429f)
                    curveTo(15.728f, 5.075f, 15.445f, 4.786f, 15.098f, 4.786f)
                    horizontalLineTo(12.578f)
                    curveTo(12.232f, 4.786f, 11.948f, 5.075f, 11.948f, 5.429f)
                    verticalLineTo(6.714f)
                    horizontalLineTo(15.728f)
                    verticalLineTo(5.429f)
                    close()
                }
            )
            // The second path uses the same fill colour as the first. It holds three closed
            // rectangles built only from horizontal and vertical lines, all within x 22.118 to
            // 26.982 and y 3.59 to 12.41. The third rectangle (x 22.118 to 23.58) overlaps the
            // left ends of the first two, which start at x 23.038.
            path(
                fill = SolidColor(Color(0xFF67777E)),
                pathBuilder = {
                    moveTo(23.038f, 4.926f)
                    verticalLineTo(3.59f)
                    horizontalLineTo(26.982f)
                    verticalLineTo(4.926f)
                    horizontalLineTo(23.038f)
                    close()
                    moveTo(23.038f, 8.428f)
                    verticalLineTo(7.131f)
                    horizontalLineTo(26.856f)
                    verticalLineTo(8.428f)
                    horizontalLineTo(23.038f)
                    close()
                    moveTo(22.118f, 3.59f)
                    horizontalLineTo(23.58f)
                    verticalLineTo(12.41f)
                    horizontalLineTo(22.118f)
                    verticalLineTo(3.59f)
                    close()
                }
            )
        }.build().also { _BedDoubleF = it }
    }

/**
 * Preview only. It renders the icon inside Android Studio, not in the running app.
 */
@Preview
@Composable
private fun BedDoubleFPreview() {
    // The padding and the top-start alignment match the other icon previews, so the two can be
    // compared side by side.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
            // The image is drawn at its 32 by 16 dp default size, because no size modifier is
            // applied.
            Image(
                imageVector = DaldaroIcons.BedDoubleF,
                contentDescription = null,
            )
        }
}
