/*
 * Builds and caches a second 32 by 16 vector icon on DaldaroIcons with the same lazy pattern: the
 * getter returns _BedDoubleTR once it is set, otherwise it assembles three filled paths, stores
 * the result and returns it. The first two paths repeat the shapes of BedDoubleTL shifted 0.727
 * units to the left, while the third path is a different glyph built from three subpaths. A
 * private preview renders the icon through the public property, so the first preview render
 * triggers the build.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

public val DaldaroIcons.BedDoubleTR: ImageVector
    get() {
        // Null check followed by a double-bang on the top-level var, because Kotlin will not
        // smart-cast a mutable top-level property.
        if (_BedDoubleTR != null) {
          return _BedDoubleTR!!
        }
        // Same viewport and default size as BedDoubleTL, so the two icons line up when shown at
        // equal size.
        _BedDoubleTR = Builder(name = "BedDoubleTR", defaultWidth = 32.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 32.0f, viewportHeight = 16.0f).apply {
          path(fill = SolidColor(Color(0xFF67777E)), stroke = null, strokeLineWidth = 0.0f,
              strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
              strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
            // Every x here is 0.727 less than its counterpart in BedDoubleTL; for example 1.895
            // becomes 1.168 and the left edge 1.265 becomes 0.538, which moves the base shape
            // nearer the left border while its height stays the same.
            moveTo(1.168f, 7.216f)
            verticalLineTo(5.429f)
            curveTo(1.168f, 4.368f, 2.019f, 3.5f, 3.058f, 3.5f)
            horizontalLineTo(5.578f)
            curveTo(6.064f, 3.5f, 6.505f, 3.693f, 6.838f, 4.001f)
            curveTo(7.172f, 3.693f, 7.613f, 3.5f, 8.098f, 3.5f)
            horizontalLineTo(10.618f)
            curveTo(11.658f, 3.5f, 12.509f, 4.368f, 12.509f, 5.429f)
            verticalLineTo(7.216f)
            curveTo(12.893f, 7.569f, 13.139f, 8.077f, 13.139f, 8.643f)
            verticalLineTo(12.5f)
            horizontalLineTo(11.878f)
            verticalLineTo(11.214f)
            horizontalLineTo(1.798f)
            verticalLineTo(12.5f)
            horizontalLineTo(0.538f)
            verticalLineTo(8.643f)
            curveTo(0.538f, 8.077f, 0.784f, 7.569f, 1.168f, 7.216f)
            close()
            moveTo(5.578f, 4.786f)
            horizontalLineTo(3.058f)
            curveTo(2.712f, 4.786f, 2.428f, 5.075f, 2.428f, 5.429f)
            verticalLineTo(6.714f)
            horizontalLineTo(6.208f)
            verticalLineTo(5.429f)
            curveTo(6.208f, 5.075f, 5.925f, 4.786f, 5.578f, 4.786f)
            close()
            moveTo(11.248f, 5.429f)
            curveTo(11.248f, 5.075f, 10.965f, 4.786f, 10.618f, 4.786f)
            horizontalLineTo(8.098f)
            curveTo(7.752f, 4.786f, 7.468f, 5.075f, 7.468f, 5.429f)
            verticalLineTo(6.714f)
            horizontalLineTo(11.248f)
            verticalLineTo(5.429f)
            close()
          }
          path(fill = SolidColor(Color(0xFF67777E)), stroke = null, strokeLineWidth = 0.0f,
              strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
              strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
            // The same bar-and-stem outline as in BedDoubleTL, shifted by the same 0.727, so the
            // gap to the first path is unchanged.
            moveTo(17.538f, 4.901f)
            verticalLineTo(3.5f)
            horizontalLineTo(23.813f)
            verticalLineTo(4.901f)
            horizontalLineTo(21.434f)
            verticalLineTo(12.5f)
            horizontalLineTo(19.904f)
            verticalLineTo(4.901f)
            horizontalLineTo(17.538f)
            close()
          }
          path(fill = SolidColor(Color(0xFF67777E)), stroke = null, strokeLineWidth = 0.0f,
              strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
              strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
            // A diagonal stroke drawn as its own closed quadrilateral, running from y 8.206 at x
            // 26.769 to 28.414 down to the bottom edge at x 29.636 to 31.462.
            moveTo(26.769f, 8.206f)
            horizontalLineTo(28.414f)
            lineTo(31.462f, 12.5f)
            horizontalLineTo(29.636f)
            lineTo(26.769f, 8.206f)
            close()
            moveTo(24.917f, 3.5f)
            horizontalLineTo(26.434f)
            verticalLineTo(12.5f)
            horizontalLineTo(24.917f)
            verticalLineTo(3.5f)
            close()
            // A rounded loop that starts inside the bar at x 25.817, overlapping it by 0.617
            // units. The outer curves bulge out to x 30.921 and return at y 9.093, then the inner
            // curves trace back from y 7.846 to 4.811, reaching at most x 29.366. This leaves a
            // band about 1.25 to 1.56 units thick.
            moveTo(25.817f, 4.811f)
            verticalLineTo(3.5f)
            horizontalLineTo(27.694f)
            curveTo(28.346f, 3.5f, 28.912f, 3.616f, 29.392f, 3.847f)
            curveTo(29.88f, 4.079f, 30.257f, 4.404f, 30.523f, 4.824f)
            curveTo(30.789f, 5.236f, 30.921f, 5.724f, 30.921f, 6.29f)
            curveTo(30.921f, 6.856f, 30.789f, 7.349f, 30.523f, 7.769f)
            curveTo(30.257f, 8.189f, 29.88f, 8.514f, 29.392f, 8.746f)
            curveTo(28.912f, 8.977f, 28.346f, 9.093f, 27.694f, 9.093f)
            horizontalLineTo(25.817f)
            verticalLineTo(7.846f)
            horizontalLineTo(27.63f)
            curveTo(27.973f, 7.846f, 28.273f, 7.786f, 28.53f, 7.666f)
            curveTo(28.796f, 7.546f, 29.001f, 7.374f, 29.147f, 7.151f)
            curveTo(29.293f, 6.92f, 29.366f, 6.646f, 29.366f, 6.329f)
            curveTo(29.366f, 6.003f, 29.293f, 5.729f, 29.147f, 5.506f)
            curveTo(29.001f, 5.283f, 28.796f, 5.111f, 28.53f, 4.991f)
            curveTo(28.273f, 4.871f, 27.973f, 4.811f, 27.63f, 4.811f)
            horizontalLineTo(25.817f)
            close()
          }
        }
        .build()
        // Returns the instance just stored, which every later read of the property also gets.
        return _BedDoubleTR!!
      }

@Preview
@Composable
private fun BedDoubleTRPreview() {
  // The 12 dp padding keeps the icon off the preview edges; a null contentDescription means
  // accessibility services do not announce the image.
  Box(modifier = Modifier.padding(12.dp)) {
    Image(imageVector = DaldaroIcons.BedDoubleTR, contentDescription = null)
  }
}

/**
 * The cache behind BedDoubleTR; it is null until the first read and is only assigned inside the
 * getter.
 */
private var _BedDoubleTR: ImageVector? = null
