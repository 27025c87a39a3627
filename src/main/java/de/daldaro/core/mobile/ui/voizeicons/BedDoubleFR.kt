/*
 * Supplies the FR double-bed icon as an extension property on DaldaroIcons, using three filled
 * vector paths (bed, F, R) in a 32 by 16 unit viewport. It uses the same build-once getter pattern
 * as the FL icon. The first read builds the vector and stores it in a private file-level variable,
 * and every later read returns that stored instance. The private preview composable only reads the
 * property so tooling can render it.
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
private var cachedBedDoubleFR: ImageVector? = null

@Preview
@Composable
private fun BedDoubleFRPreview() {
    // The null content description marks the previewed image as decorative for accessibility
    // services.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            DaldaroIcons.BedDoubleFR,
            contentDescription = null,
        )
    }
}

/** Double bed icon with the letters "FR", built once and cached. */
val DaldaroIcons.BedDoubleFR: ImageVector
    get() {
        val icon = cachedBedDoubleFR
        if (icon != null) return icon
        // The default size matches the viewport, so one path unit equals one dp when no size
        // modifier is applied.
        val built = ImageVector.Builder("BedDoubleFR", 32.dp, 16.dp, 32f, 16f).apply {
            // The bed outline and its two counter-wound pillow holes match the FL icon, shifted
            // left by 0.727 units, for example from x 2.232 to 1.505. This makes room for the
            // wider R.
            path(
                fill = SolidColor(Color(0xFF67777E)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
            ) {
                moveTo(1.505f, 7.216f)
                verticalLineTo(5.429f)
                curveTo(1.505f, 4.368f, 2.356f, 3.5f, 3.395f, 3.5f)
                horizontalLineTo(5.915f)
                curveTo(6.401f, 3.5f, 6.842f, 3.693f, 7.175f, 4.001f)
                curveTo(7.509f, 3.693f, 7.95f, 3.5f, 8.435f, 3.5f)
                horizontalLineTo(10.955f)
                curveTo(11.995f, 3.5f, 12.845f, 4.368f, 12.845f, 5.429f)
                verticalLineTo(7.216f)
                curveTo(13.23f, 7.569f, 13.476f, 8.077f, 13.476f, 8.643f)
                verticalLineTo(12.5f)
                horizontalLineTo(12.215f)
                verticalLineTo(11.214f)
                horizontalLineTo(2.135f)
                verticalLineTo(12.5f)
                horizontalLineTo(0.875f)
                verticalLineTo(8.643f)
                curveTo(0.875f, 8.077f, 1.121f, 7.569f, 1.505f, 7.216f)
                close()
                moveTo(5.915f, 4.786f)
                horizontalLineTo(3.395f)
                curveTo(3.049f, 4.786f, 2.765f, 5.075f, 2.765f, 5.429f)
                verticalLineTo(6.714f)
                horizontalLineTo(6.545f)
                verticalLineTo(5.429f)
                curveTo(6.545f, 5.075f, 6.262f, 4.786f, 5.915f, 4.786f)
                close()
                moveTo(11.585f, 5.429f)
                curveTo(11.585f, 5.075f, 11.302f, 4.786f, 10.955f, 4.786f)
                horizontalLineTo(8.435f)
                curveTo(8.089f, 4.786f, 7.805f, 5.075f, 7.805f, 5.429f)
                verticalLineTo(6.714f)
                horizontalLineTo(11.585f)
                verticalLineTo(5.429f)
                close()
            }
            // The F rectangles match the FL icon's, shifted left by about 0.726 units: the bars
            // now start at x 18.814 and the stem spans 17.875 to 19.367.
            path(
                fill = SolidColor(Color(0xFF67777E)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
            ) {
                moveTo(18.814f, 4.863f)
                verticalLineTo(3.5f)
                horizontalLineTo(22.838f)
                verticalLineTo(4.863f)
                horizontalLineTo(18.814f)
                close()
                moveTo(18.814f, 8.437f)
                verticalLineTo(7.113f)
                horizontalLineTo(22.71f)
                verticalLineTo(8.437f)
                horizontalLineTo(18.814f)
                close()
                moveTo(17.875f, 3.5f)
                horizontalLineTo(19.367f)
                verticalLineTo(12.5f)
                horizontalLineTo(17.875f)
                verticalLineTo(3.5f)
                close()
            }
            // The letter R is built from three subpaths: a diagonal leg, a stem from x 24.58 to
            // 26.097, and the bowl.
            path(
                fill = SolidColor(Color(0xFF67777E)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
            ) {
                moveTo(26.432f, 8.206f)
                horizontalLineTo(28.077f)
                // The leg's lower corner at x 31.125 is the rightmost point, 0.875 units inside
                // the 32-unit width. The bed's left edge is also at 0.875, so the drawing is
                // centred horizontally, just as y 3.5 to 12.5 centres it vertically.
                lineTo(31.125f, 12.5f)
                horizontalLineTo(29.299f)
                lineTo(26.432f, 8.206f)
                close()
                moveTo(24.58f, 3.5f)
                horizontalLineTo(26.097f)
                verticalLineTo(12.5f)
                horizontalLineTo(24.58f)
                verticalLineTo(3.5f)
                close()
                // The bowl is a single contour tracing a band. The outer curve runs right and down
                // to y 9.093, the path goes back along x 25.48 to y 7.846, and then the inner
                // curve climbs back to y 4.811. The counter therefore lies outside the contour
                // instead of being a hole. The band's left edge at x 25.48 falls inside the stem,
                // which closes it.
                moveTo(25.48f, 4.811f)
                verticalLineTo(3.5f)
                horizontalLineTo(27.357f)
                curveTo(28.009f, 3.5f, 28.575f, 3.616f, 29.055f, 3.847f)
                curveTo(29.543f, 4.079f, 29.92f, 4.404f, 30.186f, 4.824f)
                curveTo(30.452f, 5.236f, 30.585f, 5.724f, 30.585f, 6.29f)
                curveTo(30.585f, 6.856f, 30.452f, 7.349f, 30.186f, 7.769f)
                curveTo(29.92f, 8.189f, 29.543f, 8.514f, 29.055f, 8.746f)
                curveTo(28.575f, 8.977f, 28.009f, 9.093f, 27.357f, 9.093f)
                horizontalLineTo(25.48f)
                verticalLineTo(7.846f)
                horizontalLineTo(27.293f)
                curveTo(27.636f, 7.846f, 27.936f, 7.786f, 28.193f, 7.666f)
                curveTo(28.459f, 7.546f, 28.665f, 7.374f, 28.81f, 7.151f)
                curveTo(28.956f, 6.92f, 29.029f, 6.646f, 29.029f, 6.329f)
                curveTo(29.029f, 6.003f, 28.956f, 5.729f, 28.81f, 5.506f)
                curveTo(28.665f, 5.283f, 28.459f, 5.111f, 28.193f, 4.991f)
                curveTo(27.936f, 4.871f, 27.636f, 4.811f, 27.293f, 4.811f)
                horizontalLineTo(25.48f)
                close()
            }
        }.build()
        // Stored before returning so the next read skips the builder.
        cachedBedDoubleFR = built
        return built
    }
