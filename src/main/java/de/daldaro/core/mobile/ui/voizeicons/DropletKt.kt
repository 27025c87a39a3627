/*
 * Supplies the Droplet icon as an extension property on DaldaroIcons. It is built once from a
 * single black-filled 24 by 24 path and cached in a private file-level variable that later reads
 * return directly. A private preview composable renders it in the IDE.
 */
@file:JvmName("DropletKt")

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

// Lazily built and cached on first access.
@Suppress("ObjectPropertyName")
private var _Droplet: ImageVector? = null

val DaldaroIcons.Droplet: ImageVector
    get() {
        if (_Droplet != null) {
            // Reached only once the variable is non-null, so the assertion holds.
            return _Droplet!!
        }
        _Droplet = ImageVector.Builder(
            name = "Droplet",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Drop outline, clockwise on screen from the bottom point at (12.005, 20.849): a
                // lower half round of radius about 6.18 centred near (12.005, 14.667), then sides
                // rising to a near-pointed tip closed by a flat segment only 0.012 wide.
                moveTo(12.005f, 20.849f)
                curveTo(8.592f, 20.849f, 5.823f, 18.08f, 5.823f, 14.667f)
                curveTo(5.823f, 11.731f, 10.015f, 5.842f, 11.187f, 4.252f)
                curveTo(11.377f, 3.994f, 11.677f, 3.849f, 11.999f, 3.849f)
                horizontalLineTo(12.011f)
                curveTo(12.333f, 3.849f, 12.633f, 3.994f, 12.823f, 4.252f)
                curveTo(13.995f, 5.842f, 18.187f, 11.731f, 18.187f, 14.667f)
                curveTo(18.187f, 18.08f, 15.418f, 20.849f, 12.005f, 20.849f)
                close()
                // Highlight band running counter-clockwise, so under the non-zero rule its winding
                // cancels the outline's and it is cut out. Its outer arc has radius 4.379 and its
                // inner arc 2.834 about (12.263, 14.41), giving a 1.545 wide crescent with round
                // ends of radius about 0.77.
                moveTo(9.429f, 14.41f)
                curveTo(9.429f, 13.982f, 9.085f, 13.637f, 8.657f, 13.637f)
                curveTo(8.228f, 13.637f, 7.884f, 13.982f, 7.884f, 14.41f)
                curveTo(7.884f, 16.828f, 9.845f, 18.789f, 12.263f, 18.789f)
                curveTo(12.691f, 18.789f, 13.035f, 18.444f, 13.035f, 18.016f)
                curveTo(13.035f, 17.588f, 12.691f, 17.243f, 12.263f, 17.243f)
                curveTo(10.698f, 17.243f, 9.429f, 15.975f, 9.429f, 14.41f)
                close()
              }
        }.build()
        return _Droplet!!
    }

@Preview
@Composable
private fun DropletPreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
      Image(
          contentDescription = null,
          imageVector = DaldaroIcons.Droplet,
      )
    }
}
