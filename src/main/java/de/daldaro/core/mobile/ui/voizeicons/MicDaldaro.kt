/*
 * Defines a 24 by 24 microphone glyph as a Compose ImageVector, exposed as an extension property
 * on DaldaroIcons. The getter first checks a file-private cache. Only on a miss does it run
 * ImageVector.Builder with four black, stroke-less filled paths: the capsule outline, the U-shaped
 * holder, the vertical stem and the base bar. It then stores the result in the cache. The pieces
 * overlap where they meet and share one fill colour, so they render as one shape, and a preview
 * composable draws the icon through the same getter.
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
 * Built on first read and cached in _MicDaldaro, so every later read returns the same ImageVector
 * instance without rebuilding the paths.
 */
val DaldaroIcons.MicDaldaro: ImageVector
    get() {
        // A cache hit returns at once, so the path building below runs at most once per assignment
        // of the backing field.
        if (_MicDaldaro != null) {
            return _MicDaldaro!!
        }
        // The viewport and default size are both 24, so at the default size one viewport unit maps
        // to one dp, and every coordinate below lies in the range 0 to 24.
        _MicDaldaro = ImageVector.Builder(
            name = "MicDaldaro",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Microphone capsule: inner and outer contour
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The inner contour runs from the right side over the top at y 3.395, down the
                // left side at x 10.161 and back around the bottom at y 13.839. The outer contour
                // traces the same shape in the opposite direction. Under the default nonzero fill
                // rule, the opposite windings cancel and the inner region stays empty, leaving a
                // rim about 1.4 units wide (15.234 minus 13.839).
                moveTo(13.839f, 5.235f)
                curveTo(13.839f, 4.747f, 13.645f, 4.279f, 13.3f, 3.934f)
                curveTo(12.955f, 3.589f, 12.488f, 3.395f, 12.0f, 3.395f)
                curveTo(11.512f, 3.395f, 11.044f, 3.589f, 10.699f, 3.934f)
                curveTo(10.354f, 4.279f, 10.161f, 4.747f, 10.161f, 5.235f)
                verticalLineTo(12.0f)
                curveTo(10.161f, 12.488f, 10.354f, 12.956f, 10.699f, 13.301f)
                curveTo(11.044f, 13.646f, 11.512f, 13.839f, 12.0f, 13.839f)
                curveTo(12.488f, 13.839f, 12.955f, 13.645f, 13.3f, 13.301f)
                curveTo(13.645f, 12.956f, 13.839f, 12.488f, 13.839f, 12.0f)
                verticalLineTo(5.235f)
                close()
                // The outer capsule spans x 8.765 to 15.234 and y 2 to 15.235, centred on x 12 to
                // match the inner contour.
                moveTo(15.234f, 12.0f)
                curveTo(15.234f, 12.858f, 14.894f, 13.681f, 14.288f, 14.287f)
                curveTo(13.681f, 14.894f, 12.858f, 15.235f, 12.0f, 15.235f)
                curveTo(11.142f, 15.235f, 10.319f, 14.894f, 9.713f, 14.287f)
                curveTo(9.106f, 13.681f, 8.765f, 12.858f, 8.765f, 12.0f)
                verticalLineTo(5.235f)
                curveTo(8.765f, 4.377f, 9.106f, 3.554f, 9.713f, 2.947f)
                curveTo(10.319f, 2.341f, 11.142f, 2.0f, 12.0f, 2.0f)
                curveTo(12.858f, 2.0f, 13.681f, 2.341f, 14.288f, 2.947f)
                curveTo(14.894f, 3.554f, 15.234f, 4.377f, 15.234f, 5.235f)
                verticalLineTo(12.0f)
                close()
            }
            // The holder is a single closed band around the centre (12, 12), with an inner radius
            // of 5.222 and an outer radius of 6.617, which gives the same 1.395 thickness as the
            // capsule rim.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Each arm rises to y 10.309 and ends in a half-round cap of radius about 0.7,
                // centred at y 10.309.
                moveTo(5.383f, 12.0f)
                verticalLineTo(10.309f)
                curveTo(5.383f, 9.923f, 5.695f, 9.611f, 6.08f, 9.611f)
                curveTo(6.466f, 9.611f, 6.778f, 9.923f, 6.778f, 10.309f)
                verticalLineTo(12.0f)
                curveTo(6.778f, 13.385f, 7.328f, 14.714f, 8.308f, 15.693f)
                curveTo(9.287f, 16.672f, 10.615f, 17.222f, 12.0f, 17.222f)
                curveTo(13.384f, 17.222f, 14.713f, 16.672f, 15.692f, 15.693f)
                curveTo(16.671f, 14.714f, 17.222f, 13.385f, 17.222f, 12.0f)
                verticalLineTo(10.309f)
                curveTo(17.222f, 9.923f, 17.534f, 9.611f, 17.92f, 9.611f)
                curveTo(18.305f, 9.611f, 18.617f, 9.923f, 18.617f, 10.309f)
                verticalLineTo(12.0f)
                curveTo(18.617f, 13.755f, 17.92f, 15.438f, 16.679f, 16.679f)
                curveTo(15.438f, 17.92f, 13.754f, 18.617f, 12.0f, 18.617f)
                curveTo(10.245f, 18.617f, 8.562f, 17.92f, 7.321f, 16.679f)
                curveTo(6.08f, 15.438f, 5.383f, 13.755f, 5.383f, 12.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The stem is 1.396 wide, centred on x 12, and runs from y 17.222 to 22. Its top
                // reaches into the holder's lower band, and its bottom lies inside the base bar,
                // so the filled areas join without gaps.
                moveTo(11.302f, 21.302f)
                verticalLineTo(17.919f)
                curveTo(11.302f, 17.534f, 11.614f, 17.222f, 12.0f, 17.222f)
                curveTo(12.385f, 17.222f, 12.698f, 17.534f, 12.698f, 17.919f)
                verticalLineTo(21.302f)
                curveTo(12.697f, 21.688f, 12.385f, 22.0f, 12.0f, 22.0f)
                curveTo(11.615f, 22.0f, 11.302f, 21.688f, 11.302f, 21.302f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The base bar spans x 7.92 to 16.08 and y 20.604 to 22. Both ends are rounded
                // with a radius of about 0.7, centred at y 21.302.
                moveTo(15.382f, 20.604f)
                curveTo(15.767f, 20.604f, 16.08f, 20.917f, 16.08f, 21.302f)
                curveTo(16.08f, 21.687f, 15.767f, 22.0f, 15.382f, 22.0f)
                horizontalLineTo(8.617f)
                curveTo(8.232f, 22.0f, 7.92f, 21.687f, 7.92f, 21.302f)
                curveTo(7.92f, 20.917f, 8.232f, 20.604f, 8.617f, 20.604f)
                horizontalLineTo(15.382f)
                close()
            }
        }.build()
        // _MicDaldaro is only ever assigned a non-null value, so this !! cannot throw.
        return _MicDaldaro!!
    }

/**
 * This backing field is file-private and null until the first read of MicDaldaro. Nothing in this
 * file resets it.
 */
private var _MicDaldaro: ImageVector? = null

@Preview
@Composable
private fun MicDaldaroPreview() {
    // The 12 dp padding leaves a margin around the 24 dp image. The null content description means
    // the preview carries no accessibility label.
    Box(Modifier.padding(12.dp)) {
        Image(DaldaroIcons.MicDaldaro, contentDescription = null)
    }
}
