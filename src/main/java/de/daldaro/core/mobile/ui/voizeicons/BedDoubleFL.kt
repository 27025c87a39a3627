/*
 * Supplies the FL double-bed icon as an extension property on DaldaroIcons, drawn as three filled
 * vector paths (bed, F, L) in a 32 by 16 unit viewport. The getter returns the stored vector when
 * one exists. Otherwise it builds, stores and returns a new one, so later reads get the same
 * instance.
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

/**
 * Null until the getter's first run, and only that getter writes it.
 */
private var cachedBedDoubleFL: ImageVector? = null

@Preview
@Composable
private fun BedDoubleFLPreview() {
    // The null content description marks the previewed image as decorative for accessibility
    // services.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            DaldaroIcons.BedDoubleFL,
            contentDescription = null,
        )
    }
}

/** Double bed icon with the letters "FL", built once and cached. */
val DaldaroIcons.BedDoubleFL: ImageVector
    get() {
        val icon = cachedBedDoubleFL
        if (icon != null) return icon
        // The default size of 32 by 16 dp equals the viewport, so one path unit is one dp at
        // default size. The drawing spans y 3.5 to 12.5 and x 1.602 to 30.398, leaving 3.5 units
        // above and below and 1.602 on each side, so it sits centred.
        val built = ImageVector.Builder("BedDoubleFL", 32.dp, 16.dp, 32f, 16f).apply {
            // In the bed glyph, the outer outline runs clockwise on screen: up the left side,
            // across the top, down the right. The two pillow subpaths after it run
            // counter-clockwise, so under the default non-zero fill rule their opposite winding
            // cuts them out as holes.
            path(
                fill = SolidColor(Color(0xFF67777E)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
            ) {
                moveTo(2.232f, 7.216f)
                verticalLineTo(5.429f)
                curveTo(2.232f, 4.368f, 3.082f, 3.5f, 4.122f, 3.5f)
                horizontalLineTo(6.642f)
                curveTo(7.127f, 3.5f, 7.568f, 3.693f, 7.902f, 4.001f)
                curveTo(8.236f, 3.693f, 8.677f, 3.5f, 9.162f, 3.5f)
                horizontalLineTo(11.682f)
                curveTo(12.721f, 3.5f, 13.572f, 4.368f, 13.572f, 5.429f)
                verticalLineTo(7.216f)
                curveTo(13.956f, 7.569f, 14.202f, 8.077f, 14.202f, 8.643f)
                verticalLineTo(12.5f)
                horizontalLineTo(12.942f)
                verticalLineTo(11.214f)
                horizontalLineTo(2.862f)
                verticalLineTo(12.5f)
                horizontalLineTo(1.602f)
                verticalLineTo(8.643f)
                curveTo(1.602f, 8.077f, 1.848f, 7.569f, 2.232f, 7.216f)
                close()
                moveTo(6.642f, 4.786f)
                horizontalLineTo(4.122f)
                curveTo(3.775f, 4.786f, 3.492f, 5.075f, 3.492f, 5.429f)
                verticalLineTo(6.714f)
                horizontalLineTo(7.272f)
                verticalLineTo(5.429f)
                curveTo(7.272f, 5.075f, 6.988f, 4.786f, 6.642f, 4.786f)
                close()
                moveTo(12.312f, 5.429f)
                curveTo(12.312f, 5.075f, 12.028f, 4.786f, 11.682f, 4.786f)
                horizontalLineTo(9.162f)
                curveTo(8.815f, 4.786f, 8.532f, 5.075f, 8.532f, 5.429f)
                verticalLineTo(6.714f)
                horizontalLineTo(12.312f)
                verticalLineTo(5.429f)
                close()
            }
            // The letter F is built from three rectangles that all wind the same way. The bars
            // start at x 19.54, inside the stem's span of 18.602 to 20.093, so the overlaps stay
            // filled.
            path(
                fill = SolidColor(Color(0xFF67777E)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
            ) {
                moveTo(19.54f, 4.863f)
                verticalLineTo(3.5f)
                horizontalLineTo(23.565f)
                verticalLineTo(4.863f)
                horizontalLineTo(19.54f)
                close()
                moveTo(19.54f, 8.437f)
                verticalLineTo(7.113f)
                horizontalLineTo(23.436f)
                verticalLineTo(8.437f)
                horizontalLineTo(19.54f)
                close()
                moveTo(18.602f, 3.5f)
                horizontalLineTo(20.093f)
                verticalLineTo(12.5f)
                horizontalLineTo(18.602f)
                verticalLineTo(3.5f)
                close()
            }
            // The letter L is one outline: a stem from x 25.307 to 26.824 and a foot from y 11.137
            // to 12.5 that reaches x 30.398.
            path(
                fill = SolidColor(Color(0xFF67777E)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
            ) {
                moveTo(25.307f, 3.5f)
                horizontalLineTo(26.824f)
                verticalLineTo(11.137f)
                horizontalLineTo(30.398f)
                verticalLineTo(12.5f)
                horizontalLineTo(25.307f)
                verticalLineTo(3.5f)
                close()
            }
        }.build()
        // Stored before returning so the next read skips the builder.
        cachedBedDoubleFL = built
        return built
    }
