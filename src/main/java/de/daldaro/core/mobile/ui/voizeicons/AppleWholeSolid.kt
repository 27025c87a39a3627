/*
 * Defines the AppleWholeSolid icon as a lazily built, cached Compose ImageVector on DaldaroIcons,
 * with a preview. On its first read the getter builds a black filled path from two closed
 * subpaths, stores the result in a private field and returns that cached instance afterwards.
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
 * The getter returns _AppleWholeSolid once it is set; otherwise it builds the 24 by 24 vector,
 * stores it and returns it.
 */
val DaldaroIcons.AppleWholeSolid: ImageVector
  get() {
    if (_AppleWholeSolid != null) {
      return _AppleWholeSolid!!
    }
    _AppleWholeSolid = ImageVector.Builder(name = "AppleWholeSolid", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // The fill is solid black with a null stroke, so the stroke parameters do not change the
      // drawing.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
          pathFillType = DefaultFillType) {
        // The first subpath is a small rounded shape between x 11.422 and 15.458 and y 2.5 and
        // 6.656. It sits above the second subpath, which starts at y 7.25, so the two never
        // overlap.
        moveTo(11.998f, 6.656f)
        curveTo(11.681f, 6.656f, 11.422f, 6.389f, 11.422f, 6.063f)
        verticalLineTo(5.469f)
        curveTo(11.422f, 3.829f, 12.712f, 2.5f, 14.305f, 2.5f)
        horizontalLineTo(14.882f)
        curveTo(15.199f, 2.5f, 15.458f, 2.767f, 15.458f, 3.094f)
        verticalLineTo(3.688f)
        curveTo(15.458f, 5.328f, 14.168f, 6.656f, 12.575f, 6.656f)
        horizontalLineTo(11.998f)
        close()
        // The body is symmetric about x = 12 because 3.925 + 20.075 = 24. The top edge dips to y
        // 8.237 between x 10.942 and 13.058, and the bottom edge rises to y 20.977 between x
        // 11.551 and 12.452, which gives a notch at each end.
        moveTo(3.925f, 13.188f)
        curveTo(3.925f, 10.356f, 5.212f, 7.25f, 7.962f, 7.25f)
        curveTo(8.946f, 7.25f, 10.113f, 7.632f, 10.942f, 7.966f)
        curveTo(11.62f, 8.237f, 12.38f, 8.237f, 13.058f, 7.966f)
        curveTo(13.883f, 7.636f, 15.054f, 7.25f, 16.038f, 7.25f)
        curveTo(18.788f, 7.25f, 20.075f, 10.356f, 20.075f, 13.188f)
        curveTo(20.075f, 17.938f, 17.192f, 21.5f, 14.308f, 21.5f)
        curveTo(13.714f, 21.5f, 12.935f, 21.255f, 12.452f, 21.081f)
        curveTo(12.16f, 20.977f, 11.843f, 20.977f, 11.551f, 21.081f)
        curveTo(11.068f, 21.255f, 10.29f, 21.5f, 9.695f, 21.5f)
        curveTo(6.808f, 21.5f, 3.925f, 17.938f, 3.925f, 13.188f)
        close()
      }
    }
        .build()
    return _AppleWholeSolid!!
  }

/**
 * Holds the cached vector; it is null until the getter's first read.
 */
private var _AppleWholeSolid: ImageVector? = null

/**
 * Shows the cached icon at its default size with 12dp of padding, for the IDE preview only.
 */
@Preview
@Composable
private fun AppleWholeSolidPreview() {
  Box(
    modifier = Modifier.padding(12.dp),
    contentAlignment = Alignment.TopStart
  ) {
    Image(imageVector = DaldaroIcons.AppleWholeSolid, contentDescription = null)
  }
}
