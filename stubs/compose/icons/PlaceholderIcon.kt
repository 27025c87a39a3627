// Helper of the Octicons and Tabler icon stand-ins (compose-icons, not served by any registry): builds a
// placeholder ImageVector of one solid shape, given as path points on the icon's square viewport.
package compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

internal fun placeholderIcon(name: String, size: Float, vararg points: Pair<Float, Float>): ImageVector =
    ImageVector.Builder(name, size.dp, size.dp, size, size).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(points[0].first, points[0].second)
            for (i in 1 until points.size) lineTo(points[i].first, points[i].second)
            close()
        }
    }.build()
