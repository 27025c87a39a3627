/*
 * Builds a filled, black 24 by 24 vector icon with two closed subpaths and exposes it as an
 * extension property on DaldaroIcons, with two previews rendering it. The getter builds the
 * ImageVector only when the file-private cache is empty and afterwards returns the stored
 * instance.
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

// Built on first access and reused afterwards.
private var cachedQuoteRight: ImageVector? = null

/**
 * The preview box is 48dp square (24dp icon plus 12dp padding each side). The font-scale variant
 * leaves it unchanged because both sizes are in dp.
 */
@Preview
@Preview(fontScale = 2f)
@Composable
private fun QuoteRightPreview() {
  Box(modifier = Modifier.padding(12.dp)) {
    Image(DaldaroIcons.QuoteRight, null)
  }
}

public val DaldaroIcons.QuoteRight: ImageVector
  get() {
    // The non-null assertions are needed because a mutable top-level var cannot be smart-cast
    // after the null check.
    if (cachedQuoteRight != null) {
      return cachedQuoteRight!!
    }
    cachedQuoteRight = ImageVector.Builder(name = "QuoteRight", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Only the solid black fill is drawn; with stroke null, the stroke width, cap, join and
      // miter settings have no visible effect.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
          pathFillType = DefaultFillType) {
        // horizontalLineTo and verticalLineTo take absolute coordinates, and each curveTo rounds a
        // corner between straight edges.
        moveTo(22.0f, 13.75f)
        curveTo(22.0f, 16.651f, 19.603f, 19.0f, 16.643f, 19.0f)
        horizontalLineTo(16.286f)
        curveTo(15.495f, 19.0f, 14.857f, 18.374f, 14.857f, 17.6f)
        curveTo(14.857f, 16.826f, 15.495f, 16.2f, 16.286f, 16.2f)
        horizontalLineTo(16.643f)
        curveTo(18.022f, 16.2f, 19.143f, 15.102f, 19.143f, 13.75f)
        verticalLineTo(13.4f)
        horizontalLineTo(16.286f)
        curveTo(14.71f, 13.4f, 13.429f, 12.144f, 13.429f, 10.6f)
        verticalLineTo(7.8f)
        curveTo(13.429f, 6.256f, 14.71f, 5.0f, 16.286f, 5.0f)
        horizontalLineTo(19.143f)
        curveTo(20.719f, 5.0f, 22.0f, 6.256f, 22.0f, 7.8f)
        verticalLineTo(13.75f)
        close()
        // This subpath repeats the first outline shifted left by 11.429 units, for example 22.0
        // minus 11.429 gives 10.571 and 16.643 minus 11.429 gives 5.214, with the same y values.
        moveTo(10.571f, 13.75f)
        curveTo(10.571f, 16.651f, 8.174f, 19.0f, 5.214f, 19.0f)
        horizontalLineTo(4.857f)
        curveTo(4.067f, 19.0f, 3.429f, 18.374f, 3.429f, 17.6f)
        curveTo(3.429f, 16.826f, 4.067f, 16.2f, 4.857f, 16.2f)
        horizontalLineTo(5.214f)
        curveTo(6.594f, 16.2f, 7.714f, 15.102f, 7.714f, 13.75f)
        verticalLineTo(13.4f)
        horizontalLineTo(4.857f)
        curveTo(3.281f, 13.4f, 2.0f, 12.144f, 2.0f, 10.6f)
        verticalLineTo(7.8f)
        curveTo(2.0f, 6.256f, 3.281f, 5.0f, 4.857f, 5.0f)
        horizontalLineTo(7.714f)
        curveTo(9.29f, 5.0f, 10.571f, 6.256f, 10.571f, 7.8f)
        verticalLineTo(13.75f)
        close()
      }
    }.build()

    return cachedQuoteRight!!
  }
