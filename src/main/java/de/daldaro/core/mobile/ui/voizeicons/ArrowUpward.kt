/*
 * Supplies an upward arrow icon as an extension property on DaldaroIcons. The ImageVector is built
 * on the first read and the same instance is returned afterwards. The getter and the private
 * nullable holder share this cache, and the holder stays null until the getter fills it. A preview
 * composable renders the icon in the IDE.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

public val DaldaroIcons.ArrowUpward: ImageVector
    get() {
        // After the first build this returns early, so later reads skip the path construction
        // below.
        if (_ArrowUpward != null) {
            return _ArrowUpward!!
        }
        // The viewport matches the 24dp default size, so one path unit is one dp; for example, the
        // tip at y 4.0 sits 4dp below the top edge.
        _ArrowUpward = ImageVector.Builder(name = "ArrowUpward", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                // The outline starts where the shaft meets the head at y 7.4 and runs down x 11 to
                // a rounded foot centred on x 12, then up x 13 and out along the right wing. It
                // goes round the tip at (12, 4), down the left wing and back here.
                moveTo(11.0f, 7.4f)
                verticalLineTo(18.575f)
                curveTo(11.0f, 18.858f, 11.096f, 19.096f, 11.288f, 19.288f)
                curveTo(11.479f, 19.479f, 11.717f, 19.575f, 12.0f, 19.575f)
                curveTo(12.283f, 19.575f, 12.521f, 19.479f, 12.712f, 19.288f)
                curveTo(12.904f, 19.096f, 13.0f, 18.858f, 13.0f, 18.575f)
                verticalLineTo(7.4f)
                lineTo(17.9f, 12.3f)
                curveTo(18.1f, 12.5f, 18.333f, 12.596f, 18.6f, 12.587f)
                curveTo(18.867f, 12.579f, 19.1f, 12.475f, 19.3f, 12.275f)
                curveTo(19.483f, 12.075f, 19.579f, 11.842f, 19.587f, 11.575f)
                curveTo(19.596f, 11.308f, 19.5f, 11.075f, 19.3f, 10.875f)
                lineTo(12.7f, 4.275f)
                curveTo(12.6f, 4.175f, 12.492f, 4.104f, 12.375f, 4.062f)
                curveTo(12.258f, 4.021f, 12.133f, 4.0f, 12.0f, 4.0f)
                curveTo(11.867f, 4.0f, 11.742f, 4.021f, 11.625f, 4.062f)
                curveTo(11.508f, 4.104f, 11.4f, 4.175f, 11.3f, 4.275f)
                lineTo(4.7f, 10.875f)
                curveTo(4.517f, 11.058f, 4.425f, 11.288f, 4.425f, 11.563f)
                curveTo(4.425f, 11.837f, 4.517f, 12.075f, 4.7f, 12.275f)
                curveTo(4.9f, 12.475f, 5.137f, 12.575f, 5.412f, 12.575f)
                curveTo(5.687f, 12.575f, 5.925f, 12.475f, 6.125f, 12.275f)
                lineTo(11.0f, 7.4f)
                close()
            }
        }
        .build()
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level property, even
        // right after assigning it.
        return _ArrowUpward!!
    }

private var _ArrowUpward: ImageVector? = null

@Composable
@Preview
private fun ArrowUpwardPreview(): Unit = Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
    Image(imageVector = DaldaroIcons.ArrowUpward, contentDescription = null)
}
