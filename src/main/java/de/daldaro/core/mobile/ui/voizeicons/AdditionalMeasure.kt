/*
 * Builds the 24 by 24 dp AdditionalMeasure icon, filled opaque black, as an extension property on
 * DaldaroIcons. It uses the same build-once cache as the Add icon: the getter fills
 * cachedAdditionalMeasure on the first read and returns it from then on. Every shape lives in one
 * fill path made of several closed subpaths. Under the default nonzero fill rule, the winding
 * direction of each subpath decides whether an overlapping shape shows as solid or as a hole. The
 * preview reads the property and so also fills the cache.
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
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the built vector after the first read of DaldaroIcons.AdditionalMeasure. It is assigned only
 * in that getter, so later reads reuse one instance.
 */
private var cachedAdditionalMeasure: ImageVector? = null

/**
 * Draws the icon at its 24 dp default size inside a 12 dp margin; nothing in this file calls it.
 */
@Preview
@Composable
private fun AdditionalMeasurePreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(imageVector = DaldaroIcons.AdditionalMeasure, contentDescription = null)
    }
}

val DaldaroIcons.AdditionalMeasure: ImageVector
    get() {
        // Fast path: after the first read, the cached instance is returned without rebuilding the
        // path.
        if (cachedAdditionalMeasure != null) return cachedAdditionalMeasure!!
        // The viewport equals the default size, so path units map one to one onto dp at default
        // size.
        cachedAdditionalMeasure = ImageVector.Builder(
            name = "AdditionalMeasure",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Fill only: a null stroke with width 0 leaves the stroke settings without visible
            // effect. DefaultFillType is the nonzero rule, which the holes further down depend on.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The first contour traces both the outer and the inner edge of a frame as one
                // band about 1.72 units wide (3.392 to 5.114 on the left). It starts at the
                // bottom-left corner and runs up the left side, so its outer edge winds clockwise
                // on screen.
                moveTo(5.114f, 19.747f)
                curveTo(4.64f, 19.747f, 4.235f, 19.579f, 3.898f, 19.241f)
                curveTo(3.561f, 18.904f, 3.392f, 18.499f, 3.392f, 18.026f)
                verticalLineTo(5.974f)
                curveTo(3.392f, 5.501f, 3.561f, 5.096f, 3.898f, 4.759f)
                curveTo(4.235f, 4.421f, 4.64f, 4.253f, 5.114f, 4.253f)
                horizontalLineTo(8.729f)
                // Along the top edge, between x 8.729 and 13.549, the outline rises into a rounded
                // tab whose peak is at (11.139, 2.531).
                curveTo(8.915f, 3.736f, 9.228f, 3.32f, 9.665f, 3.005f)
                curveTo(10.103f, 2.689f, 10.594f, 2.531f, 11.139f, 2.531f)
                curveTo(11.684f, 2.531f, 12.176f, 2.689f, 12.613f, 3.005f)
                curveTo(13.051f, 3.32f, 13.363f, 3.736f, 13.549f, 4.253f)
                horizontalLineTo(17.165f)
                curveTo(17.638f, 4.253f, 18.044f, 4.421f, 18.381f, 4.759f)
                curveTo(18.718f, 5.096f, 18.886f, 5.501f, 18.886f, 5.974f)
                // The right side of the frame stops at y 10.3 and closes with a rounded end
                // reaching 11.161, leaving the lower-right corner open.
                verticalLineTo(10.3f)
                curveTo(18.886f, 10.544f, 18.804f, 10.748f, 18.639f, 10.913f)
                curveTo(18.474f, 11.078f, 18.27f, 11.161f, 18.026f, 11.161f)
                curveTo(17.782f, 11.161f, 17.577f, 11.078f, 17.412f, 10.913f)
                curveTo(17.247f, 10.748f, 17.165f, 10.544f, 17.165f, 10.3f)
                // From here the contour runs back along the inner edge, at x 17.165 and y 5.974,
                // which turns the outline into a band rather than a filled rectangle.
                verticalLineTo(5.974f)
                horizontalLineTo(5.114f)
                verticalLineTo(18.026f)
                // The bottom band likewise stops at x 9.418 and closes with a rounded end reaching
                // 10.278.
                horizontalLineTo(9.418f)
                curveTo(9.662f, 18.026f, 9.866f, 18.108f, 10.031f, 18.273f)
                curveTo(10.196f, 18.438f, 10.278f, 18.642f, 10.278f, 18.886f)
                curveTo(10.278f, 19.13f, 10.196f, 19.335f, 10.031f, 19.5f)
                curveTo(9.866f, 19.665f, 9.662f, 19.747f, 9.418f, 19.747f)
                horizontalLineTo(5.114f)
                close()
                moveTo(5.114f, 18.026f)
                verticalLineTo(5.974f)
                verticalLineTo(11.204f)
                verticalLineTo(11.139f)
                verticalLineTo(18.026f)
                close()
                // The first of three rounded bars, each 1.722 units tall, all starting at x 7.696
                // and drawn inside the empty frame. They end at 9.848, 12 and 14.582, so each bar
                // higher up is longer.
                moveTo(7.696f, 16.304f)
                horizontalLineTo(9.848f)
                curveTo(10.092f, 16.304f, 10.296f, 16.222f, 10.461f, 16.056f)
                curveTo(10.626f, 15.892f, 10.709f, 15.687f, 10.709f, 15.443f)
                curveTo(10.709f, 15.199f, 10.626f, 14.995f, 10.461f, 14.83f)
                curveTo(10.296f, 14.665f, 10.092f, 14.582f, 9.848f, 14.582f)
                horizontalLineTo(7.696f)
                curveTo(7.452f, 14.582f, 7.248f, 14.665f, 7.083f, 14.83f)
                curveTo(6.918f, 14.995f, 6.835f, 15.199f, 6.835f, 15.443f)
                curveTo(6.835f, 15.687f, 6.918f, 15.892f, 7.083f, 16.056f)
                curveTo(7.248f, 16.222f, 7.452f, 16.304f, 7.696f, 16.304f)
                close()
                moveTo(7.696f, 12.861f)
                horizontalLineTo(12f)
                curveTo(12.244f, 12.861f, 12.448f, 12.778f, 12.613f, 12.613f)
                curveTo(12.778f, 12.448f, 12.861f, 12.244f, 12.861f, 12f)
                curveTo(12.861f, 11.756f, 12.778f, 11.552f, 12.613f, 11.387f)
                curveTo(12.448f, 11.222f, 12.244f, 11.139f, 12f, 11.139f)
                horizontalLineTo(7.696f)
                curveTo(7.452f, 11.139f, 7.248f, 11.222f, 7.083f, 11.387f)
                curveTo(6.918f, 11.552f, 6.835f, 11.756f, 6.835f, 12f)
                curveTo(6.835f, 12.244f, 6.918f, 12.448f, 7.083f, 12.613f)
                curveTo(7.248f, 12.778f, 7.452f, 12.861f, 7.696f, 12.861f)
                close()
                moveTo(7.696f, 9.418f)
                horizontalLineTo(14.582f)
                curveTo(14.826f, 9.418f, 15.031f, 9.335f, 15.196f, 9.17f)
                curveTo(15.361f, 9.005f, 15.443f, 8.801f, 15.443f, 8.557f)
                curveTo(15.443f, 8.313f, 15.361f, 8.108f, 15.196f, 7.944f)
                curveTo(15.031f, 7.779f, 14.826f, 7.696f, 14.582f, 7.696f)
                horizontalLineTo(7.696f)
                curveTo(7.452f, 7.696f, 7.248f, 7.779f, 7.083f, 7.944f)
                curveTo(6.918f, 8.108f, 6.835f, 8.313f, 6.835f, 8.557f)
                curveTo(6.835f, 8.801f, 6.918f, 9.005f, 7.083f, 9.17f)
                curveTo(7.248f, 9.335f, 7.452f, 9.418f, 7.696f, 9.418f)
                close()
                // A small circle of radius 11.785 - 11.139 = 0.646, centred at (11.139, 4.683),
                // inside the filled top band and tab. It runs bottom, right, top, left, which is
                // counter-clockwise on screen and opposite to the frame, so the windings cancel
                // and it shows as a hole.
                moveTo(11.139f, 5.329f)
                curveTo(11.326f, 5.329f, 11.48f, 5.268f, 11.602f, 5.146f)
                curveTo(11.724f, 5.024f, 11.785f, 4.87f, 11.785f, 4.683f)
                curveTo(11.785f, 4.497f, 11.724f, 4.343f, 11.602f, 4.221f)
                curveTo(11.48f, 4.099f, 11.326f, 4.038f, 11.139f, 4.038f)
                curveTo(10.953f, 4.038f, 10.799f, 4.099f, 10.677f, 4.221f)
                curveTo(10.555f, 4.343f, 10.494f, 4.497f, 10.494f, 4.683f)
                curveTo(10.494f, 4.87f, 10.555f, 5.024f, 10.677f, 5.146f)
                curveTo(10.799f, 5.268f, 10.953f, 5.329f, 11.139f, 5.329f)
                close()
                // A disc centred at (16.304, 17.165) with radius 20.608 - 16.304 = 4.304 fills the
                // open lower-right corner. It runs bottom, left, top, right, which is clockwise on
                // screen.
                moveTo(16.304f, 21.469f)
                curveTo(15.113f, 21.469f, 14.098f, 21.049f, 13.259f, 20.21f)
                curveTo(12.42f, 19.371f, 12f, 18.355f, 12f, 17.165f)
                curveTo(12f, 15.974f, 12.42f, 14.959f, 13.259f, 14.12f)
                curveTo(14.098f, 13.28f, 15.113f, 12.861f, 16.304f, 12.861f)
                curveTo(17.495f, 12.861f, 18.51f, 13.28f, 19.349f, 14.12f)
                curveTo(20.188f, 14.959f, 20.608f, 15.974f, 20.608f, 17.165f)
                curveTo(20.608f, 18.355f, 20.188f, 19.371f, 19.349f, 20.21f)
                curveTo(18.51f, 21.049f, 17.495f, 21.469f, 16.304f, 21.469f)
                close()
                // A plus inside the disc, with arms 0.86 units thick, from 15.874 to 16.734. It is
                // traced bottom arm, right arm, top arm, left arm, counter-clockwise on screen and
                // opposite to the disc, so nonzero filling leaves it as a hole cut out of the
                // disc.
                moveTo(15.874f, 17.595f)
                verticalLineTo(19.317f)
                curveTo(15.874f, 19.431f, 15.917f, 19.532f, 16.003f, 19.618f)
                curveTo(16.089f, 19.704f, 16.189f, 19.747f, 16.304f, 19.747f)
                curveTo(16.419f, 19.747f, 16.519f, 19.704f, 16.605f, 19.618f)
                curveTo(16.691f, 19.532f, 16.734f, 19.431f, 16.734f, 19.317f)
                verticalLineTo(17.595f)
                horizontalLineTo(18.456f)
                curveTo(18.571f, 17.595f, 18.671f, 17.552f, 18.757f, 17.466f)
                curveTo(18.843f, 17.38f, 18.886f, 17.279f, 18.886f, 17.165f)
                curveTo(18.886f, 17.05f, 18.843f, 16.95f, 18.757f, 16.864f)
                curveTo(18.671f, 16.777f, 18.571f, 16.734f, 18.456f, 16.734f)
                horizontalLineTo(16.734f)
                verticalLineTo(15.013f)
                curveTo(16.734f, 14.898f, 16.691f, 14.798f, 16.605f, 14.712f)
                curveTo(16.519f, 14.625f, 16.419f, 14.582f, 16.304f, 14.582f)
                curveTo(16.189f, 14.582f, 16.089f, 14.625f, 16.003f, 14.712f)
                curveTo(15.917f, 14.798f, 15.874f, 14.898f, 15.874f, 15.013f)
                verticalLineTo(16.734f)
                horizontalLineTo(14.152f)
                curveTo(14.037f, 16.734f, 13.937f, 16.777f, 13.851f, 16.864f)
                curveTo(13.765f, 16.95f, 13.722f, 17.05f, 13.722f, 17.165f)
                curveTo(13.722f, 17.279f, 13.765f, 17.38f, 13.851f, 17.466f)
                curveTo(13.937f, 17.552f, 14.037f, 17.595f, 14.152f, 17.595f)
                horizontalLineTo(15.874f)
                close()
            }
        }.build()
        // The !! cannot fail here because the assignment above has just stored the built vector.
        return cachedAdditionalMeasure!!
    }
