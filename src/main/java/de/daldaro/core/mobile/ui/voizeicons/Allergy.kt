/*
 * Defines the Allergy icon as a cached Compose ImageVector on DaldaroIcons, plus a design-time
 * preview. The getter builds the vector on its first read, stores it in the private file-level
 * field below, and returns that same instance on every later read. The icon is one black filled
 * path: a closed outline made of lines and Bézier curves, followed by four small closed circles
 * that sit inside it.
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
 * The result comes from the private _Allergy field: a non-null value is returned as is, and
 * otherwise the getter builds the vector, stores it and then returns the stored value, so only the
 * first read does the path work.
 */
val DaldaroIcons.Allergy: ImageVector
  get() {
    if (_Allergy != null) {
      return _Allergy!!
    }
    // The 24dp default size matches the 24 by 24 viewport, so at default size one path unit is one
    // dp; other sizes scale every coordinate by the same ratio.
    _Allergy = ImageVector.Builder(name = "Allergy", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // The fill is opaque black and the stroke is null, so the stroke width, cap, join and miter
      // values have no visible effect. DefaultFillType is the non-zero winding rule, so whether
      // the inner circles show as holes depends on which way each subpath winds.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
          pathFillType = DefaultFillType) {
        // The outline starts at (13.2, 3.6) and runs along the top first, then down the left side
        // to the bottom and up the right side, which is counterclockwise on screen because y grows
        // downward.
        moveTo(13.2f, 3.6f)
        curveTo(13.2f, 2.936f, 12.664f, 2.4f, 12.0f, 2.4f)
        curveTo(11.336f, 2.4f, 10.8f, 2.936f, 10.8f, 3.6f)
        verticalLineTo(11.4f)
        curveTo(10.8f, 11.73f, 10.53f, 12.0f, 10.2f, 12.0f)
        curveTo(9.87f, 12.0f, 9.6f, 11.73f, 9.6f, 11.4f)
        verticalLineTo(4.8f)
        curveTo(9.6f, 4.136f, 9.064f, 3.6f, 8.4f, 3.6f)
        curveTo(7.736f, 3.6f, 7.2f, 4.136f, 7.2f, 4.8f)
        verticalLineTo(15.0f)
        curveTo(7.2f, 15.056f, 7.2f, 15.116f, 7.204f, 15.172f)
        lineTo(4.935f, 13.012f)
        curveTo(4.335f, 12.443f, 3.386f, 12.465f, 2.812f, 13.065f)
        curveTo(2.239f, 13.665f, 2.265f, 14.614f, 2.865f, 15.188f)
        lineTo(7.08f, 19.2f)
        curveTo(8.696f, 20.741f, 10.845f, 21.6f, 13.08f, 21.6f)
        horizontalLineTo(13.8f)
        curveTo(17.445f, 21.6f, 20.4f, 18.645f, 20.4f, 15.0f)
        verticalLineTo(7.2f)
        curveTo(20.4f, 6.536f, 19.864f, 6.0f, 19.2f, 6.0f)
        curveTo(18.536f, 6.0f, 18.0f, 6.536f, 18.0f, 7.2f)
        verticalLineTo(11.4f)
        curveTo(18.0f, 11.73f, 17.73f, 12.0f, 17.4f, 12.0f)
        curveTo(17.07f, 12.0f, 16.8f, 11.73f, 16.8f, 11.4f)
        verticalLineTo(4.8f)
        curveTo(16.8f, 4.136f, 16.264f, 3.6f, 15.6f, 3.6f)
        curveTo(14.936f, 3.6f, 14.4f, 4.136f, 14.4f, 4.8f)
        verticalLineTo(11.4f)
        curveTo(14.4f, 11.73f, 14.13f, 12.0f, 13.8f, 12.0f)
        curveTo(13.47f, 12.0f, 13.2f, 11.73f, 13.2f, 11.4f)
        verticalLineTo(3.6f)
        close()
        // Each circle has radius 0.9. This one starts at its left point (9.9, 15.6), moves to its
        // top (10.8, 14.7), then to its right and bottom, which is clockwise on screen. The other
        // three circles also run clockwise, against the outline, so under the non-zero rule all
        // four are cut out of the filled area instead of being filled again.
        moveTo(9.9f, 15.6f)
        curveTo(9.9f, 15.101f, 10.301f, 14.7f, 10.8f, 14.7f)
        curveTo(11.299f, 14.7f, 11.7f, 15.101f, 11.7f, 15.6f)
        curveTo(11.7f, 16.099f, 11.299f, 16.5f, 10.8f, 16.5f)
        curveTo(10.301f, 16.5f, 9.9f, 16.099f, 9.9f, 15.6f)
        close()
        moveTo(14.4f, 13.5f)
        curveTo(14.899f, 13.5f, 15.3f, 13.901f, 15.3f, 14.4f)
        curveTo(15.3f, 14.899f, 14.899f, 15.3f, 14.4f, 15.3f)
        curveTo(13.901f, 15.3f, 13.5f, 14.899f, 13.5f, 14.4f)
        curveTo(13.5f, 13.901f, 13.901f, 13.5f, 14.4f, 13.5f)
        close()
        moveTo(15.9f, 16.8f)
        curveTo(15.9f, 16.301f, 16.301f, 15.9f, 16.8f, 15.9f)
        curveTo(17.299f, 15.9f, 17.7f, 16.301f, 17.7f, 16.8f)
        curveTo(17.7f, 17.299f, 17.299f, 17.7f, 16.8f, 17.7f)
        curveTo(16.301f, 17.7f, 15.9f, 17.299f, 15.9f, 16.8f)
        close()
        moveTo(12.6f, 17.7f)
        curveTo(13.099f, 17.7f, 13.5f, 18.101f, 13.5f, 18.6f)
        curveTo(13.5f, 19.099f, 13.099f, 19.5f, 12.6f, 19.5f)
        curveTo(12.101f, 19.5f, 11.7f, 19.099f, 11.7f, 18.6f)
        curveTo(11.7f, 18.101f, 12.101f, 17.7f, 12.6f, 17.7f)
        close()
      }
    }
        .build()
    return _Allergy!!
  }

/**
 * Holds the built vector for the getter above; it is null until the first read and is only set
 * inside that getter.
 */
private var _Allergy: ImageVector? = null

/**
 * Renders the icon at its default size inside 12dp of padding, for the IDE preview only. The null
 * contentDescription leaves the image without an accessibility label.
 */
@Preview
@Composable
private fun AllergyPreview() {
  Box(
    modifier = Modifier.padding(12.dp),
    contentAlignment = Alignment.TopStart
  ) {
    Image(imageVector = DaldaroIcons.Allergy, contentDescription = null)
  }
}
