/*
 * Builds the upload icon as a Compose ImageVector on the first read of DaldaroIcons.Upload and
 * keeps it in a file-private field, so every later read returns that same object. The image is two
 * filled black paths in a 24 by 24 viewport: an open tray along the bottom and an upward arrow
 * above it. A preview composable draws the icon for the design tool.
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
 * The getter holds no state of its own and uses the private _Upload field below, which is null
 * until the first read.
 */
val DaldaroIcons.Upload: ImageVector
    get() {
        // Once the field is set, reads return here and the builder never runs again.
        if (_Upload != null) {
            return _Upload!!
        }
        // Viewport units map one to one onto dp at the default 24dp size. Drawn at 48dp, each unit
        // becomes 2dp, so the tray's x range of 3.5 to 20.5 spans 7dp to 41dp.
        _Upload = ImageVector.Builder(
            name = "Upload",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The path is filled only, because the stroke is null and its width is zero.
            // 0xFF000000 is opaque black.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This traces the tray as a U: down the inside of the right wall, along the inner
                // floor at y 18.679, up the left wall, and back along the outer edge at y 20.5.
                // The walls have rounded tops and are about 1.8 units thick.
                moveTo(19.589f, 14.429f)
                curveTo(19.087f, 14.429f, 18.679f, 14.837f, 18.679f, 15.339f)
                verticalLineTo(17.161f)
                curveTo(18.679f, 17.997f, 17.997f, 18.679f, 17.161f, 18.679f)
                horizontalLineTo(6.839f)
                curveTo(6.003f, 18.679f, 5.321f, 17.997f, 5.321f, 17.161f)
                verticalLineTo(15.339f)
                curveTo(5.321f, 14.837f, 4.913f, 14.429f, 4.411f, 14.429f)
                curveTo(3.908f, 14.429f, 3.5f, 14.837f, 3.5f, 15.339f)
                verticalLineTo(17.161f)
                curveTo(3.5f, 19.003f, 4.997f, 20.5f, 6.839f, 20.5f)
                horizontalLineTo(17.161f)
                curveTo(19.003f, 20.5f, 20.5f, 19.003f, 20.5f, 17.161f)
                verticalLineTo(15.339f)
                curveTo(20.5f, 14.837f, 20.092f, 14.429f, 19.589f, 14.429f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This traces the arrow: a shaft from x 11.089 to 12.911, centred on x 12, whose
                // bottom is rounded at y 14.427, and a head whose two slanted edges meet in a
                // rounded tip near y 3.5.
                moveTo(8.394f, 9.304f)
                lineTo(11.089f, 6.609f)
                verticalLineTo(13.517f)
                curveTo(11.089f, 14.019f, 11.497f, 14.427f, 12f, 14.427f)
                curveTo(12.503f, 14.427f, 12.911f, 14.019f, 12.911f, 13.517f)
                verticalLineTo(6.61f)
                lineTo(15.606f, 9.306f)
                curveTo(15.784f, 9.483f, 16.017f, 9.573f, 16.25f, 9.573f)
                curveTo(16.483f, 9.573f, 16.716f, 9.484f, 16.894f, 9.306f)
                curveTo(17.249f, 8.95f, 17.249f, 8.373f, 16.894f, 8.017f)
                lineTo(12.644f, 3.767f)
                curveTo(12.288f, 3.411f, 11.711f, 3.411f, 11.355f, 3.767f)
                lineTo(7.105f, 8.017f)
                curveTo(6.749f, 8.373f, 6.749f, 8.95f, 7.105f, 9.306f)
                curveTo(7.461f, 9.661f, 8.038f, 9.66f, 8.394f, 9.304f)
                close()
            }
        }.build()

        // Returns the object stored just above.
        return _Upload!!
    }

@Suppress("ObjectPropertyName")
private var _Upload: ImageVector? = null

/**
 * The preview has a null contentDescription, so accessibility services get no label for the image.
 */
@Preview
@Composable
private fun UploadPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = DaldaroIcons.Upload,
            contentDescription = null
        )
    }
}
