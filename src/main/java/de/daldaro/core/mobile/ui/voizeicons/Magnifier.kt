/*
 * Lazily builds a 24 by 24 vector icon from two filled paths, a diagonal capsule and a ring. It
 * caches the result in a private file-level variable, so every later read returns the same
 * ImageVector. The preview composable draws the icon through the extension property.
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

@Composable
@Preview(widthDp = 36, heightDp = 36)
private fun MagnifierPreview() {
  Box(
    modifier = Modifier.padding(12.dp),
    contentAlignment = Alignment.TopStart,
  ) { Image(DaldaroIcons.Magnifier, null) }
}

val DaldaroIcons.Magnifier: ImageVector
  get() {
    // Fast path: once the cache is set, the Builder is skipped entirely.
    if (_Magnifier != null) {
      return _Magnifier!!
    }
    _Magnifier =
      Builder(
          name = "Magnifier",
          defaultWidth = 24.dp,
          defaultHeight = 24.dp,
          viewportWidth = 24f,
          viewportHeight = 24f,
        )
        .apply {
          // The first path is a capsule running diagonally from about (14.67, 14.67) to (21.22,
          // 21.22). Its rounded ends come from the curves around each end point.
          path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f,
          ) {
            moveTo(14.67f, 14.67f)
            curveTo(15.042f, 14.3f, 15.643f, 14.3f, 16.014f, 14.67f)
            lineTo(21.222f, 19.878f)
            curveTo(21.593f, 20.249f, 21.593f, 20.851f, 21.222f, 21.222f)
            curveTo(20.851f, 21.593f, 20.249f, 21.593f, 19.878f, 21.222f)
            lineTo(14.67f, 16.014f)
            curveTo(14.3f, 15.643f, 14.3f, 15.042f, 14.67f, 14.67f)
            close()
          }
          // The second path holds two circles centred on (10.416, 10.416): an inner one of radius
          // 16.434 − 10.416 ≈ 6.02 and an outer one of radius 18.333 − 10.416 ≈ 7.92. They are
          // traced in opposite directions, so under the builder's default non-zero fill rule the
          // inner circle becomes a hole. Only a ring about 1.9 units thick is filled.
          path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f,
          ) {
            moveTo(16.434f, 10.416f)
            curveTo(16.433f, 7.094f, 13.739f, 4.4f, 10.416f, 4.4f)
            curveTo(7.094f, 4.4f, 4.4f, 7.094f, 4.4f, 10.416f)
            curveTo(4.4f, 13.739f, 7.094f, 16.433f, 10.416f, 16.434f)
            curveTo(13.739f, 16.434f, 16.434f, 13.739f, 16.434f, 10.416f)
            close()
            moveTo(18.333f, 10.416f)
            curveTo(18.333f, 14.788f, 14.788f, 18.333f, 10.416f, 18.333f)
            curveTo(6.044f, 18.333f, 2.5f, 14.788f, 2.5f, 10.416f)
            curveTo(2.5f, 6.045f, 6.045f, 2.5f, 10.416f, 2.5f)
            curveTo(14.788f, 2.5f, 18.333f, 6.044f, 18.333f, 10.416f)
            close()
          }
        }
        .build()
    return _Magnifier!!
  }

/**
 * Null until first access, and assigned only inside the getter.
 */
private var _Magnifier: ImageVector? = null
