/*
 * Supplies a bandage icon as a vector image on the shared DaldaroIcons object, plus a design-time
 * preview. The getter builds a single black-filled path in a 24-by-24 viewport the first time it
 * is read, caches it in a file-private variable and returns the cached instance afterwards. The
 * path is a diagonal capsule outline with four dots in its middle.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until the getter first builds the icon; nothing in this file resets it.
 */
private var _Bandage: ImageVector? = null

val DaldaroIcons.Bandage: ImageVector
    get() {
        if (_Bandage != null) {
            return _Bandage!!
        }
        // Default size and viewport are both 24, so path coordinates map one-to-one onto dp at
        // default size.
        _Bandage = Builder(name = "Bandage", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only fill is set; under the default non-zero fill rule, the direction in which each
            // subpath is traced decides whether an enclosed area is painted or left clear.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Inner capsule edge, running from the upper-right end (19.99, 7.98) to the
                // lower-left end near (4.01, 16.021); it is traced opposite to the outer edge
                // below, which leaves its interior unpainted.
                moveTo(19.99f, 7.98f)
                curveTo(19.99f, 6.927f, 19.571f, 5.918f, 18.827f, 5.173f)
                curveTo(18.082f, 4.429f, 17.073f, 4.01f, 16.021f, 4.01f)
                curveTo(14.968f, 4.01f, 13.958f, 4.429f, 13.214f, 5.173f)
                lineTo(5.173f, 13.214f)
                curveTo(4.429f, 13.958f, 4.01f, 14.968f, 4.01f, 16.021f)
                curveTo(4.01f, 17.073f, 4.429f, 18.082f, 5.173f, 18.827f)
                curveTo(5.918f, 19.571f, 6.927f, 19.99f, 7.98f, 19.99f)
                curveTo(9.033f, 19.99f, 10.042f, 19.571f, 10.786f, 18.827f)
                lineTo(18.827f, 10.786f)
                curveTo(19.571f, 10.042f, 19.99f, 9.033f, 19.99f, 7.98f)
                close()
                // First of four dots about 2.01 units wide, set in a diamond around (12, 12): this
                // one below at (12, 14.02), then left, right and top; the 0.01-unit vertical lines
                // stretch each one slightly. All lie in the unpainted interior, so each is painted
                // whatever its direction.
                moveTo(10.995f, 14.02f)
                verticalLineTo(14.01f)
                curveTo(10.995f, 13.455f, 11.445f, 13.005f, 12.0f, 13.005f)
                curveTo(12.555f, 13.006f, 13.005f, 13.456f, 13.005f, 14.01f)
                verticalLineTo(14.02f)
                curveTo(13.005f, 14.575f, 12.555f, 15.025f, 12.0f, 15.025f)
                curveTo(11.446f, 15.025f, 10.995f, 14.575f, 10.995f, 14.02f)
                close()
                moveTo(8.985f, 12.01f)
                verticalLineTo(12.0f)
                curveTo(8.985f, 11.445f, 9.435f, 10.995f, 9.99f, 10.995f)
                curveTo(10.545f, 10.996f, 10.995f, 11.446f, 10.995f, 12.0f)
                verticalLineTo(12.01f)
                curveTo(10.995f, 12.565f, 10.545f, 13.015f, 9.99f, 13.015f)
                curveTo(9.435f, 13.015f, 8.985f, 12.565f, 8.985f, 12.01f)
                close()
                moveTo(13.005f, 12.01f)
                verticalLineTo(12.0f)
                curveTo(13.005f, 11.445f, 13.455f, 10.995f, 14.011f, 10.995f)
                curveTo(14.565f, 10.996f, 15.016f, 11.446f, 15.016f, 12.0f)
                verticalLineTo(12.01f)
                curveTo(15.016f, 12.565f, 14.565f, 13.015f, 14.011f, 13.015f)
                curveTo(13.456f, 13.015f, 13.006f, 12.565f, 13.005f, 12.01f)
                close()
                moveTo(10.995f, 10.0f)
                verticalLineTo(9.99f)
                curveTo(10.995f, 9.435f, 11.445f, 8.985f, 12.0f, 8.985f)
                curveTo(12.555f, 8.986f, 13.005f, 9.435f, 13.005f, 9.99f)
                verticalLineTo(10.0f)
                curveTo(13.005f, 10.555f, 12.555f, 11.005f, 12.0f, 11.005f)
                curveTo(11.446f, 11.005f, 10.995f, 10.555f, 10.995f, 10.0f)
                close()
                // Outer capsule edge, 2.01 units outside the inner one (22.0 against 19.99), so
                // the visible rim is about 2 units thick and nothing is drawn outside 2 to 22 on
                // either axis.
                moveTo(22.0f, 7.98f)
                curveTo(22.0f, 9.566f, 21.37f, 11.087f, 20.249f, 12.208f)
                lineTo(12.208f, 20.249f)
                curveTo(11.087f, 21.37f, 9.566f, 22.0f, 7.98f, 22.0f)
                curveTo(6.394f, 22.0f, 4.872f, 21.37f, 3.751f, 20.249f)
                curveTo(2.63f, 19.128f, 2.0f, 17.606f, 2.0f, 16.021f)
                curveTo(2.0f, 14.435f, 2.63f, 12.913f, 3.751f, 11.791f)
                lineTo(11.791f, 3.751f)
                curveTo(12.913f, 2.629f, 14.435f, 2.0f, 16.021f, 2.0f)
                curveTo(17.606f, 2.0f, 19.128f, 2.63f, 20.249f, 3.751f)
                curveTo(21.37f, 4.872f, 22.0f, 6.394f, 22.0f, 7.98f)
                close()
            }
        }
                .build()
        return _Bandage!!
    }

@Preview
@Composable
private fun BandagePreview() {
    // Padding adds 12dp of space around the 24dp icon in the preview; the null contentDescription
    // marks it decorative for accessibility.
    Box(Modifier.padding(12.dp)) {
        Image(DaldaroIcons.Bandage, contentDescription = null)
    }
}
