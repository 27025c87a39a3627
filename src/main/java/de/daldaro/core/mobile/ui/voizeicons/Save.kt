/*
 * Defines a 24 by 24 vector icon as an extension property on DaldaroIcons, along with an IDE
 * preview of it. The getter builds the ImageVector on its first read from four filled, opaque
 * black paths. It stores the result in the file-private _Save field and returns that same instance
 * on every later read. The preview reads the property like any other caller, so it goes through
 * the same build-once path.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

public val DaldaroIcons.Save: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, so all of the builder
        // work below is skipped.
        if (_Save != null) {
            return _Save!!
        }
        // The viewport and the default size are both 24, so at default size one path unit is one
        // dp; for example, the 1.8-unit outline below is drawn 1.8dp wide.
        _Save = Builder(name = "Save", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // This contour runs up the left edge and then right along the top, while the
                // second contour in this path runs the opposite way. Under NonZero fill the area
                // inside both nets to zero winding and stays empty, leaving a frame 4.8 - 3.0 =
                // 1.8 units thick.
                moveTo(3.0f, 18.3f)
                verticalLineTo(5.7f)
                // Each pair of curveTo calls rounds one corner; the outer corners span 3.0 to 5.7,
                // a radius of 2.7, and the inner ones span 4.8 to 5.7, a radius of 0.9.
                curveTo(3.0f, 4.984f, 3.285f, 4.297f, 3.791f, 3.791f)
                curveTo(4.297f, 3.285f, 4.984f, 3.0f, 5.7f, 3.0f)
                horizontalLineTo(15.6f)
                lineTo(15.689f, 3.005f)
                curveTo(15.895f, 3.025f, 16.088f, 3.116f, 16.236f, 3.264f)
                // This diagonal runs from (16.236, 3.264) to (20.736, 7.764), 4.5 units on each
                // axis, so it cuts the top-right corner at 45 degrees.
                lineTo(20.736f, 7.764f)
                curveTo(20.905f, 7.933f, 21.0f, 8.161f, 21.0f, 8.4f)
                verticalLineTo(18.3f)
                curveTo(21.0f, 19.016f, 20.715f, 19.703f, 20.209f, 20.209f)
                curveTo(19.703f, 20.715f, 19.016f, 21.0f, 18.3f, 21.0f)
                horizontalLineTo(5.7f)
                curveTo(4.984f, 21.0f, 4.297f, 20.715f, 3.791f, 20.209f)
                curveTo(3.285f, 19.703f, 3.0f, 19.016f, 3.0f, 18.3f)
                close()
                moveTo(4.8f, 18.3f)
                curveTo(4.801f, 18.539f, 4.895f, 18.767f, 5.064f, 18.936f)
                curveTo(5.233f, 19.105f, 5.461f, 19.199f, 5.7f, 19.199f)
                horizontalLineTo(18.3f)
                curveTo(18.539f, 19.199f, 18.767f, 19.105f, 18.936f, 18.936f)
                curveTo(19.105f, 18.767f, 19.199f, 18.539f, 19.199f, 18.3f)
                verticalLineTo(8.773f)
                // The inner chamfer runs from (19.199, 8.773) to (15.227, 4.8), about 3.97 on each
                // axis, so it is parallel to the outer diagonal.
                lineTo(15.227f, 4.8f)
                horizontalLineTo(5.7f)
                curveTo(5.461f, 4.801f, 5.233f, 4.895f, 5.064f, 5.064f)
                curveTo(4.895f, 5.233f, 4.801f, 5.461f, 4.8f, 5.7f)
                verticalLineTo(18.3f)
                close()
            }
            // This single contour forms an upside-down U: a bar from x 6.6 to 17.4 between y 12
            // and 13.8, with two 1.8-wide legs reaching down to y 21. The leg ends are rounded
            // with a radius of 0.9.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(15.6f, 20.1f)
                verticalLineTo(13.8f)
                horizontalLineTo(8.4f)
                verticalLineTo(20.1f)
                curveTo(8.4f, 20.597f, 7.997f, 21.0f, 7.5f, 21.0f)
                curveTo(7.003f, 21.0f, 6.6f, 20.597f, 6.6f, 20.1f)
                verticalLineTo(12.9f)
                curveTo(6.6f, 12.403f, 7.003f, 12.0f, 7.5f, 12.0f)
                horizontalLineTo(16.5f)
                curveTo(16.997f, 12.0f, 17.4f, 12.403f, 17.4f, 12.9f)
                verticalLineTo(20.1f)
                curveTo(17.4f, 20.597f, 16.997f, 21.0f, 16.5f, 21.0f)
                curveTo(16.003f, 21.0f, 15.6f, 20.597f, 15.6f, 20.1f)
                close()
            }
            // This is an L shape: a leg at x 6.6 to 8.4 running from y 3.0 down to 9.3, joined to
            // a bar that reaches right to x 13.22. The top of the leg and the right end of the bar
            // are both rounded.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(6.6f, 3.9f)
                curveTo(6.6f, 3.403f, 7.003f, 3.0f, 7.5f, 3.0f)
                curveTo(7.997f, 3.0f, 8.4f, 3.403f, 8.4f, 3.9f)
                verticalLineTo(7.5f)
                horizontalLineTo(12.32f)
                curveTo(12.817f, 7.5f, 13.22f, 7.903f, 13.22f, 8.4f)
                curveTo(13.22f, 8.897f, 12.817f, 9.3f, 12.32f, 9.3f)
                horizontalLineTo(7.5f)
                curveTo(7.003f, 9.3f, 6.6f, 8.897f, 6.6f, 8.4f)
                verticalLineTo(3.9f)
                close()
            }
            // This is the mirror-image L, with its leg at x 12.192 to 13.992 and its bar reaching
            // left to 7.438. The two bars overlap between y 7.5 and 9.3, and because each path is
            // filled separately, the overlap is painted twice in the same opaque black with no
            // visible seam.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(13.992f, 3.9f)
                curveTo(13.992f, 3.403f, 13.589f, 3.0f, 13.092f, 3.0f)
                curveTo(12.595f, 3.0f, 12.192f, 3.403f, 12.192f, 3.9f)
                verticalLineTo(7.5f)
                horizontalLineTo(8.337f)
                curveTo(7.84f, 7.501f, 7.438f, 7.903f, 7.438f, 8.4f)
                curveTo(7.438f, 8.897f, 7.84f, 9.3f, 8.337f, 9.3f)
                horizontalLineTo(13.092f)
                curveTo(13.589f, 9.3f, 13.992f, 8.897f, 13.992f, 8.4f)
                verticalLineTo(3.9f)
                close()
            }
        }
        .build()
        // The !! cannot fail here, because the field was assigned just above from build(), which
        // turns the accumulated paths into the vector.
        return _Save!!
    }

/**
 * This is the cache behind the getter; it stays null until the first read, and nothing in this
 * file resets it.
 */
private var _Save: ImageVector? = null

/**
 * The preview shows the icon at its default size inside 12dp of padding. A null contentDescription
 * means accessibility services do not announce the image.
 */
@Preview
@Composable
private fun SavePreview() {
    Box(Modifier.padding(12.dp)) {
        Image(DaldaroIcons.Save, contentDescription = null)
    }
}
