/*
 * Defines a 32 by 16 dp vector icon on DaldaroIcons from two filled paths in one opaque colour.
 * The getter builds it lazily and caches it in a private file-level variable, so later reads reuse
 * one instance. The first path repeats the bed outline and holes of BedDoubleM shifted right by
 * 1.528 units. The second is a separate bar-and-stem shape spanning x 21.476 to 27.624, and a
 * preview composable renders the icon with 12 dp padding.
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

public val DaldaroIcons.BedDoubleT: ImageVector
    get() {
        if (_BedDoubleT != null) {
            return _BedDoubleT!!
        }
        // Size and viewport match, so path coordinates are in dp directly.
        _BedDoubleT = ImageVector.Builder(
            name = "BedDoubleT",
            defaultWidth = 32.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF67777E)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                // Every x here is the BedDoubleM value plus 1.528, e.g. 3.478 + 1.528 = 5.006. The
                // y values are unchanged, so the bed keeps its shape and only moves.
                moveTo(5.006f, 7.216f)
                verticalLineTo(5.429f)
                curveTo(5.006f, 4.368f, 5.856f, 3.5f, 6.896f, 3.5f)
                horizontalLineTo(9.416f)
                curveTo(9.901f, 3.5f, 10.342f, 3.693f, 10.676f, 4.001f)
                curveTo(11.009f, 3.693f, 11.45f, 3.5f, 11.936f, 3.5f)
                horizontalLineTo(14.456f)
                curveTo(15.495f, 3.5f, 16.346f, 4.368f, 16.346f, 5.429f)
                verticalLineTo(7.216f)
                curveTo(16.73f, 7.569f, 16.976f, 8.077f, 16.976f, 8.643f)
                verticalLineTo(12.5f)
                horizontalLineTo(15.716f)
                verticalLineTo(11.214f)
                horizontalLineTo(5.636f)
                verticalLineTo(12.5f)
                horizontalLineTo(4.376f)
                verticalLineTo(8.643f)
                curveTo(4.376f, 8.077f, 4.621f, 7.569f, 5.006f, 7.216f)
                close()
                // Traced opposite to the outer outline, so the default non-zero fill leaves this
                // rectangle, and the next one, empty.
                moveTo(9.416f, 4.786f)
                horizontalLineTo(6.896f)
                curveTo(6.549f, 4.786f, 6.266f, 5.075f, 6.266f, 5.429f)
                verticalLineTo(6.714f)
                horizontalLineTo(10.046f)
                verticalLineTo(5.429f)
                curveTo(10.046f, 5.075f, 9.762f, 4.786f, 9.416f, 4.786f)
                close()
                moveTo(15.086f, 5.429f)
                curveTo(15.086f, 5.075f, 14.802f, 4.786f, 14.456f, 4.786f)
                horizontalLineTo(11.936f)
                curveTo(11.589f, 4.786f, 11.306f, 5.075f, 11.306f, 5.429f)
                verticalLineTo(6.714f)
                horizontalLineTo(15.086f)
                verticalLineTo(5.429f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF67777E)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                // One closed outline: a bar 1.373 units tall (4.963 − 3.59) across the top, and a
                // stem 1.499 units wide (25.293 − 23.794) running down to y 12.41.
                moveTo(21.476f, 4.963f)
                verticalLineTo(3.59f)
                horizontalLineTo(27.624f)
                verticalLineTo(4.963f)
                horizontalLineTo(25.293f)
                verticalLineTo(12.41f)
                horizontalLineTo(23.794f)
                verticalLineTo(4.963f)
                horizontalLineTo(21.476f)
                close()
            }
        }.build()

        return _BedDoubleT!!
    }

/**
 * Written only by the getter above; stays null until its first call.
 */
private var _BedDoubleT: ImageVector? = null

@Preview
@Composable
private fun BedDoubleTPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.BedDoubleT, contentDescription = null)
    }
}
