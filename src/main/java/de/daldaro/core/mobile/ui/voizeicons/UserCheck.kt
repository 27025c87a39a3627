/*
 * Builds a 24 by 24 filled vector icon on first access and returns the cached ImageVector from
 * then on. When the file-private field is null, the getter runs ImageVector.Builder with one
 * opaque black path of four closed subpaths: an open band outline, a check mark to its right, and
 * a ring around (10, 8). It stores the result, then returns it. The preview composable renders the
 * icon through the same getter.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Extension property on DaldaroIcons; every access after the first returns the same ImageVector
 * instance.
 */
val DaldaroIcons.UserCheck: ImageVector
    get() {
        // The vector is built once and cached for later accesses.
        if (_UserCheck != null) {
            return _UserCheck!!
        }
        // A 24-unit viewport at 24 dp makes one coordinate unit one dp at default size, scaling
        // evenly at other sizes.
        _UserCheck = ImageVector.Builder(
            name = "UserCheck",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Only the fill paints; the stroke settings have no effect while stroke is null.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // One closed outline with no separate hole. It starts at (4, 20) and climbs the
                // left side by a radius-2 corner. It crosses the top to a rounded step at about
                // (10.8, 15) and returns left along the inner edge, 2 units in, to (4, 17.2). It
                // then drops to y 18, runs right to (10.75, 18), rounds a half-circle cap of
                // radius 1 down to (10.75, 20) and closes back at the start.
                moveTo(4.0f, 20.0f)
                curveTo(3.45f, 20.0f, 2.979f, 19.804f, 2.588f, 19.413f)
                curveTo(2.196f, 19.021f, 2.0f, 18.55f, 2.0f, 18.0f)
                verticalLineTo(17.2f)
                curveTo(2.0f, 16.65f, 2.142f, 16.133f, 2.425f, 15.65f)
                curveTo(2.708f, 15.167f, 3.1f, 14.8f, 3.6f, 14.55f)
                curveTo(4.45f, 14.117f, 5.408f, 13.75f, 6.475f, 13.45f)
                curveTo(7.542f, 13.15f, 8.717f, 13.0f, 10.0f, 13.0f)
                curveTo(10.133f, 13.0f, 10.283f, 13.004f, 10.45f, 13.012f)
                curveTo(10.617f, 13.021f, 10.767f, 13.033f, 10.9f, 13.05f)
                curveTo(11.167f, 13.083f, 11.387f, 13.208f, 11.563f, 13.425f)
                curveTo(11.738f, 13.642f, 11.808f, 13.883f, 11.775f, 14.15f)
                curveTo(11.742f, 14.383f, 11.642f, 14.583f, 11.475f, 14.75f)
                curveTo(11.308f, 14.917f, 11.083f, 15.0f, 10.8f, 15.0f)
                horizontalLineTo(10.0f)
                curveTo(8.817f, 15.0f, 7.754f, 15.142f, 6.813f, 15.425f)
                curveTo(5.871f, 15.708f, 5.1f, 16.017f, 4.5f, 16.35f)
                curveTo(4.35f, 16.433f, 4.229f, 16.55f, 4.137f, 16.7f)
                curveTo(4.046f, 16.85f, 4.0f, 17.017f, 4.0f, 17.2f)
                verticalLineTo(18.0f)
                horizontalLineTo(10.75f)
                curveTo(11.033f, 18.0f, 11.271f, 18.096f, 11.462f, 18.288f)
                curveTo(11.654f, 18.479f, 11.75f, 18.717f, 11.75f, 19.0f)
                curveTo(11.75f, 19.283f, 11.654f, 19.521f, 11.462f, 19.712f)
                curveTo(11.271f, 19.904f, 11.033f, 20.0f, 10.75f, 20.0f)
                horizontalLineTo(4.0f)
                close()
                // Check mark as one closed outline. From the inner corner at (15.55, 17.6) it runs
                // up-right to (19.9, 13.25), round end to (21.3, 14.65), then down-left to the
                // rounded tip at (15.55, 20). It continues up-left to (12.8, 17.65), round end to
                // (14.2, 16.25), and back to the corner. It spans x 12.525 to 21.575, right of the
                // band, which ends near x 11.8.
                moveTo(15.55f, 17.6f)
                lineTo(19.9f, 13.25f)
                curveTo(20.083f, 13.067f, 20.317f, 12.975f, 20.6f, 12.975f)
                curveTo(20.883f, 12.975f, 21.117f, 13.067f, 21.3f, 13.25f)
                curveTo(21.483f, 13.433f, 21.575f, 13.667f, 21.575f, 13.95f)
                curveTo(21.575f, 14.233f, 21.483f, 14.467f, 21.3f, 14.65f)
                lineTo(16.25f, 19.7f)
                curveTo(16.05f, 19.9f, 15.817f, 20.0f, 15.55f, 20.0f)
                curveTo(15.283f, 20.0f, 15.05f, 19.9f, 14.85f, 19.7f)
                lineTo(12.8f, 17.65f)
                curveTo(12.617f, 17.467f, 12.525f, 17.233f, 12.525f, 16.95f)
                curveTo(12.525f, 16.667f, 12.617f, 16.433f, 12.8f, 16.25f)
                curveTo(12.983f, 16.067f, 13.217f, 15.975f, 13.5f, 15.975f)
                curveTo(13.783f, 15.975f, 14.017f, 16.067f, 14.2f, 16.25f)
                lineTo(15.55f, 17.6f)
                close()
                // Radius-4 circle around (10, 8), started at its lower-left 45-degree point and
                // traced through (6, 8), (10, 4), (14, 8) and (10, 12).
                moveTo(7.175f, 10.825f)
                curveTo(6.392f, 10.042f, 6.0f, 9.1f, 6.0f, 8.0f)
                curveTo(6.0f, 6.9f, 6.392f, 5.958f, 7.175f, 5.175f)
                curveTo(7.958f, 4.392f, 8.9f, 4.0f, 10.0f, 4.0f)
                curveTo(11.1f, 4.0f, 12.042f, 4.392f, 12.825f, 5.175f)
                curveTo(13.608f, 5.958f, 14.0f, 6.9f, 14.0f, 8.0f)
                curveTo(14.0f, 9.1f, 13.608f, 10.042f, 12.825f, 10.825f)
                curveTo(12.042f, 11.608f, 11.1f, 12.0f, 10.0f, 12.0f)
                curveTo(8.9f, 12.0f, 7.958f, 11.608f, 7.175f, 10.825f)
                close()
                // Radius-2 circle around (10, 8), started at its lower-right 45-degree point and
                // traced in the opposite direction, so non-zero filling cuts it out and leaves a
                // ring 2 units wide.
                moveTo(11.413f, 9.413f)
                curveTo(11.804f, 9.021f, 12.0f, 8.55f, 12.0f, 8.0f)
                curveTo(12.0f, 7.45f, 11.804f, 6.979f, 11.413f, 6.588f)
                curveTo(11.021f, 6.196f, 10.55f, 6.0f, 10.0f, 6.0f)
                curveTo(9.45f, 6.0f, 8.979f, 6.196f, 8.587f, 6.588f)
                curveTo(8.196f, 6.979f, 8.0f, 7.45f, 8.0f, 8.0f)
                curveTo(8.0f, 8.55f, 8.196f, 9.021f, 8.587f, 9.413f)
                curveTo(8.979f, 9.804f, 9.45f, 10.0f, 10.0f, 10.0f)
                curveTo(10.55f, 10.0f, 11.021f, 9.804f, 11.413f, 9.413f)
                close()
            }
        }.build()

        // The field was assigned just above, so the assertion yields the freshly built vector.
        return _UserCheck!!
    }

/**
 * Starts null, so the first read of UserCheck triggers the build.
 */
private var _UserCheck: ImageVector? = null

@Preview
@Composable
private fun UserCheckPreview() {
    // Draws the icon with 12 dp of padding; the null contentDescription marks it decorative for
    // accessibility.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.UserCheck, contentDescription = null)
    }
}
