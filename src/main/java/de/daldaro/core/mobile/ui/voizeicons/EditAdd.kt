/*
 * Defines the EditAdd icon as a 24 by 24 vector image and exposes it as an extension property on
 * DaldaroIcons. The first read of the property builds the image from three black filled paths and
 * stores it in a file-level cache; every later read returns that same instance. The preview
 * function draws the icon for the tooling preview.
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

/**
 * Holds the built icon, so the path data below runs once per process; it stays null until the
 * first read of EditAdd.
 */
private var cachedEditAdd: ImageVector? = null

/**
 * Shows the icon with 12 dp padding on a background in the preview, with no content description
 * because it is only shown there.
 */
@Preview(showBackground = true)
@Composable
private fun EditAddPreview() {
  Box(modifier = Modifier.padding(12.dp)) {
    Image(
      DaldaroIcons.EditAdd,
      contentDescription = null,
    )
  }
}

/**
 * Has no backing field of its own; it reads and fills cachedEditAdd, so all callers share one
 * ImageVector.
 */
public val DaldaroIcons.EditAdd: ImageVector
  get() {
    // Returns early once the cache is set; the !! cannot fail here because the null check just
    // before it passed.
    if (cachedEditAdd != null) {
      return cachedEditAdd!!
    }
    // The viewport matches the 24 dp default size, so one viewport unit maps to one dp when the
    // icon is drawn at its default size.
    cachedEditAdd = Builder(name = "EditAdd", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Holds two closed contours: the outer outline and a smaller contour inside it, starting at
      // 19.236, 6.622. With NonZero fill, the inner one leaves an unfilled gap only if it winds
      // opposite to the outer one.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
          NonZero) {
        moveTo(15.616f, 5.18f)
        curveTo(17.022f, 3.909f, 19.193f, 3.952f, 20.549f, 5.307f)
        curveTo(21.906f, 6.662f, 21.948f, 8.834f, 20.677f, 10.241f)
        lineTo(20.55f, 10.375f)
        lineTo(16.452f, 14.472f)
        curveTo(14.33f, 16.595f, 12.061f, 18.865f, 11.475f, 19.451f)
        curveTo(11.04f, 19.886f, 10.39f, 20.205f, 9.785f, 20.445f)
        curveTo(9.151f, 20.696f, 8.443f, 20.906f, 7.793f, 21.072f)
        curveTo(7.139f, 21.239f, 6.526f, 21.368f, 6.078f, 21.454f)
        curveTo(5.853f, 21.498f, 5.668f, 21.531f, 5.539f, 21.553f)
        curveTo(5.474f, 21.565f, 5.423f, 21.573f, 5.388f, 21.579f)
        curveTo(5.379f, 21.58f, 5.371f, 21.581f, 5.364f, 21.582f)
        curveTo(5.354f, 21.584f, 5.344f, 21.586f, 5.333f, 21.587f)
        lineTo(5.332f, 21.588f)
        lineTo(5.33f, 21.587f)
        curveTo(5.04f, 21.632f, 4.743f, 21.54f, 4.531f, 21.328f)
        lineTo(4.529f, 21.327f)
        curveTo(4.309f, 21.107f, 4.218f, 20.794f, 4.276f, 20.494f)
        curveTo(4.277f, 20.487f, 4.278f, 20.479f, 4.279f, 20.47f)
        curveTo(4.285f, 20.435f, 4.293f, 20.383f, 4.304f, 20.319f)
        curveTo(4.327f, 20.19f, 4.36f, 20.005f, 4.404f, 19.781f)
        curveTo(4.49f, 19.333f, 4.619f, 18.72f, 4.786f, 18.066f)
        curveTo(4.952f, 17.416f, 5.162f, 16.707f, 5.413f, 16.073f)
        curveTo(5.653f, 15.468f, 5.972f, 14.818f, 6.407f, 14.383f)
        curveTo(6.993f, 13.797f, 9.263f, 11.528f, 11.385f, 9.406f)
        lineTo(15.483f, 5.308f)
        lineTo(15.616f, 5.18f)
        close()
        // This inner contour traces a shape nested inside the outer outline, offset inward from
        // its edges by roughly 1.4 to 2 units.
        moveTo(19.236f, 6.622f)
        curveTo(18.562f, 5.948f, 17.47f, 5.948f, 16.797f, 6.621f)
        lineTo(16.795f, 6.623f)
        curveTo(16.794f, 6.624f, 16.794f, 6.626f, 16.792f, 6.627f)
        curveTo(16.788f, 6.631f, 16.782f, 6.636f, 16.774f, 6.644f)
        lineTo(16.708f, 6.71f)
        curveTo(16.65f, 6.768f, 16.565f, 6.855f, 16.455f, 6.964f)
        lineTo(12.7f, 10.72f)
        curveTo(10.577f, 12.842f, 8.307f, 15.111f, 7.721f, 15.697f)
        curveTo(7.569f, 15.849f, 7.361f, 16.197f, 7.139f, 16.758f)
        curveTo(6.929f, 17.29f, 6.743f, 17.915f, 6.586f, 18.526f)
        curveTo(6.499f, 18.867f, 6.422f, 19.199f, 6.358f, 19.499f)
        curveTo(6.658f, 19.434f, 6.99f, 19.359f, 7.332f, 19.271f)
        curveTo(7.943f, 19.115f, 8.568f, 18.929f, 9.1f, 18.719f)
        curveTo(9.661f, 18.497f, 10.009f, 18.289f, 10.161f, 18.137f)
        lineTo(15.138f, 13.16f)
        curveTo(16.199f, 12.098f, 17.224f, 11.073f, 17.983f, 10.314f)
        lineTo(18.894f, 9.402f)
        curveTo(19.003f, 9.293f, 19.09f, 9.208f, 19.148f, 9.15f)
        lineTo(19.236f, 9.062f)
        curveTo(19.91f, 8.388f, 19.909f, 7.294f, 19.236f, 6.622f)
        close()
      }
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
          NonZero) {
        // Vertical bar of the plus mark, x 5.496 to 7.354 (width 1.858), y 2.4 to 10.451, with
        // ends rounded by a radius of 0.929. Its centre line is x = 6.425.
        moveTo(5.496f, 9.522f)
        verticalLineTo(3.329f)
        curveTo(5.496f, 2.816f, 5.912f, 2.4f, 6.425f, 2.4f)
        curveTo(6.938f, 2.4f, 7.354f, 2.816f, 7.354f, 3.329f)
        verticalLineTo(9.522f)
        curveTo(7.354f, 10.035f, 6.938f, 10.451f, 6.425f, 10.451f)
        curveTo(5.912f, 10.451f, 5.496f, 10.035f, 5.496f, 9.522f)
        close()
      }
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
          NonZero) {
        // Horizontal bar, y 5.497 to 7.354, x 2.4 to 10.451. Its centre line is y = 6.425, so it
        // crosses the vertical bar at (6.425, 6.425) and forms the plus in the upper left corner.
        moveTo(9.522f, 5.497f)
        curveTo(10.035f, 5.497f, 10.451f, 5.912f, 10.451f, 6.425f)
        curveTo(10.451f, 6.938f, 10.035f, 7.354f, 9.522f, 7.354f)
        horizontalLineTo(3.328f)
        curveTo(2.815f, 7.354f, 2.4f, 6.938f, 2.4f, 6.425f)
        curveTo(2.4f, 5.912f, 2.815f, 5.497f, 3.328f, 5.497f)
        horizontalLineTo(9.522f)
        close()
      }
    }
    .build()
    // The cache was assigned just above, so this returns the freshly built instance.
    return cachedEditAdd!!
  }
