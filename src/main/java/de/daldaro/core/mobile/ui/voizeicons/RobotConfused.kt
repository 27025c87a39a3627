/*
 * Builds a 24 by 24 vector icon lazily and exposes it as an extension property on DaldaroIcons,
 * with an IDE preview that draws it. The shape is a rounded outline with a knob on top, side tabs
 * and two circles inside. Its upper-right part is left open, and small separate marks sit there.
 * On the first read, the getter builds one black filled path into an ImageVector and stores it in
 * a private file-level variable. Later reads return that stored object, and the preview reads the
 * property the same way any caller would.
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
 * Holds the built icon between reads. Null means it has not been built yet, and only the getter
 * below assigns it.
 */
private var _RobotConfused: ImageVector? = null

/**
 * Returns the cached vector and builds it only when the cache is still null, so the path data is
 * not turned into an ImageVector again on each read.
 */
val DaldaroIcons.RobotConfused: ImageVector
    get() {
        // The cache is a mutable top-level var, so Kotlin does not smart-cast it after the null
        // check, and the !! is required to return a non-null type.
        if (_RobotConfused != null) return _RobotConfused!!
        // The viewport and the default size are both 24, so at default size one path unit is one
        // dp. Every coordinate below lies between 1 and 23.
        _RobotConfused =
            ImageVector.Builder(
                name = "RobotConfused",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // A single filled path holds every shape. Stroke is null, so the stroke alpha,
                // width, cap, join and miter arguments have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    // This square and the next two subpaths are marks in the top-right area, from
                    // x 16 to 21 and y 3 to 9. They are separate from the body outline.
                    moveTo(x = 19f, y = 8f)
                    horizontalLineTo(x = 20f)
                    verticalLineTo(y = 9f)
                    horizontalLineTo(x = 19f)
                    verticalLineTo(y = 8f)
                    close()
                    // Hook shape: a one-unit-wide column at x 19 to 20 rises to y=6. It turns
                    // right and rounds two corners with radius 0.5 at x=21, then runs left along y
                    // 3 to 4 as far as x=18.
                    moveTo(x = 20f, y = 5f)
                    horizontalLineTo(x = 19f)
                    verticalLineTo(y = 7f)
                    horizontalLineTo(x = 20f)
                    verticalLineTo(y = 6f)
                    horizontalLineTo(x = 20.5f)
                    curveTo(x1 = 20.78f, y1 = 6f, x2 = 21f, y2 = 5.78f, x3 = 21f, y3 = 5.5f)
                    verticalLineTo(y = 3.5f)
                    curveTo(x1 = 21f, y1 = 3.22f, x2 = 20.78f, y2 = 3f, x3 = 20.5f, y3 = 3f)
                    horizontalLineTo(x = 18f)
                    verticalLineTo(y = 4f)
                    horizontalLineTo(x = 20f)
                    verticalLineTo(y = 5f)
                    close()
                    // A one-unit-wide bar from y=3 to y=7. The square at (16,8) sits one unit
                    // below it.
                    moveTo(x = 17f, y = 3f)
                    horizontalLineTo(x = 16f)
                    verticalLineTo(y = 7f)
                    horizontalLineTo(x = 17f)
                    verticalLineTo(y = 3f)
                    close()
                    // A circle of radius 2 centred at (15.5,15.5), made of four cubic quarter-arcs
                    // that start from its left point.
                    moveTo(x = 13.5f, y = 15.5f)
                    curveTo(x1 = 13.5f, y1 = 16.61f, x2 = 14.4f, y2 = 17.5f, x3 = 15.5f, y3 = 17.5f)
                    curveTo(x1 = 16.6f, y1 = 17.5f, x2 = 17.5f, y2 = 16.61f, x3 = 17.5f, y3 = 15.5f)
                    curveTo(x1 = 17.5f, y1 = 14.39f, x2 = 16.61f, y2 = 13.5f, x3 = 15.5f, y3 = 13.5f)
                    curveTo(x1 = 14.39f, y1 = 13.5f, x2 = 13.5f, y2 = 14.4f, x3 = 13.5f, y3 = 15.5f)
                    close()
                    moveTo(x = 17f, y = 8f)
                    horizontalLineTo(x = 16f)
                    verticalLineTo(y = 9f)
                    horizontalLineTo(x = 17f)
                    verticalLineTo(y = 8f)
                    close()
                    // One subpath traces both the inner and outer edge of the shell, so the filled
                    // ring needs no separate hole contour. It starts at the right tab and runs
                    // along the inner edge: right side, bottom at y=20, slots at y 16 to 17
                    // reaching x 3 and 21, then the inner top arc. It continues along the outer
                    // edge over the knob and round back to (22,14).
                    moveTo(x = 22f, y = 14f)
                    horizontalLineTo(x = 21f)
                    curveTo(x1 = 21f, y1 = 12.5f, x2 = 20.53f, y2 = 11.13f, x3 = 19.74f, y3 = 10f)
                    // The edge cuts straight across at y=10 from x 19.74 to 16.97 instead of
                    // following the outer top-right arc, so this corner of the shell stays
                    // unfilled.
                    horizontalLineTo(x = 16.97f)
                    curveTo(x1 = 18.19f, y1 = 10.91f, x2 = 19f, y2 = 12.36f, x3 = 19f, y3 = 14f)
                    verticalLineTo(y = 16f)
                    horizontalLineTo(x = 21f)
                    verticalLineTo(y = 17f)
                    horizontalLineTo(x = 19f)
                    verticalLineTo(y = 20f)
                    horizontalLineTo(x = 5f)
                    verticalLineTo(y = 17f)
                    horizontalLineTo(x = 3f)
                    verticalLineTo(y = 16f)
                    horizontalLineTo(x = 5f)
                    verticalLineTo(y = 14f)
                    curveTo(x1 = 5f, y1 = 11.24f, x2 = 7.24f, y2 = 9f, x3 = 10f, y3 = 9f)
                    horizontalLineTo(x = 14f)
                    // The inner top edge steps from (14,9) to (15,9.1) and then rises straight to
                    // y=7.08. Together with the cut at y=10, this leaves the shell open between x
                    // 15 and about 19.74.
                    curveTo(x1 = 14.34f, y1 = 9f, x2 = 14.68f, y2 = 9.04f, x3 = 15f, y3 = 9.1f)
                    verticalLineTo(y = 7.08f)
                    curveTo(x1 = 14.67f, y1 = 7.03f, x2 = 14.34f, y2 = 7f, x3 = 14f, y3 = 7f)
                    horizontalLineTo(x = 13f)
                    verticalLineTo(y = 5.73f)
                    // The knob is four cubic arcs around (12,4) with radius 2. It is entered and
                    // left at y=5.73, where the stem from x 11 to 13 joins.
                    curveTo(x1 = 13.6f, y1 = 5.39f, x2 = 14f, y2 = 4.74f, x3 = 14f, y3 = 4f)
                    curveTo(x1 = 14f, y1 = 2.9f, x2 = 13.11f, y2 = 2f, x3 = 12f, y3 = 2f)
                    curveTo(x1 = 10.89f, y1 = 2f, x2 = 10f, y2 = 2.9f, x3 = 10f, y3 = 4f)
                    curveTo(x1 = 10f, y1 = 4.74f, x2 = 10.4f, y2 = 5.39f, x3 = 11f, y3 = 5.73f)
                    verticalLineTo(y = 7f)
                    horizontalLineTo(x = 10f)
                    curveTo(x1 = 6.13f, y1 = 7f, x2 = 3f, y2 = 10.13f, x3 = 3f, y3 = 14f)
                    horizontalLineTo(x = 2f)
                    curveTo(x1 = 1.45f, y1 = 14f, x2 = 1f, y2 = 14.45f, x3 = 1f, y3 = 15f)
                    verticalLineTo(y = 18f)
                    curveTo(x1 = 1f, y1 = 18.55f, x2 = 1.45f, y2 = 19f, x3 = 2f, y3 = 19f)
                    horizontalLineTo(x = 3f)
                    verticalLineTo(y = 20f)
                    curveTo(x1 = 3f, y1 = 21.11f, x2 = 3.9f, y2 = 22f, x3 = 5f, y3 = 22f)
                    horizontalLineTo(x = 19f)
                    curveTo(x1 = 20.11f, y1 = 22f, x2 = 21f, y2 = 21.11f, x3 = 21f, y3 = 20f)
                    verticalLineTo(y = 19f)
                    horizontalLineTo(x = 22f)
                    curveTo(x1 = 22.55f, y1 = 19f, x2 = 23f, y2 = 18.55f, x3 = 23f, y3 = 18f)
                    verticalLineTo(y = 15f)
                    curveTo(x1 = 23f, y1 = 14.45f, x2 = 22.55f, y2 = 14f, x3 = 22f, y3 = 14f)
                    close()
                    // The second circle, with radius 2 at (8.5,15.5), is the first circle mirrored
                    // across x=12: 12 − 3.5 = 8.5 and 12 + 3.5 = 15.5.
                    moveTo(x = 8.5f, y = 13.5f)
                    curveTo(x1 = 7.4f, y1 = 13.5f, x2 = 6.5f, y2 = 14.4f, x3 = 6.5f, y3 = 15.5f)
                    curveTo(x1 = 6.5f, y1 = 16.6f, x2 = 7.4f, y2 = 17.5f, x3 = 8.5f, y3 = 17.5f)
                    curveTo(x1 = 9.6f, y1 = 17.5f, x2 = 10.5f, y2 = 16.61f, x3 = 10.5f, y3 = 15.5f)
                    curveTo(x1 = 10.5f, y1 = 14.39f, x2 = 9.61f, y2 = 13.5f, x3 = 8.5f, y3 = 13.5f)
                    close()
                }
            }.build()
        return _RobotConfused!!
    }

/**
 * Preview for the IDE only, and private, so it is not reachable from outside the file. The 12dp
 * padding keeps the icon away from the frame edge, and the null content description marks the
 * image as decorative for accessibility services.
 */
@Preview
@Composable
private fun RobotConfusedPreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(imageVector = DaldaroIcons.RobotConfused, contentDescription = null)
    }
}
