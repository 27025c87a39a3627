/*
 * Builds a 24 by 24 vector icon of a folder outline with a gear in its open bottom-right corner,
 * and exposes it as an extension property on DaldaroIcons. On first read the getter creates the
 * ImageVector from one black-filled path, caches it in a private file-level field and returns that
 * instance on every later read. A preview composable shows it inside a padded Box in the IDE.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * A computed extension property; it keeps no state itself and relies on the private cache below.
 */
public val DaldaroIcons.DokuSettings: ImageVector
    get() {
        // Returning the cached vector skips rebuilding the path on every read, which keeps
        // repeated recompositions cheap.
        if (_DokuSettings != null) {
            return _DokuSettings!!
        }
        // Viewport equals the default size, so coordinates read directly as dp at 24dp; drawn at
        // 36dp every unit becomes 1.5dp.
        _DokuSettings = Builder(name = "DokuSettings", defaultWidth = 24.0.dp, defaultHeight
                = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // A single filled path without stroke, so overlapping contours depend on the default
            // non-zero fill rule for holes.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                // Circle of radius 2 around (18, 17), traced bottom, right, top, left. Its winding
                // runs opposite to the gear contour drawn next, so it becomes the hole in the
                // gear's middle.
                moveTo(18.0f, 19.0f)
                curveTo(18.55f, 19.0f, 19.021f, 18.804f, 19.413f, 18.413f)
                curveTo(19.804f, 18.021f, 20.0f, 17.55f, 20.0f, 17.0f)
                curveTo(20.0f, 16.45f, 19.804f, 15.979f, 19.413f, 15.587f)
                curveTo(19.021f, 15.196f, 18.55f, 15.0f, 18.0f, 15.0f)
                curveTo(17.45f, 15.0f, 16.979f, 15.196f, 16.587f, 15.587f)
                curveTo(16.196f, 15.979f, 16.0f, 16.45f, 16.0f, 17.0f)
                curveTo(16.0f, 17.55f, 16.196f, 18.021f, 16.587f, 18.413f)
                curveTo(16.979f, 18.804f, 17.45f, 19.0f, 18.0f, 19.0f)
                close()
                // Gear outline centred on (18, 17), spanning x 13.425 to 22.575 and y 12 to 22.
                // Straight lineTo segments form the flanks and curves round the corners, giving
                // six teeth: at bottom, lower left, upper left, top, upper right and lower right.
                moveTo(17.8f, 22.0f)
                curveTo(17.567f, 22.0f, 17.362f, 21.925f, 17.188f, 21.775f)
                curveTo(17.013f, 21.625f, 16.9f, 21.433f, 16.85f, 21.2f)
                lineTo(16.7f, 20.5f)
                curveTo(16.5f, 20.417f, 16.313f, 20.329f, 16.138f, 20.237f)
                curveTo(15.962f, 20.146f, 15.783f, 20.033f, 15.6f, 19.9f)
                lineTo(14.875f, 20.125f)
                curveTo(14.658f, 20.192f, 14.446f, 20.183f, 14.238f, 20.1f)
                curveTo(14.029f, 20.017f, 13.867f, 19.883f, 13.75f, 19.7f)
                lineTo(13.55f, 19.35f)
                curveTo(13.433f, 19.15f, 13.392f, 18.933f, 13.425f, 18.7f)
                curveTo(13.458f, 18.467f, 13.567f, 18.275f, 13.75f, 18.125f)
                lineTo(14.3f, 17.65f)
                curveTo(14.267f, 17.45f, 14.25f, 17.233f, 14.25f, 17.0f)
                curveTo(14.25f, 16.767f, 14.267f, 16.55f, 14.3f, 16.35f)
                lineTo(13.75f, 15.875f)
                curveTo(13.567f, 15.725f, 13.458f, 15.538f, 13.425f, 15.313f)
                curveTo(13.392f, 15.087f, 13.433f, 14.875f, 13.55f, 14.675f)
                lineTo(13.775f, 14.3f)
                curveTo(13.892f, 14.117f, 14.05f, 13.983f, 14.25f, 13.9f)
                curveTo(14.45f, 13.817f, 14.658f, 13.808f, 14.875f, 13.875f)
                lineTo(15.6f, 14.1f)
                curveTo(15.783f, 13.967f, 15.962f, 13.854f, 16.138f, 13.762f)
                curveTo(16.313f, 13.671f, 16.5f, 13.583f, 16.7f, 13.5f)
                lineTo(16.85f, 12.775f)
                curveTo(16.9f, 12.542f, 17.013f, 12.354f, 17.188f, 12.212f)
                curveTo(17.362f, 12.071f, 17.567f, 12.0f, 17.8f, 12.0f)
                horizontalLineTo(18.2f)
                curveTo(18.433f, 12.0f, 18.638f, 12.075f, 18.813f, 12.225f)
                curveTo(18.987f, 12.375f, 19.1f, 12.567f, 19.15f, 12.8f)
                lineTo(19.3f, 13.5f)
                curveTo(19.5f, 13.583f, 19.688f, 13.671f, 19.862f, 13.762f)
                curveTo(20.038f, 13.854f, 20.217f, 13.967f, 20.4f, 14.1f)
                lineTo(21.125f, 13.875f)
                curveTo(21.342f, 13.808f, 21.554f, 13.817f, 21.763f, 13.9f)
                curveTo(21.971f, 13.983f, 22.133f, 14.117f, 22.25f, 14.3f)
                lineTo(22.45f, 14.65f)
                curveTo(22.567f, 14.85f, 22.608f, 15.067f, 22.575f, 15.3f)
                curveTo(22.542f, 15.533f, 22.433f, 15.725f, 22.25f, 15.875f)
                lineTo(21.7f, 16.35f)
                curveTo(21.733f, 16.55f, 21.75f, 16.767f, 21.75f, 17.0f)
                curveTo(21.75f, 17.233f, 21.733f, 17.45f, 21.7f, 17.65f)
                lineTo(22.25f, 18.125f)
                curveTo(22.433f, 18.275f, 22.542f, 18.462f, 22.575f, 18.688f)
                curveTo(22.608f, 18.913f, 22.567f, 19.125f, 22.45f, 19.325f)
                lineTo(22.225f, 19.7f)
                curveTo(22.108f, 19.883f, 21.95f, 20.017f, 21.75f, 20.1f)
                curveTo(21.55f, 20.183f, 21.342f, 20.192f, 21.125f, 20.125f)
                lineTo(20.4f, 19.9f)
                curveTo(20.217f, 20.033f, 20.038f, 20.146f, 19.862f, 20.237f)
                curveTo(19.688f, 20.329f, 19.5f, 20.417f, 19.3f, 20.5f)
                lineTo(19.15f, 21.225f)
                curveTo(19.1f, 21.458f, 18.987f, 21.646f, 18.813f, 21.788f)
                curveTo(18.638f, 21.929f, 18.433f, 22.0f, 18.2f, 22.0f)
                horizontalLineTo(17.8f)
                close()
                moveTo(4.0f, 18.0f)
                verticalLineTo(6.0f)
                verticalLineTo(10.3f)
                verticalLineTo(10.0f)
                verticalLineTo(18.0f)
                close()
                // Folder outline as a band 2 units wide. The outer edge runs from (4, 20) up the
                // left side, over a tab that slopes from (9.175, 4) down to (12, 6), and across to
                // (20, 6). It then goes down the right side to y 10.
                moveTo(4.0f, 20.0f)
                curveTo(3.45f, 20.0f, 2.979f, 19.804f, 2.588f, 19.413f)
                curveTo(2.196f, 19.021f, 2.0f, 18.55f, 2.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 5.45f, 2.196f, 4.979f, 2.588f, 4.588f)
                curveTo(2.979f, 4.196f, 3.45f, 4.0f, 4.0f, 4.0f)
                horizontalLineTo(9.175f)
                curveTo(9.442f, 4.0f, 9.696f, 4.05f, 9.938f, 4.15f)
                curveTo(10.179f, 4.25f, 10.392f, 4.392f, 10.575f, 4.575f)
                lineTo(12.0f, 6.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55f, 6.0f, 21.021f, 6.196f, 21.413f, 6.588f)
                curveTo(21.804f, 6.979f, 22.0f, 7.45f, 22.0f, 8.0f)
                // The right side stops at y 10 with a half-round cap of radius 1 centred on (21,
                // 10). This leaves the area below free for the gear, whose top is at y 12.
                verticalLineTo(10.0f)
                curveTo(22.0f, 10.283f, 21.904f, 10.521f, 21.712f, 10.712f)
                curveTo(21.521f, 10.904f, 21.283f, 11.0f, 21.0f, 11.0f)
                curveTo(20.717f, 11.0f, 20.479f, 10.904f, 20.288f, 10.712f)
                curveTo(20.096f, 10.521f, 20.0f, 10.283f, 20.0f, 10.0f)
                verticalLineTo(8.0f)
                // Inner edge of the tab: back from x 20 to 11.175, then diagonally up to (9.175,
                // 6), parallel to the outer slope.
                horizontalLineTo(11.175f)
                lineTo(9.175f, 6.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(18.0f)
                // The bottom edge ends at x 11 with a round cap reaching x 12, so the folder stays
                // clear of the gear, whose leftmost point is x 13.425.
                horizontalLineTo(11.0f)
                curveTo(11.283f, 18.0f, 11.521f, 18.096f, 11.712f, 18.288f)
                curveTo(11.904f, 18.479f, 12.0f, 18.717f, 12.0f, 19.0f)
                curveTo(12.0f, 19.283f, 11.904f, 19.521f, 11.712f, 19.712f)
                curveTo(11.521f, 19.904f, 11.283f, 20.0f, 11.0f, 20.0f)
                horizontalLineTo(4.0f)
                close()
            }
        }
        .build()
        return _DokuSettings!!
    }

/**
 * Stays null until the getter first runs and is never cleared in this file.
 */
private var _DokuSettings: ImageVector? = null

/**
 * Preview-only composable; the null contentDescription means accessibility services announce
 * nothing for the image.
 */
@Preview
@Composable
private fun DokuSettingsPreview() {
    Box(
        modifier = Modifier
            .padding(12.dp),
    ) {
        Image(
            imageVector = DaldaroIcons.DokuSettings,
            contentDescription = null,
        )
    }
}
