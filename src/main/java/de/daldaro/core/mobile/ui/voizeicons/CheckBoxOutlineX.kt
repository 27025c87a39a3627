/*
 * Builds a 24 by 24 dp icon of a rounded square frame with an X inside, as an extension property
 * on DaldaroIcons. The getter assembles the ImageVector from three black-filled paths on first
 * access, caches it in a private file variable and returns that instance on every later read.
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
 * Preview only: draws the cached icon with 12 dp padding and no content description.
 */
@Preview
@Composable
private fun CheckBoxOutlineXPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.CheckBoxOutlineX, contentDescription = null)
    }
}

val DaldaroIcons.CheckBoxOutlineX: ImageVector
    get() {
        // Returning the stored vector keeps repeated reads from rebuilding the paths.
        if (_CheckBoxOutlineX != null) {
            return _CheckBoxOutlineX!!
        }
        // One viewport unit maps to one dp at the default 24 dp size.
        _CheckBoxOutlineX = ImageVector.Builder(
            name = "CheckBoxOutlineX",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Same frame as the plus icon: inner square 4.8 to 19.2 and outer 3 to 21 run in
            // opposite directions, leaving a 1.8-unit band filled.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(19.2f, 5.7f)
                curveTo(19.2f, 5.203f, 18.797f, 4.8f, 18.3f, 4.8f)
                horizontalLineTo(5.7f)
                curveTo(5.203f, 4.8f, 4.8f, 5.203f, 4.8f, 5.7f)
                verticalLineTo(18.3f)
                curveTo(4.8f, 18.797f, 5.203f, 19.2f, 5.7f, 19.2f)
                horizontalLineTo(18.3f)
                curveTo(18.797f, 19.2f, 19.2f, 18.797f, 19.2f, 18.3f)
                verticalLineTo(5.7f)
                close()
                moveTo(21f, 18.3f)
                curveTo(21f, 19.791f, 19.791f, 21f, 18.3f, 21f)
                horizontalLineTo(5.7f)
                curveTo(4.209f, 21f, 3f, 19.791f, 3f, 18.3f)
                verticalLineTo(5.7f)
                curveTo(3f, 4.209f, 4.209f, 3f, 5.7f, 3f)
                horizontalLineTo(18.3f)
                curveTo(19.791f, 3f, 21f, 4.209f, 21f, 5.7f)
                verticalLineTo(18.3f)
                close()
            }
            // Falling diagonal, 1.8 wide, whose round ends are centred at (9.3, 9.3) and (14.7,
            // 14.7); the start point 8.664 lies 0.9 from the first centre.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(8.664f, 8.664f)
                curveTo(9.015f, 8.312f, 9.585f, 8.312f, 9.936f, 8.664f)
                lineTo(15.336f, 14.064f)
                curveTo(15.688f, 14.415f, 15.688f, 14.985f, 15.336f, 15.336f)
                curveTo(14.985f, 15.688f, 14.415f, 15.688f, 14.064f, 15.336f)
                lineTo(8.664f, 9.936f)
                curveTo(8.312f, 9.585f, 8.312f, 9.015f, 8.664f, 8.664f)
                close()
            }
            // Rising diagonal from (14.7, 9.3) to (9.3, 14.7), built the same way; it crosses the
            // first stroke at (12, 12).
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(14.064f, 8.664f)
                curveTo(14.415f, 8.312f, 14.985f, 8.312f, 15.336f, 8.664f)
                curveTo(15.688f, 9.015f, 15.688f, 9.585f, 15.336f, 9.936f)
                lineTo(9.936f, 15.336f)
                curveTo(9.585f, 15.688f, 9.015f, 15.688f, 8.664f, 15.336f)
                curveTo(8.312f, 14.985f, 8.312f, 14.415f, 8.664f, 14.064f)
                lineTo(14.064f, 8.664f)
                close()
            }
        }.build()
        return _CheckBoxOutlineX!!
    }

/**
 * Null until the getter first runs, then holds the built vector.
 */
private var _CheckBoxOutlineX: ImageVector? = null
