/*
 * Builds a filled, black 24 by 24 vector icon and exposes it as an extension property on
 * DaldaroIcons, with two previews rendering it. The getter checks a file-private cache and, on
 * first access only, builds the ImageVector from one path of three closed subpaths. It then stores
 * and returns that same instance on every access, so callers need no setup or call order.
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
private var cachedPumpSoapSolid: ImageVector? = null

/**
 * Draws the icon at its 24dp default inside 12dp padding, giving a 48dp square. The second preview
 * doubles font scale, which does not resize this dp-sized image.
 */
@Preview
@Preview(fontScale = 2f)
@Composable
private fun PumpSoapSolidPreview() {
  Box(modifier = Modifier.padding(12.dp)) {
    // A null content description marks the image as decorative for accessibility services.
    Image(DaldaroIcons.PumpSoapSolid, null)
  }
}

public val DaldaroIcons.PumpSoapSolid: ImageVector
  get() {
    // Kotlin cannot smart-cast a mutable top-level var, hence the non-null assertions here and at
    // the return.
    if (cachedPumpSoapSolid != null) {
      return cachedPumpSoapSolid!!
    }
    // The 24-unit viewport matches the 24dp default size, so one path unit draws as 1dp. Drawn at
    // 48dp, each unit would be 2dp.
    cachedPumpSoapSolid = ImageVector.Builder(name = "PumpSoapSolid", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
          pathFillType = DefaultFillType) {
        // Each moveTo starts a new subpath and each close() joins it back to its start point,
        // giving three separate filled outlines.
        moveTo(8.168f, 3.25f)
        verticalLineTo(7.0f)
        horizontalLineTo(13.205f)
        verticalLineTo(5.75f)
        horizontalLineTo(15.57f)
        curveTo(15.735f, 5.75f, 15.897f, 5.816f, 16.015f, 5.934f)
        lineTo(17.349f, 7.258f)
        curveTo(17.84f, 7.746f, 18.639f, 7.746f, 19.131f, 7.258f)
        curveTo(19.623f, 6.77f, 19.623f, 5.977f, 19.131f, 5.488f)
        lineTo(17.797f, 4.164f)
        curveTo(17.207f, 3.578f, 16.404f, 3.25f, 15.57f, 3.25f)
        horizontalLineTo(13.205f)
        curveTo(13.205f, 2.559f, 12.642f, 2.0f, 11.946f, 2.0f)
        horizontalLineTo(9.428f)
        curveTo(8.731f, 2.0f, 8.168f, 2.559f, 8.168f, 3.25f)
        close()
        moveTo(7.751f, 8.25f)
        curveTo(6.441f, 8.25f, 5.351f, 9.246f, 5.241f, 10.543f)
        lineTo(4.509f, 19.293f)
        curveTo(4.387f, 20.75f, 5.544f, 22.0f, 7.019f, 22.0f)
        horizontalLineTo(14.354f)
        curveTo(15.826f, 22.0f, 16.987f, 20.75f, 16.865f, 19.293f)
        lineTo(16.129f, 10.543f)
        curveTo(16.019f, 9.246f, 14.929f, 8.25f, 13.618f, 8.25f)
        horizontalLineTo(7.751f)
        close()
        moveTo(13.205f, 16.063f)
        curveTo(13.205f, 17.441f, 12.076f, 18.25f, 10.687f, 18.25f)
        curveTo(9.298f, 18.25f, 8.168f, 17.441f, 8.168f, 16.063f)
        curveTo(8.168f, 14.793f, 9.624f, 12.902f, 10.171f, 12.238f)
        curveTo(10.297f, 12.086f, 10.49f, 12.0f, 10.687f, 12.0f)
        curveTo(10.883f, 12.0f, 11.076f, 12.086f, 11.202f, 12.238f)
        curveTo(11.749f, 12.902f, 13.205f, 14.793f, 13.205f, 16.063f)
        close()
      }
    }.build()

    return cachedPumpSoapSolid!!
  }
