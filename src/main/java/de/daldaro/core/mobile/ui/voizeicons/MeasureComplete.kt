/*
 * Draws a 24 by 24 check-mark icon: a square frame left open at its upper-right corner, with a
 * check whose long arm passes out through that opening. The getter builds the vector once into
 * _MeasureComplete and returns the stored instance on later reads. The preview composable goes
 * through the same getter.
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
 * Stays null until the first getter read, then holds the one built vector.
 */
@Suppress("ObjectPropertyName")
private var _MeasureComplete: ImageVector? = null

@Composable
@Preview
private fun MeasureCompletePreview() {
  Box(modifier = Modifier.padding(12.dp)) {
    Image(imageVector = DaldaroIcons.MeasureComplete, contentDescription = null)
  }
}

public val DaldaroIcons.MeasureComplete: ImageVector
  get() {
    if (_MeasureComplete != null) return _MeasureComplete!!
    _MeasureComplete = ImageVector.Builder(name = "MeasureComplete", defaultWidth = 24.dp,
        defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), strokeLineWidth = 0.0f, strokeLineCap =
          DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
          pathFillType = DefaultFillType) {
        // The frame is a single contour that runs along the outer edge, turns at a rounded end and
        // comes back along the inner edge, so its band, about 1.9 units wide, fills without a hole
        // subpath.
        moveTo(4.925f, 20.5f)
        curveTo(4.396f, 20.5f, 3.943f, 20.315f, 3.566f, 19.945f)
        curveTo(3.188f, 19.575f, 3.0f, 19.131f, 3.0f, 18.611f)
        verticalLineTo(5.389f)
        curveTo(3.0f, 4.869f, 3.188f, 4.425f, 3.566f, 4.055f)
        curveTo(3.943f, 3.685f, 4.396f, 3.5f, 4.925f, 3.5f)
        horizontalLineTo(16.933f)
        // Rounded end of the top bar, a half circle of radius about 0.95, half the bar's height
        // from y 3.5 to 5.389.
        curveTo(17.206f, 3.5f, 17.434f, 3.591f, 17.619f, 3.772f)
        curveTo(17.803f, 3.953f, 17.896f, 4.177f, 17.896f, 4.444f)
        curveTo(17.896f, 4.712f, 17.803f, 4.936f, 17.619f, 5.117f)
        curveTo(17.434f, 5.298f, 17.206f, 5.389f, 16.933f, 5.389f)
        horizontalLineTo(4.925f)
        verticalLineTo(18.611f)
        horizontalLineTo(18.401f)
        // The inner right edge ends at y 12.472, which leaves the frame open above that point for
        // the check's arm.
        verticalLineTo(12.472f)
        curveTo(18.401f, 12.205f, 18.493f, 11.98f, 18.678f, 11.799f)
        curveTo(18.862f, 11.618f, 19.091f, 11.528f, 19.364f, 11.528f)
        curveTo(19.636f, 11.528f, 19.865f, 11.618f, 20.049f, 11.799f)
        curveTo(20.234f, 11.98f, 20.326f, 12.205f, 20.326f, 12.472f)
        verticalLineTo(18.611f)
        curveTo(20.326f, 19.131f, 20.138f, 19.575f, 19.761f, 19.945f)
        curveTo(19.384f, 20.315f, 18.931f, 20.5f, 18.401f, 20.5f)
        horizontalLineTo(4.925f)
        close()
        // The check is a separate outline. Its long arm climbs at about 45 degrees from the bend
        // at (11.206, 14.078) to a rounded tip near (21, 6.7), past the frame's right edge at x
        // 20.326.
        moveTo(11.206f, 14.078f)
        lineTo(19.388f, 6.05f)
        curveTo(19.564f, 5.877f, 19.781f, 5.79f, 20.037f, 5.79f)
        curveTo(20.294f, 5.79f, 20.519f, 5.877f, 20.711f, 6.05f)
        curveTo(20.904f, 6.223f, 21.0f, 6.444f, 21.0f, 6.711f)
        curveTo(21.0f, 6.979f, 20.904f, 7.207f, 20.711f, 7.396f)
        lineTo(11.88f, 16.061f)
        curveTo(11.687f, 16.25f, 11.463f, 16.344f, 11.206f, 16.344f)
        curveTo(10.949f, 16.344f, 10.725f, 16.25f, 10.532f, 16.061f)
        // The short arm runs up and left to a rounded tip near x 7, then returns to the bend to
        // close the check.
        lineTo(7.244f, 12.85f)
        curveTo(7.067f, 12.677f, 6.979f, 12.457f, 6.979f, 12.189f)
        curveTo(6.979f, 11.921f, 7.067f, 11.701f, 7.244f, 11.528f)
        curveTo(7.42f, 11.355f, 7.645f, 11.268f, 7.918f, 11.268f)
        curveTo(8.19f, 11.268f, 8.415f, 11.355f, 8.592f, 11.528f)
        lineTo(11.206f, 14.078f)
        close()
      }
    }
        .build()
    return _MeasureComplete!!
  }
