/*
 * Builds a 24 by 24 dp microphone icon as a Compose ImageVector the first time
 * DaldaroIcons.MicSmall is read, then keeps it in a file-level variable so later reads return that
 * same object. The drawing is four black-filled paths: the capsule body, the U-shaped holder
 * around it, the stem and the base bar. A preview composable draws the icon with padding for
 * design-time viewing.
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
 * Null until the getter's first call; from then on it holds the built vector that every later call
 * returns.
 */
private var _MicSmall: ImageVector? = null

internal val DaldaroIcons.MicSmall: ImageVector
    get() {
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level property after a
        // null check, even one made on the previous token.
        if (_MicSmall != null) return _MicSmall!!
        // Viewport and default size match, so one path unit is one dp at default size; for
        // example, x 12 is the horizontal center of the 24 dp icon.
        _MicSmall =
            ImageVector.Builder(
                    name = "MicSmall",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                )
                .apply {
                    path(fill = SolidColor(Color(0xFF000000))) {
                        moveTo(13.732f, 4.464f)
                        curveTo(13.732f, 4.005f, 13.549f, 3.564f, 13.225f, 3.239f)
                        curveTo(12.9f, 2.915f, 12.459f, 2.732f, 12.0f, 2.732f)
                        curveTo(11.541f, 2.732f, 11.1f, 2.915f, 10.776f, 3.239f)
                        curveTo(10.451f, 3.564f, 10.269f, 4.005f, 10.269f, 4.464f)
                        verticalLineTo(11.39f)
                        curveTo(10.269f, 11.849f, 10.451f, 12.29f, 10.776f, 12.614f)
                        curveTo(11.1f, 12.939f, 11.541f, 13.122f, 12.0f, 13.122f)
                        curveTo(12.459f, 13.122f, 12.9f, 12.939f, 13.225f, 12.614f)
                        curveTo(13.549f, 12.29f, 13.732f, 11.849f, 13.732f, 11.39f)
                        verticalLineTo(4.464f)
                        close()
                        moveTo(15.463f, 11.39f)
                        curveTo(15.463f, 12.308f, 15.098f, 13.189f, 14.448f, 13.839f)
                        curveTo(13.799f, 14.488f, 12.919f, 14.853f, 12.0f, 14.854f)
                        curveTo(11.082f, 14.854f, 10.2f, 14.488f, 9.551f, 13.839f)
                        curveTo(8.902f, 13.189f, 8.536f, 12.308f, 8.536f, 11.39f)
                        verticalLineTo(4.464f)
                        curveTo(8.536f, 3.545f, 8.902f, 2.664f, 9.551f, 2.015f)
                        curveTo(10.2f, 1.365f, 11.082f, 1f, 12.0f, 1f)
                        curveTo(12.918f, 1f, 13.799f, 1.365f, 14.448f, 2.015f)
                        curveTo(15.098f, 2.664f, 15.463f, 3.545f, 15.463f, 4.464f)
                        verticalLineTo(11.39f)
                        close()
                    }

                    // The holder's arms run from x 5.073 to 6.806 and from x 17.195 to 18.927,
                    // each with a rounded top at y 8.792. Its lower arc is centered on x 12, with
                    // an inner radius of 5.195 and an outer radius of 6.927, so the arc ends at y
                    // 16.585 inside and y 18.317 outside.
                    path(fill = SolidColor(Color(0xFF000000))) {
                        moveTo(5.073f, 11.39f)
                        verticalLineTo(9.658f)
                        curveTo(5.073f, 9.18f, 5.461f, 8.792f, 5.939f, 8.792f)
                        curveTo(6.418f, 8.792f, 6.806f, 9.18f, 6.806f, 9.658f)
                        verticalLineTo(11.39f)
                        curveTo(6.806f, 12.768f, 7.353f, 14.09f, 8.327f, 15.064f)
                        curveTo(9.301f, 16.038f, 10.622f, 16.585f, 12.0f, 16.585f)
                        curveTo(13.377f, 16.585f, 14.699f, 16.038f, 15.673f, 15.064f)
                        curveTo(16.647f, 14.09f, 17.195f, 12.768f, 17.195f, 11.39f)
                        verticalLineTo(9.658f)
                        curveTo(17.195f, 9.18f, 17.582f, 8.792f, 18.06f, 8.792f)
                        curveTo(18.539f, 8.792f, 18.927f, 9.18f, 18.927f, 9.658f)
                        verticalLineTo(11.39f)
                        curveTo(18.927f, 13.227f, 18.196f, 14.988f, 16.897f, 16.287f)
                        curveTo(15.598f, 17.586f, 13.837f, 18.317f, 12.0f, 18.317f)
                        curveTo(10.163f, 18.317f, 8.401f, 17.586f, 7.102f, 16.287f)
                        curveTo(5.804f, 14.988f, 5.073f, 13.227f, 5.073f, 11.39f)
                        close()
                    }

                    // The stem starts at y 16.585, where the holder's inner arc bottoms out, and
                    // ends at y 21.78. It is 1.732 wide, with round ends of radius 0.866.
                    path(fill = SolidColor(Color(0xFF000000))) {
                        moveTo(11.134f, 20.913f)
                        verticalLineTo(17.451f)
                        curveTo(11.134f, 16.972f, 11.522f, 16.585f, 12.0f, 16.585f)
                        curveTo(12.478f, 16.585f, 12.866f, 16.972f, 12.866f, 17.451f)
                        verticalLineTo(20.913f)
                        curveTo(12.866f, 21.392f, 12.478f, 21.78f, 12.0f, 21.78f)
                        curveTo(11.522f, 21.78f, 11.134f, 21.392f, 11.134f, 20.913f)
                        close()
                    }

                    // The base bar spans x 7.238 to 16.762 and y 20.914 to 22.818. It overlaps the
                    // stem's lower end between y 20.914 and 21.78, and both use the same fill, so
                    // the seam does not show.
                    path(fill = SolidColor(Color(0xFF000000))) {
                        moveTo(15.81f, 20.914f)
                        curveTo(16.336f, 20.914f, 16.762f, 21.34f, 16.762f, 21.866f)
                        curveTo(16.762f, 22.392f, 16.336f, 22.818f, 15.81f, 22.818f)
                        horizontalLineTo(8.19f)
                        curveTo(7.664f, 22.818f, 7.238f, 22.392f, 7.238f, 21.866f)
                        curveTo(7.238f, 21.34f, 7.664f, 20.914f, 8.19f, 20.914f)
                        horizontalLineTo(15.81f)
                        close()
                    }
                }
                .build()

        return _MicSmall!!
    }

@Preview
@Composable
private fun MicSmallPreview() {
    // The null argument is the contentDescription, so accessibility services get no label for this
    // preview image.
    Box(modifier = Modifier.padding(12.dp)) { Image(imageVector = DaldaroIcons.MicSmall, null) }
}
