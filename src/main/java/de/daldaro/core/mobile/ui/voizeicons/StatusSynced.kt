/*
 * Builds a 24 by 24 dp status icon as a Compose ImageVector: a translucent black disc of radius 10
 * with an opaque black dot of radius 4 in the same center. The result is cached in a private
 * file-level variable, so the builder runs only on the first read. The paths are painted in the
 * order they are added, so the dot is drawn on top of the halo. The preview composable renders the
 * property with padding.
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
 * Cache for the StatusSynced property; it stays null until the first read builds the vector.
 */
private var _StatusSynced: ImageVector? = null

/**
 * IDE preview only: draws the icon with 12 dp padding and no content description.
 */
@Preview
@Composable
private fun StatusSyncedPreview() {
  Box(modifier = Modifier.padding(12.dp)) {
    Image(
      imageVector = DaldaroIcons.StatusSynced,
      contentDescription = null,
    )
  }
}

val DaldaroIcons.StatusSynced: ImageVector
  get() {
    // Returns the cached vector after the first build.
    _StatusSynced?.let { return it }
    _StatusSynced = ImageVector.Builder(
      name = "StatusSynced",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    )
      .path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 0.2f,
        stroke = null,
        strokeAlpha = 0.2f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        // A circle is drawn as two half arcs: the pen moves from the center (12, 12) to (2, 12),
        // arcs 20 units right to (22, 12), then arcs 20 units left back to (2, 12). This leaves a
        // 2-unit margin inside the 24-unit viewport.
        moveTo(12f, 12f)
        moveToRelative(-10f, 0f)
        arcToRelative(10f, 10f, 0f, true, true, 20f, 0f)
        arcToRelative(10f, 10f, 0f, true, true, -20f, 0f)
      }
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
        // The same two-arc method with radius 4 goes from (8, 12) to (16, 12) and back, which
        // gives a fully opaque dot over the halo's center.
        moveTo(12f, 12f)
        moveToRelative(-4f, 0f)
        arcToRelative(4f, 4f, 0f, true, true, 8f, 0f)
        arcToRelative(4f, 4f, 0f, true, true, -8f, 0f)
      }
      .build().also { _StatusSynced = it }
    // The also block has just stored the vector, so this assertion cannot throw.
    return _StatusSynced!!
  }
