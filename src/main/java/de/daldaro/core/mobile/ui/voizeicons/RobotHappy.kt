/*
 * Builds a 24 by 24 vector icon lazily and exposes it as an extension property on DaldaroIcons,
 * with a private preview. It uses the same knob, side tabs and outer outline as RobotConfused, but
 * here the shell is closed all round. Inside are two crescents where that icon has circles. A
 * private file-level variable stores the built ImageVector, so later reads return the same object.
 * All shapes share one black filled path, and the shell's hole comes from tracing its inner
 * contour in the opposite direction to the outer one.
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
 * Null until the getter below first builds the icon. After that, reads return this value.
 */
private var _RobotHappy: ImageVector? = null

/**
 * Builds the path only when the cache is empty, so repeated reads during composition reuse one
 * ImageVector.
 */
val DaldaroIcons.RobotHappy: ImageVector
    get() {
        // Kotlin does not smart-cast a mutable top-level var after a null check, which is why !!
        // is used here.
        if (_RobotHappy != null) return _RobotHappy!!
        _RobotHappy =
            ImageVector.Builder(
                name = "RobotHappy",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // The stroke is null, so the stroke parameters have no visible effect. The fill is
                // opaque black.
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
                    // Left crescent: the upper arc of a radius-2 circle at (8.5,15.5) runs from x
                    // 6.5 to 10.5. Its bottom is replaced by two arcs that dip to y=16.5 and rise
                    // to the centre point (8.5,15.5), so the filled area spans y 13.5 to 16.5.
                    moveTo(x = 10.5f, y = 15.5f)
                    curveTo(x1 = 10.5f, y1 = 15.87f, x2 = 10.4f, y2 = 16.2f, x3 = 10.22f, y3 = 16.5f)
                    curveTo(x1 = 9.88f, y1 = 15.91f, x2 = 9.24f, y2 = 15.5f, x3 = 8.5f, y3 = 15.5f)
                    curveTo(x1 = 7.76f, y1 = 15.5f, x2 = 7.12f, y2 = 15.91f, x3 = 6.78f, y3 = 16.5f)
                    curveTo(x1 = 6.61f, y1 = 16.2f, x2 = 6.5f, y2 = 15.87f, x3 = 6.5f, y3 = 15.5f)
                    curveTo(x1 = 6.5f, y1 = 14.4f, x2 = 7.4f, y2 = 13.5f, x3 = 8.5f, y3 = 13.5f)
                    curveTo(x1 = 9.6f, y1 = 13.5f, x2 = 10.5f, y2 = 14.4f, x3 = 10.5f, y3 = 15.5f)
                    close()
                    // Outer edge of the shell. It goes down the right tab at x 22 to 23, along the
                    // bottom at y=22, round the left tab, up the left arc to (10,7), over the knob
                    // at (12,4) and down the right arc. On screen its right side runs downward.
                    moveTo(x = 23f, y = 15f)
                    verticalLineTo(y = 18f)
                    curveTo(x1 = 23f, y1 = 18.55f, x2 = 22.55f, y2 = 19f, x3 = 22f, y3 = 19f)
                    horizontalLineTo(x = 21f)
                    verticalLineTo(y = 20f)
                    curveTo(x1 = 21f, y1 = 21.11f, x2 = 20.11f, y2 = 22f, x3 = 19f, y3 = 22f)
                    horizontalLineTo(x = 5f)
                    curveTo(x1 = 3.9f, y1 = 22f, x2 = 3f, y2 = 21.11f, x3 = 3f, y3 = 20f)
                    verticalLineTo(y = 19f)
                    horizontalLineTo(x = 2f)
                    curveTo(x1 = 1.45f, y1 = 19f, x2 = 1f, y2 = 18.55f, x3 = 1f, y3 = 18f)
                    verticalLineTo(y = 15f)
                    curveTo(x1 = 1f, y1 = 14.45f, x2 = 1.45f, y2 = 14f, x3 = 2f, y3 = 14f)
                    horizontalLineTo(x = 3f)
                    curveTo(x1 = 3f, y1 = 10.13f, x2 = 6.13f, y2 = 7f, x3 = 10f, y3 = 7f)
                    horizontalLineTo(x = 11f)
                    verticalLineTo(y = 5.73f)
                    curveTo(x1 = 10.4f, y1 = 5.39f, x2 = 10f, y2 = 4.74f, x3 = 10f, y3 = 4f)
                    curveTo(x1 = 10f, y1 = 2.9f, x2 = 10.9f, y2 = 2f, x3 = 12f, y3 = 2f)
                    curveTo(x1 = 13.1f, y1 = 2f, x2 = 14f, y2 = 2.9f, x3 = 14f, y3 = 4f)
                    curveTo(x1 = 14f, y1 = 4.74f, x2 = 13.6f, y2 = 5.39f, x3 = 13f, y3 = 5.73f)
                    verticalLineTo(y = 7f)
                    horizontalLineTo(x = 14f)
                    curveTo(x1 = 17.87f, y1 = 7f, x2 = 21f, y2 = 10.13f, x3 = 21f, y3 = 14f)
                    horizontalLineTo(x = 22f)
                    curveTo(x1 = 22.55f, y1 = 14f, x2 = 23f, y2 = 14.45f, x3 = 23f, y3 = 15f)
                    close()
                    // The inner edge runs the opposite way round, with its right side going
                    // upward. Under the default nonzero fill rule, its winding cancels the outer
                    // contour's, so the interior (x 5 to 19, y 9 to 20, plus the slots at y 16 to
                    // 17) stays empty. If both contours ran the same way, the hole would be
                    // filled.
                    moveTo(x = 21f, y = 16f)
                    horizontalLineTo(x = 19f)
                    verticalLineTo(y = 14f)
                    curveTo(x1 = 19f, y1 = 11.24f, x2 = 16.76f, y2 = 9f, x3 = 14f, y3 = 9f)
                    horizontalLineTo(x = 10f)
                    curveTo(x1 = 7.24f, y1 = 9f, x2 = 5f, y2 = 11.24f, x3 = 5f, y3 = 14f)
                    verticalLineTo(y = 16f)
                    horizontalLineTo(x = 3f)
                    verticalLineTo(y = 17f)
                    horizontalLineTo(x = 5f)
                    verticalLineTo(y = 20f)
                    horizontalLineTo(x = 19f)
                    verticalLineTo(y = 17f)
                    horizontalLineTo(x = 21f)
                    verticalLineTo(y = 16f)
                    close()
                    // Right crescent: the left one shifted 7 units along x, but drawn in the
                    // opposite direction from its top point. The direction does not matter here
                    // because neither crescent overlaps another subpath.
                    moveTo(x = 15.5f, y = 13.5f)
                    curveTo(x1 = 14.4f, y1 = 13.5f, x2 = 13.5f, y2 = 14.4f, x3 = 13.5f, y3 = 15.5f)
                    curveTo(x1 = 13.5f, y1 = 15.87f, x2 = 13.61f, y2 = 16.2f, x3 = 13.78f, y3 = 16.5f)
                    curveTo(x1 = 14.12f, y1 = 15.91f, x2 = 14.76f, y2 = 15.5f, x3 = 15.5f, y3 = 15.5f)
                    curveTo(x1 = 16.24f, y1 = 15.5f, x2 = 16.88f, y2 = 15.91f, x3 = 17.22f, y3 = 16.5f)
                    curveTo(x1 = 17.4f, y1 = 16.2f, x2 = 17.5f, y2 = 15.87f, x3 = 17.5f, y3 = 15.5f)
                    curveTo(x1 = 17.5f, y1 = 14.4f, x2 = 16.61f, y2 = 13.5f, x3 = 15.5f, y3 = 13.5f)
                    close()
                }
            }.build()
        return _RobotHappy!!
    }

/**
 * Design-time preview only. It pads the icon by 12dp and passes a null content description, so the
 * image is treated as decorative.
 */
@Preview
@Composable
private fun RobotHappyPreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(imageVector = DaldaroIcons.RobotHappy, contentDescription = null)
    }
}
