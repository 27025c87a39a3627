/*
 * Builds a 24 by 24 black refresh icon the first time DaldaroIcons.Refresh is read, stores it in a
 * private variable and returns that same ImageVector on every later read. A single closed path
 * draws a ring that is open on its right side, with an L-shaped hook at the upper end of the gap.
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
 * Only the IDE preview tooling renders this, and reading the property here also builds and caches
 * the vector.
 */
@Preview(showBackground = true)
@Composable
private fun RefreshPreview() {
  Box(modifier = Modifier.padding(12.dp)) {
    Image(imageVector = DaldaroIcons.Refresh, contentDescription = null)
  }
}

/**
 * The getter runs on every read but builds the vector only while the cache is still null.
 */
public val DaldaroIcons.Refresh: ImageVector
  get() {
    if (cachedRefresh != null) {
      // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a null
      // check.
      return cachedRefresh!!
    }
    // The viewport and the default size are both 24, so one path unit equals 1dp at the default
    // size.
    cachedRefresh = ImageVector.Builder(
      name = "Refresh",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // The path is filled only: the stroke is null and its width is zero, so the cap, join and
      // miter values have no visible effect.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        // Outer edge: a circle of radius 8 around (12,12), traced from the bottom through the left
        // to the top, then on to (18,6.75).
        moveTo(12.0f, 20.0f)
        curveTo(9.767f, 20.0f, 7.875f, 19.225f, 6.325f, 17.675f)
        curveTo(4.775f, 16.125f, 4.0f, 14.233f, 4.0f, 12.0f)
        curveTo(4.0f, 9.767f, 4.775f, 7.875f, 6.325f, 6.325f)
        curveTo(7.875f, 4.775f, 9.767f, 4.0f, 12.0f, 4.0f)
        curveTo(13.15f, 4.0f, 14.25f, 4.238f, 15.3f, 4.713f)
        curveTo(16.35f, 5.188f, 17.25f, 5.867f, 18.0f, 6.75f)
        // The vertical bar runs up to y=5, gets a round cap at (20,5) and comes down to y=10, then
        // turns into the horizontal bar that ends in a round cap at x=13. Both bars are 2 units
        // thick.
        verticalLineTo(5.0f)
        curveTo(18.0f, 4.717f, 18.096f, 4.479f, 18.288f, 4.287f)
        curveTo(18.479f, 4.096f, 18.717f, 4.0f, 19.0f, 4.0f)
        curveTo(19.283f, 4.0f, 19.521f, 4.096f, 19.712f, 4.287f)
        curveTo(19.904f, 4.479f, 20.0f, 4.717f, 20.0f, 5.0f)
        verticalLineTo(10.0f)
        curveTo(20.0f, 10.283f, 19.904f, 10.521f, 19.712f, 10.712f)
        curveTo(19.521f, 10.904f, 19.283f, 11.0f, 19.0f, 11.0f)
        horizontalLineTo(14.0f)
        curveTo(13.717f, 11.0f, 13.479f, 10.904f, 13.288f, 10.712f)
        curveTo(13.096f, 10.521f, 13.0f, 10.283f, 13.0f, 10.0f)
        curveTo(13.0f, 9.717f, 13.096f, 9.479f, 13.288f, 9.288f)
        curveTo(13.479f, 9.096f, 13.717f, 9.0f, 14.0f, 9.0f)
        horizontalLineTo(17.2f)
        // Inner edge: a circle of radius 6 traced back through the top, left and bottom, so the
        // ring stays 2 units thick.
        curveTo(16.667f, 8.067f, 15.938f, 7.333f, 15.012f, 6.8f)
        curveTo(14.087f, 6.267f, 13.083f, 6.0f, 12.0f, 6.0f)
        curveTo(10.333f, 6.0f, 8.917f, 6.583f, 7.75f, 7.75f)
        curveTo(6.583f, 8.917f, 6.0f, 10.333f, 6.0f, 12.0f)
        curveTo(6.0f, 13.667f, 6.583f, 15.083f, 7.75f, 16.25f)
        curveTo(8.917f, 17.417f, 10.333f, 18.0f, 12.0f, 18.0f)
        // A rounded end at the lower edge of the gap joins the inner circle back to the outer one
        // at (12,20).
        curveTo(13.133f, 18.0f, 14.171f, 17.712f, 15.113f, 17.138f)
        curveTo(16.054f, 16.563f, 16.783f, 15.792f, 17.3f, 14.825f)
        curveTo(17.433f, 14.592f, 17.621f, 14.429f, 17.862f, 14.337f)
        curveTo(18.104f, 14.246f, 18.35f, 14.242f, 18.6f, 14.325f)
        curveTo(18.867f, 14.408f, 19.058f, 14.583f, 19.175f, 14.85f)
        curveTo(19.292f, 15.117f, 19.283f, 15.367f, 19.15f, 15.6f)
        curveTo(18.467f, 16.933f, 17.492f, 18.0f, 16.225f, 18.8f)
        curveTo(14.958f, 19.6f, 13.55f, 20.0f, 12.0f, 20.0f)
        close()
      }
    }.build()
    return cachedRefresh!!
  }

/**
 * This stays null until the first read of Refresh and is never reset in this file.
 */
private var cachedRefresh: ImageVector? = null
