/*
 * Supplies a downward-pointing arrow icon as an extension property on DaldaroIcons. It is built
 * lazily as a Compose ImageVector and cached in a private file-level variable. The first getter
 * call builds the vector and stores it, and every later call hands back the same object. The
 * private preview reads the property the same way, so it shares that cached instance.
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
 * Null until the first getter call; nothing in this file clears it afterwards.
 */
private var _ArrowDownward: ImageVector? = null

@Preview
@Composable
private fun ArrowDownwardPreview() {
    // The padding only frames the 24.dp icon inside the preview.
    Box(modifier = Modifier.padding(12.dp)) {
        // A null description marks the preview image as decorative.
        Image(
            imageVector = DaldaroIcons.ArrowDownward,
            contentDescription = null,
        )
    }
}

public val DaldaroIcons.ArrowDownward: ImageVector
    get() {
        // A cached vector is returned as is, which skips rebuilding the path.
        if (_ArrowDownward != null) {
            return _ArrowDownward!!
        }
        // The default size and viewport are both 24, so path units equal dp at default size. The
        // fill is opaque black.
        _ArrowDownward = ImageVector.Builder(
            name = "ArrowDownward",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // The outline starts at the bottom-left of the shaft, which is 2 units wide from x =
            // 11 to x = 13. It rises to y = 5, and the following curves round its top off at y =
            // 4.
            moveTo(11.0f, 16.175f)
            verticalLineTo(5.0f)
            curveTo(11.0f, 4.717f, 11.096f, 4.479f, 11.288f, 4.287f)
            curveTo(11.479f, 4.096f, 11.717f, 4.0f, 12.0f, 4.0f)
            curveTo(12.283f, 4.0f, 12.521f, 4.096f, 12.712f, 4.287f)
            curveTo(12.904f, 4.479f, 13.0f, 4.717f, 13.0f, 5.0f)
            verticalLineTo(16.175f)
            // The right arm runs out to about (19.3, 11.3), and its end is rounded before the line
            // drops to the tip.
            lineTo(17.9f, 11.275f)
            curveTo(18.1f, 11.075f, 18.333f, 10.979f, 18.6f, 10.988f)
            curveTo(18.867f, 10.996f, 19.1f, 11.1f, 19.3f, 11.3f)
            curveTo(19.483f, 11.5f, 19.579f, 11.733f, 19.587f, 12.0f)
            curveTo(19.596f, 12.267f, 19.5f, 12.5f, 19.3f, 12.7f)
            lineTo(12.7f, 19.3f)
            // The tip is rounded, with its lowest point at (12.0, 19.575) on the centre line x =
            // 12.
            curveTo(12.6f, 19.4f, 12.492f, 19.471f, 12.375f, 19.513f)
            curveTo(12.258f, 19.554f, 12.133f, 19.575f, 12.0f, 19.575f)
            curveTo(11.867f, 19.575f, 11.742f, 19.554f, 11.625f, 19.513f)
            curveTo(11.508f, 19.471f, 11.4f, 19.4f, 11.3f, 19.3f)
            // The left arm mirrors the right arm about x = 12. For example, 4.7 mirrors 19.3.
            lineTo(4.7f, 12.7f)
            curveTo(4.517f, 12.517f, 4.425f, 12.288f, 4.425f, 12.012f)
            curveTo(4.425f, 11.738f, 4.517f, 11.5f, 4.7f, 11.3f)
            curveTo(4.9f, 11.1f, 5.137f, 11.0f, 5.412f, 11.0f)
            curveTo(5.687f, 11.0f, 5.925f, 11.1f, 6.125f, 11.3f)
            lineTo(11.0f, 16.175f)
            // Closing joins back to (11.0, 16.175), the start point.
            close()
        }.build()
        return _ArrowDownward!!
    }
