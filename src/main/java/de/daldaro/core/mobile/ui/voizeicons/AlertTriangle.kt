/*
 * Defines a 24 by 24 warning icon as an extension property on DaldaroIcons, cached after its first
 * build in a file-private variable. The getter returns the cached ImageVector when present;
 * otherwise it builds one from three black-filled paths in a single builder pass, stores it and
 * returns it. The first path is a triangular ring with a hollow centre, and the other two draw a
 * rounded bar and a round dot inside it. A private preview composable renders the icon for
 * design-time inspection.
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
 * Design-time preview: renders the icon at its default 24 dp size with 12 dp of padding around it.
 */
@Preview
@Composable
private fun AlertTrianglePreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // Passing null as contentDescription leaves the image without an accessibility label.
        Image(DaldaroIcons.AlertTriangle, contentDescription = null)
    }
}

/**
 * On the first read the getter builds the vector into _alertTriangle; each later read returns that
 * same cached instance.
 */
val DaldaroIcons.AlertTriangle: ImageVector
    get() {
        if (_alertTriangle != null) {
            return _alertTriangle!!
        }
        // A 24 dp default size over a 24 by 24 viewport makes one path unit equal one dp.
        _alertTriangle = ImageVector.Builder(
            name = "AlertTriangle",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Triangle outline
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
                // The outer contour starts at the apex (12, 3.022) and runs clockwise on screen,
                // with rounded corners at the apex and both base corners.
                moveTo(12.0f, 3.022f)
                curveTo(12.45f, 3.022f, 12.893f, 3.139f, 13.285f, 3.363f)
                curveTo(13.629f, 3.558f, 13.923f, 3.83f, 14.148f, 4.155f)
                lineTo(14.24f, 4.299f)
                lineTo(21.642f, 16.808f)
                // This step of 0.012 units, mirrored at the left corner by the curve from (2.351,
                // 16.82), joins each slanted edge to its base-corner rounding.
                lineTo(21.649f, 16.82f)
                curveTo(21.877f, 17.221f, 21.999f, 17.676f, 22.0f, 18.139f)
                curveTo(22.001f, 18.603f, 21.882f, 19.058f, 21.655f, 19.461f)
                curveTo(21.429f, 19.863f, 21.102f, 20.198f, 20.708f, 20.433f)
                curveTo(20.313f, 20.668f, 19.865f, 20.794f, 19.408f, 20.799f)
                horizontalLineTo(4.591f)
                curveTo(4.134f, 20.794f, 3.686f, 20.668f, 3.291f, 20.433f)
                curveTo(2.897f, 20.198f, 2.57f, 19.863f, 2.344f, 19.461f)
                curveTo(2.117f, 19.058f, 1.999f, 18.603f, 2.0f, 18.139f)
                curveTo(2.001f, 17.676f, 2.123f, 17.221f, 2.351f, 16.82f)
                curveTo(2.354f, 16.816f, 2.356f, 16.812f, 2.358f, 16.808f)
                lineTo(9.759f, 4.299f)
                curveTo(9.993f, 3.909f, 10.322f, 3.586f, 10.715f, 3.363f)
                curveTo(11.107f, 3.139f, 11.55f, 3.022f, 12.0f, 3.022f)
                close()
                // The inner contour runs in the opposite direction to the outer one, so under the
                // default non-zero fill type the area between them is filled and the centre is
                // left empty. The ring is about 1.77 units thick: the apex goes from y = 3.022 to
                // 4.79 and the base from y = 20.799 to 19.031.
                moveTo(12.0f, 4.79f)
                curveTo(11.85f, 4.79f, 11.702f, 4.83f, 11.571f, 4.904f)
                curveTo(11.44f, 4.979f, 11.33f, 5.086f, 11.253f, 5.216f)
                lineTo(3.864f, 17.704f)
                curveTo(3.788f, 17.838f, 3.747f, 17.989f, 3.747f, 18.144f)
                curveTo(3.747f, 18.298f, 3.786f, 18.45f, 3.861f, 18.584f)
                curveTo(3.937f, 18.718f, 4.046f, 18.83f, 4.178f, 18.909f)
                curveTo(4.309f, 18.987f, 4.459f, 19.029f, 4.611f, 19.031f)
                horizontalLineTo(19.389f)
                curveTo(19.541f, 19.029f, 19.691f, 18.987f, 19.822f, 18.909f)
                curveTo(19.954f, 18.83f, 20.062f, 18.718f, 20.138f, 18.584f)
                curveTo(20.213f, 18.45f, 20.253f, 18.298f, 20.253f, 18.144f)
                curveTo(20.253f, 17.989f, 20.212f, 17.838f, 20.135f, 17.704f)
                lineTo(12.746f, 5.216f)
                lineTo(12.682f, 5.123f)
                curveTo(12.613f, 5.034f, 12.526f, 4.96f, 12.428f, 4.904f)
                curveTo(12.297f, 4.83f, 12.15f, 4.79f, 12.0f, 4.79f)
                close()
            }
            // Exclamation bar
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
                // A vertical bar 1.747 units wide, from x = 11.126 to 12.873. Its ends are
                // half-circles of radius about 0.87 centred at (12, 9.303) and (12, 12.84), so the
                // bar spans y = 8.419 to 13.725.
                moveTo(11.126f, 12.84f)
                verticalLineTo(9.303f)
                curveTo(11.126f, 8.814f, 11.517f, 8.419f, 12.0f, 8.419f)
                curveTo(12.482f, 8.419f, 12.873f, 8.814f, 12.873f, 9.303f)
                verticalLineTo(12.84f)
                curveTo(12.873f, 13.329f, 12.482f, 13.725f, 12.0f, 13.725f)
                curveTo(11.517f, 13.725f, 11.126f, 13.329f, 11.126f, 12.84f)
                close()
            }
            // Exclamation dot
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
                // The dot is a stadium shape 1.769 units tall, spanning y = 15.493 to 17.262, with
                // right cap centre (12.008, 16.378).
                moveTo(12.008f, 15.493f)
                curveTo(12.491f, 15.493f, 12.882f, 15.889f, 12.882f, 16.378f)
                curveTo(12.882f, 16.866f, 12.491f, 17.262f, 12.008f, 17.262f)
                // The straight pieces here and at the close are only 0.008 units long, so the
                // dot's two half-round caps sit almost together and it reads as a circle.
                horizontalLineTo(12.0f)
                curveTo(11.517f, 17.262f, 11.126f, 16.866f, 11.126f, 16.378f)
                curveTo(11.126f, 15.889f, 11.517f, 15.493f, 12.0f, 15.493f)
                horizontalLineTo(12.008f)
                close()
            }
        }.build()

        // The assertion cannot fail, since _alertTriangle was assigned on the line before.
        return _alertTriangle!!
    }

/**
 * Stays null until DaldaroIcons.AlertTriangle is first read. Only that getter assigns it.
 */
private var _alertTriangle: ImageVector? = null
