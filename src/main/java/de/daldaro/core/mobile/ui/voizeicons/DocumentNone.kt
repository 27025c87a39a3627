/*
 * Builds the DocumentNone icon once, caches it in a file-private variable and returns the cached
 * ImageVector on later reads; a preview renders it. Unlike Document, it uses six separate filled
 * paths. Windings inside one path never affect another, so only the ring path relies on its
 * winding to make a hole. The document outline is left open at its lower right, and a slashed ring
 * fills that space.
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
 * This getter follows the same build-once pattern as Document: check the cache, build if it is
 * empty, store the result, return it.
 */
val DaldaroIcons.DocumentNone: ImageVector
    get() {
        val existing = _DocumentNone
        if (existing != null) return existing
        // The viewport is 24 by 24 units and maps onto 24 dp, so path coordinates read directly as
        // dp at default size.
        val built = ImageVector.Builder(
            name = "DocumentNone",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The first path is a ring centred at (16.713, 16.85). The outer circle has radius
            // 4.236 (20.949 minus 16.713) and the inner circle radius 2.647 (19.36 minus 16.713).
            // The inner circle, traced first, runs opposite to the outer one, so nonzero filling
            // leaves a band about 1.59 wide.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(19.36f, 16.85f)
                curveTo(19.36f, 15.388f, 18.175f, 14.203f, 16.713f, 14.203f)
                curveTo(15.251f, 14.203f, 14.066f, 15.388f, 14.066f, 16.85f)
                curveTo(14.066f, 18.312f, 15.251f, 19.497f, 16.713f, 19.497f)
                curveTo(18.175f, 19.497f, 19.36f, 18.312f, 19.36f, 16.85f)
                close()
                moveTo(20.949f, 16.85f)
                curveTo(20.949f, 19.189f, 19.053f, 21.085f, 16.713f, 21.085f)
                curveTo(14.374f, 21.085f, 12.478f, 19.189f, 12.478f, 16.85f)
                curveTo(12.478f, 14.511f, 14.374f, 12.614f, 16.713f, 12.614f)
                curveTo(19.053f, 12.614f, 20.949f, 14.511f, 20.949f, 16.85f)
                close()
            }
            // This path is a bar with rounded ends running from near (19.14, 14.42) to near
            // (14.28, 19.28). It crosses the ring through its centre and stays within the outer
            // radius. Because it is a separate path, its winding cannot reopen the ring's hole.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(18.579f, 13.861f)
                curveTo(18.889f, 13.551f, 19.391f, 13.551f, 19.701f, 13.861f)
                curveTo(20.012f, 14.172f, 20.012f, 14.674f, 19.701f, 14.984f)
                lineTo(14.842f, 19.844f)
                curveTo(14.532f, 20.154f, 14.029f, 20.154f, 13.719f, 19.844f)
                curveTo(13.409f, 19.534f, 13.409f, 19.031f, 13.719f, 18.721f)
                lineTo(18.579f, 13.861f)
                close()
            }
            // The upper text bar spans x 7.184 to 10.89. Its ends are half-circles of radius about
            // 0.794, drawn with curves, matching the bar's height of 1.588.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(10.096f, 8.379f)
                curveTo(10.534f, 8.379f, 10.89f, 8.735f, 10.89f, 9.173f)
                curveTo(10.89f, 9.612f, 10.534f, 9.967f, 10.096f, 9.967f)
                horizontalLineTo(7.978f)
                curveTo(7.54f, 9.967f, 7.184f, 9.612f, 7.184f, 9.173f)
                curveTo(7.184f, 8.735f, 7.54f, 8.379f, 7.978f, 8.379f)
                horizontalLineTo(10.096f)
                close()
            }
            // The lower text bar starts at the same x 7.184 but reaches 12.66, so it ends just
            // before x 12.478, where the ring's outer edge begins.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(11.866f, 11.556f)
                curveTo(12.304f, 11.556f, 12.66f, 11.911f, 12.66f, 12.35f)
                curveTo(12.66f, 12.788f, 12.304f, 13.144f, 11.866f, 13.144f)
                horizontalLineTo(7.978f)
                curveTo(7.54f, 13.144f, 7.184f, 12.788f, 7.184f, 12.35f)
                curveTo(7.184f, 11.911f, 7.54f, 11.556f, 7.978f, 11.556f)
                horizontalLineTo(11.866f)
                close()
            }
            // This L-shaped band marks the folded corner. It runs down at x 12.478 to 14.066 from
            // y 3.193 to 7.585, turns through a small curve, and runs right along y 7.85 to 9.438
            // to x 18.736. Its closing curve goes back to the start point (12.478, 7.585).
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(12.478f, 7.585f)
                verticalLineTo(3.987f)
                curveTo(12.478f, 3.549f, 12.834f, 3.193f, 13.272f, 3.193f)
                curveTo(13.711f, 3.193f, 14.066f, 3.549f, 14.066f, 3.987f)
                verticalLineTo(7.585f)
                curveTo(14.067f, 7.731f, 14.185f, 7.85f, 14.331f, 7.85f)
                horizontalLineTo(17.942f)
                curveTo(18.38f, 7.85f, 18.736f, 8.206f, 18.736f, 8.644f)
                curveTo(18.736f, 9.083f, 18.38f, 9.438f, 17.942f, 9.438f)
                horizontalLineTo(14.331f)
                curveTo(13.308f, 9.438f, 12.478f, 8.608f, 12.478f, 7.585f)
                close()
            }
            // The outline is one closed band traced around both of its edges. The outer edge goes
            // up from (4.008, 17.114), follows the diagonal to (18.286, 7.77) and stops with a
            // rounded end at y 11.16. The inner edge then returns along x 17.243 and 5.596. The
            // bottom stops at x 11.333, so the lower-right corner stays open for the ring.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(4.008f, 17.114f)
                verticalLineTo(5.997f)
                curveTo(4.008f, 4.39f, 5.31f, 3.085f, 6.919f, 3.085f)
                horizontalLineTo(12.834f)
                curveTo(13.325f, 3.085f, 13.796f, 3.28f, 14.144f, 3.628f)
                lineTo(18.286f, 7.77f)
                curveTo(18.636f, 8.119f, 18.831f, 8.592f, 18.831f, 9.082f)
                verticalLineTo(10.366f)
                curveTo(18.831f, 10.804f, 18.475f, 11.16f, 18.037f, 11.16f)
                curveTo(17.598f, 11.16f, 17.243f, 10.804f, 17.243f, 10.366f)
                verticalLineTo(9.082f)
                curveTo(17.243f, 9.011f, 17.214f, 8.944f, 17.166f, 8.896f)
                lineTo(13.021f, 4.751f)
                curveTo(12.971f, 4.701f, 12.904f, 4.673f, 12.834f, 4.673f)
                horizontalLineTo(6.919f)
                curveTo(6.188f, 4.673f, 5.596f, 5.266f, 5.596f, 5.997f)
                verticalLineTo(17.114f)
                curveTo(5.596f, 17.845f, 6.188f, 18.438f, 6.919f, 18.438f)
                horizontalLineTo(10.539f)
                curveTo(10.978f, 18.438f, 11.333f, 18.794f, 11.333f, 19.232f)
                curveTo(11.333f, 19.671f, 10.978f, 20.026f, 10.539f, 20.026f)
                horizontalLineTo(6.919f)
                curveTo(5.31f, 20.026f, 4.008f, 18.722f, 4.008f, 17.114f)
                close()
            }
        }.build()

        _DocumentNone = built
        return built
    }

/**
 * This variable is null until the getter's first build, and only that getter writes it.
 */
private var _DocumentNone: ImageVector? = null

@Preview
@Composable
private fun DocumentNonePreview() {
    // The preview draws the icon with 12 dp of padding at the top-left, and with a null
    // contentDescription, so it has no accessibility label.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(imageVector = DaldaroIcons.DocumentNone, contentDescription = null)
    }
}
