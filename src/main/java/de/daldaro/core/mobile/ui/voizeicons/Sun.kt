/*
 * Builds a sun-shaped vector icon, a ring with eight rounded rays, and exposes it as a property on
 * DaldaroIcons. The getter assembles the ImageVector from nine black-filled paths on a 24 by 24
 * viewport the first time it is read. It stores the result in a file-private field and hands back
 * that same instance on every later read. A Compose preview renders the icon so it can be checked
 * in the IDE.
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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Read-only extension property whose getter is the only code that fills the cache, so callers can
 * read it any number of times and the paths are built only once.
 */
val DaldaroIcons.Sun: ImageVector
    get() {
        // Once the cache holds a value, the getter returns it without running the builder.
        if (cachedSun != null) return cachedSun!!
        // The default size is 24dp and the viewport is 24 units, so at default size one path unit
        // equals one dp, and every coordinate below can be read as dp.
        cachedSun = ImageVector.Builder(
            name = "Sun",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The ring is drawn as two circles in one path, and the fill rule decides which area
            // ends up painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Inner circle centered at (12,12) with radius 15.333 - 12 = 3.333. It is traced
                // right, top, left, bottom, and each control point sits 1.841 from its anchor,
                // which is 3.333 × 0.552, the usual cubic approximation of a quarter circle.
                moveTo(15.333f, 12f)
                curveTo(15.333f, 10.159f, 13.841f, 8.667f, 12f, 8.667f)
                curveTo(10.159f, 8.667f, 8.667f, 10.159f, 8.667f, 12f)
                curveTo(8.667f, 13.841f, 10.159f, 15.333f, 12f, 15.333f)
                curveTo(13.841f, 15.333f, 15.333f, 13.841f, 15.333f, 12f)
                close()
                // Outer circle with radius 5 and control offset 2.761, which is 5 × 0.552. It is
                // traced right, bottom, left, top, the opposite direction to the inner circle, so
                // under NonZero the two windings cancel inside radius 3.333. This leaves a painted
                // band 1.667 wide; drawing both circles in the same direction would fill a solid
                // disc.
                moveTo(17f, 12f)
                curveTo(17f, 14.761f, 14.761f, 17f, 12f, 17f)
                curveTo(9.239f, 17f, 7f, 14.761f, 7f, 12f)
                curveTo(7f, 9.239f, 9.239f, 7f, 12f, 7f)
                curveTo(14.761f, 7f, 17f, 9.239f, 17f, 12f)
                close()
            }
            // Top ray, a vertical capsule from y 2 to y 5.333 and from x 11.167 to x 12.833, so it
            // is 1.667 wide with round ends.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Each rounded end is two quarter arcs of radius 0.833 centered on x = 12. The ray
                // ends at y 5.333, which leaves a gap of 1.667 before the ring's outer edge at y
                // 7.
                moveTo(11.167f, 4.5f)
                verticalLineTo(2.833f)
                curveTo(11.167f, 2.373f, 11.54f, 2f, 12f, 2f)
                curveTo(12.46f, 2f, 12.833f, 2.373f, 12.833f, 2.833f)
                verticalLineTo(4.5f)
                curveTo(12.833f, 4.96f, 12.46f, 5.333f, 12f, 5.333f)
                curveTo(11.54f, 5.333f, 11.167f, 4.96f, 11.167f, 4.5f)
                close()
            }
            // Bottom ray, the top ray mirrored across y = 12, running from y 18.667 to y 22.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(11.167f, 21.167f)
                verticalLineTo(19.5f)
                curveTo(11.167f, 19.04f, 11.54f, 18.667f, 12f, 18.667f)
                curveTo(12.46f, 18.667f, 12.833f, 19.04f, 12.833f, 19.5f)
                verticalLineTo(21.167f)
                curveTo(12.833f, 21.627f, 12.46f, 22f, 12f, 22f)
                curveTo(11.54f, 22f, 11.167f, 21.627f, 11.167f, 21.167f)
                close()
            }
            // Upper-left diagonal ray, a capsule along the 45 degree line with its ends rounded by
            // curves around (5.5,5.5) and (6.7,6.7).
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(4.927f, 4.927f)
                curveTo(5.253f, 4.602f, 5.78f, 4.602f, 6.106f, 4.927f)
                lineTo(7.289f, 6.111f)
                curveTo(7.615f, 6.436f, 7.615f, 6.964f, 7.289f, 7.289f)
                curveTo(6.964f, 7.615f, 6.436f, 7.615f, 6.111f, 7.289f)
                lineTo(4.927f, 6.106f)
                curveTo(4.602f, 5.78f, 4.602f, 5.253f, 4.927f, 4.927f)
                close()
            }
            // Lower-right diagonal ray, the upper-left ray moved by 11.784 on both axes so that it
            // mirrors through the center (12,12).
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.711f, 16.711f)
                curveTo(17.036f, 16.385f, 17.564f, 16.385f, 17.889f, 16.711f)
                lineTo(19.073f, 17.894f)
                curveTo(19.398f, 18.219f, 19.398f, 18.747f, 19.073f, 19.073f)
                curveTo(18.747f, 19.398f, 18.219f, 19.398f, 17.894f, 19.073f)
                lineTo(16.711f, 17.889f)
                curveTo(16.385f, 17.564f, 16.385f, 17.036f, 16.711f, 16.711f)
                close()
            }
            // Left ray, the top ray turned a quarter turn, spanning x 2 to x 5.333 at a height of
            // 11.167 to 12.833.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(4.5f, 11.167f)
                curveTo(4.96f, 11.167f, 5.333f, 11.54f, 5.333f, 12f)
                curveTo(5.333f, 12.46f, 4.96f, 12.833f, 4.5f, 12.833f)
                horizontalLineTo(2.833f)
                curveTo(2.373f, 12.833f, 2.0f, 12.46f, 2.0f, 12f)
                curveTo(2.0f, 11.54f, 2.373f, 11.167f, 2.833f, 11.167f)
                horizontalLineTo(4.5f)
                close()
            }
            // Right ray, the left ray mirrored across x = 12, running from x 18.667 to x 22.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(21.167f, 11.167f)
                curveTo(21.627f, 11.167f, 22f, 11.54f, 22f, 12f)
                curveTo(22f, 12.46f, 21.627f, 12.833f, 21.167f, 12.833f)
                horizontalLineTo(19.5f)
                curveTo(19.04f, 12.833f, 18.667f, 12.46f, 18.667f, 12f)
                curveTo(18.667f, 11.54f, 19.04f, 11.167f, 19.5f, 11.167f)
                horizontalLineTo(21.167f)
                close()
            }
            // Lower-left diagonal ray, the upper-left ray mirrored across y = 12.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(6.111f, 16.711f)
                curveTo(6.436f, 16.385f, 6.964f, 16.385f, 7.289f, 16.711f)
                curveTo(7.615f, 17.036f, 7.615f, 17.564f, 7.289f, 17.889f)
                lineTo(6.106f, 19.073f)
                curveTo(5.78f, 19.398f, 5.253f, 19.398f, 4.927f, 19.073f)
                curveTo(4.602f, 18.747f, 4.602f, 18.219f, 4.927f, 17.894f)
                lineTo(6.111f, 16.711f)
                close()
            }
            // Upper-right diagonal ray, which completes the eight rays spaced every 45 degrees
            // around the center.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(17.894f, 4.927f)
                curveTo(18.219f, 4.602f, 18.747f, 4.602f, 19.073f, 4.927f)
                curveTo(19.398f, 5.253f, 19.398f, 5.78f, 19.073f, 6.106f)
                lineTo(17.889f, 7.289f)
                curveTo(17.564f, 7.615f, 17.036f, 7.615f, 16.711f, 7.289f)
                curveTo(16.385f, 6.964f, 16.385f, 6.436f, 16.711f, 6.111f)
                lineTo(17.894f, 4.927f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion here always succeeds.
        return cachedSun!!
    }

/**
 * Holds the built icon for the whole process; it stays null until the getter is first read.
 */
private var cachedSun: ImageVector? = null


/**
 * Shown only in the IDE's preview pane; the 12dp padding keeps the 24dp icon off the edges of the
 * preview.
 */
@Preview
@Composable
private fun SunPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // The description is null, so accessibility services treat the image as decorative.
        Image(imageVector = DaldaroIcons.Sun, contentDescription = null)
    }
}
