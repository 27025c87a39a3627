/*
 * Builds a filled 24 by 24 vector icon on first access and stores it in a private file-level
 * variable, so later reads of the extension property return that same ImageVector without
 * rebuilding the path. The getter checks the cache first. If it is empty, it runs the Builder with
 * one filled path and stores the result before returning it. A private preview composable reads
 * the property so the icon can be inspected in the IDE.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Preview only: it draws the icon with a null content description inside a padded box, and reading
 * the property here runs the lazy build.
 */
@Composable
@Preview(widthDp = 36, heightDp = 36)
private fun LungsSolidPreview() {
  Box(
    modifier = Modifier.padding(12.dp),
    contentAlignment = Alignment.TopStart,
  ) { Image(DaldaroIcons.LungsSolid, null) }
}

val DaldaroIcons.LungsSolid: ImageVector
  get() {
    // Once built, the stored vector is returned as is. The non-null assertion is reached only
    // after this null check, and the variable is private to this file.
    if (_LungsSolid != null) {
      return _LungsSolid!!
    }
    _LungsSolid =
      Builder(
          name = "LungsSolid",
          defaultWidth = 24.dp,
          defaultHeight = 24.dp,
          viewportWidth = 24f,
          viewportHeight = 24f,
        )
        .apply {
          // A single path with an opaque black fill (alpha FF) and a null stroke, so the stroke
          // width and miter values have no visible effect.
          path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f,
          ) {
            // Coordinates are absolute in the 24-unit viewport. The outline starts at the top of
            // the central stem and runs clockwise down the right side, which mirrors the left side
            // around x = 12; for example, the outer edges sit at x = 22.0 and x = 2.0.
            moveTo(12.001f, 3.999f)
            curveTo(12.555f, 3.999f, 13.002f, 4.446f, 13.002f, 4.999f)
            verticalLineTo(9.128f)
            curveTo(13.002f, 9.64f, 13.264f, 10.118f, 13.695f, 10.394f)
            lineTo(14.002f, 10.587f)
            verticalLineTo(9.165f)
            curveTo(14.002f, 7.968f, 14.971f, 6.999f, 16.168f, 6.999f)
            curveTo(16.846f, 6.999f, 17.505f, 7.318f, 17.912f, 7.899f)
            curveTo(18.393f, 8.59f, 19.296f, 9.943f, 20.131f, 11.553f)
            curveTo(20.959f, 13.144f, 21.769f, 15.069f, 21.994f, 16.876f)
            curveTo(22.0f, 16.916f, 22.0f, 16.957f, 22.0f, 17.001f)
            verticalLineTo(17.219f)
            curveTo(22.0f, 18.754f, 20.756f, 20.001f, 19.218f, 20.001f)
            curveTo(18.99f, 20.001f, 18.765f, 19.973f, 18.543f, 19.917f)
            lineTo(16.271f, 19.348f)
            curveTo(14.939f, 19.017f, 14.002f, 17.816f, 14.002f, 16.438f)
            verticalLineTo(14.157f)
            lineTo(16.83f, 15.957f)
            // These two small curves turn the edge back at about (17.5, 15.8), leaving a narrow
            // rounded notch cut into the right side. The matching curves near x = 6.5 do the same
            // on the left.
            curveTo(17.065f, 16.104f, 17.371f, 16.035f, 17.521f, 15.804f)
            curveTo(17.671f, 15.572f, 17.599f, 15.263f, 17.368f, 15.113f)
            lineTo(14.002f, 12.972f)
            verticalLineTo(12.96f)
            lineTo(12.623f, 12.081f)
            // The outline reaches its lowest central point at (12.001, 11.578), between the two
            // sides, before heading out to the left.
            curveTo(12.395f, 11.938f, 12.189f, 11.766f, 12.001f, 11.578f)
            curveTo(11.817f, 11.766f, 11.608f, 11.938f, 11.38f, 12.081f)
            lineTo(10.001f, 12.96f)
            lineTo(7.038f, 14.844f)
            lineTo(6.616f, 15.113f)
            curveTo(6.616f, 15.113f, 6.616f, 15.113f, 6.613f, 15.113f)
            curveTo(6.382f, 15.263f, 6.313f, 15.569f, 6.463f, 15.804f)
            curveTo(6.61f, 16.038f, 6.919f, 16.107f, 7.154f, 15.957f)
            lineTo(10.001f, 14.144f)
            verticalLineTo(16.438f)
            curveTo(10.001f, 17.816f, 9.063f, 19.017f, 7.729f, 19.348f)
            lineTo(5.457f, 19.917f)
            curveTo(5.235f, 19.973f, 5.01f, 20.001f, 4.782f, 20.001f)
            curveTo(3.247f, 20.001f, 2.0f, 18.757f, 2.0f, 17.219f)
            verticalLineTo(17.001f)
            curveTo(2.0f, 16.96f, 2.003f, 16.916f, 2.006f, 16.876f)
            curveTo(2.231f, 15.066f, 3.041f, 13.144f, 3.869f, 11.553f)
            curveTo(4.707f, 9.943f, 5.607f, 8.59f, 6.088f, 7.899f)
            curveTo(6.494f, 7.318f, 7.151f, 6.999f, 7.832f, 6.999f)
            curveTo(9.032f, 6.999f, 10.001f, 7.968f, 10.001f, 9.165f)
            verticalLineTo(10.587f)
            lineTo(10.307f, 10.394f)
            curveTo(10.739f, 10.118f, 11.001f, 9.64f, 11.001f, 9.128f)
            verticalLineTo(4.999f)
            curveTo(11.001f, 4.446f, 11.448f, 3.999f, 12.001f, 3.999f)
            // Closing joins the last curve back to the start at (12.001, 3.999), giving one closed
            // region to fill.
            close()
          }
        }
        .build()

    // Reached only after the assignment above, so the value is non-null here.
    return _LungsSolid!!
  }

/**
 * Backing cache for the property: null until the first read builds the icon.
 */
private var _LungsSolid: ImageVector? = null
