/*
 * Exposes a clock glyph as an extension property on DaldaroIcons. The first read builds a 24 by 24
 * ImageVector from two filled black paths, a ring and the hands, and stores it in a private
 * file-level variable that later reads return. A preview composable shows the icon in a padded
 * box.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

public val DaldaroIcons.Clock: ImageVector
    get() {
        // Only an empty cache falls through to the builder below.
        if (_Clock != null) {
            return _Clock!!
        }
        _Clock = ImageVector.Builder(
            name = "Clock",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Outer ring
                moveTo(20.000f, 12.000f)
                curveTo(20.000f, 7.582f, 16.418f, 4.001f, 12.001f, 4.001f)
                curveTo(7.584f, 4.002f, 4.003f, 7.582f, 4.003f, 12.000f)
                curveTo(4.003f, 16.417f, 7.584f, 19.998f, 12.001f, 19.999f)
                curveTo(16.419f, 19.999f, 20.000f, 16.417f, 20.000f, 12.000f)
                close()
                // This radius 10 circle turns in the opposite direction to the radius 8 circle
                // above. Under the default non-zero fill rule the inner disc therefore cancels,
                // and only a band 2 units wide is painted; drawing both circles the same way would
                // fill a solid disc.
                moveTo(22.000f, 12.000f)
                curveTo(22.000f, 17.521f, 17.523f, 21.999f, 12.001f, 21.999f)
                curveTo(6.479f, 21.998f, 2.003f, 17.521f, 2.003f, 12.000f)
                curveTo(2.003f, 6.478f, 6.479f, 2.002f, 12.001f, 2.001f)
                curveTo(17.523f, 2.001f, 22.000f, 6.478f, 22.000f, 12.000f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Clock hands
                moveTo(11.0f, 6.601f)
                curveTo(11.0f, 6.049f, 11.448f, 5.601f, 12.000f, 5.601f)
                curveTo(12.552f, 5.601f, 13.000f, 6.049f, 13.000f, 6.601f)
                // Both hands form one closed outline: up the bar to a rounded cap at y 5.601, down
                // to y 11.382, out to a rounded tip near (16.5, 14), and back along the lower
                // edge.
                verticalLineTo(11.382f)
                lineTo(16.047f, 12.906f)
                lineTo(16.136f, 12.956f)
                curveTo(16.564f, 13.227f, 16.726f, 13.784f, 16.494f, 14.247f)
                curveTo(16.263f, 14.710f, 15.720f, 14.915f, 15.246f, 14.736f)
                lineTo(15.153f, 14.694f)
                lineTo(11.553f, 12.895f)
                curveTo(11.214f, 12.726f, 11.000f, 12.379f, 11.000f, 12.001f)
                verticalLineTo(6.601f)
                close()
            }
        }.build()

        return _Clock!!
    }

private var _Clock: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun ClockPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = DaldaroIcons.Clock,
            contentDescription = null,
        )
    }
}
