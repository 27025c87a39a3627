/*
 * Draws a rounded capsule inside a U-shaped arc on a stem and base, crossed by a diagonal slash,
 * as a 24 by 24 vector exposed through an extension property on DaldaroIcons. Each shape is a
 * filled outline about 1.5 units wide with rounded ends, spread over five paths. The getter uses
 * the same cache-then-build order as MoreVert.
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
 * Null until the getter's first build, then holds the shared vector.
 */
private var cachedMute: ImageVector? = null

val DaldaroIcons.Mute: ImageVector
    get() {
        // Once the cache is filled, this skips rebuilding all five paths.
        cachedMute?.let { return it }
        return ImageVector.Builder(
            name = "Mute",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Schrägstrich
            path(fillAlpha = 1.0f, strokeAlpha = 1.0f, fill = SolidColor(Color.Black)) {
                // The slash runs from (3.22,3.22) to (20.78,20.78). Its long edges lie on y = x −
                // 1.06 and y = x + 1.06, which puts them 2.12/√2 = 1.5 units apart, the same width
                // as the other bands.
                moveTo(3.22f, 3.222f)
                curveTo(3.513f, 2.929f, 3.987f, 2.929f, 4.28f, 3.222f)
                lineTo(20.78f, 19.72f)
                // These two curves round off the lower-right tip with a cap of radius about 0.75.
                // The last curve before close() does the same at the top-left tip.
                curveTo(21.073f, 20.013f, 21.073f, 20.487f, 20.78f, 20.78f)
                curveTo(20.487f, 21.073f, 20.013f, 21.073f, 19.72f, 20.78f)
                lineTo(3.22f, 4.282f)
                curveTo(2.927f, 3.989f, 2.927f, 3.515f, 3.22f, 3.222f)
                close()
            }
            path(fillAlpha = 1.0f, strokeAlpha = 1.0f, fill = SolidColor(Color.Black)) {
                // The lower piece of the capsule has an inner edge on radius 1.5 around (12,12),
                // from (10.5,12) down to about (13.06,13.06). The outer edge comes back on radius
                // 3 through (9,12).
                moveTo(9f, 9.751f)
                curveTo(9f, 9.337f, 9.336f, 9.001f, 9.75f, 9.001f)
                curveTo(10.164f, 9.001f, 10.5f, 9.337f, 10.5f, 9.751f)
                verticalLineTo(12f)
                lineTo(10.504f, 12.111f)
                curveTo(10.524f, 12.368f, 10.609f, 12.617f, 10.753f, 12.833f)
                curveTo(10.918f, 13.079f, 11.153f, 13.272f, 11.427f, 13.385f)
                curveTo(11.7f, 13.498f, 12.002f, 13.528f, 12.292f, 13.47f)
                curveTo(12.583f, 13.412f, 12.85f, 13.269f, 13.06f, 13.06f)
                curveTo(13.353f, 12.767f, 13.828f, 12.768f, 14.12f, 13.061f)
                curveTo(14.413f, 13.354f, 14.413f, 13.829f, 14.12f, 14.122f)
                curveTo(13.701f, 14.541f, 13.166f, 14.826f, 12.585f, 14.941f)
                curveTo(12.003f, 15.057f, 11.4f, 14.998f, 10.852f, 14.771f)
                curveTo(10.304f, 14.544f, 9.836f, 14.16f, 9.506f, 13.667f)
                curveTo(9.176f, 13.174f, 9f, 12.595f, 9f, 12.002f)
                verticalLineTo(9.751f)
                close()
                // The upper piece of the capsule climbs the right side from y 10.006, crosses the
                // top arc and ends at a rounded cap near (9.06,5.4). The capsule is therefore two
                // separate pieces rather than one closed ring.
                moveTo(13.5f, 10.006f)
                verticalLineTo(6.001f)
                curveTo(13.5f, 5.629f, 13.363f, 5.27f, 13.113f, 4.994f)
                curveTo(12.864f, 4.718f, 12.521f, 4.544f, 12.151f, 4.507f)
                curveTo(11.781f, 4.47f, 11.41f, 4.571f, 11.11f, 4.792f)
                curveTo(10.811f, 5.012f, 10.604f, 5.336f, 10.53f, 5.701f)
                curveTo(10.448f, 6.107f, 10.052f, 6.369f, 9.646f, 6.287f)
                curveTo(9.24f, 6.204f, 8.978f, 5.808f, 9.06f, 5.403f)
                curveTo(9.208f, 4.674f, 9.622f, 4.025f, 10.221f, 3.584f)
                curveTo(10.82f, 3.143f, 11.562f, 2.94f, 12.302f, 3.015f)
                curveTo(13.042f, 3.09f, 13.728f, 3.437f, 14.227f, 3.989f)
                curveTo(14.725f, 4.541f, 15.001f, 5.258f, 15f, 6.002f)
                verticalLineTo(10.006f)
                curveTo(15f, 10.42f, 14.664f, 10.756f, 14.25f, 10.756f)
                curveTo(13.836f, 10.756f, 13.5f, 10.42f, 13.5f, 10.006f)
                close()
            }
            // The cradle arc shares the centre (12,12), with inner radius 4.5 from (7.5,12) and
            // outer radius 6 from (6,12). It runs from its left end at y 10.5 to a rounded tip
            // near (15.75,15.71).
            path(fillAlpha = 1.0f, strokeAlpha = 1.0f, fill = SolidColor(Color.Black)) {
                moveTo(6f, 10.501f)
                curveTo(6f, 10.087f, 6.336f, 9.751f, 6.75f, 9.751f)
                curveTo(7.164f, 9.751f, 7.5f, 10.087f, 7.5f, 10.501f)
                verticalLineTo(12.006f)
                curveTo(7.493f, 12.903f, 7.755f, 13.781f, 8.251f, 14.528f)
                curveTo(8.747f, 15.275f, 9.455f, 15.857f, 10.284f, 16.199f)
                curveTo(11.113f, 16.541f, 12.025f, 16.627f, 12.904f, 16.447f)
                curveTo(13.782f, 16.267f, 14.587f, 15.829f, 15.215f, 15.188f)
                curveTo(15.504f, 14.892f, 15.979f, 14.887f, 16.275f, 15.177f)
                curveTo(16.571f, 15.467f, 16.576f, 15.942f, 16.286f, 16.238f)
                curveTo(15.449f, 17.092f, 14.376f, 17.677f, 13.205f, 17.917f)
                curveTo(12.033f, 18.157f, 10.817f, 18.041f, 9.712f, 17.585f)
                curveTo(8.607f, 17.129f, 7.662f, 16.354f, 7.001f, 15.358f)
                curveTo(6.34f, 14.362f, 5.991f, 13.191f, 6f, 11.996f)
                verticalLineTo(10.501f)
                close()
                // The arc's right side is a separate short piece, between x 16.5 and 18, running
                // from y 10.5 down to about y 13. This leaves the cradle open at the lower right.
                moveTo(16.5f, 10.501f)
                curveTo(16.5f, 10.087f, 16.836f, 9.751f, 17.25f, 9.751f)
                curveTo(17.664f, 9.751f, 18f, 10.087f, 18f, 10.501f)
                verticalLineTo(12.002f)
                curveTo(18f, 12.355f, 17.968f, 12.708f, 17.905f, 13.056f)
                curveTo(17.832f, 13.463f, 17.443f, 13.734f, 17.035f, 13.661f)
                curveTo(16.628f, 13.588f, 16.357f, 13.199f, 16.43f, 12.791f)
                curveTo(16.476f, 12.531f, 16.5f, 12.266f, 16.5f, 12.001f)
                verticalLineTo(10.501f)
                close()
            }
            path(fillAlpha = 1.0f, strokeAlpha = 1.0f, fill = SolidColor(Color.Black)) {
                // The stem spans x 11.25 to 12.75. Its rounded top at y 16.5 meets the arc's inner
                // edge, and its bottom at y 21 lies within the base bar.
                moveTo(11.25f, 20.25f)
                verticalLineTo(17.25f)
                curveTo(11.25f, 16.836f, 11.586f, 16.5f, 12f, 16.5f)
                curveTo(12.414f, 16.5f, 12.75f, 16.836f, 12.75f, 17.25f)
                verticalLineTo(20.25f)
                curveTo(12.75f, 20.664f, 12.414f, 21f, 12f, 21f)
                curveTo(11.586f, 21f, 11.25f, 20.664f, 11.25f, 20.25f)
                close()
            }
            path(fillAlpha = 1.0f, strokeAlpha = 1.0f, fill = SolidColor(Color.Black)) {
                // The base bar spans y 19.5 to 21. Its half-round ends of radius 0.75 extend it
                // from x 8.25 to 15.75.
                moveTo(15f, 19.5f)
                curveTo(15.414f, 19.5f, 15.75f, 19.836f, 15.75f, 20.25f)
                curveTo(15.75f, 20.664f, 15.414f, 21f, 15f, 21f)
                horizontalLineTo(9f)
                curveTo(8.586f, 21f, 8.25f, 20.664f, 8.25f, 20.25f)
                curveTo(8.25f, 19.836f, 8.586f, 19.5f, 9f, 19.5f)
                horizontalLineTo(15f)
                close()
            }
        }.build().also { cachedMute = it }
    }

@Preview
@Composable
private fun MutePreview() {
    // Renders the icon at its 24dp default size inside 12dp of padding.
    Box(Modifier.padding(12.dp)) { Image(DaldaroIcons.Mute, contentDescription = null) }
}
