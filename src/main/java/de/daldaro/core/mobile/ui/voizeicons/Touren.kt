/*
 * Supplies a 24 by 24 vector icon as an extension property on DaldaroIcons. The ImageVector is
 * built on the first read and cached in a file-private variable, so every later read returns the
 * same instance. The icon is one black-filled path made of three closed subpaths. The first is an
 * S-shaped band two units wide that runs from a ring at the lower left, through a right-hand bend
 * and a left-hand bend, to a ring at the upper right. The other two are small circles that cut the
 * centres out of those rings. A preview composable renders the icon for the IDE.
 */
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

/**
 * The getter is a build-once cache: the first call assembles the vector and stores it in _Touren,
 * and each later call returns that stored object without rebuilding.
 */
val DaldaroIcons.Touren: ImageVector
    get() {
        // `_Touren` is a mutable top-level var, so Kotlin will not smart-cast it after the null
        // check, and the `!!` is needed to return it as non-null.
        if (_Touren != null) {
            return _Touren!!
        }
        // The viewport matches the default size, so one path unit draws as one dp; a coordinate of
        // 21 lands 21dp from the left edge.
        _Touren = ImageVector.Builder(
            name = "Touren",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The path is filled with opaque black and has no stroke, so the stroke width, cap,
            // join and miter values do not change what is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The outer contour traces the band. It curves from (21,15) down to a ring around
                // (6,18) with radius 3, runs right along y 17 to 19, and bends at x 19 to 21. It
                // then runs left along y 11 to 13, bends around (7,9), and runs right along y 5 to
                // 7 to a ring around (18,6) before closing back at (21,15).
                moveTo(21f, 15f)
                curveTo(21f, 16.1f, 20.608f, 17.042f, 19.825f, 17.825f)
                curveTo(19.042f, 18.608f, 18.1f, 19f, 17f, 19f)
                lineTo(8.825f, 19f)
                curveTo(8.608f, 19.583f, 8.246f, 20.063f, 7.738f, 20.438f)
                curveTo(7.229f, 20.813f, 6.65f, 21f, 6f, 21f)
                curveTo(5.167f, 21f, 4.458f, 20.708f, 3.875f, 20.125f)
                curveTo(3.292f, 19.542f, 3f, 18.833f, 3f, 18f)
                curveTo(3f, 17.167f, 3.292f, 16.458f, 3.875f, 15.875f)
                curveTo(4.458f, 15.292f, 5.167f, 15f, 6f, 15f)
                curveTo(6.65f, 15f, 7.229f, 15.188f, 7.738f, 15.563f)
                curveTo(8.246f, 15.938f, 8.608f, 16.417f, 8.825f, 17f)
                lineTo(17f, 17f)
                curveTo(17.55f, 17f, 18.021f, 16.804f, 18.413f, 16.413f)
                curveTo(18.804f, 16.021f, 19f, 15.55f, 19f, 15f)
                curveTo(19f, 14.45f, 18.804f, 13.979f, 18.413f, 13.587f)
                curveTo(18.021f, 13.196f, 17.55f, 13f, 17f, 13f)
                lineTo(7f, 13f)
                curveTo(5.9f, 13f, 4.958f, 12.608f, 4.175f, 11.825f)
                curveTo(3.392f, 11.042f, 3f, 10.1f, 3f, 9f)
                curveTo(3f, 7.9f, 3.392f, 6.958f, 4.175f, 6.175f)
                curveTo(4.958f, 5.392f, 5.9f, 5f, 7f, 5f)
                lineTo(15.175f, 5f)
                curveTo(15.392f, 4.417f, 15.754f, 3.938f, 16.263f, 3.563f)
                curveTo(16.771f, 3.188f, 17.35f, 3f, 18f, 3f)
                curveTo(18.833f, 3f, 19.542f, 3.292f, 20.125f, 3.875f)
                curveTo(20.708f, 4.458f, 21f, 5.167f, 21f, 6f)
                curveTo(21f, 6.833f, 20.708f, 7.542f, 20.125f, 8.125f)
                curveTo(19.542f, 8.708f, 18.833f, 9f, 18f, 9f)
                curveTo(17.35f, 9f, 16.767f, 8.813f, 16.25f, 8.438f)
                curveTo(15.733f, 8.063f, 15.375f, 7.583f, 15.175f, 7f)
                lineTo(7f, 7f)
                curveTo(6.45f, 7f, 5.979f, 7.196f, 5.588f, 7.588f)
                curveTo(5.196f, 7.979f, 5f, 8.45f, 5f, 9f)
                curveTo(5f, 9.55f, 5.196f, 10.021f, 5.588f, 10.413f)
                curveTo(5.979f, 10.804f, 6.45f, 11f, 7f, 11f)
                lineTo(17f, 11f)
                curveTo(18.1f, 11f, 19.042f, 11.392f, 19.825f, 12.175f)
                curveTo(20.608f, 12.958f, 21f, 13.9f, 21f, 15f)
                close()
                // This circle of radius 1 around (6,18) winds opposite to the ring that encloses
                // it. Under the default non-zero fill rule the windings cancel, so the circle
                // stays unfilled and appears as a hole.
                moveTo(7f, 18f)
                curveTo(7f, 17.717f, 6.904f, 17.479f, 6.713f, 17.288f)
                curveTo(6.521f, 17.096f, 6.283f, 17f, 6f, 17f)
                curveTo(5.717f, 17f, 5.479f, 17.096f, 5.287f, 17.288f)
                curveTo(5.096f, 17.479f, 5f, 17.717f, 5f, 18f)
                curveTo(5f, 18.283f, 5.096f, 18.521f, 5.287f, 18.712f)
                curveTo(5.479f, 18.904f, 5.717f, 19f, 6f, 19f)
                curveTo(6.283f, 19f, 6.521f, 18.904f, 6.713f, 18.712f)
                curveTo(6.904f, 18.521f, 7f, 18.283f, 7f, 18f)
                close()
                // This is the same kind of counter-wound circle of radius 1, centred at (18,6),
                // and it opens a hole in the upper-right ring.
                moveTo(19f, 6f)
                curveTo(19f, 5.717f, 18.904f, 5.479f, 18.712f, 5.287f)
                curveTo(18.521f, 5.096f, 18.283f, 5f, 18f, 5f)
                curveTo(17.717f, 5f, 17.479f, 5.096f, 17.288f, 5.287f)
                curveTo(17.096f, 5.479f, 17f, 5.717f, 17f, 6f)
                curveTo(17f, 6.283f, 17.096f, 6.521f, 17.288f, 6.713f)
                curveTo(17.479f, 6.904f, 17.717f, 7f, 18f, 7f)
                curveTo(18.283f, 7f, 18.521f, 6.904f, 18.712f, 6.713f)
                curveTo(18.904f, 6.521f, 19f, 6.283f, 19f, 6f)
                close()
            }
        }.build()

        // At this point `_Touren` was assigned just above, so the `!!` cannot fail here.
        return _Touren!!
    }

/**
 * Stays null until the first read of DaldaroIcons.Touren.
 */
private var _Touren: ImageVector? = null

/**
 * This preview is only picked up by Compose tooling. It draws the icon at its 24dp default size,
 * inset by 12dp.
 */
@Preview
@Composable
private fun TourenPreview() {
    Box(Modifier.padding(12.dp), Alignment.TopStart) {
        // A null content description marks the image as decorative for accessibility services.
        Image(DaldaroIcons.Touren, contentDescription = null)
    }
}
