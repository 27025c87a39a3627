/*
 * Builds a 24 by 24 vector icon and exposes it as an extension property on DaldaroIcons. The icon
 * is a page outline with a folded top-right corner, two text lines and a bar in the page's open
 * bottom-right corner. The getter builds the ImageVector from one black-filled path on first read,
 * caches it in a private file-level field and returns that same instance afterwards.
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
 * The property has no backing field of its own, so the cache lives in the private variable below.
 */
public val DaldaroIcons.DocumentUnsupported: ImageVector
    get() {
        // A cached vector means the builder work is skipped on later reads.
        if (_DocumentUnsupported != null) {
            return _DocumentUnsupported!!
        }
        // Viewport equals the default size, so one path unit is one dp at 24dp; drawn at 48dp each
        // unit becomes 2dp.
        _DocumentUnsupported = Builder(name = "DocumentUnsupported", defaultWidth
                = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight
                = 24.0f).apply {
            // The path has no stroke, so every shape is solid fill, and the default non-zero fill
            // rule decides which contours cut holes.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                // One band about 1.55 units wide (x 4.0 to 5.553 on the left) runs up, across the
                // top, down the diagonal fold, and stops at y 14.194 with a rounded end. It then
                // returns along the inner edge, leaving the bottom-right corner open.
                moveTo(4.0f, 17.955f)
                lineTo(4.0f, 6.044f)
                curveTo(4.0f, 4.364f, 5.362f, 3.0f, 7.045f, 3.0f)
                horizontalLineTo(13.381f)
                curveTo(13.887f, 3.0f, 14.373f, 3.2f, 14.732f, 3.559f)
                lineTo(19.172f, 7.999f)
                horizontalLineTo(19.171f)
                curveTo(19.32f, 8.147f, 19.439f, 8.317f, 19.53f, 8.501f)
                curveTo(19.547f, 8.531f, 19.561f, 8.561f, 19.574f, 8.593f)
                curveTo(19.676f, 8.83f, 19.732f, 9.088f, 19.732f, 9.351f)
                verticalLineTo(13.418f)
                curveTo(19.732f, 13.847f, 19.384f, 14.194f, 18.955f, 14.194f)
                curveTo(18.526f, 14.194f, 18.178f, 13.847f, 18.178f, 13.418f)
                verticalLineTo(9.657f)
                horizontalLineTo(14.985f)
                curveTo(13.93f, 9.657f, 13.074f, 8.801f, 13.074f, 7.746f)
                verticalLineTo(4.552f)
                horizontalLineTo(7.045f)
                curveTo(6.221f, 4.553f, 5.553f, 5.221f, 5.553f, 6.044f)
                verticalLineTo(17.955f)
                curveTo(5.553f, 18.778f, 6.221f, 19.447f, 7.045f, 19.447f)
                horizontalLineTo(15.552f)
                curveTo(15.981f, 19.447f, 16.329f, 19.795f, 16.329f, 20.223f)
                curveTo(16.329f, 20.652f, 15.981f, 21.0f, 15.552f, 21.0f)
                horizontalLineTo(7.045f)
                curveTo(5.362f, 21.0f, 4.0f, 19.636f, 4.0f, 17.955f)
                close()
                // Rounded bar from x 14.776 to 22, placed in that open corner.
                moveTo(21.224f, 16.044f)
                curveTo(21.653f, 16.044f, 22.0f, 16.391f, 22.0f, 16.82f)
                curveTo(22.0f, 17.249f, 21.653f, 17.597f, 21.224f, 17.597f)
                horizontalLineTo(15.552f)
                curveTo(15.123f, 17.597f, 14.776f, 17.249f, 14.776f, 16.82f)
                curveTo(14.776f, 16.392f, 15.123f, 16.044f, 15.552f, 16.044f)
                horizontalLineTo(21.224f)
                close()
                // Text line at y 12.074 to 13.627; the next, shorter one ends at x 11.224.
                moveTo(13.284f, 12.074f)
                curveTo(13.712f, 12.074f, 14.06f, 12.422f, 14.06f, 12.85f)
                curveTo(14.06f, 13.279f, 13.713f, 13.627f, 13.284f, 13.627f)
                horizontalLineTo(8.18f)
                curveTo(7.751f, 13.627f, 7.402f, 13.279f, 7.402f, 12.85f)
                curveTo(7.403f, 12.421f, 7.751f, 12.074f, 8.18f, 12.074f)
                horizontalLineTo(13.284f)
                close()
                moveTo(10.448f, 8.671f)
                curveTo(10.877f, 8.671f, 11.224f, 9.019f, 11.224f, 9.448f)
                curveTo(11.224f, 9.877f, 10.877f, 10.224f, 10.448f, 10.224f)
                horizontalLineTo(8.18f)
                curveTo(7.751f, 10.224f, 7.403f, 9.877f, 7.402f, 9.448f)
                curveTo(7.402f, 9.019f, 7.751f, 8.671f, 8.18f, 8.671f)
                horizontalLineTo(10.448f)
                close()
                // This triangle sits inside the filled fold corner and is wound opposite to the
                // page outline, so the non-zero rule cuts it out.
                moveTo(14.628f, 7.746f)
                curveTo(14.628f, 7.943f, 14.788f, 8.104f, 14.985f, 8.104f)
                horizontalLineTo(17.081f)
                lineTo(14.628f, 5.651f)
                verticalLineTo(7.746f)
                close()
            }
        }
        .build()
        return _DocumentUnsupported!!
    }

/**
 * Stays null until the getter first runs and is never cleared in this file.
 */
private var _DocumentUnsupported: ImageVector? = null

@Preview
@Composable
private fun DocumentUnsupportedPreview() {
    Box(
        modifier = Modifier
            .padding(12.dp),
    ) {
        Image(
            imageVector = DaldaroIcons.DocumentUnsupported,
            contentDescription = null,
        )
    }
}
