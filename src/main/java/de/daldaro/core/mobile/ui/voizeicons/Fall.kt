/*
 * Builds a 24-by-24 vector icon as an extension property on DaldaroIcons and adds a tooling
 * preview that draws it. On the first read, the getter builds the ImageVector from one black path
 * with three closed subpaths and stores it in the private _Fall field. Every later read returns
 * that stored instance and does no path work again. The preview reads the same property, so it
 * goes through the same cache.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Only the Compose tooling preview uses this; showBackground puts the black fill on a plain
 * background.
 */
@Preview(name = "Fall", showBackground = true)
@Composable
private fun FallPreview() {
  // The 12 dp padding keeps the icon off the preview edges, and the null contentDescription marks
  // the image as decorative for accessibility services.
  Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
    Image(
      imageVector = DaldaroIcons.Fall,
      contentDescription = null,
    )
  }
}

public val DaldaroIcons.Fall: ImageVector
    get() {
        // This is the fast path: after the first build, each read returns the same ImageVector
        // object instead of building a new one.
        if (_Fall != null) {
            return _Fall!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at default size;
        // drawn at 48 dp, the point (14.293, 4.293) lands at about (28.6, 8.6) dp.
        _Fall = Builder(name = "Fall", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Opaque black fill (ARGB 0xFF000000) with stroke = null, so the stroke width, cap,
            // join and miter settings have no visible effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // The first subpath is a closed outline of straight segments whose corners are
                // rounded by short cubic curves; it ends at its start point (14.293, 4.293) before
                // close().
                moveTo(14.293f, 4.293f)
                curveTo(14.684f, 3.902f, 15.316f, 3.902f, 15.707f, 4.293f)
                curveTo(16.098f, 4.683f, 16.098f, 5.317f, 15.707f, 5.707f)
                lineTo(12.707f, 8.707f)
                curveTo(12.519f, 8.895f, 12.265f, 9.0f, 12.0f, 9.0f)
                horizontalLineTo(9.999f)
                lineTo(11.8f, 11.4f)
                lineTo(11.856f, 11.482f)
                curveTo(11.907f, 11.568f, 11.946f, 11.661f, 11.97f, 11.758f)
                lineTo(12.97f, 15.758f)
                curveTo(13.006f, 15.901f, 13.009f, 16.051f, 12.981f, 16.196f)
                lineTo(11.981f, 21.196f)
                curveTo(11.872f, 21.738f, 11.345f, 22.089f, 10.804f, 21.98f)
                curveTo(10.262f, 21.872f, 9.911f, 21.345f, 10.019f, 20.804f)
                lineTo(10.976f, 16.023f)
                lineTo(10.079f, 12.439f)
                lineTo(8.0f, 9.666f)
                lineTo(6.085f, 12.219f)
                lineTo(6.97f, 15.758f)
                lineTo(6.99f, 15.857f)
                curveTo(7.063f, 16.359f, 6.745f, 16.844f, 6.242f, 16.97f)
                curveTo(5.74f, 17.095f, 5.232f, 16.817f, 5.06f, 16.341f)
                lineTo(5.03f, 16.242f)
                lineTo(4.03f, 12.242f)
                curveTo(3.957f, 11.95f, 4.02f, 11.641f, 4.2f, 11.4f)
                lineTo(7.2f, 7.4f)
                lineTo(7.275f, 7.311f)
                curveTo(7.463f, 7.113f, 7.725f, 7.0f, 8.0f, 7.0f)
                horizontalLineTo(11.586f)
                lineTo(14.293f, 4.293f)
                close()
                // The second subpath is a horizontal bar with straight edges at y = 11 and y = 13,
                // running from x = 13.5 to about x = 16.
                moveTo(16.0f, 11.0f)
                curveTo(16.155f, 11.0f, 16.308f, 11.036f, 16.447f, 11.106f)
                lineTo(20.447f, 13.106f)
                lineTo(20.536f, 13.156f)
                curveTo(20.964f, 13.428f, 21.126f, 13.984f, 20.895f, 14.447f)
                curveTo(20.663f, 14.91f, 20.12f, 15.115f, 19.646f, 14.936f)
                lineTo(19.553f, 14.894f)
                lineTo(15.764f, 13.0f)
                horizontalLineTo(13.5f)
                // These two curves make a half circle of radius 1 centred at (13.5, 12), which
                // rounds the bar's left end from (13.5, 13) up to (13.5, 11).
                curveTo(12.948f, 13.0f, 12.5f, 12.552f, 12.5f, 12.0f)
                curveTo(12.5f, 11.448f, 12.948f, 11.0f, 13.5f, 11.0f)
                horizontalLineTo(16.0f)
                close()
                // Four cubic curves approximate a circle of radius 2 centred at (6, 5), passing
                // through (4, 5), (6, 3), (8, 5) and (6, 7).
                moveTo(4.0f, 5.0f)
                curveTo(4.0f, 3.895f, 4.895f, 3.0f, 6.0f, 3.0f)
                curveTo(7.105f, 3.0f, 8.0f, 3.895f, 8.0f, 5.0f)
                curveTo(8.0f, 6.105f, 7.105f, 7.0f, 6.0f, 7.0f)
                curveTo(4.895f, 7.0f, 4.0f, 6.105f, 4.0f, 5.0f)
                close()
            }
        }
        .build()
        // The field was assigned a non-null value just above on this same path, so the non-null
        // assertion holds.
        return _Fall!!
    }

/**
 * Stays null until DaldaroIcons.Fall is first read.
 */
private var _Fall: ImageVector? = null
