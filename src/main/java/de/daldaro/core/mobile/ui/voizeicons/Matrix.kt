/*
 * Draws a 24 by 24 icon of four equal tiles in a two by two grid, each an 8-unit rounded square
 * with a 4-unit square hole through its middle. The getter builds the vector on its first read and
 * stores it in _Matrix, then returns that stored instance on every later read. The preview
 * composable goes through the same getter. All shapes are subpaths of one black-filled path, with
 * the four outer outlines listed first and the four holes after them.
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
 * Holds the built vector. It stays null until the first read of DaldaroIcons.Matrix, then serves
 * that same instance to every later read.
 */
@Suppress("ObjectPropertyName")
private var _Matrix: ImageVector? = null

/**
 * Shows the icon through the same getter the app uses; the null content description leaves the
 * image without an accessibility label.
 */
@Composable
@Preview
private fun MatrixPreview() {
  Box(modifier = Modifier.padding(12.dp)) {
    Image(imageVector = DaldaroIcons.Matrix, contentDescription = null)
  }
}

public val DaldaroIcons.Matrix: ImageVector
  get() {
    if (_Matrix != null) return _Matrix!!
    // A 24.dp default size over a 24-unit viewport maps one path unit to one dp at default size,
    // so the gap between tiles, x 11 to 13, shows as 2.dp.
    _Matrix = ImageVector.Builder(name = "Matrix", defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Only a fill brush is given, so the icon is the filled area alone and the stroke settings
      // shape no visible line.
      path(fill = SolidColor(Color(0xFF000000)), strokeLineWidth = 0.0f, strokeLineCap =
          DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
          pathFillType = DefaultFillType) {
        // Top-left tile outline, run clockwise on screen from its bottom-left corner; the other
        // three tiles repeat it shifted by 10 units in x, y or both.
        moveTo(5.0f, 11.0f)
        // Each 2-unit corner is split into two cubics that meet at its 45-degree point: center (5,
        // 9) moved 1.414 left and down gives about (3.586, 10.414).
        curveTo(4.45f, 11.0f, 3.979f, 10.804f, 3.588f, 10.413f)
        curveTo(3.196f, 10.021f, 3.0f, 9.55f, 3.0f, 9.0f)
        verticalLineTo(5.0f)
        curveTo(3.0f, 4.45f, 3.196f, 3.979f, 3.588f, 3.588f)
        curveTo(3.979f, 3.196f, 4.45f, 3.0f, 5.0f, 3.0f)
        horizontalLineTo(9.0f)
        curveTo(9.55f, 3.0f, 10.021f, 3.196f, 10.413f, 3.588f)
        curveTo(10.804f, 3.979f, 11.0f, 4.45f, 11.0f, 5.0f)
        verticalLineTo(9.0f)
        curveTo(11.0f, 9.55f, 10.804f, 10.021f, 10.413f, 10.413f)
        curveTo(10.021f, 10.804f, 9.55f, 11.0f, 9.0f, 11.0f)
        horizontalLineTo(5.0f)
        close()
        moveTo(5.0f, 21.0f)
        curveTo(4.45f, 21.0f, 3.979f, 20.804f, 3.588f, 20.413f)
        curveTo(3.196f, 20.021f, 3.0f, 19.55f, 3.0f, 19.0f)
        verticalLineTo(15.0f)
        curveTo(3.0f, 14.45f, 3.196f, 13.979f, 3.588f, 13.587f)
        curveTo(3.979f, 13.196f, 4.45f, 13.0f, 5.0f, 13.0f)
        horizontalLineTo(9.0f)
        curveTo(9.55f, 13.0f, 10.021f, 13.196f, 10.413f, 13.587f)
        curveTo(10.804f, 13.979f, 11.0f, 14.45f, 11.0f, 15.0f)
        verticalLineTo(19.0f)
        curveTo(11.0f, 19.55f, 10.804f, 20.021f, 10.413f, 20.413f)
        curveTo(10.021f, 20.804f, 9.55f, 21.0f, 9.0f, 21.0f)
        horizontalLineTo(5.0f)
        close()
        moveTo(15.0f, 11.0f)
        curveTo(14.45f, 11.0f, 13.979f, 10.804f, 13.587f, 10.413f)
        curveTo(13.196f, 10.021f, 13.0f, 9.55f, 13.0f, 9.0f)
        verticalLineTo(5.0f)
        curveTo(13.0f, 4.45f, 13.196f, 3.979f, 13.587f, 3.588f)
        curveTo(13.979f, 3.196f, 14.45f, 3.0f, 15.0f, 3.0f)
        horizontalLineTo(19.0f)
        curveTo(19.55f, 3.0f, 20.021f, 3.196f, 20.413f, 3.588f)
        curveTo(20.804f, 3.979f, 21.0f, 4.45f, 21.0f, 5.0f)
        verticalLineTo(9.0f)
        curveTo(21.0f, 9.55f, 20.804f, 10.021f, 20.413f, 10.413f)
        curveTo(20.021f, 10.804f, 19.55f, 11.0f, 19.0f, 11.0f)
        horizontalLineTo(15.0f)
        close()
        moveTo(15.0f, 21.0f)
        curveTo(14.45f, 21.0f, 13.979f, 20.804f, 13.587f, 20.413f)
        curveTo(13.196f, 20.021f, 13.0f, 19.55f, 13.0f, 19.0f)
        verticalLineTo(15.0f)
        curveTo(13.0f, 14.45f, 13.196f, 13.979f, 13.587f, 13.587f)
        curveTo(13.979f, 13.196f, 14.45f, 13.0f, 15.0f, 13.0f)
        horizontalLineTo(19.0f)
        curveTo(19.55f, 13.0f, 20.021f, 13.196f, 20.413f, 13.587f)
        curveTo(20.804f, 13.979f, 21.0f, 14.45f, 21.0f, 15.0f)
        verticalLineTo(19.0f)
        curveTo(21.0f, 19.55f, 20.804f, 20.021f, 20.413f, 20.413f)
        curveTo(20.021f, 20.804f, 19.55f, 21.0f, 19.0f, 21.0f)
        horizontalLineTo(15.0f)
        close()
        // These holes run counter-clockwise on screen, against the outer outlines, so the default
        // non-zero fill rule leaves their insides empty and each tile becomes a ring 2 units wide.
        moveTo(5.0f, 9.0f)
        horizontalLineTo(9.0f)
        verticalLineTo(5.0f)
        horizontalLineTo(5.0f)
        verticalLineTo(9.0f)
        close()
        moveTo(15.0f, 9.0f)
        horizontalLineTo(19.0f)
        verticalLineTo(5.0f)
        horizontalLineTo(15.0f)
        verticalLineTo(9.0f)
        close()
        moveTo(15.0f, 19.0f)
        horizontalLineTo(19.0f)
        verticalLineTo(15.0f)
        horizontalLineTo(15.0f)
        verticalLineTo(19.0f)
        close()
        moveTo(5.0f, 19.0f)
        horizontalLineTo(9.0f)
        verticalLineTo(15.0f)
        horizontalLineTo(5.0f)
        verticalLineTo(19.0f)
        close()
      }
    }
        .build()
    // The property was assigned just above, so this read returns the vector built in this call.
    return _Matrix!!
  }
