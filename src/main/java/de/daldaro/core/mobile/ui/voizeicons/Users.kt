/*
 * Builds a 24 by 24 vector icon once, on the first read of an extension property on DaldaroIcons,
 * and then caches it in a file-private variable. The icon is made of four separate black paths.
 * The first and third paths use even-odd fill, and the second and fourth use the default non-zero
 * fill. The paths are drawn in order, so a later path paints over an earlier one wherever they
 * overlap. The preview reads the property through the cache.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Stays null until the first read, then holds the single built instance for all later reads.
 */
private var _Users: ImageVector? = null

/**
 * Daldaro icon: Users, built once and cached.
 */
val DaldaroIcons.Users: ImageVector
    get() {
        // A local copy allows the non-null smart cast, and the early return below skips rebuilding
        // the icon.
        val cached = _Users
        if (cached != null) return cached
        val icon = ImageVector.Builder(
            name = "Users",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // This path is a rounded shape spanning about x 1.5 to 16.4 and y 11.698 to 20.425.
            // Its top point is at (8.992, 11.698).
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(2.281f, 15.828f)
                curveTo(3.519f, 13.38f, 6.056f, 11.698f, 8.992f, 11.698f)
                curveTo(11.927f, 11.698f, 14.464f, 13.381f, 15.701f, 15.828f)
                curveTo(16.447f, 17.302f, 15.635f, 19.036f, 14.15f, 19.553f)
                curveTo(12.835f, 20.01f, 11.076f, 20.425f, 8.992f, 20.425f)
                curveTo(6.907f, 20.425f, 5.149f, 20.01f, 3.833f, 19.553f)
                curveTo(2.346f, 19.036f, 1.536f, 17.302f, 2.281f, 15.828f)
                close()
            }
            // This path starts at (14.524, 11.713) and runs out to x 21.719. It returns along an
            // inner curve through (17.313, 15.013), which bounds it on the left.
            path(fill = SolidColor(Color.Black)) {
                moveTo(14.524f, 11.713f)
                curveTo(14.684f, 11.703f, 14.846f, 11.698f, 15.009f, 11.698f)
                curveTo(17.944f, 11.698f, 20.481f, 13.381f, 21.719f, 15.828f)
                curveTo(22.464f, 17.302f, 21.653f, 19.036f, 20.167f, 19.553f)
                curveTo(19.121f, 19.916f, 17.794f, 20.253f, 16.246f, 20.376f)
                curveTo(17.686f, 19.103f, 18.296f, 16.957f, 17.313f, 15.013f)
                curveTo(16.653f, 13.709f, 15.694f, 12.578f, 14.524f, 11.713f)
                close()
            }
            // This path is a circle of radius about 3.31 centred on (8.992, 6.885), because 12.301
            // - 8.992 = 3.309 and 10.195 - 6.885 = 3.31.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(5.682f, 6.885f)
                curveTo(5.682f, 5.057f, 7.164f, 3.575f, 8.992f, 3.575f)
                curveTo(10.819f, 3.575f, 12.301f, 5.057f, 12.301f, 6.885f)
                curveTo(12.301f, 8.713f, 10.819f, 10.195f, 8.992f, 10.195f)
                curveTo(7.164f, 10.195f, 5.682f, 8.713f, 5.682f, 6.885f)
                close()
            }
            // This path follows a circle of radius about 3.31 centred on (15.009, 6.885) from
            // (13.264, 9.698) around to (13.264, 4.072). It closes through (14.106, 6.885) instead
            // of (11.7, 6.885), which cuts away the circle's left side.
            path(fill = SolidColor(Color.Black)) {
                moveTo(13.264f, 9.698f)
                curveTo(13.771f, 10.013f, 14.369f, 10.195f, 15.009f, 10.195f)
                curveTo(16.837f, 10.195f, 18.319f, 8.713f, 18.319f, 6.885f)
                curveTo(18.319f, 5.057f, 16.837f, 3.575f, 15.009f, 3.575f)
                curveTo(14.369f, 3.575f, 13.771f, 3.757f, 13.264f, 4.072f)
                curveTo(13.797f, 4.879f, 14.106f, 5.846f, 14.106f, 6.885f)
                curveTo(14.106f, 7.924f, 13.797f, 8.891f, 13.264f, 9.698f)
                close()
            }
        }.build()
        // The icon is cached before it is returned, so every later read reuses this instance.
        _Users = icon
        return icon
    }

@Preview
@Composable
private fun UsersPreview() {
    // This preview is for the IDE only. It shows the icon at the top-left corner, inside 12dp of
    // padding, in black with no accessibility label.
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(imageVector = DaldaroIcons.Users, contentDescription = null)
    }
}
