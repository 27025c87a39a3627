/*
 * Draws three filled dots in a column as a 24 by 24 vector and exposes it through an extension
 * property on DaldaroIcons. The getter returns the cached vector when one exists. Otherwise it
 * builds the single path, stores the result and returns it. A private preview renders the icon.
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
 * Stays null until the getter's first build.
 */
private var cachedMoreVert: ImageVector? = null

val DaldaroIcons.MoreVert: ImageVector
    get() {
        // Later reads return this instance instead of rebuilding the path.
        cachedMoreVert?.let { return it }
        // Viewport and default size are both 24, so one path unit equals one dp.
        return ImageVector.Builder(
            name = "MoreVert",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Three vertically stacked dots
            path(fillAlpha = 1.0f, strokeAlpha = 1.0f, fill = SolidColor(Color.Black)) {
                // Four curves run through (10,18), (12,16) and (14,18) and back to this start,
                // tracing a circle of radius 2 centred at (12,18).
                moveTo(12f, 20f)
                curveTo(11.45f, 20f, 10.979f, 19.804f, 10.587f, 19.413f)
                curveTo(10.196f, 19.021f, 10f, 18.55f, 10f, 18f)
                curveTo(10f, 17.45f, 10.196f, 16.979f, 10.587f, 16.587f)
                curveTo(10.979f, 16.196f, 11.45f, 16f, 12f, 16f)
                curveTo(12.55f, 16f, 13.021f, 16.196f, 13.413f, 16.587f)
                curveTo(13.804f, 16.979f, 14f, 17.45f, 14f, 18f)
                curveTo(14f, 18.55f, 13.804f, 19.021f, 13.413f, 19.413f)
                curveTo(13.021f, 19.804f, 12.55f, 20f, 12f, 20f)
                close()
                // The same circle moved 6 units up, centred at (12,12), which leaves a 2-unit gap
                // between neighbouring dots.
                moveTo(12f, 14f)
                curveTo(11.45f, 14f, 10.979f, 13.804f, 10.587f, 13.413f)
                curveTo(10.196f, 13.021f, 10f, 12.55f, 10f, 12f)
                curveTo(10f, 11.45f, 10.196f, 10.979f, 10.587f, 10.587f)
                curveTo(10.979f, 10.196f, 11.45f, 10f, 12f, 10f)
                curveTo(12.55f, 10f, 13.021f, 10.196f, 13.413f, 10.587f)
                curveTo(13.804f, 10.979f, 14f, 11.45f, 14f, 12f)
                curveTo(14f, 12.55f, 13.804f, 13.021f, 13.413f, 13.413f)
                curveTo(13.021f, 13.804f, 12.55f, 14f, 12f, 14f)
                close()
                // The top dot is centred at (12,6). Each close() ends its own subpath.
                moveTo(12f, 8f)
                curveTo(11.45f, 8f, 10.979f, 7.804f, 10.587f, 7.412f)
                curveTo(10.196f, 7.021f, 10f, 6.55f, 10f, 6f)
                curveTo(10f, 5.45f, 10.196f, 4.979f, 10.587f, 4.588f)
                curveTo(10.979f, 4.196f, 11.45f, 4f, 12f, 4f)
                curveTo(12.55f, 4f, 13.021f, 4.196f, 13.413f, 4.588f)
                curveTo(13.804f, 4.979f, 14f, 5.45f, 14f, 6f)
                curveTo(14f, 6.55f, 13.804f, 7.021f, 13.413f, 7.412f)
                curveTo(13.021f, 7.804f, 12.55f, 8f, 12f, 8f)
                close()
            }
        }.build().also { cachedMoreVert = it }
    }

@Preview
@Composable
private fun MoreVertPreview() {
    // A null contentDescription gives the preview image no accessibility label.
    Box(Modifier.padding(12.dp)) { Image(DaldaroIcons.MoreVert, contentDescription = null) }
}
