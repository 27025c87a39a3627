/*
 * Supplies a switch-access-shortcut icon as a DaldaroIcons extension property, built once on first
 * read and cached in a file-private variable. The getter returns the cached vector when present;
 * otherwise it builds a single filled path on a 24 by 24 viewport, stores it and returns it. The
 * preview composable draws the icon for design-time tooling.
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
 * Null until the first read of SwitchAccessShortcut; afterwards it holds the one shared vector
 * that every later read returns.
 */
private var __switchAccessShortcut: ImageVector? = null

public val DaldaroIcons.SwitchAccessShortcut: ImageVector
  get() {
    if (__switchAccessShortcut != null) {
      return __switchAccessShortcut!!
    }
    __switchAccessShortcut = Builder(name = "SwitchAccessShortcut", defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // One closed subpath with an opaque black fill and the NonZero rule; because stroke is null,
      // the stroke settings do not affect drawing.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap
          = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // Starts at the inner end of an arc that sweeps up and right to about (20.6, 14.7), turns
        // through a rounded cap and returns along an outer arc about 2.07 units higher (y 8.372
        // versus 10.445 at the top).
        moveTo(6.054f, 13.555f)
        curveTo(6.935f, 12.57f, 7.967f, 11.806f, 9.15f, 11.261f)
        curveTo(10.334f, 10.717f, 11.582f, 10.445f, 12.895f, 10.445f)
        curveTo(14.467f, 10.445f, 15.94f, 10.821f, 17.314f, 11.572f)
        curveTo(18.687f, 12.324f, 19.789f, 13.373f, 20.618f, 14.721f)
        curveTo(20.774f, 14.963f, 20.985f, 15.131f, 21.253f, 15.226f)
        curveTo(21.521f, 15.321f, 21.784f, 15.3f, 22.043f, 15.162f)
        curveTo(22.302f, 15.024f, 22.48f, 14.825f, 22.575f, 14.566f)
        curveTo(22.67f, 14.307f, 22.648f, 14.056f, 22.51f, 13.814f)
        curveTo(21.49f, 12.121f, 20.13f, 10.791f, 18.428f, 9.823f)
        curveTo(16.726f, 8.856f, 14.882f, 8.372f, 12.895f, 8.372f)
        curveTo(11.323f, 8.372f, 9.833f, 8.683f, 8.425f, 9.305f)
        curveTo(7.017f, 9.927f, 5.777f, 10.808f, 4.706f, 11.948f)
        // From the arc's left end the outline forms an L-shaped bracket: a vertical bar spanning x
        // 2.633 to 4.706 from y 9.408 to 14.592, then a bottom bar reaching x 8.852 down to y
        // 15.628, before closing back at the start point.
        lineTo(4.706f, 9.408f)
        curveTo(4.706f, 9.115f, 4.607f, 8.869f, 4.408f, 8.67f)
        curveTo(4.209f, 8.471f, 3.963f, 8.372f, 3.669f, 8.372f)
        curveTo(3.376f, 8.372f, 3.129f, 8.471f, 2.931f, 8.67f)
        curveTo(2.732f, 8.869f, 2.633f, 9.115f, 2.633f, 9.408f)
        lineTo(2.633f, 14.592f)
        curveTo(2.633f, 14.885f, 2.732f, 15.131f, 2.931f, 15.33f)
        curveTo(3.129f, 15.529f, 3.376f, 15.628f, 3.669f, 15.628f)
        horizontalLineTo(8.852f)
        curveTo(9.146f, 15.628f, 9.392f, 15.529f, 9.591f, 15.33f)
        curveTo(9.79f, 15.131f, 9.889f, 14.885f, 9.889f, 14.592f)
        curveTo(9.889f, 14.298f, 9.79f, 14.052f, 9.591f, 13.853f)
        curveTo(9.392f, 13.654f, 9.146f, 13.555f, 8.852f, 13.555f)
        horizontalLineTo(6.054f)
        close()
      }
    }
    .build()
    return __switchAccessShortcut!!
  }

@Preview
@Composable
private fun SwitchAccessShortcutPreview() {
  Box(modifier = Modifier.padding(12.dp)) {
    Image(imageVector = DaldaroIcons.SwitchAccessShortcut, contentDescription = null)
  }
}
