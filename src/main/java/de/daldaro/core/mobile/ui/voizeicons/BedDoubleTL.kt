/*
 * Defines a lazily built vector icon as an extension property on DaldaroIcons, plus a design-time
 * preview. The getter assembles an ImageVector from three filled paths on a 32 by 16 viewport,
 * stores it in the private file-level _BedDoubleTL, and hands that same instance back on every
 * later read. The preview reads the property the same way app code does, so the first preview
 * render triggers the build.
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

public val DaldaroIcons.BedDoubleTL: ImageVector
    get() {
        // A non-null cache means the paths were already assembled; the double-bang is needed
        // because Kotlin does not smart-cast a mutable top-level var after a null check.
        if (_BedDoubleTL != null) {
          return _BedDoubleTL!!
        }
        // Viewport units match the default dp size one to one, so at 32 by 16 dp a coordinate of
        // 1.0 lands on 1 dp; resizing the Image scales every path with it.
        _BedDoubleTL = Builder(name = "BedDoubleTL", defaultWidth = 32.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 32.0f, viewportHeight = 16.0f).apply {
          // The widest shape, spanning x 1.265 to 13.865 and y 3.5 to 12.5; after its close(), two
          // more moveTo subpaths trace the two rounded rectangles above the base. The alpha byte
          // FF in the color makes the fill fully opaque.
          path(fill = SolidColor(Color(0xFF67777E)), stroke = null, strokeLineWidth = 0.0f,
              strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
              strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
            moveTo(1.895f, 7.216f)
            verticalLineTo(5.429f)
            curveTo(1.895f, 4.368f, 2.745f, 3.5f, 3.785f, 3.5f)
            horizontalLineTo(6.305f)
            curveTo(6.79f, 3.5f, 7.231f, 3.693f, 7.565f, 4.001f)
            curveTo(7.899f, 3.693f, 8.34f, 3.5f, 8.825f, 3.5f)
            horizontalLineTo(11.345f)
            curveTo(12.384f, 3.5f, 13.235f, 4.368f, 13.235f, 5.429f)
            verticalLineTo(7.216f)
            curveTo(13.619f, 7.569f, 13.865f, 8.077f, 13.865f, 8.643f)
            verticalLineTo(12.5f)
            horizontalLineTo(12.605f)
            verticalLineTo(11.214f)
            horizontalLineTo(2.525f)
            verticalLineTo(12.5f)
            horizontalLineTo(1.265f)
            verticalLineTo(8.643f)
            curveTo(1.265f, 8.077f, 1.511f, 7.569f, 1.895f, 7.216f)
            close()
            moveTo(6.305f, 4.786f)
            horizontalLineTo(3.785f)
            curveTo(3.438f, 4.786f, 3.155f, 5.075f, 3.155f, 5.429f)
            verticalLineTo(6.714f)
            horizontalLineTo(6.935f)
            verticalLineTo(5.429f)
            curveTo(6.935f, 5.075f, 6.651f, 4.786f, 6.305f, 4.786f)
            close()
            moveTo(11.975f, 5.429f)
            curveTo(11.975f, 5.075f, 11.691f, 4.786f, 11.345f, 4.786f)
            horizontalLineTo(8.825f)
            curveTo(8.478f, 4.786f, 8.195f, 5.075f, 8.195f, 5.429f)
            verticalLineTo(6.714f)
            horizontalLineTo(11.975f)
            verticalLineTo(5.429f)
            close()
          }
          path(fill = SolidColor(Color(0xFF67777E)), stroke = null, strokeLineWidth = 0.0f,
              strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
              strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
            // A top bar 6.274 units wide (18.265 to 24.539) and 1.401 tall, with a 1.53-wide stem
            // (20.631 to 22.161) dropping to y 12.5.
            moveTo(18.265f, 4.901f)
            verticalLineTo(3.5f)
            horizontalLineTo(24.539f)
            verticalLineTo(4.901f)
            horizontalLineTo(22.161f)
            verticalLineTo(12.5f)
            horizontalLineTo(20.631f)
            verticalLineTo(4.901f)
            horizontalLineTo(18.265f)
            close()
          }
          path(fill = SolidColor(Color(0xFF67777E)), stroke = null, strokeLineWidth = 0.0f,
              strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
              strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
            // A vertical bar from x 25.644 to 27.161 with a foot running right to 30.735 along the
            // bottom 1.363 units (11.137 to 12.5); all three paths share the y range 3.5 to 12.5,
            // leaving 3.5 units of margin above and below.
            moveTo(25.644f, 3.5f)
            horizontalLineTo(27.161f)
            verticalLineTo(11.137f)
            horizontalLineTo(30.735f)
            verticalLineTo(12.5f)
            horizontalLineTo(25.644f)
            verticalLineTo(3.5f)
            close()
          }
        }
        .build()
        // build() has just assigned the cache, so this returns the freshly built vector.
        return _BedDoubleTL!!
      }

@Preview
@Composable
private fun BedDoubleTLPreview() {
  // The 12 dp padding keeps the icon edges away from the preview frame; a null contentDescription
  // means accessibility services do not announce the image.
  Box(modifier = Modifier.padding(12.dp)) {
    Image(imageVector = DaldaroIcons.BedDoubleTL, contentDescription = null)
  }
}

/**
 * Holds the built vector between reads; it stays null until the getter first runs and nothing in
 * this file resets it.
 */
private var _BedDoubleTL: ImageVector? = null
