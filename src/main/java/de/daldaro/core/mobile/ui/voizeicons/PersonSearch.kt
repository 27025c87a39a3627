/*
 * Builds a 20 by 20 vector icon as an extension property on DaldaroIcons and caches it in a
 * file-private nullable field, so the path data is assembled only on first access. Each later read
 * returns the stored ImageVector. The icon is one solid-filled path made of several closed
 * subpaths, and a preview composable renders it for the IDE.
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
 * The getter returns the cached vector when present; otherwise it builds the vector, stores it,
 * then returns it.
 */
public val DaldaroIcons.PersonSearch: ImageVector
  get() {
    if (_PersonSearch != null) {
      // The non-null assertion is needed because Kotlin does not smart-cast a mutable top-level
      // property after a null check.
      return _PersonSearch!!
    }
    // The default size of 20 dp matches the 20-unit viewport, so at default size one path unit
    // maps to one dp.
    _PersonSearch = ImageVector.Builder(name = "PersonSearch", defaultWidth = 20.0.dp, defaultHeight = 20.0.dp,
        viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
      // Opaque black fill with a null stroke, so the stroke width, cap, join and miter values have
      // no visible effect.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
          pathFillType = DefaultFillType) {
        // Outer loop of a ring centered near (8.302, 5.385): top 2.052 and bottom 8.719 give a
        // radius of about 3.33. It runs bottom, left, top, right, which is clockwise on a y-down
        // canvas.
        moveTo(8.302f, 8.719f)
        curveTo(7.385f, 8.719f, 6.601f, 8.392f, 5.948f, 7.74f)
        curveTo(5.295f, 7.087f, 4.969f, 6.302f, 4.969f, 5.385f)
        curveTo(4.969f, 4.469f, 5.295f, 3.684f, 5.948f, 3.031f)
        curveTo(6.601f, 2.379f, 7.385f, 2.052f, 8.302f, 2.052f)
        curveTo(9.219f, 2.052f, 10.004f, 2.379f, 10.656f, 3.031f)
        curveTo(11.309f, 3.684f, 11.635f, 4.469f, 11.635f, 5.385f)
        curveTo(11.635f, 6.302f, 11.309f, 7.087f, 10.656f, 7.74f)
        curveTo(10.004f, 8.392f, 9.219f, 8.719f, 8.302f, 8.719f)
        close()
        // Inner loop of radius about 1.67 (7.052 minus 5.385), drawn bottom, right, top, left,
        // which is the opposite direction to the outer loop. Under the default non-zero fill rule
        // the winding numbers cancel, so this area stays empty and the shape renders as a ring.
        moveTo(8.302f, 7.052f)
        curveTo(8.76f, 7.052f, 9.153f, 6.889f, 9.479f, 6.563f)
        curveTo(9.806f, 6.236f, 9.969f, 5.844f, 9.969f, 5.385f)
        curveTo(9.969f, 4.927f, 9.806f, 4.535f, 9.479f, 4.208f)
        curveTo(9.153f, 3.882f, 8.76f, 3.719f, 8.302f, 3.719f)
        curveTo(7.844f, 3.719f, 7.451f, 3.882f, 7.125f, 4.208f)
        curveTo(6.799f, 4.535f, 6.635f, 4.927f, 6.635f, 5.385f)
        curveTo(6.635f, 5.844f, 6.799f, 6.236f, 7.125f, 6.563f)
        curveTo(7.451f, 6.889f, 7.844f, 7.052f, 8.302f, 7.052f)
        close()
        // A lens ring centered at (12.885, 12.469) with radius 3.75 (16.219 minus 12.469), joined
        // to a handle that runs diagonally to a rounded end near (17.5, 17.9).
        moveTo(16.969f, 17.719f)
        lineTo(14.885f, 15.636f)
        curveTo(14.594f, 15.802f, 14.281f, 15.941f, 13.948f, 16.052f)
        curveTo(13.615f, 16.163f, 13.26f, 16.219f, 12.885f, 16.219f)
        curveTo(11.844f, 16.219f, 10.958f, 15.854f, 10.229f, 15.125f)
        curveTo(9.5f, 14.396f, 9.135f, 13.511f, 9.135f, 12.469f)
        curveTo(9.135f, 11.427f, 9.5f, 10.542f, 10.229f, 9.813f)
        curveTo(10.958f, 9.083f, 11.844f, 8.719f, 12.885f, 8.719f)
        curveTo(13.927f, 8.719f, 14.812f, 9.083f, 15.542f, 9.813f)
        curveTo(16.271f, 10.542f, 16.635f, 11.427f, 16.635f, 12.469f)
        curveTo(16.635f, 12.844f, 16.58f, 13.198f, 16.469f, 13.531f)
        curveTo(16.358f, 13.865f, 16.219f, 14.177f, 16.052f, 14.469f)
        lineTo(18.135f, 16.552f)
        curveTo(18.288f, 16.705f, 18.365f, 16.899f, 18.365f, 17.136f)
        curveTo(18.365f, 17.372f, 18.288f, 17.566f, 18.135f, 17.719f)
        curveTo(17.983f, 17.872f, 17.788f, 17.948f, 17.552f, 17.948f)
        curveTo(17.316f, 17.948f, 17.122f, 17.872f, 16.969f, 17.719f)
        close()
        // Inner lens hole of radius about 2.08 (14.552 minus 12.469), wound opposite to the lens
        // outline so it is left unfilled.
        moveTo(14.365f, 13.948f)
        curveTo(14.767f, 13.545f, 14.969f, 13.052f, 14.969f, 12.469f)
        curveTo(14.969f, 11.886f, 14.767f, 11.392f, 14.365f, 10.99f)
        curveTo(13.962f, 10.587f, 13.469f, 10.386f, 12.885f, 10.386f)
        curveTo(12.302f, 10.386f, 11.809f, 10.587f, 11.406f, 10.99f)
        curveTo(11.004f, 11.392f, 10.802f, 11.886f, 10.802f, 12.469f)
        curveTo(10.802f, 13.052f, 11.004f, 13.545f, 11.406f, 13.948f)
        curveTo(11.809f, 14.351f, 12.302f, 14.552f, 12.885f, 14.552f)
        curveTo(13.469f, 14.552f, 13.962f, 14.351f, 14.365f, 13.948f)
        close()
        // Lower-left body outline spanning x from 1.635 to 7.969, closed by a flat bottom edge at
        // y 15.386.
        moveTo(1.635f, 13.719f)
        verticalLineTo(13.073f)
        curveTo(1.635f, 12.601f, 1.753f, 12.163f, 1.99f, 11.761f)
        curveTo(2.226f, 11.358f, 2.552f, 11.052f, 2.969f, 10.844f)
        curveTo(3.552f, 10.538f, 4.201f, 10.271f, 4.917f, 10.042f)
        curveTo(5.632f, 9.813f, 6.365f, 9.663f, 7.115f, 9.594f)
        curveTo(7.351f, 9.566f, 7.552f, 9.635f, 7.719f, 9.802f)
        curveTo(7.885f, 9.969f, 7.969f, 10.17f, 7.969f, 10.406f)
        curveTo(7.969f, 10.642f, 7.885f, 10.847f, 7.719f, 11.021f)
        curveTo(7.552f, 11.194f, 7.351f, 11.295f, 7.115f, 11.323f)
        curveTo(6.323f, 11.42f, 5.656f, 11.566f, 5.115f, 11.761f)
        curveTo(4.573f, 11.955f, 4.115f, 12.149f, 3.74f, 12.344f)
        curveTo(3.601f, 12.413f, 3.493f, 12.514f, 3.417f, 12.646f)
        curveTo(3.34f, 12.778f, 3.302f, 12.92f, 3.302f, 13.073f)
        verticalLineTo(13.719f)
        horizontalLineTo(7.135f)
        curveTo(7.372f, 13.719f, 7.569f, 13.799f, 7.729f, 13.958f)
        curveTo(7.889f, 14.118f, 7.969f, 14.316f, 7.969f, 14.552f)
        curveTo(7.969f, 14.788f, 7.889f, 14.986f, 7.729f, 15.146f)
        curveTo(7.569f, 15.306f, 7.372f, 15.386f, 7.135f, 15.386f)
        horizontalLineTo(3.302f)
        curveTo(2.844f, 15.386f, 2.451f, 15.222f, 2.125f, 14.896f)
        curveTo(1.799f, 14.569f, 1.635f, 14.177f, 1.635f, 13.719f)
        close()
      }
    }
    .build()
    // The field was assigned just above, so it is non-null here.
    return _PersonSearch!!
  }

/**
 * Null until the first read of PersonSearch; after that it holds the built icon for reuse.
 */
private var _PersonSearch: ImageVector? = null

@Preview
@Composable
private fun PersonSearchPreview() {
  Box(modifier = Modifier.padding(12.dp)) {
    // A null contentDescription means the preview image has no accessibility label.
    Image(imageVector = DaldaroIcons.PersonSearch, contentDescription = null)
  }
}
