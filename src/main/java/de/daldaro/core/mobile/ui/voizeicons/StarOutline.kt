/*
 * Builds a 24 by 24 dp star outline as a Compose ImageVector and caches it in a private file-level
 * variable, so only the first read of the property runs the builder. The single black path holds
 * two closed subpaths: the outer star with rounded tips and a smaller inner star. The two subpaths
 * run in opposite directions. Under the default non-zero fill rule this leaves the inner star
 * unfilled, so only the band between the two stars is drawn. The preview composable renders the
 * property inside a padded Box.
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
 * Cache for the StarOutline property; it is null until the getter first builds the vector.
 */
private var _StarOutline: ImageVector? = null

/**
 * IDE preview only: shows the icon with 12 dp of padding and no content description.
 */
@Preview
@Composable
private fun StarOutlinePreview() {
  Box(modifier = Modifier.padding(12.dp)) {
    Image(
      imageVector = DaldaroIcons.StarOutline,
      contentDescription = null,
    )
  }
}

val DaldaroIcons.StarOutline: ImageVector
  get() {
    // Returns the cached vector on every read after the first.
    _StarOutline?.let { return it }
    _StarOutline = ImageVector.Builder(
      name = "StarOutline",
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
        // The outer contour starts at the top tip (12, 3) and runs to the right tip, the
        // lower-right tip, the bottom notch, the lower-left tip and the left tip before coming
        // back to the top. On screen this direction is clockwise.
        moveTo(12f, 3f)
        curveTo(12.14f, 3f, 12.266f, 3.034f, 12.379f, 3.102f)
        curveTo(12.491f, 3.169f, 12.578f, 3.279f, 12.637f, 3.432f)
        lineTo(14.805f, 8.822f)
        lineTo(20.364f, 9.331f)
        curveTo(20.52f, 9.36f, 20.643f, 9.415f, 20.734f, 9.496f)
        curveTo(20.826f, 9.578f, 20.898f, 9.683f, 20.952f, 9.813f)
        curveTo(21.006f, 9.942f, 21.014f, 10.078f, 20.977f, 10.219f)
        // The short lineTo segments between curves join the rounded corners; there are more of
        // them here than in the filled star.
        lineTo(20.941f, 10.321f)
        curveTo(20.897f, 10.42f, 20.831f, 10.507f, 20.742f, 10.583f)
        lineTo(16.529f, 14.421f)
        lineTo(17.803f, 20.112f)
        curveTo(17.852f, 20.27f, 17.846f, 20.417f, 17.787f, 20.553f)
        curveTo(17.728f, 20.688f, 17.642f, 20.793f, 17.528f, 20.866f)
        lineTo(17.443f, 20.915f)
        curveTo(17.357f, 20.959f, 17.269f, 20.985f, 17.179f, 20.996f)
        curveTo(17.089f, 21.007f, 16.993f, 20.993f, 16.892f, 20.955f)
        lineTo(16.788f, 20.908f)
        lineTo(12f, 17.872f)
        lineTo(7.212f, 20.908f)
        curveTo(7.107f, 20.963f, 7.007f, 20.993f, 6.913f, 20.999f)
        lineTo(6.821f, 20.996f)
        curveTo(6.731f, 20.985f, 6.643f, 20.959f, 6.557f, 20.915f)
        lineTo(6.472f, 20.866f)
        curveTo(6.387f, 20.812f, 6.316f, 20.739f, 6.262f, 20.649f)
        lineTo(6.213f, 20.553f)
        curveTo(6.154f, 20.417f, 6.148f, 20.27f, 6.197f, 20.112f)
        lineTo(7.471f, 14.421f)
        lineTo(3.258f, 10.583f)
        curveTo(3.139f, 10.482f, 3.062f, 10.36f, 3.023f, 10.219f)
        curveTo(2.995f, 10.113f, 2.992f, 10.01f, 3.016f, 9.911f)
        lineTo(3.048f, 9.813f)
        curveTo(3.102f, 9.683f, 3.174f, 9.578f, 3.266f, 9.496f)
        curveTo(3.334f, 9.435f, 3.421f, 9.389f, 3.525f, 9.357f)
        lineTo(3.636f, 9.331f)
        lineTo(9.195f, 8.822f)
        lineTo(11.363f, 3.432f)
        curveTo(11.422f, 3.279f, 11.509f, 3.169f, 11.621f, 3.102f)
        curveTo(11.734f, 3.034f, 11.86f, 3f, 12f, 3f)
        close()
        // The inner star runs left tip, lower-left, lower-right, right, top, which is the opposite
        // direction to the outer contour. If it ran the same way, the non-zero rule would fill it
        // and the icon would look like a solid star.
        moveTo(10.244f, 10.232f)
        lineTo(5.569f, 10.659f)
        lineTo(9.125f, 13.898f)
        lineTo(8.076f, 18.583f)
        lineTo(12f, 16.097f)
        lineTo(15.923f, 18.583f)
        lineTo(14.875f, 13.898f)
        lineTo(18.43f, 10.659f)
        lineTo(13.756f, 10.232f)
        // The inner top tip is at y 5.868 and the outer one at y 3, so the band is about 2.87
        // units thick at the top point.
        lineTo(12f, 5.868f)
        lineTo(10.244f, 10.232f)
        close()
      }.build().also { _StarOutline = it }
    // Safe to assert non-null because the also block has just assigned the cache.
    return _StarOutline!!
  }
