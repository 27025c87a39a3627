/*
 * Builds the "Twilight" icon as a Compose ImageVector: a sun half-risen above a horizon line, with
 * three rays. The result is exposed as an extension property on DaldaroIcons and cached in the
 * file-private _Twilight, so the path data is turned into a vector only on the first read. A
 * private preview composable renders the icon for the Compose tooling.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Shows the icon with 12 dp padding in the IDE preview; the null contentDescription means
 * accessibility services treat the image as decorative.
 */
@Preview
@Composable
private fun TwilightPreview() {
    Box(Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.Twilight, contentDescription = null)
    }
}

/**
 * Shared cache behind DaldaroIcons.Twilight. It is null until the getter first runs.
 */
private var _Twilight: ImageVector? = null

/**
 * The first access builds the vector and stores it in _Twilight; later accesses return that stored
 * object without building it again.
 */
public val DaldaroIcons.Twilight: ImageVector
    get() {
        // The shortcut is taken only once a previous read has stored a built vector.
        if (_Twilight != null) {
            return _Twilight!!
        }
        // The default size matches the 24 by 24 viewport, so one path unit is one dp at the
        // default size, and coordinate 12 is the horizontal centre.
        _Twilight = Builder(name = "Twilight", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // There is one black-filled path with no stroke, so the stroke settings do not affect
            // drawing; the NonZero fill rule is what lets the inner dome subpath below cut a hole.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth
                    = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Right ray: a short rounded bar tilted down toward the sun, spanning about x
                // 17.36 to 20.08 and y 6.96 to 9.68.
                moveTo(19.8f, 7.25f)
                curveTo(19.983f, 7.433f, 20.075f, 7.667f, 20.075f, 7.95f)
                curveTo(20.075f, 8.233f, 19.983f, 8.467f, 19.8f, 8.65f)
                lineTo(19.075f, 9.375f)
                curveTo(18.875f, 9.575f, 18.638f, 9.675f, 18.362f, 9.675f)
                curveTo(18.087f, 9.675f, 17.85f, 9.575f, 17.65f, 9.375f)
                curveTo(17.45f, 9.175f, 17.354f, 8.938f, 17.362f, 8.663f)
                curveTo(17.371f, 8.387f, 17.475f, 8.15f, 17.675f, 7.95f)
                lineTo(18.4f, 7.225f)
                curveTo(18.6f, 7.042f, 18.837f, 6.954f, 19.112f, 6.963f)
                curveTo(19.388f, 6.971f, 19.617f, 7.067f, 19.8f, 7.25f)
                close()
                // Horizon bar from x 2 to 22 and y 18 to 20; the curves round each end into a half
                // circle of radius 1 centred at (3, 19) and (21, 19).
                moveTo(3.0f, 20.0f)
                curveTo(2.717f, 20.0f, 2.479f, 19.904f, 2.287f, 19.712f)
                curveTo(2.096f, 19.521f, 2.0f, 19.283f, 2.0f, 19.0f)
                curveTo(2.0f, 18.717f, 2.096f, 18.479f, 2.287f, 18.288f)
                curveTo(2.479f, 18.096f, 2.717f, 18.0f, 3.0f, 18.0f)
                horizontalLineTo(21.0f)
                curveTo(21.283f, 18.0f, 21.521f, 18.096f, 21.712f, 18.288f)
                curveTo(21.904f, 18.479f, 22.0f, 18.717f, 22.0f, 19.0f)
                curveTo(22.0f, 19.283f, 21.904f, 19.521f, 21.712f, 19.712f)
                curveTo(21.521f, 19.904f, 21.283f, 20.0f, 21.0f, 20.0f)
                horizontalLineTo(3.0f)
                close()
                // Top ray: a rounded vertical bar at x 11 to 13 running from y 4 to 7.
                moveTo(12.0f, 4.0f)
                curveTo(12.283f, 4.0f, 12.521f, 4.096f, 12.712f, 4.287f)
                curveTo(12.904f, 4.479f, 13.0f, 4.717f, 13.0f, 5.0f)
                verticalLineTo(6.0f)
                curveTo(13.0f, 6.283f, 12.904f, 6.521f, 12.712f, 6.713f)
                curveTo(12.521f, 6.904f, 12.283f, 7.0f, 12.0f, 7.0f)
                curveTo(11.717f, 7.0f, 11.479f, 6.904f, 11.288f, 6.713f)
                curveTo(11.096f, 6.521f, 11.0f, 6.283f, 11.0f, 6.0f)
                verticalLineTo(5.0f)
                curveTo(11.0f, 4.717f, 11.096f, 4.479f, 11.288f, 4.287f)
                curveTo(11.479f, 4.096f, 11.717f, 4.0f, 12.0f, 4.0f)
                close()
                // Left ray: the counterpart of the right ray, spanning about x 3.96 to 6.68 and y
                // 6.93 to 9.63.
                moveTo(4.25f, 7.2f)
                curveTo(4.433f, 7.017f, 4.667f, 6.925f, 4.95f, 6.925f)
                curveTo(5.233f, 6.925f, 5.467f, 7.017f, 5.65f, 7.2f)
                lineTo(6.375f, 7.925f)
                curveTo(6.575f, 8.125f, 6.675f, 8.363f, 6.675f, 8.637f)
                curveTo(6.675f, 8.913f, 6.575f, 9.15f, 6.375f, 9.35f)
                curveTo(6.175f, 9.533f, 5.933f, 9.625f, 5.65f, 9.625f)
                curveTo(5.367f, 9.625f, 5.133f, 9.525f, 4.95f, 9.325f)
                lineTo(4.225f, 8.6f)
                curveTo(4.042f, 8.4f, 3.954f, 8.163f, 3.963f, 7.887f)
                curveTo(3.971f, 7.613f, 4.067f, 7.383f, 4.25f, 7.2f)
                close()
                // Inner dome from x 7.425 to 16.575 with its top at y 11. It runs in the opposite
                // direction to the outer dome, so the winding counts add to zero inside it and
                // NonZero leaves it empty, which draws the sun as an outline.
                moveTo(7.425f, 14.0f)
                horizontalLineTo(16.575f)
                curveTo(16.192f, 13.1f, 15.592f, 12.375f, 14.775f, 11.825f)
                curveTo(13.958f, 11.275f, 13.033f, 11.0f, 12.0f, 11.0f)
                curveTo(10.967f, 11.0f, 10.042f, 11.275f, 9.225f, 11.825f)
                curveTo(8.408f, 12.375f, 7.808f, 13.1f, 7.425f, 14.0f)
                close()
                // Outer dome: a half disc of radius 7 centred at (12, 16), running from x 5 up
                // through (12, 9) to x 19 and closed along y 16.
                moveTo(5.0f, 16.0f)
                curveTo(5.0f, 14.05f, 5.679f, 12.396f, 7.037f, 11.038f)
                curveTo(8.396f, 9.679f, 10.05f, 9.0f, 12.0f, 9.0f)
                curveTo(13.95f, 9.0f, 15.604f, 9.679f, 16.962f, 11.038f)
                curveTo(18.321f, 12.396f, 19.0f, 14.05f, 19.0f, 16.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }
        .build()
        // The value built just above is non-null here, so the !! cannot fail on this path.
        return _Twilight!!
    }
