/*
 * Builds a 24 by 24 dp icon of an eye crossed by a diagonal bar and exposes it as a cached
 * extension property on DaldaroIcons. The outline is split into two bands and a partial inner
 * ring, with gaps between the pieces, and the bar is a fourth shape. Each piece is its own black
 * filled path. The fill rule therefore applies per path, and any overlap just paints the same
 * colour twice.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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
 * Stays null until DaldaroIcons.EyeSlash is first read. From then on it keeps that vector for
 * every later read.
 */
private var cachedEyeSlash: ImageVector? = null

public val DaldaroIcons.EyeSlash: ImageVector
    get() {
        if (cachedEyeSlash != null) {
            return cachedEyeSlash!!
        }
        cachedEyeSlash = ImageVector.Builder(
            name = "EyeSlash",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // This is the upper-left band. It runs from the top point (12, 4.242) to a rounded end
            // near (17.733, 6.03), then doubles back along the inner edge through (4.176, 11.077).
            // After a second rounded end near (7.325, 16.438) it returns along the outside. As one
            // closed loop it needs no hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(12.0f, 4.242f)
                curveTo(14.333f, 4.242f, 16.238f, 4.997f, 17.733f, 6.03f)
                curveTo(18.156f, 6.322f, 18.262f, 6.902f, 17.97f, 7.325f)
                curveTo(17.677f, 7.748f, 17.098f, 7.854f, 16.675f, 7.562f)
                curveTo(15.448f, 6.715f, 13.907f, 6.103f, 12.0f, 6.103f)
                curveTo(7.792f, 6.103f, 5.289f, 9.111f, 4.176f, 11.077f)
                curveTo(3.85f, 11.652f, 3.85f, 12.348f, 4.176f, 12.924f)
                curveTo(4.777f, 13.986f, 5.814f, 15.394f, 7.325f, 16.438f)
                curveTo(7.748f, 16.731f, 7.854f, 17.31f, 7.561f, 17.733f)
                curveTo(7.269f, 18.156f, 6.689f, 18.263f, 6.266f, 17.971f)
                curveTo(4.454f, 16.718f, 3.247f, 15.061f, 2.556f, 13.841f)
                curveTo(1.907f, 12.696f, 1.907f, 11.304f, 2.556f, 10.159f)
                curveTo(3.793f, 7.974f, 6.788f, 4.242f, 12.0f, 4.242f)
                close()
            }
            // The lower-right band is built the same way, with rounded ends near (19.304, 8.661)
            // and (10.406, 19.636). This leaves the outline open between the two bands.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(19.304f, 8.661f)
                curveTo(19.719f, 8.357f, 20.301f, 8.447f, 20.605f, 8.862f)
                curveTo(20.94f, 9.319f, 21.219f, 9.76f, 21.445f, 10.159f)
                curveTo(22.093f, 11.303f, 22.093f, 12.696f, 21.445f, 13.841f)
                curveTo(20.207f, 16.025f, 17.212f, 19.758f, 12.0f, 19.758f)
                curveTo(11.446f, 19.758f, 10.915f, 19.716f, 10.406f, 19.636f)
                curveTo(9.898f, 19.557f, 9.55f, 19.081f, 9.63f, 18.573f)
                curveTo(9.709f, 18.065f, 10.185f, 17.717f, 10.693f, 17.797f)
                curveTo(11.106f, 17.861f, 11.542f, 17.896f, 12.0f, 17.896f)
                curveTo(16.208f, 17.896f, 18.711f, 14.888f, 19.825f, 12.923f)
                curveTo(20.15f, 12.347f, 20.15f, 11.652f, 19.825f, 11.077f)
                curveTo(19.632f, 10.736f, 19.392f, 10.356f, 19.103f, 9.962f)
                curveTo(18.799f, 9.547f, 18.889f, 8.965f, 19.304f, 8.661f)
                close()
            }
            // This is the partial inner ring. It sweeps from (7.655, 12.0) over the top to a
            // rounded end near (15.072, 10.245). It then returns along the radius of about 2.48 to
            // a rounded end near (8.928, 15.073), so the ring stays open toward the lower right.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(7.655f, 12.0f)
                curveTo(7.655f, 9.601f, 9.601f, 7.656f, 12.0f, 7.656f)
                curveTo(13.2f, 7.656f, 14.287f, 8.143f, 15.072f, 8.928f)
                curveTo(15.436f, 9.292f, 15.436f, 9.881f, 15.072f, 10.245f)
                curveTo(14.709f, 10.608f, 14.119f, 10.608f, 13.755f, 10.245f)
                curveTo(13.305f, 9.794f, 12.686f, 9.517f, 12.0f, 9.517f)
                curveTo(10.629f, 9.517f, 9.517f, 10.629f, 9.517f, 12.0f)
                curveTo(9.517f, 12.686f, 9.794f, 13.305f, 10.244f, 13.755f)
                curveTo(10.608f, 14.119f, 10.608f, 14.709f, 10.244f, 15.073f)
                curveTo(9.881f, 15.436f, 9.291f, 15.436f, 8.928f, 15.073f)
                curveTo(8.143f, 14.287f, 7.655f, 13.2f, 7.655f, 12.0f)
                close()
            }
            // The diagonal bar runs between the upper right and lower left. Each end is rounded by
            // two short curves, and the two lineTo calls form its long parallel edges.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(20.031f, 2.652f)
                curveTo(20.395f, 2.289f, 20.985f, 2.289f, 21.348f, 2.652f)
                curveTo(21.712f, 3.016f, 21.712f, 3.605f, 21.348f, 3.969f)
                lineTo(3.969f, 21.348f)
                curveTo(3.605f, 21.712f, 3.016f, 21.712f, 2.652f, 21.348f)
                curveTo(2.289f, 20.985f, 2.289f, 20.395f, 2.652f, 20.031f)
                // This edge ends exactly at the starting point, so close() adds no visible
                // segment.
                lineTo(20.031f, 2.652f)
                close()
            }
        }.build()

        // Returns the instance just stored, so the first read and every later read yield the same
        // object.
        return cachedEyeSlash!!
    }

@Preview
@Composable
private fun EyeSlashPreview() {
    // Pads the icon by 12 dp for the preview. The null content description marks it as decorative.
    Box(Modifier.padding(12.dp)) {
        Image(DaldaroIcons.EyeSlash, null)
    }
}
