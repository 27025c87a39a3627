/*
 * Builds a 24 by 24 dp filled five-point star as a Compose ImageVector and keeps it in a private
 * file-level cache, so the vector is built only on the first read. The DaldaroIcons extension
 * property returns the cached instance if there is one. Otherwise it runs the builder with a
 * single opaque black path that has no stroke, stores the result and returns it. The preview
 * composable only reads that property and draws it inside a padded Box.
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
 * Backing cache for the StarFill property; it stays null until the getter first runs, and that
 * getter is the only code that assigns it.
 */
private var _StarFill: ImageVector? = null

/**
 * IDE preview only: draws the icon with 12 dp of padding and no content description.
 */
@Preview
@Composable
private fun StarFillPreview() {
  Box(modifier = Modifier.padding(12.dp)) {
    Image(
      imageVector = DaldaroIcons.StarFill,
      contentDescription = null,
    )
  }
}

val DaldaroIcons.StarFill: ImageVector
  get() {
    // Cache hit: returns the instance built on an earlier read instead of building a new one.
    _StarFill?.let { return it }
    // The viewport matches the default size, so one path unit is one dp at default size; the top
    // tip at (12, 3) sits 12 dp across and 3 dp down.
    _StarFill = ImageVector.Builder(
      name = "StarFill",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    )
      .path(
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
        // The outline starts at the inner notch under the star and runs through the lower-left,
        // left, top, right and lower-right tips before returning here; each group of curveTo calls
        // rounds one tip.
        moveTo(12f, 17.872f)
        lineTo(7.212f, 20.909f)
        curveTo(7.071f, 20.981f, 6.941f, 21.011f, 6.821f, 20.997f)
        curveTo(6.701f, 20.982f, 6.585f, 20.939f, 6.471f, 20.866f)
        curveTo(6.358f, 20.793f, 6.272f, 20.689f, 6.213f, 20.553f)
        curveTo(6.154f, 20.417f, 6.148f, 20.27f, 6.197f, 20.112f)
        lineTo(7.471f, 14.42f)
        lineTo(3.258f, 10.583f)
        curveTo(3.14f, 10.481f, 3.062f, 10.36f, 3.024f, 10.219f)
        curveTo(2.986f, 10.078f, 2.994f, 9.942f, 3.048f, 9.813f)
        curveTo(3.102f, 9.683f, 3.174f, 9.578f, 3.266f, 9.496f)
        curveTo(3.357f, 9.414f, 3.48f, 9.359f, 3.636f, 9.331f)
        // Straight edges join each rounded tip to an inner vertex, such as (9.195, 8.822), between
        // two tips.
        lineTo(9.195f, 8.822f)
        lineTo(11.363f, 3.431f)
        curveTo(11.422f, 3.279f, 11.508f, 3.169f, 11.621f, 3.101f)
        curveTo(11.733f, 3.034f, 11.86f, 3f, 12f, 3f)
        curveTo(12.14f, 3f, 12.267f, 3.034f, 12.379f, 3.101f)
        curveTo(12.492f, 3.169f, 12.578f, 3.279f, 12.637f, 3.431f)
        lineTo(14.805f, 8.822f)
        lineTo(20.364f, 9.331f)
        curveTo(20.52f, 9.359f, 20.643f, 9.414f, 20.734f, 9.496f)
        curveTo(20.826f, 9.578f, 20.898f, 9.683f, 20.952f, 9.813f)
        curveTo(21.007f, 9.942f, 21.014f, 10.078f, 20.976f, 10.219f)
        curveTo(20.938f, 10.36f, 20.86f, 10.481f, 20.742f, 10.583f)
        lineTo(16.529f, 14.42f)
        lineTo(17.802f, 20.112f)
        curveTo(17.851f, 20.27f, 17.847f, 20.417f, 17.787f, 20.553f)
        curveTo(17.728f, 20.689f, 17.642f, 20.793f, 17.529f, 20.866f)
        curveTo(17.415f, 20.939f, 17.299f, 20.982f, 17.179f, 20.997f)
        curveTo(17.059f, 21.011f, 16.928f, 20.981f, 16.788f, 20.909f)
        // This ends on the start point, so close() adds no visible edge and only marks the contour
        // as closed for filling.
        lineTo(12f, 17.872f)
        close()
      }.build().also { _StarFill = it }
    // The also block has just stored the built vector, so the non-null assertion cannot fail here.
    return _StarFill!!
  }
